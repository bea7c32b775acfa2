/*
 * Marks the fragment as rewarded when the rewarded video pays out; on close, it runs the
 * fragment's close callback after a half-second delay, or, with no reward, shows a toast asking
 * the user to watch to the end.
 */
package com.mellavel.gtpssc.module.base

import com.welsalia.topon.module.reward.SimpleRewardListener
import com.anythink.core.api.ATAdInfo
import ext.FragmentExt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentRewardListener(val fragment: MYBaseFragment<*,*>) : SimpleRewardListener() {
    override fun onReward(atAdInfo: ATAdInfo?) {
        fragment.rewarded = true
    }

    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
        if (fragment.rewarded){
            fragment.launch {
                delay(500L)
                fragment.onCloseCallback?.invoke()
            }
        }else{
            FragmentExt.toast(fragment,"请坚持看完哟,否则无法使用该功能!~")
        }
    }

}
