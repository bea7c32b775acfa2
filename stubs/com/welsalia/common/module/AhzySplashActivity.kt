// Stand-in for the maker's common library: the splash base. On a first start it asks for consent
// to the user agreement; accepting stores sp_is_agreement in the preferences named after the
// package and calls onAgreementAccepted(), declining closes the app. No splash ad is shown here.
package com.welsalia.common.module

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welsalia.base.arch.BaseActivity
import com.welsalia.topon.TopOnGlobalCallBack

abstract class AhzySplashActivity : BaseActivity() {

    class AdConfig(val topOnId: String, val type: TopOnGlobalCallBack.AdType, val rules: Array<String>)

    /** Set once the splash has moved on by itself. */
    protected var isNavigated = false

    abstract fun getLayoutId(): Int

    abstract fun getSplashAdId(): String

    abstract fun getAdConfigs(): List<AdConfig>

    abstract fun goNext()

    open fun onAgreementAccepted() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        if (!prefs.getBoolean("sp_is_agreement", false)) {
            AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议与隐私政策后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意") { _, _ ->
                    prefs.edit().putBoolean("sp_is_agreement", true).apply()
                    onAgreementAccepted()
                }
                .setNegativeButton("不同意") { _, _ -> finish() }
                .show()
        }
    }
}
