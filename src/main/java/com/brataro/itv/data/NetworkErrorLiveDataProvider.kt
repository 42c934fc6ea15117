/*
 * Factory that creates a new, empty network-error MutableLiveData on each call.
 */
package com.brataro.itv.data

import androidx.lifecycle.MutableLiveData

val NetworkErrorLiveDataProvider: () ->MutableLiveData<RepositoryContract.NetworkError> =
    { MutableLiveData<RepositoryContract.NetworkError>() }
