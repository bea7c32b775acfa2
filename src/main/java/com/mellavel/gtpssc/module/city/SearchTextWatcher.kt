/*
 * Keeps the search button label in step with the search box. After each edit, and only while
 * searchMode is true, it shows 取消 for empty text and 搜索 otherwise. A null searchMode value counts
 * as off, and the other two callbacks do nothing.
 */
package com.mellavel.gtpssc.module.city

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: SelectCityFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (fragment.viewModel.searchMode.value == true) {
            val isEmpty = s.toString().isEmpty()
            val text = if (isEmpty) "取消" else "搜索"
            fragment.mViewBinding.tvSearch.text = text
        }
    }
}
