/*
 * Waits for the given deferred request to finish, then clears the repository's in-progress flag
 * and posts false to its reloading observer.
 */
package com.brataro.itv.data

import kotlinx.coroutines.Deferred

class RequestVideoCompletionTask(private val repository: Repository, private val requestSearchVideo: Deferred<*>) {
    suspend fun run(){
        requestSearchVideo.await()
        repository.isRequestInProgress = false
        repository.reloadingDataObserver.postValue(false)
    }
}
