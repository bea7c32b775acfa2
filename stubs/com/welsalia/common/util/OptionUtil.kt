// Stand-in for the maker's common library: the remote options (values and switches). No option
// server is reached here: every option is unset, so each switch, ads among them, answers "off"
// unless a test sets it in [options].
package com.welsalia.common.util

object OptionUtil {
    val options = mutableMapOf<String, String>()

    fun getOptionValue(key: String): String? = options[key]

    fun isOptionEnabled(key: String) = options[key] == "true"
}

object AdOptionUtil {
    fun isAdEnabled(key: String) = OptionUtil.isOptionEnabled(key)
}

class AdOptionInfo(val appStatus: String?)

object AdUtil {
    var adOptionInfo: AdOptionInfo? = null

    fun isAdOff() = !OptionUtil.isOptionEnabled("ad")
}
