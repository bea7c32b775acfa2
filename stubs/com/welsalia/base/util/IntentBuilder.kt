// Stand-in for the maker's base library: builds an intent with extras and starts an activity, or
// a fragment inside ContainerActivity.
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.ContainerActivity

class IntentBuilder private constructor(private val context: Context, private val fragment: Fragment?) {
    constructor(activity: Activity) : this(activity, null)
    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment)

    private val extras = Bundle()
    var flags = 0

    fun put(key: String, value: Any?) = apply { extras.putAll(bundleOf(key to value)) }

    fun startActivity(cls: Class<out Activity>, options: Bundle?) = start(Intent(context, cls), -1, options)

    fun startFragment(cls: Class<out Fragment>) = startFragmentForResult(cls, -1)

    fun startFragmentForResult(cls: Class<out Fragment>, requestCode: Int) =
        start(Intent(context, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_FRAGMENT, cls.name), requestCode, null)

    @Suppress("DEPRECATION")
    private fun start(intent: Intent, requestCode: Int, options: Bundle?) {
        intent.putExtras(extras).addFlags(flags)
        when {
            fragment != null && requestCode >= 0 -> fragment.startActivityForResult(intent, requestCode, options)
            fragment != null -> fragment.startActivity(intent, options)
            else -> context.startActivity(intent, options)
        }
    }
}
