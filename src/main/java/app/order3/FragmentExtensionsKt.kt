/*
 * Finds a fragment's callback owner by type by checking its host, then its parent fragment, then
 * its activity, and returns the first match or null. It also builds a view-binding delegate from a
 * binding factory.
 */
package app.order3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.seltatix.apps.stock.utils.FragmentViewBindingDelegate

fun <T> Fragment.findHost(type: Class<T>): T? {
    host?.let {
        if (type.isAssignableFrom(it.javaClass)) {
            return type.cast(it)
        }
    }
    parentFragment?.let {
        if (type.isAssignableFrom(it.javaClass)) {
            return type.cast(it)
        }
    }
    activity?.let {
        if (type.isAssignableFrom(it.javaClass)) {
            return type.cast(it)
        }
    }
    return null
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
