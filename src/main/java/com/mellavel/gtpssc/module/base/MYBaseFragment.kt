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

    /** A full-screen page draws under the status bar. */
    open fun isFullScreen() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full-screen pages ignore system-window insets, so content draws under the status bar.
        view.fitsSystemWindows = !isFullScreen()
        // viewLifecycleOwner, so a rebuilt view does not leave an old observer behind.
        viewModel.pageState.observe(viewLifecycleOwner, CityChangeObserver(this, 4))
    }

    /** Interstitial ads: no ad network here, so the page goes straight on. */
    fun showInterstitialAd(key: String, onClosed: () -> Unit) = onClosed()

    /** A banner shows in [container] only when its switch [key] is on. */
    fun showBannerAd(key: String, container: ViewGroup) {
        // With the switch off, the container is left untouched.
        if (AdOptionUtil.isAdEnabled(key)) NativeAdHelper(requireActivity()).showNativeAd(key, container)
    }
}
