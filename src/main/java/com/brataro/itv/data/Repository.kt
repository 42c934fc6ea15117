/*
 * A search does not hand back API answers: requestVideos launches the request on an IO scope, the
 * answer is written to the database, and the screen observes a paged query over those rows, so
 * results appear as they are stored. Shared mutable state (the current mode, the next page token,
 * the backup-key switch and the in-progress flag) decides which answers are kept, which page is
 * asked for and which key is sent. Errors arrive separately on the networkErrors LiveData.
 */
package com.brataro.itv.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.itv.support.FeatureFlags
import com.brataro.itv.data.network.NetworkDataSource
import com.brataro.itv.data.network.networkController.apiAccessController.VideoListResponse
import com.brataro.itv.data.network.networkController.apiAccessController.VideoSearchResponse
import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeAPIDataAccessService
import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeResponse
import com.brataro.itv.data.network.networkController.apiAccessController.toVideo
import com.brataro.itv.data.storage.StorageDataSource
import com.brataro.itv.utilities.MyLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Joins the YouTube API and the local database. Search results are saved to the video table,
 * under the keyword (or "" for popular videos), and shown from there as paged lists; the steps
 * are the task classes of this package.
 */
class Repository(val networkDataSource: NetworkDataSource, val storageDataSource: StorageDataSource) : MyLogger {

    internal val reloadingDataObserver = ReloadingDataObserverProvider()

    /**
     * One instance goes into every DataLoadResult, so all screens share a single error stream.
     */
    private val networkErrors = NetworkErrorLiveDataProvider()

    /**
     * Set by requestVideos before launching; while it is true, the end-of-list callback asks for
     * no further page.
     */
    var isRequestInProgress = false

    /** Set once the API refuses the normal key; later requests go out with the backup key. */
    private var useBackUpMode = false

    /** The latest search: answers and further pages of earlier ones are dropped. */
    @Volatile
    private var currentSearchMode: RepositoryContract.SearchMode? = null

    /** Page token of the next page of the current search, null when there is none. */
    private var nextPageToken: String? = null

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later searches can
     * still launch on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val videoPlayed: LiveData<PagedList<Video>>? by lazy { pagedList(storageDataSource.getVideoPlayed()) }

    /**
     * Starts the online search and returns the stored results of searchMode as a paged list.
     * ignorePageTokenCallback starts from the first page whatever token a previous page left.
     */
    fun searchVideos(searchMode: RepositoryContract.SearchMode, ignorePageTokenCallback: Boolean,
                     localRegionCode: String): DataLoadResult<LiveData<PagedList<Video>>> {
        // A new mode or an explicit restart clears the token, so page one is fetched. Because of
        // data-class equality, NormalVideoSearch("cats", "US") given twice counts as the same mode
        // and continues from the stored token.
        if (ignorePageTokenCallback || searchMode != currentSearchMode) nextPageToken = null
        // Set before the request, so an answer to an older mode fails the equality check in
        // searchAndSaveVideoOnline and is dropped.
        currentSearchMode = searchMode
        requestVideos(searchMode)
        val factory = storageDataSource.loadVideoSearchResult(searchKeyOf(searchMode))
        return DataLoadResult(pagedList(factory, object : PagedList.BoundaryCallback<Video>() {
            // The captured searchMode is compared with the current one, so a list left over from
            // an earlier search cannot pull pages for it.
            override fun onItemAtEndLoaded(itemAtEnd: Video) {
                // Further pages load only when the feature is on and the API gave a next page.
                if (FeatureFlags.enableLoadMore == true && searchMode == currentSearchMode && nextPageToken != null && !isRequestInProgress) {
                    requestVideos(searchMode)
                }
            }
        }), networkErrors)
    }

    fun getPlaylistVideos(playlistId: Int): DataLoadResult<LiveData<PagedList<Video>>> =
        DataLoadResult(pagedList(storageDataSource.getPlaylistVideos(playlistId)), networkErrors)

    fun getPlayLists(): DataLoadResult<LiveData<PagedList<PlayList>>> =
        DataLoadResult(pagedList(storageDataSource.getAllPlayLists()), networkErrors)

    /**
     * A null id counts as 0, so the result is true only for a positive row id.
     */
    suspend fun createPlaylist(name: String): Boolean = withContext(Dispatchers.IO) {
        (storageDataSource.createPlaylist(PlayList(title = name, thumbnailUrl = null)) ?: 0L) > 0
    }

    suspend fun deletePlaylist(playlistId: Int): Boolean = withContext(Dispatchers.IO) {
        (storageDataSource.deletePlayList(playlistId) ?: 0) > 0
    }

    /** Creates the playlist playlistName holding the videos stored under searchKey. */
    suspend fun savePlaylist(playlistName: String, searchKey: String): Boolean = withContext(Dispatchers.IO) {
        // The playlist row comes first because its id links the videos; a null, zero or negative
        // id stops before any video is touched.
        val playlistId = (storageDataSource.createPlaylist(PlayList(title = playlistName, thumbnailUrl = null)) ?: 0L).toInt()
        if (playlistId <= 0) return@withContext false
        // A key with no stored results still gives an empty playlist, with no cover thumbnail, and
        // returns true.
        val videos = storageDataSource.getVideoSearchResult(searchKey).orEmpty()
        videos.forEach { storageDataSource.addVideoToPlaylist(it.videoId, playlistId) }
        videos.firstOrNull()?.let { storageDataSource.updateThumbnailUrl(playlistId, it.thumbnailUrl) }
        true
    }

    suspend fun deleteVideo(videoId: String): Boolean = withContext(Dispatchers.IO) {
        storageDataSource.deleteVideo(videoId) > 0
    }

