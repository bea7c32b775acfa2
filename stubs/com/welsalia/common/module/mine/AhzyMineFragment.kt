// Stand-in for the maker's common library: the "mine" page base. It inflates the app's
// fragment_mine layout and shows the app's version name in the page's version view.
package com.welsalia.common.module.mine

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel

open class AhzyMineViewModel(application: Application) : BaseViewModel(application)

abstract class AhzyMineFragment : Fragment() {
    lateinit var mViewBinding: ViewDataBinding

    abstract fun getVersionTextView(): TextView

    abstract fun getMViewModel(): BaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = resources.getIdentifier("fragment_mine", "layout", requireContext().packageName)
        mViewBinding = DataBindingUtil.inflate(inflater, layout, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        getVersionTextView().text = "版本 " + context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
