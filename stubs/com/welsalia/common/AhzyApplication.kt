// Stand-in for the maker's common library (com.welsalia.common): the application base.
package com.welsalia.common

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.module.main.AhzyMainActivity

open class AhzyApplication : Application() {
    /** Opens the page that an in-house ad links to. */
    fun onAuditAdClick(activity: AhzyMainActivity, ad: AuditAdMaterial) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.url)))
    }
}
