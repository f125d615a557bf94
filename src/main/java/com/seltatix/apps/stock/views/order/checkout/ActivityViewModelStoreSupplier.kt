/*
 * Returns the hosting activity's view-model store, so view models kept there are shared by that
 * activity's fragments.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
