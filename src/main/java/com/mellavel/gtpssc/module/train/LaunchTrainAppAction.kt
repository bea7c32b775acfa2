/*
 * Opens the external ticketing app if it is installed. If it is not, the action shows a toast and
 * opens the app's page in the market.
 */
package com.mellavel.gtpssc.module.train

import com.welsalia.common.util.MarketUtils
import toast.showToast

class LaunchTrainAppAction(private val fragment: TrainDetailFragment) : () -> Unit {
    override fun invoke() {
        //查看是否安装了该app
        val packageManager = fragment.requireContext().packageManager
        // A null launch intent is taken to mean that the package is not installed.
        val intent = packageManager.getLaunchIntentForPackage("com.MobileTicket")
        if (intent != null) {
            fragment.requireContext().startActivity(intent)
        } else {
            fragment.showToast("需要先下载12306")
            MarketUtils.openMarket(fragment.requireActivity(), null, "com.MobileTicket", true)
        }
    }
}
