package app.ui.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.brataro.itv.data.DataLoadResult
import com.brataro.itv.data.PlayList
import h.t.h

suspend fun LiveDataScope<DataLoadResult<LiveData<h<PlayList>>>>.PlayListsCoroutine(parentCapture:PlayListViewModel){
    // Emits once; later data changes arrive through the emitted LiveData.
    parentCapture.repository.getPlayLists().apply {
       emit(this)
    }
}
