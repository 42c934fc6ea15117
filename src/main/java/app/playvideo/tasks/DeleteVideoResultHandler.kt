/*
 * Suspends until the deferred deletion outcome is ready, then passes that Boolean to the label
 * callback on the caller's dispatcher.
 */
package app.playvideo.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class DeleteVideoResultHandler(
    private val scope: CoroutineScope,
    private val savedValue: String,
    private val label: (Boolean) -> Unit,
    private val deferred: Deferred<Boolean>
) {
    suspend fun run() {
        val result = deferred.await()

        label(result)
    }
}
