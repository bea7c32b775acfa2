/*
 * Sets the list fragment's rewarded flag when the video pays out; on close, a fragment that was
 * not rewarded gets a toast asking the user to watch the whole video before using the feature.
 */
package com.mellavel.gtpssc.module.base

import com.welsalia.topon.module.reward.SimpleRewardListener
import com.anythink.core.api.ATAdInfo
import ext.FragmentExt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListFragmentRewardListener(val listFragment: MYBaseListFragment<*,*,*>) : SimpleRewardListener() {

    override fun onReward(atAdInfo: ATAdInfo?) {
        listFragment.rewarded = true
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        if (listFragment.rewarded){
            listFragment.launch {
                delay(500L)
            }
            listFragment::class.java
        }else{
            FragmentExt.toast(listFragment,"请坚持看完哟,否则无法使用该功能!~")
        }
    }
}
