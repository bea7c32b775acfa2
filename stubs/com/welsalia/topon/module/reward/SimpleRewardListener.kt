// Stand-in for the maker's ad library: a rewarded-video listener whose events do nothing unless
// overridden.
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo

open class SimpleRewardListener {
    open fun onReward(atAdInfo: ATAdInfo?) {}

    open fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {}
}
