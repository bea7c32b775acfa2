/*
 * Concrete bindings for the app's layouts, all built on PageBinding. Screen bindings attach
 * listeners once in init and read mPage or mViewModel only when an event fires, so events before
 * setPage or setViewModel are ignored. Row bindings show one item as text on a TextView root in
 * bind(), which PageBinding runs after a variable changes. Layouts with no bound views share
 * PlainBindingImpl.
 */
package com.mellavel.gtpssc.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.mellavel.gtpssc.data.bean.City
import com.mellavel.gtpssc.data.bean.QueryHistory
import com.mellavel.gtpssc.data.bean.Region

/**
 * Each completed edit of the query field, including clearing it, calls CityViewModel.query with
 * the whole current text.
 */
class ActivityCityBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ActivityCityBinding(bindingComponent, root) {
    init {
        // Added once, in init, after the base constructor has set etQuery.
        etQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel?.query(s.toString())
            }
        })
    }
}

/**
 * Only exposes the container and tab views; no listeners or bind logic.
 */
class ActivityMainBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ActivityMainBinding(bindingComponent, root)

/**
 * Exposes the dialog's three views with no wiring.
 */
class DialogCalendarBindingImpl(bindingComponent: DataBindingComponent?, root: View) : DialogCalendarBinding(bindingComponent, root)

class FragmentGuideDetailBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentGuideDetailBinding(bindingComponent, root) {
    /**
     * Runs on each rebind; a null view model or news sets null text, which a TextView shows as
     * empty.
     */
    override fun bind() {
        tvTitle.text = mViewModel?.news?.title
        tvContent.text = mViewModel?.news?.content
    }
}

class FragmentHomeBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentHomeBinding(bindingComponent, root) {
    init {
        // 0 selects the departure city and 1 the arrival city; a click before setPage does
        // nothing.
        tvDepartureCity.setOnClickListener { mPage?.selectCity(0) }
        tvArrivalCity.setOnClickListener { mPage?.selectCity(1) }
        ivSwap.setOnClickListener { mPage?.swapCities() }
        tvTime.setOnClickListener { mPage?.showCalendar() }
        tvSearch.setOnClickListener { mPage?.search() }
        tvClear.setOnClickListener { mPage?.clearHistory() }
    }
}

/**
 * Mine page: views only.
 */
class FragmentMineBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentMineBinding(bindingComponent, root)

class FragmentSelectCityBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentSelectCityBinding(bindingComponent, root) {
    init {
        // Search mode starts on gaining focus, not on typing; losing focus does nothing here.
        etCity.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) mPage?.startSearch() }
        tvSearch.setOnClickListener { mPage?.search() }
    }
}

class FragmentTrainBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentTrainBinding(bindingComponent, root) {
    init {
        // Opens the calendar through the page; the detail binding does the same.
        ivCalendar.setOnClickListener { mPage?.showCalendar() }
    }
}

class FragmentTrainDetailBindingImpl(bindingComponent: DataBindingComponent?, root: View) : FragmentTrainDetailBinding(bindingComponent, root) {
    init {
        ivCalendar.setOnClickListener { mPage?.showCalendar() }
    }
}

/**
 * The ad frame is only exposed; nothing is bound here.
 */
class ItemAdBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ItemAdBinding(bindingComponent, root)

/** A row whose root is a TextView showing its item (variable 16). */
abstract class TextRowBinding(bindingComponent: DataBindingComponent?, root: View) :
    PageBinding<Any, Any>(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)) {
    /**
     * Turns the bound item into the row's text; bind() casts the root to TextView, so a row layout
     * with another root type throws.
     */
    abstract fun textOf(item: Any?): String?

    override fun bind() {
        (root as TextView).text = textOf(mViewModel)
    }
}

/**
 * Shows City.name; a null item gives empty text.
 */
class ItemCityBindingImpl(bindingComponent: DataBindingComponent?, root: View) : TextRowBinding(bindingComponent, root) {
    override fun textOf(item: Any?) = (item as City?)?.name
}

class ItemHistoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : TextRowBinding(bindingComponent, root) {
    /**
     * For 北京 to 上海 shows 北京-上海.
     */
    override fun textOf(item: Any?) = (item as QueryHistory?)?.let { "${it.departureCity}-${it.arrivalCity}" }
}

class ItemHotCityBindingImpl(bindingComponent: DataBindingComponent?, root: View) : TextRowBinding(bindingComponent, root) {
    /**
     * The item is the text itself; a non-String item throws on the cast.
     */
    override fun textOf(item: Any?) = item as String?
}

class ActivityCityQueryItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : TextRowBinding(bindingComponent, root) {
    /**
     * Shows the region's name; sub-regions are not shown.
     */
    override fun textOf(item: Any?) = (item as Region?)?.name
}

class ActivityCityListItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : TextRowBinding(bindingComponent, root) {
    /**
     * Shows only the pair's String part; the cast is unchecked, so the Region part's type is not
     * checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun textOf(item: Any?) = (item as Pair<String, Region>?)?.first
}

/** A layout with no bound views. */
open class PlainBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    PageBinding<Any, Any>(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

/**
 * These layouts get the page and view model variables from PageBinding but bind nothing;
 * mapBindings is asked for one slot only.
 */
class ActivityCityItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class ActivityCityListBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class DialogLoadingLayoutBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentDay40MonthItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentDay40WeekItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentHomeDay15ItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentHomeDay15Item2BindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentHomeHourItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentHomeTestItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentHomeTipsItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentWeatherBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentWeatherDay40BindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class FragmentWeatherDay40ItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class ItemArticleBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class ItemNewsBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
class ItemTrainBindingImpl(bindingComponent: DataBindingComponent?, root: View) : PlainBindingImpl(bindingComponent, root)
