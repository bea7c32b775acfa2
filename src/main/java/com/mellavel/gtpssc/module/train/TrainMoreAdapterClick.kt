/*
 * Row click handler for the train list. It sends the tapped train to the detail page as intent
 * extras, along with the current search context: the two cities, the high-speed filter and the
 * date tab.
 */
package com.mellavel.gtpssc.module.train

import android.view.View
import com.mellavel.gtpssc.data.bean.Train2
import com.welsalia.base.util.IntentBuilder

/** Opens the detail of a tapped train; ad rows open nothing. */
class TrainMoreAdapterClick(private val fragment: TrainFragment) : (View, Train2, Int) -> Unit {
    override fun invoke(view: View, train: Train2, position: Int) {
        if (train.trainno == "俺是广告") return
        val viewModel = fragment.viewModel
        IntentBuilder(fragment)
            .put("INTENT_TAB_POSITION", viewModel.selectedTabIndex)
            .put("INTENT_TRAIN_DETAIL", train)
            .put("INTENT_D_CITY", viewModel.departCity)
            .put("INTENT_A_CITY", viewModel.arriveCity)
            .put("INTENT_IS_HIGH", viewModel.highSpeedOnly)
            .startFragment(TrainDetailFragment::class.java)
    }
}
