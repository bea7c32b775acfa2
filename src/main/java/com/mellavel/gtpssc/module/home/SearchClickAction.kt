/*
 * Reads the city labels and records the route in history. It then opens TrainFragment with the
 * selected date, both cities and an only-high flag.
 */
package com.mellavel.gtpssc.module.home

import com.mellavel.gtpssc.module.train.TrainFragment
import com.welsalia.base.util.IntentBuilder

/** Search/swap buttons → persist history then navigate to TrainFragment */
internal class SearchClickAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        val isHigh = fragment.mViewBinding.cbOnlyHigh.isChecked
        // A positive translationX on the departure label means the labels are shown swapped, so
        // the arrival label's text is used as the departure.
        val pair = if (fragment.mViewBinding.tvDepartureCity.translationX > 0) {
            fragment.viewModel.recordQuery(fragment.mViewBinding.tvArrivalCity.text.toString(), fragment.mViewBinding.tvDepartureCity.text.toString())
            // The pair holds the date first, then the departure and arrival cities.
            fragment.viewModel.selectedTime to (fragment.mViewBinding.tvArrivalCity.text.toString() to fragment.mViewBinding.tvDepartureCity.text.toString())
        } else {
            fragment.viewModel.recordQuery(fragment.mViewBinding.tvDepartureCity.text.toString(), fragment.mViewBinding.tvArrivalCity.text.toString())
            fragment.viewModel.selectedTime to (fragment.mViewBinding.tvDepartureCity.text.toString() to fragment.mViewBinding.tvArrivalCity.text.toString())
        }
        // The extras carry the date, the departure, the arrival, and 0 when only-high is checked
        // or 2 otherwise.
        IntentBuilder(fragment)
            .put("INTENT_SELECT_TIME", pair.first)
            .put("INTENT_D_CITY", pair.second.first)
            .put("INTENT_A_CITY", pair.second.second)
            .put("INTENT_IS_HIGH", if (isHigh) 0 else 2)
            .startFragment(TrainFragment::class.java)
    }
}
