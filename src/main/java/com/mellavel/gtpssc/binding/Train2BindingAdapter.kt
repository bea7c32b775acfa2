package com.mellavel.gtpssc.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mellavel.gtpssc.data.bean.Train2

/** Seat column [index] of a train row: shown only when the train has that seat class. */
object Train2BindingAdapter {
    fun bindRow(row: LinearLayout, train: Train2?, index: Int) {
        // A null train, a null list or an index past the end hides the row.
        row.visibility = if (train?.piaojia?.getOrNull(index) != null) View.VISIBLE else View.GONE
    }

    /** The seat class, such as 二等座. */
    fun bindSecondaryText(view: TextView, train: Train2?, index: Int) {
        // Takes the text before the first ¥, so 二等座¥553.5 gives 二等座; with no ¥ the whole entry
        // shows.
        view.text = train?.piaojia?.getOrNull(index)?.substringBefore("¥")
    }

    /** The seats left, such as 12张. */
    fun bindPrimaryText(view: TextView, train: Train2?, index: Int) {
        view.text = train?.yupiao?.getOrNull(index)
    }
}
