/*
 * Wraps the video API service so that each call returns a YoutubeResponse instead of throwing.
 * Awaited results become ReturnedData, and any exception raised while awaiting becomes
 * ReturnedError. The two search methods use useBackUpMode to choose between the normal and the
 * backup-key service calls. log writes debug output tagged with the class name.
 */
package com.brataro.itv.data.network

import android.util.Log
import com.brataro.itv.utilities.MyLogger
import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeAPIDataAccessService
import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeResponse
import com.brataro.itv.data.network.networkController.apiAccessController.toVideo

class NetworkDataSource(private val myYoutubeDataAPIAccessService: YoutubeAPIDataAccessService):MyLogger {

    suspend fun downloadVideoInfo(videoId:String): YoutubeResponse {
        return try {
            // Only the first returned item is converted, using its id; if there are no items or no
            // snippet, the wrapped data is null.
            YoutubeResponse.ReturnedData(myYoutubeDataAPIAccessService.getVideoInfoAsync(videoId).await().items?.firstOrNull()?.let { it.snippet?.toVideo(it.id, null) })
        } catch (e: Exception) {
            YoutubeResponse.ReturnedError(e)
        }
    }

    suspend fun searchPopularVideoAsync(regionCode:String,pageToken:String,useBackUpMode: Boolean) : YoutubeResponse {
        // Only failures from await are turned into ReturnedError, because the call that creates
        // the deferred sits outside the try.
        val searchPopularVideosAsyncDeferred = if(!useBackUpMode) {
            myYoutubeDataAPIAccessService.searchPopularVideosAsync(regionCode,pageToken)
        }else{
            myYoutubeDataAPIAccessService.searchPopularVideosWithBackupKeyAsync(regionCode,pageToken)
        }
        return try {
            YoutubeResponse.ReturnedData(
                searchPopularVideosAsyncDeferred.await()
            )
        } catch (e: Exception) {
            YoutubeResponse.ReturnedError(e)
        }
    }

    suspend fun searchVideosViaAPIKeyAsync(keyword: String,regionCode:String,pageToken:String,useBackUpMode: Boolean): YoutubeResponse {
        val searchVideosAsyncDeferred = if (!useBackUpMode) {
            myYoutubeDataAPIAccessService.searchVideosAsync(keyword,regionCode = regionCode,pageToken = pageToken)
        } else {
            myYoutubeDataAPIAccessService.searchVideosWithBackupKeyAsync(keyword,regionCode = regionCode,pageToken = pageToken)
        }
        return try {
            YoutubeResponse.ReturnedData(
                searchVideosAsyncDeferred.await()
            )
        } catch (e: Exception) {
            // This path is the only one that also prints the stack trace before wrapping the
            // exception.
            e.printStackTrace()
            YoutubeResponse.ReturnedError(e)
        }
    }

    override fun log(message: String){
        Log.d(NetworkDataSource::class.java.simpleName,message)
    }

}
