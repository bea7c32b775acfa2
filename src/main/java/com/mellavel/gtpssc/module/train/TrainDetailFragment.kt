/*
 * Shows a chosen train's seats and a 15-day date strip, binding both lists to TrainDetailViewModel
 * through LiveData. onActivityCreated must build the date tabs before the strip is filled, since
 * both the labels and the tap handler index viewModel.dateTabs by the same position. It also shows
 * an interstitial ad and a banner ad, and opens a calendar bottom sheet on request.
 */
package com.mellavel.gtpssc.module.train

import android.os.Bundle
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.Seat
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.mellavel.gtpssc.databinding.FragmentTrainDetailBinding
import com.mellavel.gtpssc.module.base.MYBaseFragment
import com.mellavel.gtpssc.module.city.CityChangeObserver
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref

class TrainDetailFragment : MYBaseFragment<FragmentTrainDetailBinding, TrainDetailViewModel>() {

    override val viewModel by viewModel<TrainDetailViewModel>()

    override fun isFullScreen(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        // initTabs() rebuilds dateTabs, the 15 days from today.
        viewModel.initTabs()
        // Tapping any seat row runs a LaunchTrainAppAction built on this fragment; the rows come
        // from seatsLiveData.
        mViewBinding.rvSeat.adapter = object : CommonAdapter<Seat>(
            16, 10, 0, 472, ListHelper.getSimpleItemCallback<Seat>(), { _, _, _ -> LaunchTrainAppAction(this)() }, null
        ) {
            override fun getItemLayoutId(viewType: Int): Int = R.layout.item_seat
        }
        // Observers use the view as owner, so they go with this fragment's view.
        viewModel.seatsLiveData.observe(viewLifecycleOwner) { seats ->
            (mViewBinding.rvSeat.adapter as CommonAdapter<Seat>).submitList(seats)
        }
        viewModel.seatsLiveData.observe(viewLifecycleOwner, ListChangeObserver(this, 0))
        // The date strip: tapping a day picks it as the calendar does.
        mViewBinding.rvTabTime.adapter = object : CommonAdapter<String>(
            ListHelper.getSimpleItemCallback<String>(), { v, _, position ->
                ConfirmTimeClickListener(this, Ref.ObjectRef<String>().apply { element = viewModel.dateTabs[position].time }, null).onClick(v)
            }, 16
        ) {
            override fun getItemLayoutId(viewType: Int): Int = R.layout.item_hot_city
        }
        (mViewBinding.rvTabTime.adapter as CommonAdapter<String>).submitList(viewModel.dateTabs.map { it.week + "\n" + it.date })
        viewModel.selectedTab.observe(viewLifecycleOwner, CityChangeObserver(this, 2))
        // Keeps the picked day in view by scrolling the strip to the selected index.
        viewModel.selectedTab.observe(viewLifecycleOwner) { position ->
            mViewBinding.rvTabTime.scrollToPosition(position)
        }
        showInterstitialAd("inters_ad_order") {}
        showBannerAd("banner_ad_order", mViewBinding.adContainer)
    }

    fun showCalendar() {
        // The dialog is set up by TrainDetailBottomDialogConfigurer through also, then shown on
        // the child fragment manager under the tag calendar.
        CommonBottomDialog<DialogCalendarBinding>().also(TrainDetailBottomDialogConfigurer(this)).show(childFragmentManager, "calendar")
    }
}
