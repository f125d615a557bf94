/*
 * Base activity that forces font scale to 1.0 by copying the incoming configuration and applying
 * it as an override, so text ignores the system font-size setting.
 */
package app.auth.method

import android.content.Context
import android.content.res.Configuration
import app.ui3.ToolbarActivity

open class FixedFontScaleActivity : ToolbarActivity() {

    override fun attachBaseContext(newBase: Context?) {
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        // Must run before super.attachBaseContext, because an override applied once resources
        // exist is rejected.
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }
}
