/*
 * Shows the train search results for one route: a row of date tabs, a list of trains with
 * native-ad rows mixed in, and a calendar bottom sheet. On creation it asks the view model to
 * build the date tabs and load trains for the selected tab, then wires the list adapter and
 * observes the view model's train list. Each posted list is filtered by the high-speed mode before
 * it reaches the adapter. Ad rows are recognised by a marker train number and filled through the
 * native ad helper. Interstitial ads are requested when the screen opens and when a started
 * activity returns a result.
 */
package com.mellavel.gtpssc.module.train

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import ad.NativeAdHelper
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.Train2
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.mellavel.gtpssc.databinding.FragmentTrainBinding
import com.mellavel.gtpssc.databinding.ItemAdBinding
import com.mellavel.gtpssc.module.base.MYBaseFragment
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.android.viewmodel.ext.android.viewModel

class TrainFragment : MYBaseFragment<FragmentTrainBinding, TrainViewModel>() {
    override val viewModel: TrainViewModel by viewModel()

    /** 原生广告帮助类 */
    private val adHelper by lazy { NativeAdHelper(requireActivity()) }

    override fun isFullScreen(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.tvTitle.text = viewModel.departCity
        mViewBinding.tvTitleOne.text = viewModel.arriveCity

        // Tabs are added and the initial tab is selected before the tab listener is attached, so
        // that selection does not reach TabSelectListener and trigger a second load.
        loadData()

        mViewBinding.tabLayout.addOnTabSelectedListener(TabSelectListener(this))

        // The adapter has two view types, ad rows (1) and train rows (default), and passes row
        // clicks to TrainMoreAdapterClick.
        mViewBinding.rvTrain.adapter = object : CommonAdapter<Train2>(ListHelper.getSimpleItemCallback(), TrainMoreAdapterClick(this)) {
            override fun getItemViewType(position: Int): Int {
                val superViewType = super.getItemViewType(position)
                return try {
                    // Ad placeholder rows carry the marker text as their train number and use view
                    // type 1; the row is looked up in the shown (filtered) list, and any lookup
                    // failure falls back to the default type.
                    if (getItem(position).trainno == "俺是广告") 1 else superViewType
                } catch (e: Throwable) {
                    superViewType
                }
            }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // Only ad rows get a native ad, and only when the bound layout really is the ad
                // binding and exposes its ad view.
                if (getItemViewType(position) == 1) {
                    val binding = holder.binding
                    if (binding is ItemAdBinding && binding.nativeAdView != null) {
                        adHelper.showNativeAd("your_native_placement_id", binding.nativeAdView)
                    }
                }
            }

            // Must stay in step with getItemViewType: type 1 inflates the ad layout, everything
            // else the train layout.
            override fun getItemLayoutId(viewType: Int): Int =
                if (viewType == 1) R.layout.item_ad else R.layout.item_train_2
        }
        // The request from loadData posts its result later, and LiveData hands the latest value to
        // observers once they are registered and active, so attaching observers after the request
        // starts does not lose the result.
        viewModel.trainList.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        // This observer decides what the adapter shows: mode 0 keeps G and D trains, mode 1 keeps
        // the rest, and mode 2 submits the list unchanged and leaves view visibility as it is.
        viewModel.trainList.observe(viewLifecycleOwner, Observer { list ->
            when (viewModel.highSpeedOnly) {
                //只允许高铁
                0 -> {
                    // High-speed mode shows the tabs and header; ad marker rows are kept on
                    // purpose so the ads stay in the list.
                    mViewBinding.tvHighRail.visibility = View.VISIBLE
                    mViewBinding.tabLayout.visibility = View.VISIBLE
                    mViewBinding.cvTabLayout.visibility = View.VISIBLE
                    mViewBinding.ctTop.visibility = View.VISIBLE
                    (mViewBinding.rvTrain.adapter as? CommonAdapter<Train2>)?.submitList(list.filter { it.trainno.startsWith("G") || it.trainno.startsWith("D")||it.trainno=="俺是广告"})
                }
                //非高铁
                1 -> {
                    // The tab and header views are hidden; ad marker rows still pass the filter,
                    // because the marker does not start with G or D.
                    mViewBinding.tvHighRail.visibility = View.GONE
                    mViewBinding.tabLayout.visibility = View.GONE
                    mViewBinding.cvTabLayout.visibility = View.GONE
                    mViewBinding.ctTop.visibility = View.GONE
                    (mViewBinding.rvTrain.adapter as? CommonAdapter<Train2>)?.submitList(list.filter {
                        !(it.trainno.startsWith("G") || it.trainno.startsWith("D"))
                    })
                }
                //都允许 加载数据
                2 -> {
                    (mViewBinding.rvTrain.adapter as? CommonAdapter<Train2>)?.submitList(list)
                }
            }
        }
        )

        // Runs on every creation of the view, so each visit to the screen asks for an
        // interstitial; the completion callback does nothing.
        showInterstitialAd("inters_ad_train") {}
    }

    private fun loadData() {
        viewModel.initTabTimes()
        for (tabTime in viewModel.tabTimes) {
            mViewBinding.tabLayout.addTab(
                mViewBinding.tabLayout.newTab().setText(tabTime.week + "\n" + tabTime.date)
            )
        }
        mViewBinding.tabLayout.getTabAt(viewModel.selectedTabIndex)?.select()

        viewModel.loadTrains(viewModel.tabTimes[viewModel.selectedTabIndex].apiDate)
    }

    fun showCalendar() {
        // The configurer sets up the calendar sheet, which is shown through the child fragment
        // manager under the tag "calendar".
        CommonBottomDialog<DialogCalendarBinding>().also(TrainListBottomDialogConfigurer(this)).show(childFragmentManager, "calendar")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Asks for another interstitial whenever a started activity returns, whatever the request
        // or result code.
        showInterstitialAd("inters_ad_back") {}
    }

    companion object {
        val DEFAULT_TAB_INDEX = 0
    }
}
