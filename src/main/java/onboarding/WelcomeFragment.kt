package onboarding

import androidx.fragment.app.Fragment
import com.redrobin.appstore.R

/**
 * First onboarding page: the welcome screen, with no action of its own. The activity's buttons
 * (log in, sign up, skip) serve it.
 */
class WelcomeFragment : Fragment(R.layout.app_on_boarding_first_page_layout)
