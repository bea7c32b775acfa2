// Stand-in for the maker's common library: opens an app's page in the app market, or in the
// browser when no market is installed and [browserFallback] is set.
package com.welsalia.common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object MarketUtils {
    fun openMarket(activity: Activity, marketPackage: String?, appPackage: String, browserFallback: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")).setPackage(marketPackage)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (browserFallback) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")))
            }
        }
    }
}
