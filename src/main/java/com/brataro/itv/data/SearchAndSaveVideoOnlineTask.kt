/*
 * Calls repository.searchAndSaveVideoOnline with the stored search mode and back-up flag and
 * returns its nullable Unit result.
 */
package com.brataro.itv.data

class SearchAndSaveVideoOnlineTask(
    private val repository: Repository,
    private val searchMode: RepositoryContract.SearchMode,
    private val useBackUpMode: Boolean) {
    suspend fun run(): Unit? {
        return repository.searchAndSaveVideoOnline(searchMode,useBackUpMode)
    }
}
