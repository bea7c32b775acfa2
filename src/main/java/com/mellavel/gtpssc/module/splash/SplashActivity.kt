/*
 * Runs the splash screen on top of AhzySplashActivity. It supplies the layout, the splash ad id
 * and the ad placements with their rule keys, then drives a progress bar from a timer once the
 * user agreement is accepted. The timer ticks on a background thread, but every tick hops to the
 * UI thread, so progress is only read and written there. When the count wraps to 0, the timer is
 * cancelled and goNext opens MainActivity and closes this screen.
 */
package com.mellavel.gtpssc.module.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.module.main.MainActivity
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.module.AhzySplashActivity.AdConfig
import com.welsalia.topon.TopOnGlobalCallBack
import java.util.Timer
import java.util.TimerTask
import ui.ScreenHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : AhzySplashActivity() {

    // 0 marks the end of a run (the tick after 99), so the count starts at 1.
    private var progress = 1
    private var progressBar: ProgressBar? = null
    private var progressTimer: Timer? = null
    private val progressTask = ProgressTickTask()

    private var isReady = true

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getSplashAdId(): String {
        return "YOUR_SPLASH_PLACEMENT_ID"
    }

    override fun getAdConfigs(): List<AdConfig> {
        return adConfigs
    }

    /**
     * Each AdConfig ties one placement id and ad type to the rule keys it serves; inters_ad_order
     * here is the key TrainDetailFragment passes to showInterstitialAd.
     */
    private val adConfigs = listOf<AdConfig>(
        AdConfig(
            topOnId = "YOUR_INTERSTITIAL_PLACEMENT_ID",
            type = TopOnGlobalCallBack.AdType.INTERSTITIAL,
            rules = arrayOf(
                "inters_ad_home",
                "inters_ad_tab1",
                "inters_ad_tab2",
                "inters_ad_tab3",
                "inters_ad_back",
                "inters_ad_news",
                "inters_ad_train",
                "inters_ad_order",
                "inters_ad_city",
            )
        ),
        AdConfig(
            topOnId = "YOUR_REWARD_PLACEMENT_ID",
            type = TopOnGlobalCallBack.AdType.REWARD,
            rules = arrayOf(
                "reward_ad_query",
                "reward_ad_order",
            )
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenHelper.prepareWindow(this)
        ScreenHelper.prepareContent(this)
        // The agreement flag is read from private preferences named after the package; without it
        // the timer waits for onAgreementAccepted.
        val isUserAgreement = getSharedPreferences(
            packageName,
            MODE_PRIVATE
        ).getBoolean("sp_is_agreement", false)
        if (isUserAgreement) {
            startProgressTimer()
        }
    }

    /**
     * 启动进度计时器
     */
    private fun startProgressTimer() {
        // 为防止重复启动计时器，进行非空判断
        if (progressTimer == null) {
            // 创建进度计时器
            progressTimer = Timer()
            // 获取进度条控件
            progressBar = findViewById(R.id.progressBar)
            // 禁用进度条
            progressBar?.isEnabled = false
            // 启动计时器
            progressTimer?.schedule(progressTask, 0, 50L)
        }
    }

    /**
     * 进度条计时任务
     */
    private inner class ProgressTickTask : TimerTask() {

        private val ZERO = 0

        @SuppressLint("SetTextI18n")
        override fun run() {
            // 在主线程中更新UI元素
            runOnUiThread {
                // 进度为 ZERO 时停止计时并跳转
                if (progress == ZERO) {
                    progressTimer?.cancel()
                    progressTimer = null
                    goNext()
                    return@runOnUiThread
                }
                // 更新进度条状态
                progress++
                // 进度达到 99 时重置进度
                if (progress >= 99) {
                    // Starting from 1, the 97th tick lifts progress to 99 and resets it to 0. The
                    // 98th tick, about 4.85 s after the first at 50 ms each, then ends the run.
                    progress = 0
                }
                progressBar?.progress = progress
            }
        }
    }

    // 页面跳转
    override fun goNext() {
        // 尚未跳转时打开主页面
        if (!isNavigated) {
            progress = 100
            isReady = true
            IntentBuilder(this).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(MainActivity::class.java, null)
            }
        }
        // finish() runs whether or not navigation happens, so the splash screen closes in both
        // cases.
        finish()
    }

    override fun onAgreementAccepted() {
        super.onAgreementAccepted()
        // Starts the same timer that onCreate starts when the flag is already stored; the null
        // check in startProgressTimer keeps a running timer from being started twice.
        startProgressTimer()
    }
}
