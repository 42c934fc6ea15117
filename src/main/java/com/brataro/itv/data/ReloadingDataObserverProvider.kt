/*
 * Factory that creates a new, empty Boolean MutableLiveData on each call.
 */
package com.brataro.itv.data

import androidx.lifecycle.MutableLiveData

val ReloadingDataObserverProvider: () -> MutableLiveData<Boolean> =
    { MutableLiveData<Boolean>() }
