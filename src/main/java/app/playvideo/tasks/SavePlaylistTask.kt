/*
 * Starts CreatePlaylistRequest as an async child of scope. It then switches to the main
 * dispatcher, where SavePlaylistResultHandler awaits that outcome and reports it through label.
 */
package app.playvideo.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SavePlaylistTask(
    private val scope: CoroutineScope,
    private val savedValue: String,
    private val label: (Boolean) -> Unit,
    private val owner: PlayVideoViewModel
) {
    suspend fun run() {
        val req = CreatePlaylistRequest(scope, savedValue, owner)
        val result = scope.async {
            req.run()
        }

        // Awaiting inside this block means label is always invoked on the main dispatcher.
        withContext(Dispatchers.Main) {
            val handler = SavePlaylistResultHandler(scope, savedValue, label, result)
            handler.run()
        }
    }
}
