// Stand-in for the ad SDK's native ads: no ad network is reached here, so a placement shows a
// plain "广告" placeholder in its container.
package ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

class NativeAdHelper(private val activity: Activity) {
    fun showNativeAd(placementId: String, container: ViewGroup) {
        container.removeAllViews()
        container.addView(TextView(activity).apply { text = "广告" })
    }
}
