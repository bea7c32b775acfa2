// Stand-in for the maker's base library: a launched coroutine with success, error and finally
// callbacks, which are added right after the launch and run once the block ends.
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoroutineHelper<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (suspend CoroutineScope.() -> Unit)? = null

    init {
        // Dispatchers.Main (not immediate) posts the start, so the callbacks are in place first.
        scope.launch(Dispatchers.Main) {
            try {
                val result = block()
                success?.invoke(this, result)
            } catch (e: Throwable) {
                error?.invoke(this, e) ?: throw e
            } finally {
                finally?.invoke(this)
            }
        }
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit) = apply { success = block }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit) = apply { error = block }

    fun onFinally(block: suspend CoroutineScope.() -> Unit) = apply { finally = block }
}
