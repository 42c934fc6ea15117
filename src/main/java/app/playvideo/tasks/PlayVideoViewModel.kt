/*
 * Keeps the player screen's state and runs repository work on Dispatchers.IO within
 * viewModelScope, so pending work ends when the model is cleared. loadPlaylist and
 * loadSearchResult set query. A switchMap then starts SearchVideosCoroutine with the newest Bundle
 * and this model, and videoList and networkError follow the resulting loadResult. loadPlaylists
 * and addVideoToPlaylist switch to Dispatchers.Main before calling back.
 */
package app.playvideo.tasks

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.brataro.itv.MyApplication
import com.brataro.itv.data.DataLoadResult
import com.brataro.itv.data.Repository
import com.brataro.itv.data.RepositoryContract
import com.brataro.itv.data.Video
import com.brataro.itv.util.UtilAndroidFragment
import com.brataro.itv.utilities.MyLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the player screen. The task classes in this package are the steps of its jobs.
 */
class PlayVideoViewModel(val repository: Repository) : ViewModel(), MyLogger {

    enum class PlayMode { PLAY_LIST, SINGLE_VIDEO, PLAY_SEARCH_RESULT, PLAY_SHARED_VIDEO }

    var currentPlayMode: PlayMode? = null
    var videoId: String? = null
    var sharedVideoId: String? = null
    var playlistId: Int? = null
    var searchKeyword: String? = null
    var currentIndex = 0
    var isSharedVideoMode = false
    val videoTitle = ObservableField<String>()
    val videoDescription = ObservableField<String>()
    /**
     * Computed once, when the model is built, through MyApplication.instance. That instance must
     * already exist, and later region changes are not seen.
     */
    val localRegionCode: String =
        UtilAndroidFragment.getCurrentCountryRegionCode(MyApplication.instance)
    private var playingFirstVideo = false

    // Each new query cancels the previous load and starts SearchVideosCoroutine with it.
    private val query = MutableLiveData<Bundle>()
    /**
     * The liveData block runs on Dispatchers.IO under viewModelScope's context, so clearing the
     * model stops it. It starts only once something observes downstream.
     */
    private val loadResult: LiveData<DataLoadResult<LiveData<PagedList<Video>>>> =
        Transformations.switchMap(query) {
            liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
                SearchVideosCoroutine(it, this@PlayVideoViewModel)
            }
        }
    /**
     * it.data is itself a LiveData, so observers move to the PagedList of the newest load result.
     */
    val videoList: LiveData<PagedList<Video>> = Transformations.switchMap(loadResult) { it.data }
    @Suppress("UNCHECKED_CAST")
    val networkError: LiveData<RepositoryContract.NetworkError> = Transformations.switchMap(loadResult) {
        NetworkErrorsExtractor.apply(it) as LiveData<RepositoryContract.NetworkError>
    }

    fun loadPlaylist(id: Int) {
        // The two keys tell SearchVideosCoroutine which load to run: isLocalSearch false with
        // playlistIdValue here, or true with localSearchKeywordValue below. Setting value requires
        // the main thread.
        query.value = Bundle().apply {
            putBoolean("isLocalSearch", false)
            putInt("playlistIdValue", id)
        }
    }

    fun loadSearchResult(keyword: String) {
        query.value = Bundle().apply {
            putBoolean("isLocalSearch", true)
            putString("localSearchKeywordValue", keyword)
        }
    }

    /**
     * Only records the flag read by isPlayingFirstVideo. currentPlayMode is left untouched.
     */
    fun setPlayMode(isPlayingFirstVideo: Boolean) {
        playingFirstVideo = isPlayingFirstVideo
    }

    fun isPlayingFirstVideo() = playingFirstVideo

    // The video now playing is kept and marked as viewed.
    fun setCurrentVideoId(id: String?) {
        videoId = id
        // The id is stored at once on the calling thread, while the viewed mark is written later
        // on IO. A null id is stored but not marked.
        id?.let { viewModelScope.launch(Dispatchers.IO) { repository.markVideoViewed(it) } }
    }

    // Saves the videos of the current search as a new playlist named name.
    fun createPlaylist(name: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { SavePlaylistTask(this, name, callback, this@PlayVideoViewModel).run() }
    }

    fun deleteVideo(videoId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { DeleteVideoTask(this, videoId, callback, this@PlayVideoViewModel).run() }
    }

    // Loads the video's title and description; onFound or onMissing then runs on the main thread.
    fun checkVideoInPlaylist(videoId: String, onFound: () -> Unit, onMissing: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadVideoInfoTask(this, videoId, onFound, onMissing, this@PlayVideoViewModel).run()
        }
    }

    fun loadPlaylists(callback: (Array<String>?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val names = repository.getPlaylistNames()
            withContext(Dispatchers.Main) { callback(names) }
        }
    }

    fun addVideoToPlaylist(playlistName: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no current video, an empty id is sent, and the repository's answer goes to the
            // callback as it is.
            val added = repository.addVideoToPlaylist(playlistName, videoId ?: "")
            withContext(Dispatchers.Main) { callback(added) }
        }
    }
}
