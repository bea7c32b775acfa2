/*
 * After the base onCreate, observes the view model's pageState for the activity's lifetime through
 * a CityChangeObserver given this activity and 3.
 */
package com.mellavel.gtpssc.module.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.mellavel.gtpssc.module.city.CityChangeObserver
import com.welsalia.base.arch.BaseVMActivity

abstract class MYBaseActivity<VB : ViewDataBinding, VM : MYBaseViewModel> : BaseVMActivity<VB, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.pageState.observe(this, CityChangeObserver(this, 3))
    }
}
