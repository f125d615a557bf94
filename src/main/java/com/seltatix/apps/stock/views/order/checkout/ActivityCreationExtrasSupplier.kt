/*
 * Supplies an a_2 value, preferring the producer's result and falling back to the hosting
 * activity's default view-model creation extras.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(
    private val extrasProducer: Function0<a_2>?,
    private val fragment: Fragment
) : Function0<a_2> {
    override fun invoke(): a_2 {
        // requireActivity throws when the fragment is not attached, so the fallback must only run
        // after attachment.
        val extras = extrasProducer?.invoke() ?: return fragment.requireActivity().defaultViewModelCreationExtras
        return extras;
    }
}
