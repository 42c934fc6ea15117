/*
 * The search modes are data classes and compare by value, which is how Repository tells a repeated
 * search from a new one. Each error carries the exception as it was thrown.
 */
package com.brataro.itv.data

/**
 * The kinds of search the repository runs and the errors it reports.
 */
class RepositoryContract {
    sealed class SearchMode {
        data class NormalVideoSearch(val keyword: String, val regionCode: String) : SearchMode()
        data class PopularVideoSearch(val regionCode: String, val pageToken: String) : SearchMode()
    }

    sealed class NetworkError {
        data class RequestYoutubeFailed(val exception: Exception) : NetworkError()
    }
}
