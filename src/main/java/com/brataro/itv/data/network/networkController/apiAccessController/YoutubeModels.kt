package com.brataro.itv.data.network.networkController.apiAccessController

/*
 * The parts of the YouTube Data API v3 answers that the app reads.
 */

data class VideoSearchResponse(val nextPageToken: String?, val items: List<SearchItem>?)

data class SearchItem(val id: SearchItemId?, val snippet: Snippet?)

data class SearchItemId(val videoId: String?)

data class PopularVideoResponse(val nextPageToken: String?, val items: List<VideoItem>?)

data class VideoItem(val id: String?, val snippet: Snippet?)

data class Snippet(val title: String?, val description: String?, val thumbnails: Thumbnails?)

data class Thumbnails(val default: Thumbnail?, val medium: Thumbnail?, val high: Thumbnail?)

data class Thumbnail(val url: String?)
