/*
 * View model base for the app's pages; it adds nothing to BaseViewModel.
 */
package com.mellavel.gtpssc.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

open class MYBaseViewModel(app: Application) : BaseViewModel(app)
