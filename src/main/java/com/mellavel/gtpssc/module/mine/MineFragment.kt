/*
 * Shows the mine page on top of AhzyMineFragment. It gives the base class its version TextView and
 * view model, binds the layout, and loads a native ad into the page's container when the
 * banner_ad_mine switch is on.
 */
package com.mellavel.gtpssc.module.mine

import ad.NativeAdHelper
import android.os.Bundle
import android.widget.TextView
import com.mellavel.gtpssc.databinding.FragmentMineBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.AdOptionUtil
import org.koin.android.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment() {


    override fun getVersionTextView(): TextView {
        return (mViewBinding as FragmentMineBinding).versionTv
    }

    private val mineViewModel by viewModel<MineViewModel>()
    override fun getMViewModel(): BaseViewModel {
        return mineViewModel
    }

    /**
     * Lazy, so requireActivity() is first called when the ad is shown in onActivityCreated, after
     * the fragment is attached.
     */
    private val adManager by lazy { NativeAdHelper(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as FragmentMineBinding).page = this
        (mViewBinding as FragmentMineBinding).viewModel = mineViewModel
        (mViewBinding as FragmentMineBinding).lifecycleOwner = this
        if (AdOptionUtil.isAdEnabled("banner_ad_mine")) {
            adManager.showNativeAd("YOUR_NATIVE_PLACEMENT_ID", (mViewBinding as FragmentMineBinding).adContainer)
        }
    }

}
