/*
 * Loads the playlist pages from the view model's repository and emits that single result to the
 * enclosing LiveData builder.
 */
package app.ui.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.brataro.itv.data.DataLoadResult
import com.brataro.itv.data.PlayList
import androidx.paging.PagedList

suspend fun LiveDataScope<DataLoadResult<LiveData<PagedList<PlayList>>>>.PlayListsCoroutine(parentCapture:PlayListFragmentViewModel){
    parentCapture.repository.getPlayLists().apply {
       emit(this)
    }
}
