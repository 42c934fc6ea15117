/*
 * Declares the Retrofit endpoints, each returning a Deferred answer. PAGE_SIZE is written into
 * every list query's maxResults at compile time, so the page length the API returns matches the
 * paging size Repository uses. Key parameters default to the companion fields, and Kotlin
 * evaluates these defaults at each call, so a change to them affects the next request.
 */
package com.brataro.itv.data.network.networkController.apiAccessController

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The YouTube Data API v3 calls the app makes. Each call has a twin that sends the backup key,
 * used once the normal key is refused.
 */
interface YoutubeAPIDataAccessService {

    @GET("search?part=snippet&type=video&maxResults=$PAGE_SIZE")
    fun searchVideosAsync(@Query("q") keyword: String, @Query("regionCode") regionCode: String,
                          @Query("pageToken") pageToken: String, @Query("key") key: String = apiKey): Deferred<VideoSearchResponse>

    @GET("search?part=snippet&type=video&maxResults=$PAGE_SIZE")
    fun searchVideosWithBackupKeyAsync(@Query("q") keyword: String, @Query("regionCode") regionCode: String,
                                       @Query("pageToken") pageToken: String, @Query("key") key: String = backupApiKey): Deferred<VideoSearchResponse>

    @GET("videos?part=snippet&chart=mostPopular&maxResults=$PAGE_SIZE")
    fun searchPopularVideosAsync(@Query("regionCode") regionCode: String, @Query("pageToken") pageToken: String,
                                 @Query("key") key: String = apiKey): Deferred<VideoListResponse>

    @GET("videos?part=snippet&chart=mostPopular&maxResults=$PAGE_SIZE")
    fun searchPopularVideosWithBackupKeyAsync(@Query("regionCode") regionCode: String, @Query("pageToken") pageToken: String,
                                              @Query("key") key: String = backupApiKey): Deferred<VideoListResponse>

    /**
     * This call has no backup twin and defaults to the normal key.
     */
    @GET("videos?part=snippet")
    fun getVideoInfoAsync(@Query("id") videoId: String, @Query("key") key: String = apiKey): Deferred<VideoListResponse>

    companion object {
        // Shared by the maxResults of every list call and by the paged lists built in Repository.
        const val PAGE_SIZE = 20
        /** Set from the app's settings when the service is built. */
        var apiKey: String = ""
        var backupApiKey: String = ""
    }
}
