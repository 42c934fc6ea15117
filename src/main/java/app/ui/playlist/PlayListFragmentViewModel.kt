/*
 * Exposes a paged list of playlists and its network errors to the UI, along with create and delete
 * actions that report their result through callbacks. Calling loadPlayLists is the trigger: it
 * sets queryLiveData, which starts a new IO-dispatched liveData block running PlayListsCoroutine.
 * Both playLists and networkError switch onto that same result, so neither has a value before the
 * first load.
 */
package app.ui.playlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.brataro.itv.utilities.MyLogger
import com.brataro.itv.data.DataLoadResult
import com.brataro.itv.data.PlayList
import com.brataro.itv.data.Repository
import com.brataro.itv.data.RepositoryContract
import com.brataro.itv.data.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class
PlayListFragmentViewModel constructor(val repository: Repository) : ViewModel() , MyLogger {


    internal val reloadingDataObserver by lazy {
        repository.reloadingDataObserver
    }

    private val queryLiveData = MutableLiveData<Boolean>()

    private val playlistLoadingResult: LiveData<DataLoadResult<LiveData<PagedList<PlayList>>>>

    internal val playLists : LiveData<PagedList<PlayList>>

    internal val networkError : LiveData<RepositoryContract.NetworkError>

    // If repository.videoPlayed is null, nothing is emitted and videos stays without a value.
    internal val videos : LiveData<PagedList<Video>> = liveData {
        val repoResult = repository.videoPlayed
        repoResult?.let {
            emitSource(it)
        }

    }

    init {

        // Every value set, even a repeated one, cancels the previous block and starts a fresh one;
        // the Boolean itself is not read here.
        playlistLoadingResult = Transformations.switchMap(queryLiveData){
             liveData(viewModelScope.coroutineContext+Dispatchers.IO){
                PlayListsCoroutine(this@PlayListFragmentViewModel)
            }
        }



        // Each switchMap runs only while it is observed.
        playLists = Transformations.switchMap(playlistLoadingResult) { repoResult ->
            repoResult.data
        }

        networkError = Transformations.switchMap(playlistLoadingResult) { repoResult ->
            repoResult.networkErrors
        }

    }

    internal fun createPlaylist(playlistName:String, onFinishCreatePlaylist:(Boolean) -> Unit) {

        viewModelScope.launch {

            // The callback runs on the main thread after await, and it is skipped if
            // viewModelScope is cancelled first.
            val requestCreatePlaylist = async { repository.createPlaylist(playlistName) }

            withContext(Dispatchers.Main) {

                val isCreatePlaylistSuccessful = requestCreatePlaylist.await()

                onFinishCreatePlaylist(isCreatePlaylistSuccessful)
            }

        }




    }

    fun deletePlaylist(playlistId:Int, onFinishDeletePlaylist:(Boolean) -> Unit) {

        viewModelScope.launch {

            val requestDeletePlaylist = async { repository.deletePlaylist(playlistId) }

            withContext(Dispatchers.Main) {

                val isCreatePlaylistSuccessful = requestDeletePlaylist.await()
                onFinishDeletePlaylist(isCreatePlaylistSuccessful)
            }

        }

    }



    // setValue must be called on the main thread.
    fun loadPlayLists(isActiveRequest:Boolean) {
        queryLiveData.value = isActiveRequest
    }



}
