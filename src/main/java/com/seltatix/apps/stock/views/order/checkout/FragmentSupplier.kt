/*
 * Zero-argument function that always returns the fragment it was constructed with.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
