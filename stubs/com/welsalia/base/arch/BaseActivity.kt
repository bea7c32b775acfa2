// Stand-in for the maker's base library (com.welsalia.base): activity and fragment bases that
// inflate the data-binding layout named after the binding class and show a loading dialog.
package com.welsalia.base.arch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The layout of the first binding class among the owner's type arguments: FragmentHomeBinding gives fragment_home. */
internal fun bindingLayout(owner: Any, context: Context): Int {
    var type: Type? = owner.javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            val cls = type.actualTypeArguments[0] as? Class<*>
            if (cls != null) {
                val name = cls.simpleName.removeSuffix("Binding").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
                return context.resources.getIdentifier(name, "layout", context.packageName)
            }
            type = type.rawType
        }
        type = (type as Class<*>).genericSuperclass
    }
    return 0
}

open class BaseActivity : AppCompatActivity() {
    private var loading: Dialog? = null

    open fun handlePageState(state: PageState) {
        if (state == PageState.LOADING) {
            if (loading == null) loading = Dialog(this).apply { setContentView(ProgressBar(context)) }
            loading?.show()
        } else {
            loading?.dismiss()
        }
    }
}

abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var mViewBinding: VB
    abstract val viewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, bindingLayout(this, this))
        viewModel.readArguments(intent.extras)
        initView(savedInstanceState)
    }
}

abstract class BaseVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(), CoroutineScope by MainScope() {
    lateinit var mViewBinding: VB
    abstract val viewModel: VM

    /** True when the fragment used the back press itself. */
    open fun handleBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DataBindingUtil.inflate(inflater, bindingLayout(this, requireContext()), container, false)
        return mViewBinding.root
    }

    open fun handlePageState(state: PageState) {
        (activity as? BaseActivity)?.handlePageState(state)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
