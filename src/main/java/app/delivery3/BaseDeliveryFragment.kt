package app.delivery3

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the delivery-address screens: a fragment that inflates the given layout.
 */
abstract class BaseDeliveryFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
