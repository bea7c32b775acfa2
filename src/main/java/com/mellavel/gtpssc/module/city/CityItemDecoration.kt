/*
 * Adds a letter header band above each city that starts a new letter run and turns taps on that
 * band into letter callbacks. The same object is both the list's decoration and its touch
 * listener, and it registers itself when a list first asks it for offsets. Offsets, drawing and
 * taps all go through headerLetter, so they agree on which rows have a header.
 */
package com.mellavel.gtpssc.module.city

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.gtpssc.data.bean.City

/**
 * Draws each letter above the first city that has it; tapping a letter's header hands that letter
 * to [onLetterClick].
 */
class CityItemDecoration(private val cities: List<City>?, private val onLetterClick: (Char) -> Unit) :
    RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
    private val headerHeight = 60
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 36f }
    private var attached: RecyclerView? = null

    /**
     * Null for positions outside the list, such as NO_POSITION, and for a city without a letter.
     * With letters A, B, B, positions 0 and 1 get headers and 2 does not, so the list must be
     * grouped by letter.
     */
    private fun headerLetter(position: Int): String? {
        val city = cities?.getOrNull(position) ?: return null
        return city.letter?.takeIf { position == 0 || cities[position - 1].letter != it }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Registers only once per list; attached remembers which list already has it.
        if (attached != parent) parent.addOnItemTouchListener(this).also { attached = parent }
        if (headerLetter(parent.getChildAdapterPosition(view)) != null) outRect.top = headerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val letter = headerLetter(parent.getChildAdapterPosition(child)) ?: continue
            paint.color = Color.parseColor("#FFF2F2F2")
            // The band fills the space that getItemOffsets reserved above the row. The text
            // baseline sits a third of the band above the row's top, 20 px for 60.
            c.drawRect(0f, (child.top - headerHeight).toFloat(), parent.width.toFloat(), child.top.toFloat(), paint)
            paint.color = Color.parseColor("#FF888888")
            c.drawText(letter, 24f, child.top - headerHeight / 3f, paint)
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // A decoration that was taken off the list no longer answers taps.
        if (e.action != MotionEvent.ACTION_UP || (0 until rv.itemDecorationCount).none { rv.getItemDecorationAt(it) === this }) return false
        // Shifting the tap down by headerHeight finds the row whose header band holds it: with a
        // row top at 200, a tap at 170 looks up 230 and lands in that row.
        val child = rv.findChildViewUnder(e.x, e.y + headerHeight) ?: return false
        // A point at or below the row's top is on the row itself, not its header, so the tap
        // passes through to the list.
        if (e.y >= child.top) return false
        val letter = headerLetter(rv.getChildAdapterPosition(child)) ?: return false
        onLetterClick(letter[0])
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
