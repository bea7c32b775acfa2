// Stand-in for the maker's small ext utility: toasts, and named events that a page posts with
// extras and that observers registered under the same name receive at once.
package ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import toast.showToast

object FragmentExt {
    private val observers = mutableMapOf<String, MutableList<(Bundle) -> Unit>>()

    fun toast(fragment: Fragment, message: String) = fragment.showToast(message)

    fun postEvent(fragment: Fragment, event: String, extras: Bundle.() -> Unit) {
        val bundle = Bundle().apply(extras)
        observers[event]?.toList()?.forEach { it(bundle) }
    }

    /** Observes [event] while [fragment] exists. */
    fun observeEvent(fragment: Fragment, event: String, observer: (Bundle) -> Unit) {
        observers.getOrPut(event) { mutableListOf() } += observer
        fragment.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, e ->
            if (e == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) observers[event]?.remove(observer)
        })
    }
}
