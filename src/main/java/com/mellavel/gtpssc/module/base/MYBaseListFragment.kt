package com.mellavel.gtpssc.module.base

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.BaseListFragment

/**
 * Only VM is handed on to BaseListFragment; VB and T are fixed by each subclass.
 */
abstract class MYBaseListFragment<VB : ViewDataBinding, VM : MYBaseViewModel, T> : BaseListFragment<VM>() {
    /** Set once a rewarded ad has paid out on this page. */
    var rewarded = false
}
