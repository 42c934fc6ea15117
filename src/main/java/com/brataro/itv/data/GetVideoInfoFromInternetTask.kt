/*
 * Fetches a video's info over the network and passes the repository's YoutubeResponse back
 * unchanged.
 */
package com.brataro.itv.data

import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeResponse

class GetVideoInfoFromInternetTask(private val repository: Repository, private val videoId: String) {
    suspend fun run(): YoutubeResponse {
        return repository.networkDataSource.downloadVideoInfo(videoId)
    }
}
