package com.mellavel.gtpssc.module.base

import ad.NativeAdHelper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.mellavel.gtpssc.module.city.CityChangeObserver
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.util.AdOptionUtil

abstract class MYBaseFragment<VB : ViewDataBinding, VM : MYBaseViewModel> : BaseVMFragment<VB, VM>() {
    /** Set once a rewarded ad has paid out on this page. */
    var rewarded = false
    var onCloseCallback: (() -> Unit)? = null

    val binding get() = mViewBinding
    val viewBinding get() = mViewBinding

    @JvmName("getViewModelOf")
    fun getViewModel(): VM = viewModel

    open fun getMViewModel(): VM = viewModel

    /** A full-screen page draws under the status bar. */
    open fun isFullScreen() = true
    open fun isAdEnabled() = isFullScreen()
    open fun isFeatureEnabled() = isAdEnabled()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = !isFeatureEnabled()
        viewModel.pageState.observe(viewLifecycleOwner, CityChangeObserver(this, 4))
    }

    /** Interstitial ads: no ad network here, so the page goes straight on. */
    fun showInterAd(key: String, onClosed: () -> Unit) = onClosed()
    fun loadInterstitialAd(key: String, onClosed: () -> Unit) = showInterAd(key, onClosed)
    fun showInterstitialAd(key: String, onClosed: () -> Unit) = showInterAd(key, onClosed)

    /** A banner shows in [container] only when its switch [key] is on. */
    fun loadBannerAd(key: String, container: ViewGroup) {
        if (AdOptionUtil.isAdEnabled(key)) NativeAdHelper(requireActivity()).show(key, container)
    }
    fun showBannerAd(key: String, container: ViewGroup) = loadBannerAd(key, container)
}
