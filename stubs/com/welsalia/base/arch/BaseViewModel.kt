// Stand-in for the maker's base library (com.welsalia.base): the view model base that the app's
// view models extend. Called members only.
package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

enum class PageState { LOADING, CONTENT }

open class BaseViewModel(val app: Application) : AndroidViewModel(app) {

    val pageState = MutableLiveData<PageState>()

    /** Runs [block] in the view model's scope; callbacks are added to the returned helper. */
    fun <T> launch(block: suspend CoroutineScope.() -> T): CoroutineHelper<T> = CoroutineHelper(viewModelScope, block)

    fun <T> execute(block: suspend CoroutineScope.() -> T): CoroutineHelper<T> = launch(block)

    open fun readArguments(arguments: Bundle?) {}

    fun showLoading() = pageState.setValue(PageState.LOADING)

    fun hideLoading() = pageState.postValue(PageState.CONTENT)

    fun refresh() = hideLoading()

    open fun reload() {}
}
