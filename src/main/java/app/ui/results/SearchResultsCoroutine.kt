package app.ui.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.brataro.itv.data.DataLoadResult
import com.brataro.itv.data.RepositoryContract
import com.brataro.itv.data.Video
import h.t.h

suspend fun LiveDataScope<DataLoadResult<LiveData<h<Video>>>>.SearchResultsCoroutine(searchCondition:RepositoryContract.SearchMode,parentCapture:SearchResultsViewModel){
    // Emits a single result; the region code is read from the view model on each call.
    val searchedResultLiveData = parentCapture.repository.searchVideos(searchMode = searchCondition, ignorePageTokenCallback = true, localRegionCode = parentCapture.regionCode())
    emit(searchedResultLiveData)
}
