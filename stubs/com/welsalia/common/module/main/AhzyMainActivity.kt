// Stand-in for the maker's common library: the main activity base.
package com.welsalia.common.module.main

import com.welsalia.base.arch.BaseActivity

open class AhzyMainActivity : BaseActivity()
