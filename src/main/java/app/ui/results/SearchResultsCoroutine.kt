/*
 * Runs a video search for the given search condition through the view model's repository, passing
 * the view model's region code and ignorePageTokenCallback set to true. It then emits the result
 * once to the LiveData builder.
 */
package app.ui.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.brataro.itv.data.DataLoadResult
import com.brataro.itv.data.RepositoryContract
import com.brataro.itv.data.Video
import androidx.paging.PagedList

suspend fun LiveDataScope<DataLoadResult<LiveData<PagedList<Video>>>>.SearchResultsCoroutine(searchCondition:RepositoryContract.SearchMode,parentCapture:SearchVideoViewModel){
    val searchedResultLiveData = parentCapture.repository.searchVideos(searchMode = searchCondition, ignorePageTokenCallback = true, localRegionCode = parentCapture.regionCode())
    emit(searchedResultLiveData)
}
