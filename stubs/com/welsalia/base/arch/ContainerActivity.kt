// Stand-in for the maker's base library: the activity that hosts a fragment opened through
// IntentBuilder.startFragment, with the intent's extras as the fragment's arguments.
package com.welsalia.base.arch

import android.os.Bundle
import androidx.fragment.app.Fragment

class ContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.fragments.firstOrNull()
        if ((fragment as? BaseVMFragment<*, *>)?.handleBackPressed() != true) super.onBackPressed()
    }

    companion object {
        const val EXTRA_FRAGMENT = "EXTRA_FRAGMENT"
    }
}
