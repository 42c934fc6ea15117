/*
 * Lets the user search videos through a search bar and shows the results in a list, asking for
 * popular videos in the current region when there is no keyword. A submitted query, or one handed
 * on by searchQuery, becomes a search mode for the view model, and results, loading state and
 * network errors come back through observers bound to the view's lifecycle. The keyword is kept in
 * the saved instance state and in shared preferences. Its restore order matters: onCreateView and
 * onViewStateRestored read the bundle, then onResume overwrites it with the preferences value and
 * starts a search.
 */
package com.brataro.itv.ui.youtube.search

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.Context
import android.content.Intent
import android.content.SearchRecentSuggestionsProvider
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView

import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.brataro.itv.R
import com.brataro.itv.data.RepositoryContract
import com.brataro.itv.data.Video
import app.binding.video.SearchFragmentBinding
import app.ui.video.BaseVideoFragment
import app.ui.results.*
import app.ui.video.VideoAdapter
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity
import com.brataro.itv.util.UtilAndroidFragment

import kotlinx.android.synthetic.main.search_fragment.*

class SearchVideoFragment :
    BaseVideoFragment(), SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    // The view model is created on first use, so mViewModelFactory must be assigned before
    // onViewCreated or onResume, or reading the lateinit factory throws.
    val mViewModel: SearchVideoViewModel by lazy {
        ViewModelProvider(this, mViewModelFactory).get(SearchVideoViewModel::class.java)
    }

    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private var searchKeyWord: String? = null
    private lateinit var mBinding: SearchFragmentBinding

    /**
     * Adapter of the search result list
     */
    val mSearchResultVideoAdapter: VideoAdapter by lazy {
        // The lazy delegate also delays reading onUserClickVideo, which is declared further down
        // and is set only later in construction.
        VideoAdapter(onUserClickVideo, null, null)
    }

    /**
     * Set when the fragment is created; cleared once the popular videos have been requested
     */
    private var isNewSession: Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        logMessage("onSaveInstanceState ${mViewModel}.searchKeyWord")
        // The key is read back in onCreateView and onViewStateRestored; a missing key becomes an
        // empty string there.
        outState.putString(
            "searchKeywordValue",
            searchKeyWord
        )
    }

    override fun onPause() {
        super.onPause()
        logMessage("onPause ${searchKeyWord}")
        requireContext().getSharedPreferences(SHARE_PERFERNECE, Context.MODE_PRIVATE).edit {
            // A null keyword is stored as "", and onResume reads it with default "", so after a
            // resume the keyword is never null.
            putString("searchKeyword", searchKeyWord.orEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        searchKeyWord =
            requireContext().getSharedPreferences(SHARE_PERFERNECE, Context.MODE_PRIVATE).getString("searchKeyword", "")

        logMessage("SearchKeyword ${searchKeyWord} new session ${isNewSession}")
        // Runs on every resume, so returning to the fragment repeats the last search or, on the
        // first resume, asks for popular videos.
        searchPopularVideos()

    }

    override fun onQueryTextSubmit(str: String?): Boolean {
        str?.let {
            searchKeyWord = it
            this.searchNormal(it)
            // The authority must match a suggestions provider declared for the app;
            // DATABASE_MODE_QUERIES stores only the query line, which is why the second argument
            // is null.
            val suggestion =
                SearchRecentSuggestions(
                    requireContext(), "com.brataro.itv.search.MySuggestionProvider",
                    SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
                )
            suggestion.saveRecentQuery(it, null)

            val searchView = search_bar
            searchView.clearFocus()
            // New results then start from the top instead of the old scroll position.
            lv_video_items.scrollToPosition(0);


        }

        // Returning false leaves the SearchView free to run its own default submit handling after
        // this listener.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lv_video_items.setHasFixedSize(false);
        val itemDecoration =
            ItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.videoSpacing));
        lv_video_items
            .addItemDecoration(itemDecoration);

        // Inform the adapter of the orientation of the list view
        val listOrientation: Int =
            (lv_video_items.layoutManager as LinearLayoutManager).orientation
        // The cast assumes the layout gives the list a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        mSearchResultVideoAdapter.listOrientation = listOrientation
        mViewModel.`getLoadingDataObserver$app_release`().observe(viewLifecycleOwner, LoadingStateObserver(this))

        // The SearchManager provides the searchable configuration to the SearchView
        val searchManager =
            activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager;
        val searchView =
            search_bar;
        val searchableInfo: SearchableInfo? =
            searchManager.getSearchableInfo(activity?.componentName);
        searchView.setSearchableInfo(searchableInfo);
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this)
        searchView.setOnClickListener(SearchButtonClickListener(this, searchManager));
        // This later call overrides the one above, so the submit button ends up disabled.
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnSuggestionListener(SearchQueryListener(searchView))

        search_bar
            .findViewById<TextView>(R.id.search_src_text)
            .setHintTextColor(resources.getColor(R.color.colorPrimary));

        // Observe the search results and network errors of the view model
        mViewModel.searchResultVideo.observe(viewLifecycleOwner, SearchResultsObserver(this))
        mViewModel.networkError.observe(viewLifecycleOwner, NetworkErrorObserver(this))


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set again whenever the fragment is created anew, so a recreated fragment with a blank
        // keyword asks for popular videos again.
        isNewSession = true

    }

    fun searchPopularVideos() {
        // For example, keyword "" on a new session gives PopularVideoSearch(region, ""), while
        // "cats" gives NormalVideoSearch("cats", region).
        if (searchKeyWord.isNullOrBlank() && isNewSession) {
            // Popular videos are only loaded for a new session without a search keyword
            val regionCode: String = UtilAndroidFragment.getCurrentCountryRegionCode(requireContext())
            val searchMode = RepositoryContract.SearchMode.PopularVideoSearch(regionCode, "")
            mViewModel.setSearchMode(searchMode)
            isNewSession = false
            return;
        }
        // Once the session flag is cleared, a non-null keyword is searched as it is, even when it
        // is empty.
        searchKeyWord?.let { this.searchNormal(it) }
    }

    // A query the search bar hands on to the activity (a picked recent query) is searched as if
    // it had been typed and submitted; the query just searched is not searched again.
    fun searchQuery(query: String?) {
        if (query.isNullOrBlank() || query == searchKeyWord) return
        // Passing false keeps the SearchView from submitting on its own, so the query is searched
        // only once, through the call below.
        search_bar.setQuery(query, false)
        onQueryTextSubmit(query)
    }

    override fun onQueryTextChange(str: String?): Boolean {
        return false;
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a first creation the bundle is null and the keyword becomes "".
        searchKeyWord = savedInstanceState?.getString("searchKeywordValue") ?: ""

        logMessage("SearchKeyword ${searchKeyWord}")

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SearchFragmentBinding.inflate(inflater, container, false)
        // Hands the fragment and the adapter to the layout's binding variables.
        mBinding.setFragment(this)
        mBinding.setAdapter(mSearchResultVideoAdapter)
        // Restore the search keyword
        searchKeyWord = savedInstanceState?.getString("searchKeywordValue") ?: ""

        return mBinding.root
    }

    companion object {
        const val SHARE_PERFERNECE = "mySharePreferencesFile"
    }

    fun playAll() {
        val intent = Intent(requireContext(), PlayVideoActivity::class.java).apply {
            putExtra("localSearchKeywordValue", searchKeyWord)
        }
        // Together with NEW_TASK, CLEAR_TASK empties the existing task first, so the player starts
        // as its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;

        startActivity(intent)
    }

    private fun searchNormal(str: String) {
        val regionCode: String = UtilAndroidFragment.getCurrentCountryRegionCode(requireContext())
        // The argument order here is keyword then region, the reverse of PopularVideoSearch above.
        val searchMode = RepositoryContract.SearchMode.NormalVideoSearch(str, regionCode)
        mViewModel.setSearchMode(searchMode)
    }

    // The list position is ignored; only the video id reaches the player, and SINGLE_TOP reuses a
    // player already on top instead of stacking another.
    private val onUserClickVideo: (Video, Int) -> Unit = { video: Video, _: Int ->
        val intent = Intent(requireContext(), PlayVideoActivity::class.java).apply {
            putExtra("video_id", video.videoId);
        }

        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK;
        startActivity(intent)
    }
}
