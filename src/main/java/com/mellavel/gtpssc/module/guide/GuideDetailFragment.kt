/*
 * Shows one news item: it binds the fragment and its view model to the layout, then shows an
 * interstitial. A native ad goes into the ad container only when the "banner_ad_news" option is
 * enabled. Koin builds the view model from this fragment's arguments bundle, which holds the item.
 */
package com.mellavel.gtpssc.module.guide

import android.os.Bundle
import com.mellavel.gtpssc.databinding.FragmentGuideDetailBinding
import com.mellavel.gtpssc.module.base.MYBaseFragment
import ad.NativeAdHelper
import com.welsalia.common.util.AdOptionUtil
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuideDetailFragment : MYBaseFragment<FragmentGuideDetailBinding, GuideDetailViewModel>() {

    private val mViewModel by viewModel<GuideDetailViewModel> { parametersOf(arguments) }

    /**
     * Built on first use, so the helper is only created when the banner option is enabled.
     */
    private val adLoader: NativeAdHelper by lazy {
        NativeAdHelper(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        showInterstitialAd("inters_ad_news") {}
        if (AdOptionUtil.isAdEnabled("banner_ad_news")) {
            adLoader.showNativeAd("YOUR_PLACEMENT_ID", mViewBinding.adContainer)
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override val viewModel: GuideDetailViewModel get() {
        return mViewModel
    }
}
