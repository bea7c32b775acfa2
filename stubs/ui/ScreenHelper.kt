// Stand-in for the maker's small ui utility: lays a page out under a see-through status bar.
package ui

import android.app.Activity
import android.graphics.Color
import android.view.View

object ScreenHelper {
    fun prepareWindow(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun prepareContent(activity: Activity) {
        activity.findViewById<View>(android.R.id.content).fitsSystemWindows = true
    }
}
