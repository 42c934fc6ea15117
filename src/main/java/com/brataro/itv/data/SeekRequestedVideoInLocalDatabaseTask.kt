/*
 * Reads a video by id from the storage data source, or returns null.
 */
package com.brataro.itv.data

class SeekRequestedVideoInLocalDatabaseTask(private val repository: Repository, private val videoId: String) {
    suspend fun run(): Video? {
        return repository.storageDataSource.getVideo(videoId)
    }
}
