/*
 * Looks up a playlist id by name in the storage data source, returning null when none is found.
 */
package com.brataro.itv.data

class SeekPlaylistIdTask(private val repository: Repository, private val playlistName: String) {
    suspend fun run(): Int? {
        return repository.storageDataSource.getPlaylistId(playlistName)
    }
}
