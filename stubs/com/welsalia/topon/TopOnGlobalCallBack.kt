// Stand-in for the maker's ad library (com.welsalia.topon): the kinds of ad a placement serves.
package com.welsalia.topon

object TopOnGlobalCallBack {
    enum class AdType { INTERSTITIAL, REWARD }
}
