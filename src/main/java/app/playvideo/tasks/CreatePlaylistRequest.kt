/*
 * Saves savedValue to a playlist through the owner's repository and returns its success flag.
 */
package app.playvideo.tasks

import kotlinx.coroutines.CoroutineScope

class CreatePlaylistRequest(
    private val scope: CoroutineScope,
    private val savedValue: String,
    private val owner: PlayVideoViewModel
) {
    suspend fun run(): Boolean {
        // Save to playlist
        val name = owner.searchKeyword ?: ""
        return owner.repository.savePlaylist(savedValue, name)
    }
}
