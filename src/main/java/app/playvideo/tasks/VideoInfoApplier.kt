/*
 * Awaits the video lookup, then copies its title and description into the owner's videoTitle and
 * videoDescription fields. It finally signals success or absence through onFound or onMissing.
 */
package app.playvideo.tasks

import com.brataro.itv.data.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class VideoInfoApplier(
    private val scope: CoroutineScope,
    private val savedValue: String,
    private val deferred: Deferred<Video?>,
    private val onFound: () -> Unit,
    private val onMissing: () -> Unit,
    private val owner: PlayVideoViewModel
) {
    suspend fun run() {
        val result = deferred.await()

        owner.log("Video info returned")

        if (result != null) {
            owner.videoTitle.set(result.title)
            owner.videoDescription.set(result.description)
            onFound()
        } else {
            owner.videoTitle.set("")
            owner.videoDescription.set("")
            onMissing()
        }
    }
}
