/*
 * A Material TextInputEditText subclass that adds no behavior; JvmOverloads exposes the usual view
 * constructors.
 */
package com.seltatix.toolkit.views.edittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class ToolkitInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputEditText(context, attrs, defStyle)
