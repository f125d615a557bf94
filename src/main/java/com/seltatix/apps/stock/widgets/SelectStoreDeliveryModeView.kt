/*
 * Frame layout that inflates view_tab_layout into itself during init and exposes that layout's
 * TabLayout; the getter looks the view up by id on every access.
 */
package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.redrobin.appstore.R

class SelectStoreDeliveryModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {



    val tabLayout : TabLayout
        get(){
            return findViewById(R.id.tabLayout);
        }
    init {
        inflate(context, R.layout.view_tab_layout, this)
    }
}
