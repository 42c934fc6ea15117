/*
 * Starts VideoInfoRequest as an async child of scope. On the main dispatcher, VideoInfoApplier
 * then awaits the lookup, writes the owner's title and description, and calls onFound or
 * onMissing.
 */
package app.playvideo.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoadVideoInfoTask(
    private val scope: CoroutineScope,
    private val savedValue: String,
    private val onFound: () -> Unit,
    private val onMissing: () -> Unit,
    private val owner: PlayVideoViewModel
) {
    suspend fun run() {
        val req = VideoInfoRequest(scope, savedValue, owner)
        val result = scope.async {
            req.run()
        }

        withContext(Dispatchers.Main) {
            val applier = VideoInfoApplier(scope, savedValue, result, onFound, onMissing, owner)
            applier.run()
        }
    }
}
