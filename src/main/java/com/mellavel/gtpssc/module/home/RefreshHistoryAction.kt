package com.mellavel.gtpssc.module.home

import kotlinx.coroutines.CoroutineScope

/** Reloads the query history once a task has finished */
internal class RefreshHistoryAction(private val viewModel: HomeViewModel) : suspend CoroutineScope.(Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
        // loadHistory starts its own coroutine, so this returns before the reload finishes.
        viewModel.loadHistory()
    }
}
