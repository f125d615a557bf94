package location.ui

import androidx.fragment.app.Fragment

/**
 * Base of the map fragments: a plain fragment.
 */
abstract class MapBaseFragment : Fragment()
