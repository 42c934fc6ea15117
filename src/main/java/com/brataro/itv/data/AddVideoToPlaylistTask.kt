/*
 * Adds a video to a named playlist by first looking up the playlist id with SeekPlaylistIdTask and
 * logging it, then storing the video only if an id came back.
 */
package com.brataro.itv.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AddVideoToPlaylistTask(
    private val repository: Repository,
    private val playlistName: String,
    private val videoId: String
) {
    suspend fun run(scope: CoroutineScope): Boolean {
        val response = scope.async {
            SeekPlaylistIdTask(repository, playlistName).run()
        }.await()
        repository.log("Playlist id returned $response")
        // With a null id, nothing is stored and run returns false.
        if (response != null) {
            return repository.storageDataSource.addVideoToPlaylist(videoId, response)
        } else {
            return false
        }
    }
}
