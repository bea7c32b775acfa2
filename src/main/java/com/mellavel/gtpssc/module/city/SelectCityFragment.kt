/*
 * Lets the user pick a city from hot-city chips, a letter bar, a full list loaded into the view
 * model, or a name search, and returns the pick to the calling activity. Every pick path posts an
 * EVENT_SELECT_CITY event carrying INTENT_CITY_NAME, and the one observer of that event sets the
 * activity result and finishes. The cities LiveData is the shared state: loading fills it, an
 * observer stamps each city's index and header list, and letter taps and typed names scroll to
 * those indices. Back presses leave search mode first.
 */
package com.mellavel.gtpssc.module.city

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.City
import com.mellavel.gtpssc.databinding.FragmentSelectCityBinding
import com.mellavel.gtpssc.module.base.MYBaseFragment
import com.welsalia.base.arch.list.ListHelper.getSimpleItemCallback
import com.welsalia.base.arch.list.adapter.CommonAdapter
import ext.FragmentExt
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectCityFragment : MYBaseFragment<FragmentSelectCityBinding, SelectCityViewModel>() {

    /**
     * Koin builds the view model with the fragment's arguments as its parameter.
     */
    override val viewModel: SelectCityViewModel by viewModel { parametersOf(arguments) }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Returns true, consuming back, only while search mode is on. It then resets the search and
     * empties the city list in place; LiveData does not report that change, so the adapter is told
     * directly.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun handleBackPressed(): Boolean {
        var flag = false
        if (viewModel.searchMode.value == true) {
            viewModel.searchMode.value = false
            viewModel.searchText.value = ""
            viewModel.cities.value?.clear()
            mViewBinding.rvCity.adapter?.notifyDataSetChanged()
            flag = true
        }
        return flag
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.apply {
            page = this@SelectCityFragment
            viewModel = this@SelectCityFragment.viewModel
            lifecycleOwner = this@SelectCityFragment
        }

        val hotCityDiffUtil = getSimpleItemCallback<String>()
        // Posts the tapped chip's text as the city name; the cast expects the item's root view to
        // be a TextView.
        val hotCityItemClick = { v: View, _: String, _: Int ->
            FragmentExt.postEvent(this@SelectCityFragment,"EVENT_SELECT_CITY"){
                putString("INTENT_CITY_NAME",(v as TextView).text.toString())
            }
        }
        val hotCityAdapter = object : CommonAdapter<String>(
            itemCallback = hotCityDiffUtil,
            listener = hotCityItemClick,
        ) {
            override fun getItemLayoutId(viewType: Int) = R.layout.item_hot_city
        }
        hotCityAdapter.submitList(viewModel.hotCities)
        mViewBinding.rvHotCity.adapter = hotCityAdapter


        val letterDiffUtil = getSimpleItemCallback<String>()
        // Tapping a letter swaps in a fresh CityItemDecoration over a copy of the current cities.
        // It then scrolls so the first city whose letter contains the tapped string sits at the
        // top. For example, tapping B when the first B city has index 40 scrolls to 40; no match,
        // or no list, scrolls to 0.
        val letterItemClick = { _: View, string: String, _: Int ->
            // drop any previously added letter decoration
            while (mViewBinding.rvCity.itemDecorationCount != 0) {
                mViewBinding.rvCity.removeItemDecorationAt(0)
            }
            val itemDecoration =
                CityItemDecoration(viewModel.cities.value?.toMutableList()) { c: Char ->
                    viewModel.cities.value?.forEach { city ->
                        if (city.letter == c.toString()) {
                            // Posts only the first city whose letter equals the tapped character;
                            // the labelled return then skips the toast, which shows only when no
                            // city has that letter.
                            FragmentExt.postEvent(
                                this@SelectCityFragment,"EVENT_SELECT_CITY"
                            ) {
                                putString("INTENT_CITY_NAME", city.name)
                            }
                            return@CityItemDecoration
                        }
                    }
                    FragmentExt.toast(this@SelectCityFragment, "没有此城市或关键字信息~ ")
                }
            mViewBinding.rvCity.addItemDecoration(itemDecoration)
            (mViewBinding.rvCity.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(
                    viewModel.cities.value?.firstOrNull { city -> city.letter?.contains(string) == true }
                        ?.index ?: 0, 0
                )
        }
        val letterAdapter = object : CommonAdapter<String>(
            itemCallback = letterDiffUtil,
            listener = letterItemClick,
        ) {
            override fun getItemLayoutId(viewType: Int) = R.layout.item_hot_city
        }
        letterAdapter.submitList(viewModel.letters)
        mViewBinding.rvLetter.adapter = letterAdapter

        // The loading indicator is hidden in onFinally, so it clears whether the load succeeds or
        // fails.
        viewModel.showLoading()
        // Seeds the table from the raw file first, then reads every row back; the result replaces
        // the cities value.
        val loadCities = viewModel.execute { viewModel.loadCitiesFromRaw(); viewModel.cityDao.queryAll() }
        loadCities.onSuccess { viewModel.cities.value = it.toMutableList() }
        loadCities.onFinally { viewModel.hideLoading() }


        val cityDiffUtil = getSimpleItemCallback<City>()
        // As with hot cities, the posted name is the row's visible text, not a field of the City.
        val cityItemClick = { v: View, _: City, _: Int ->
            FragmentExt.postEvent(
                this@SelectCityFragment,
                "EVENT_SELECT_CITY"
            ) { putString("INTENT_CITY_NAME", (v as TextView).text.toString()) }
        }
        mViewBinding.rvCity.adapter = object : CommonAdapter<City>(
            itemCallback = cityDiffUtil,
            listener = cityItemClick,
        ) {
            override fun getItemLayoutId(viewType: Int) = R.layout.item_city
        }

        viewModel.cities.observe(viewLifecycleOwner, CityChangeObserver(this, 0))
        mViewBinding.etCity.addTextChangedListener(SearchTextWatcher(this))
        // A pick goes back to the page that opened the picker, with the flag it was opened with.
        FragmentExt.observeEvent(this, "EVENT_SELECT_CITY") {
            // The result carries the event's extras, including INTENT_CITY_NAME, plus the flag
            // read from the arguments, which is 0 when none was passed.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(it).putExtra("INTENT_SELECT_FLAG", viewModel.selectFlag))
            requireActivity().finish()
        }

        // The observer is tied to the view's lifecycle, so it goes with this fragment's view.
        viewModel.cities.observe(viewLifecycleOwner, Observer {

            // a city's index is its position in the city list
            val headerCityList = arrayListOf<String>().apply {
                // Twelve hot cities followed by 22 letters give a 34-entry header list; each city
                // gets its own mutable copy.
                addAll(viewModel.hotCities)
                addAll(viewModel.letters)
            }
            // Indices are rewritten on every emission, so scroll targets follow the latest list.
            it.forEachIndexed { index, city ->
                city.index = index
                city.rootCityList = headerCityList.toMutableList()
            }
        })
        mViewBinding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                var target: String? = null
                // A null Editable turns into the text "null" here, so it is not treated as empty.
                if (p0.toString().isEmpty()) return
                viewModel.cities.value?.forEach {
                    if (p0.toString() == it.name
                    ) {
                        target = p0.toString()
                        // The labelled return ends only this iteration, so the scan goes on, but
                        // target stays the typed text once any name equals it exactly.
                        return@forEach
                    }
                }
                // Partial names do nothing; only an exact full name rebuilds the decoration and
                // scrolls.
                if (target == null) return
                while (mViewBinding.rvCity.itemDecorationCount != 0) {
                    mViewBinding.rvCity.removeItemDecorationAt(0)
                }
                mViewBinding.rvCity.addItemDecoration(
                    CityItemDecoration(viewModel.cities.value?.toMutableList()) {
                        viewModel.cities.value?.forEach { city ->
                            if (city.letter == it.toString()) {
                                FragmentExt.postEvent(
                                    this@SelectCityFragment,
                                    "EVENT_SELECT_CITY"
                                ) { putString("INTENT_CITY_NAME", city.name) }
                                return@CityItemDecoration
                            }
                        }
                        FragmentExt.toast(this@SelectCityFragment, "没有此城市或关键字信息~ ")
                    }
                )
                // Scrolls that city to the top using the index stamped by the cities observer, or
                // to position 0 if none is found.
                val firstOrNull =
                    viewModel.cities.value?.firstOrNull { city ->
                        city.name == target
                    }
                (mViewBinding.rvCity.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    firstOrNull?.index ?: 0, 0
                )
            }
        })
        showInterstitialAd("inters_ad_city") {

        }
        showBannerAd("banner_ad_city", mViewBinding.adContainer)
    }

    fun startSearch() {
        viewModel.searchMode.value = true
        // Relabels the search button to cancel; search() with empty text then leaves the mode
        // through handleBackPressed.
        mViewBinding.tvSearch.text = "取消"
    }

    /** A single letter filters by letter, other text searches the names; empty text cancels. */
    fun search() {
        val keyword = mViewBinding.etCity.text.toString()
        if (keyword.isEmpty()) {
            handleBackPressed()
            return
        }
        viewModel.launch {
            // matches needs the whole keyword to be one ASCII letter, so b filters by B, while bj
            // or a Chinese name searches by name.
            if (keyword.matches(Regex("[A-Za-z]"))) viewModel.filterCitiesByLetter(keyword.uppercase()) else viewModel.searchCities(keyword)
        }
    }

}
