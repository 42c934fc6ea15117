/*
 * Emits one paged video result into a LiveData builder scope, taking its source from the argument
 * bundle. When the local-search flag is set, it runs a keyword search using the device's current
 * country region. Otherwise it loads the videos of the playlist whose id is in the bundle.
 */
package app.playvideo.tasks

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.brataro.itv.MyApplication
import com.brataro.itv.data.DataLoadResult
import com.brataro.itv.data.RepositoryContract
import com.brataro.itv.data.Video
import androidx.paging.PagedList
import com.brataro.itv.util.UtilAndroidFragment

suspend fun LiveDataScope<DataLoadResult<LiveData<PagedList<Video>>>>.SearchVideosCoroutine(arguments:Bundle,parentCapture:PlayVideoViewModel){
    if (arguments.getBoolean("isLocalSearch")) {
        val keyword = arguments.getString("localSearchKeywordValue")
        val regionCode = UtilAndroidFragment.getCurrentCountryRegionCode(MyApplication.instance)
        val searchMode = RepositoryContract.SearchMode.NormalVideoSearch(keyword ?: "", regionCode)
        // Two region codes are passed here: one comes from the device and is stored inside the
        // search mode, and the other is the view model's own localRegionCode.
        parentCapture.repository.searchVideos(searchMode,true,parentCapture.localRegionCode).apply{
            emit(this)
        }
    } else {
        // Bundle.getInt returns 0 when the key is absent, so a missing id is passed on as 0.
        val id = arguments.getInt("playlistIdValue")
        parentCapture.repository.getPlaylistVideos(id).apply {
            emit(this)
        }
    }
}
