package com.brataro.itv.data

import androidx.lifecycle.LiveData

/**
 * What a load hands to the screens: the data, and the network errors met while getting it.
 */
data class DataLoadResult<T>(val data: T, val networkErrors: LiveData<RepositoryContract.NetworkError>)
