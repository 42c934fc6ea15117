/*
 * Looks up info for the video keyed by savedValue through the owner's repository; null means the
 * repository found none.
 */
package app.playvideo.tasks

import com.brataro.itv.data.Video
import kotlinx.coroutines.CoroutineScope

class VideoInfoRequest(
    private val scope: CoroutineScope,
    private val savedValue: String,
    private val owner: PlayVideoViewModel
) {
    suspend fun run(): Video? {
        // Get single video info
        return owner.repository.getVideoInfo(savedValue)
    }
}