    /** A video found only online is stored, so that it can be added to a playlist. */
    suspend fun getVideoInfo(videoId: String): Video? = withContext(Dispatchers.IO) {
        // The row is inserted only when none exists, so an existing row keeps its playlist and
        // viewed marks as they are.
        VideoInfoTask(this@Repository, videoId).run(this)?.also {
            if (storageDataSource.getVideo(videoId) == null) storageDataSource.insertVideoSearchResult(listOf(it))
        }
    }

    suspend fun addVideoToPlaylist(playlistName: String, videoId: String): Boolean = withContext(Dispatchers.IO) {
        AddVideoToPlaylistTask(this@Repository, playlistName, videoId).run(this)
    }

    suspend fun getPlaylistNames(): Array<String>? = withContext(Dispatchers.IO) {
        storageDataSource.getPlayListNames()
    }

    suspend fun markVideoViewed(videoId: String): Boolean = withContext(Dispatchers.IO) {
        (storageDataSource.saveViewedVideo(videoId, Date()) ?: 0) > 0
    }

    /** Asks the API for the next page of searchMode and saves what comes back. */
    suspend fun searchAndSaveVideoOnline(searchMode: RepositoryContract.SearchMode, useBackUpMode: Boolean): Unit? {
        val pageToken = nextPageToken.orEmpty()
        // For popular videos a stored token wins, and searchMode.pageToken is sent only when none
        // is stored: a stored null with mode token "abc" sends "abc".
        val response = when (searchMode) {
            is RepositoryContract.SearchMode.NormalVideoSearch -> networkDataSource.searchVideosViaAPIKeyAsync(
                searchMode.keyword, searchMode.regionCode, pageToken, useBackUpMode)
            is RepositoryContract.SearchMode.PopularVideoSearch -> networkDataSource.searchPopularVideoAsync(
                searchMode.regionCode, pageToken.ifEmpty { searchMode.pageToken }, useBackUpMode)
        }
        // An answer for a mode that is no longer current is dropped as Unit, not null, since it is
        // not an error. firstPage is true when no stored token was sent.
        return when (response) {
            is YoutubeResponse.ReturnedData -> if (searchMode == currentSearchMode) saveSearchResult(response.data, searchKeyOf(searchMode), pageToken.isEmpty()) else Unit
            is YoutubeResponse.ReturnedError -> {
                processYoutubeReturnedError(response.error)
                null
            }
        }
    }

    /** The first refused request switches to the backup key and is reported to the screens. */
    fun processYoutubeReturnedError(e: Exception) {
        log("Youtube request failed: $e")
        // Only the first failure flips the key and posts an error; later ones are only logged. A
        // request already running keeps the key it was launched with.
        if (useBackUpMode) return
        useBackUpMode = true
        networkErrors.postValue(RepositoryContract.NetworkError.RequestYoutubeFailed(e))
    }

    private fun requestVideos(searchMode: RepositoryContract.SearchMode) {
        isRequestInProgress = true
        reloadingDataObserver.postValue(true)
        // The backup flag is read here and passed by value; the Deferred goes to
        // RequestVideoCompletionTask in a second coroutine.
        val request = scope.async { SearchAndSaveVideoOnlineTask(this@Repository, searchMode, useBackUpMode).run() }
        scope.launch { RequestVideoCompletionTask(this@Repository, request).run() }
    }

    private fun saveSearchResult(data: Any?, searchKey: String, firstPage: Boolean) {
        // Items lacking a snippet or an id are dropped by mapNotNull; any other data type yields
        // no token and no videos.
        val (token, videos) = when (data) {
            is VideoSearchResponse -> data.nextPageToken to data.items.orEmpty().mapNotNull { it.snippet?.toVideo(it.id?.videoId, searchKey) }
            is VideoListResponse -> data.nextPageToken to data.items.orEmpty().mapNotNull { it.snippet?.toVideo(it.id, searchKey) }
            else -> null to emptyList()
        }
        // A null token is what stops the end-of-list callback from asking for more.
        nextPageToken = token
        // The list shows rows in the order they were saved: when a search starts again from page
        // one, the key's rows of later pages are saved again after it, so that page one leads.
        val laterPages = if (firstPage) storageDataSource.getVideoSearchResult(searchKey).orEmpty()
            .filter { stored -> videos.none { it.videoId == stored.videoId } } else emptyList()
        // A video already kept in a playlist or played keeps those marks.
        storageDataSource.insertVideoSearchResult(videos.map { video ->
            storageDataSource.getVideo(video.videoId)?.let {
                // Example: a stored row with playlistId 3 and isViewed true keeps both when page
                // one brings that videoId again, while its title, thumbnail and description come
                // from the new answer.
                video.copy(playlistId = it.playlistId, isViewed = it.isViewed, viewedTime = it.viewedTime)
            } ?: video
        } + laterPages)
    }


    private fun searchKeyOf(searchMode: RepositoryContract.SearchMode) = when (searchMode) {
        is RepositoryContract.SearchMode.NormalVideoSearch -> searchMode.keyword
        is RepositoryContract.SearchMode.PopularVideoSearch -> ""
    }

    /**
     * Pages by PAGE_SIZE, the count each API call asks for. A null factory gives a MutableLiveData
     * that never gets a value.
     */
    private fun <T> pagedList(factory: DataSource.Factory<Int, T>?, callback: PagedList.BoundaryCallback<T>? = null): LiveData<PagedList<T>> =
        factory?.let { LivePagedListBuilder(it, YoutubeAPIDataAccessService.PAGE_SIZE).setBoundaryCallback(callback).build() }
            ?: MutableLiveData()
}
