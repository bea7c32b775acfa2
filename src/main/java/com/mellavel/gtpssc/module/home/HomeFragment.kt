/*
 * Runs the home search form. The departure and arrival labels start from saved preferences. They
 * can be filled from a horizontal history list or from a city picker result, and they swap places
 * by sliding with translationX. Updates to the history list arrive through the view model's
 * LiveData. Clearing the history reloads it after a successful clear.
 */
package com.mellavel.gtpssc.module.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.QueryHistory
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.mellavel.gtpssc.databinding.FragmentHomeBinding
import com.mellavel.gtpssc.module.base.MYBaseFragment
import com.mellavel.gtpssc.module.city.SelectCityFragment
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.util.IntentBuilder
import org.koin.android.viewmodel.ext.android.viewModel
import prefs.SpUtils

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    private val viewModelLazy = viewModel<HomeViewModel>()

    companion object {

        const val DEFAULT_FLAG = 0

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        // Shown on each activity creation, before any views are set up.
        showInterstitialAd("inters_ad_home") {}
        //历史记录
        mViewBinding.rvHistory.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Tapping a history item fills both labels through the same update methods that the picker
        // result uses, so any swap offset is adjusted too.
        mViewBinding.rvHistory.adapter = object : CommonAdapter<QueryHistory>(
            itemCallback = ListHelper.getSimpleItemCallback(),
            listener = { _, item, _ ->
                // 点击历史记录时回填出发和到达城市
                updateDepartureCity(item.departureCity)
                updateArrivalCity(item.arrivalCity)
            },
            variableId = 16
        ) {
            override fun getItemLayoutId(viewType: Int): Int = R.layout.item_history
        }

        // Observes with the view as owner, so updates stop when this fragment's view goes.
        viewModel.historyLiveData.observe(viewLifecycleOwner) {
            // Generics are erased, so the cast can't be checked. If the adapter is not a
            // CommonAdapter, submitList is skipped.
            @Suppress("UNCHECKED_CAST")
            (mViewBinding.rvHistory.adapter as? CommonAdapter<QueryHistory>)?.submitList(it)
        }

        //是否只看高铁
        mViewBinding.cbOnlyHigh.isChecked =
            context?.let { SpUtils.getBoolean(it, "ONLY_HIGH", false) } ?: false

        // The listener is only attached after the saved value is applied, so restoring the state
        // does not fire it.
        mViewBinding.cbOnlyHigh.setOnCheckedChangeListener(HighOnlyCheckListener(this))

        //加载历史数据

        viewModel.loadHistory()

        //设置城市

        mViewBinding.tvDepartureCity.text = context?.let { SpUtils.getString(it, "D_CITY", "北京") }

        // Without a context the label gets null, which leaves it empty rather than showing the
        // default.
        mViewBinding.tvArrivalCity.text = context?.let { SpUtils.getString(it, "A_CITY", "上海") }

        mViewBinding.tvTime.text = viewModel.getDefaultTime()

        showBannerAd("banner_ad_home", mViewBinding.adContainer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs for every result, including a cancelled pick.
        showInterstitialAd("inters_ad_back") {}
        if (resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            // getInt returns 0 when the key is missing, which counts as departure. When there are
            // no extras, flag is null, which fails the comparison and counts as arrival.
            val flag = extras?.getInt("INTENT_SELECT_FLAG")
            val selectCityName = extras?.getString("INTENT_CITY_NAME")
            if (flag == DEFAULT_FLAG) {
                updateDepartureCity(selectCityName)
            } else {
                updateArrivalCity(selectCityName)
            }

        }
    }

    fun updateArrivalCity(selectCityName: String?) {
        // The new width is estimated from the width per character. For example, 200 px for 2
        // characters and a 3-character name gives 100 × 3 = 300, so the change is +100.
        val oldWidth = mViewBinding.tvArrivalCity.width
        val length = mViewBinding.tvArrivalCity.text.length
        mViewBinding.tvArrivalCity.text = selectCityName
        // A null name is estimated as 2 characters.
        val newWidth = oldWidth / length * (selectCityName?.length ?: 2)
        // A negative offset only happens after a swap. Then the offset is moved by the width
        // change.
        if (mViewBinding.tvArrivalCity.translationX < 0) {
            mViewBinding.tvArrivalCity.translationX += newWidth - oldWidth
        }
    }

    fun updateDepartureCity(selectCityName: String?) {
        val oldWidth = mViewBinding.tvDepartureCity.width
        val length = mViewBinding.tvDepartureCity.text.length
        mViewBinding.tvDepartureCity.text = selectCityName
        val newWidth = oldWidth / length * (selectCityName?.length ?: 2)
        // The departure label is offset only while swapped, and its offset moves the opposite way.
        if (mViewBinding.tvDepartureCity.translationX > 0) {
            mViewBinding.tvDepartureCity.translationX -= newWidth - oldWidth
        }
    }

    override val viewModel: HomeViewModel get() {
        return viewModelLazy.value
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /** Opens the city picker for the departure (flag 0) or the arrival (flag 1). */
    fun selectCity(flag: Int) {
        // The request code is 1, but onActivityResult does not check the request code.
        IntentBuilder(this).put("INTENT_SELECT_FLAG", flag).startFragmentForResult(SelectCityFragment::class.java, 1)
    }

    /** The two labels trade places; a second swap puts them back. */
    fun swapCities() {
        // A positive offset means the labels are swapped, so clearing both offsets restores them.
        if (mViewBinding.tvDepartureCity.translationX > 0) {
            mViewBinding.tvDepartureCity.translationX = 0f
            mViewBinding.tvArrivalCity.translationX = 0f
        } else {
            // Departure moves so its right edge meets arrival's right edge. Arrival moves so its
            // left edge meets departure's left edge. For example, departure at 0–100 and arrival
            // at 300–380 give offsets of 280 and −300.
            mViewBinding.tvDepartureCity.translationX = (mViewBinding.tvArrivalCity.right - mViewBinding.tvDepartureCity.right).toFloat()
            mViewBinding.tvArrivalCity.translationX = (mViewBinding.tvDepartureCity.left - mViewBinding.tvArrivalCity.left).toFloat()
        }
    }

    fun showCalendar() {
        // The dialog is configured by BottomDialogSetup before it is shown under the tag
        // "calendar".
        CommonBottomDialog<DialogCalendarBinding>().also(BottomDialogSetup(this)).show(childFragmentManager, "calendar")
    }

    /**
     * Builds a new SearchClickAction for each click and invokes it at once.
     */
    fun search() = SearchClickAction(this)()

    fun clearHistory() {
        // RefreshHistoryAction only runs when the clear succeeds.
        viewModel.launch(ClearHistoryAction(viewModel)).onSuccess(RefreshHistoryAction(viewModel))
    }
}
