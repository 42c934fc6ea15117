/*
 * Deletes the video keyed by savedValue through the owner's repository and returns the
 * repository's Boolean result to DeleteVideoTask.
 */
package app.playvideo.tasks

import kotlinx.coroutines.CoroutineScope

class DeleteVideoRequest(
    private val scope: CoroutineScope,
    private val savedValue: String,
    private val label: (Boolean) -> Unit,
    private val owner: PlayVideoViewModel
) {
    suspend fun run(): Boolean {
        // Delete single video
        return owner.repository.deleteVideo(savedValue)
    }
}
