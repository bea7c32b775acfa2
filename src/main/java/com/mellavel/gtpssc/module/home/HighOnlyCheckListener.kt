/*
 * Saves the only-high toggle under ONLY_HIGH each time it changes.
 */
package com.mellavel.gtpssc.module.home

import android.widget.CompoundButton
import prefs.SpUtils

/** 只查高铁开关 → 持久化 */
internal class HighOnlyCheckListener(private val fragment: HomeFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // When the fragment has no context, the change is not saved.
        fragment.context?.let {
            SpUtils.edit( it, "ONLY_HIGH", isChecked).commit()
        }
    }
}
