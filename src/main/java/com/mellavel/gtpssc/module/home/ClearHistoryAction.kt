/*
 * Suspending block that deletes every saved query history row through the view model's DAO.
 */
package com.mellavel.gtpssc.module.home

import kotlinx.coroutines.CoroutineScope

/** Clears the saved query history */
internal class ClearHistoryAction(private val viewModel: HomeViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.historyDao.deleteAll()
    }
}
