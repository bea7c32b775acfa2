package com.mellavel.gtpssc.module.train

import android.os.Bundle
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.Seat
import com.mellavel.gtpssc.databinding.FragmentTrainDetailBinding
import com.mellavel.gtpssc.module.base.MYBaseFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.android.viewmodel.ext.android.viewModel

class TrainDetailFragment : MYBaseFragment<FragmentTrainDetailBinding, TrainDetailViewModel>() {

    private val viewModel by viewModel<TrainDetailViewModel>()

    override fun getMViewModel(): TrainDetailViewModel = viewModel

    /**
     * Returns false for this page; the base class decides what that switches off.
     */
    override fun isFeatureEnabled(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = getMViewModel()
        mViewBinding.lifecycleOwner = this
        // initTabs() appends to dateTabs, so each call to onActivityCreated adds another 15 tabs.
        getMViewModel().initTabs()
        // The numeric arguments are passed to CommonAdapter as they stand.
        mViewBinding.rvSeat.adapter = object : CommonAdapter<Seat>(
            16, 10, 0, 472, ListHelper.getSimpleItemCallback<Seat>(), { _, _, _ -> }, null
        ) {
            override fun getItemLayout(viewType: Int): Int = R.layout.item_seat_price
        }
        // Observers use the activity as owner, so they outlive this fragment's view.
        getMViewModel().seatsLiveData.observe(requireActivity()) { seats ->
            (mViewBinding.rvSeat.adapter as CommonAdapter<Seat>).submitList(seats)
        }
        getMViewModel().selectedTab.observe(requireActivity()) { position ->
            mViewBinding.rvTabTime.scrollToPosition(position)
        }
        showInterstitialAd("inters_ad_order") {}
        showBannerAd("banner_ad_order", mViewBinding.adContainer)
    }
}
