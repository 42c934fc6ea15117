/*
 * Resolves a video by id from local storage first, and only on a miss from the network. Each async
 * block is awaited at once, so the two lookups run one after the other. Network errors go to the
 * repository, and the result then stays null.
 */
package com.brataro.itv.data

import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class VideoInfoTask(private val repository: Repository, private val videoId: String) {
    suspend fun run(scope: CoroutineScope): Video? {
        var result: Video? = null

        val localWaiter = scope.async {
            val localDatabaseTask = SeekRequestedVideoInLocalDatabaseTask(repository, videoId)
            return@async localDatabaseTask.run()
        }
        val videoFromLocal = localWaiter.await()
        if (videoFromLocal != null){
            result = videoFromLocal
        }else{
            // Not stored locally: fetch the video info from the network
            val onlineWaiter = scope.async {
                return@async GetVideoInfoFromInternetTask(repository,videoId).run()
            }
            when(val onlineWaiterReturn = onlineWaiter.await()){
                is YoutubeResponse.ReturnedData -> {
                    // The returned data may be null, and then the result stays null. Non-null data
                    // is cast to Video, so data of any other type throws ClassCastException.
                    if (onlineWaiterReturn.data != null) {
                        result = onlineWaiterReturn.data as Video
                    }
                }
                is YoutubeResponse.ReturnedError -> {
                    // The error is cast to Exception and handed to the repository, and run returns
                    // null.
                    repository.processYoutubeReturnedError(onlineWaiterReturn.error as Exception)
                }
            }
        }

        return result
    }
}
