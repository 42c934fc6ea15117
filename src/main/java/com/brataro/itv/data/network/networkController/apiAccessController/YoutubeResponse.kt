/*
 * Callers branch with an exhaustive when; data is untyped, so Repository checks which answer type
 * arrived.
 */
package com.brataro.itv.data.network.networkController.apiAccessController

/**
 * The outcome of a YouTube API call: the returned data, or the error that stopped it.
 */
sealed class YoutubeResponse {
    data class ReturnedData(val data: Any?) : YoutubeResponse()
    data class ReturnedError(val error: Exception) : YoutubeResponse()
}
