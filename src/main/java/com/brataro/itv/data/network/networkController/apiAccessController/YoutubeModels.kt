/*
 * Mirrors only the answer fields the app reads. All of them are nullable, so the mapping below has
 * to cope with any of them being absent; toVideo turns either answer's snippet into a Video row.
 */
package com.brataro.itv.data.network.networkController.apiAccessController

import com.brataro.itv.data.Video

/*
 * The parts of the YouTube Data API v3 answers that the app reads.
 */

data class VideoSearchResponse(val nextPageToken: String?, val items: List<SearchItem>?)

data class SearchItem(val id: SearchItemId?, val snippet: Snippet?)

data class SearchItemId(val videoId: String?)

data class VideoListResponse(val nextPageToken: String?, val items: List<VideoItem>?)

data class VideoItem(val id: String?, val snippet: Snippet?)

data class Snippet(val title: String?, val description: String?, val thumbnails: Thumbnails?)

data class Thumbnails(val default: Thumbnail?, val medium: Thumbnail?, val high: Thumbnail?)

data class Thumbnail(val url: String?)

/** The video an answer's item describes, stored under searchKey (null: not a search result). */
fun Snippet.toVideo(videoId: String?, searchKey: String?): Video? {
    if (videoId == null) return null
    /**
     * Medium thumbnail first, then high, then default; a snippet with none of them gives an empty
     * URL rather than null.
     */
    val thumbnailUrl = (thumbnails?.medium ?: thumbnails?.high ?: thumbnails?.default)?.url.orEmpty()
    /**
     * isSearchResultVideo follows from whether a searchKey was given, and the playlist and viewed
     * fields start null.
     */
    return Video(videoId, title.orEmpty(), thumbnailUrl, null, description.orEmpty(), searchKey != null, null, null, searchKey)
}
