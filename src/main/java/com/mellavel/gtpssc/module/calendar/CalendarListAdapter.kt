/*
 * Lists consecutive days starting today as plain text rows for a list view, highlighting the one
 * whose yyyy-M-d key equals the selected string. The dates are fixed when the adapter is built. A
 * tap stores the new key, redraws every row and only then tells the listener.
 */
package com.mellavel.gtpssc.module.calendar

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar

/** [days] days from today, each as yyyy-M-d; tapping one marks it and hands it to the listener. */
class CalendarListAdapter(private val context: Context, days: Int, private var selected: String) : BaseAdapter() {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday, which is 1, takes index 0.
     */
    private val weekDayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    private val format = SimpleDateFormat("yyyy-M-d")
    private val label = SimpleDateFormat("M月d日")
    /**
     * Index 0 is today; each entry is a separate Calendar moved forward by its own index in days.
     */
    private val dates = List(days) { Calendar.getInstance().apply { add(Calendar.DATE, it) } }
    private var listener: ((String) -> Unit)? = null

    fun setOnCalendarOrderListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun getCount() = dates.size

    override fun getItem(position: Int): String = format.format(dates[position].time)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val day = dates[position]
        val time = getItem(position)
        return ((convertView as? TextView) ?: TextView(context)).apply {
            text = label.format(day.time) + " " + weekDayNames[day.get(Calendar.DAY_OF_WEEK) - 1]
            setPadding(48, 32, 48, 32)
            // Plain string equality: a selected value in any other form, such as one with leading
            // zeros, highlights no row.
            setTextColor(if (time == selected) Color.WHITE else Color.parseColor("#FF222222"))
            setBackgroundColor(if (time == selected) Color.parseColor("#FF1777FF") else Color.TRANSPARENT)
            setOnClickListener {
                // Storing the choice before notifyDataSetChanged makes every row redraw against
                // it, which clears the old highlight.
                selected = time
                notifyDataSetChanged()
                listener?.invoke(time)
            }
        }
    }
}
