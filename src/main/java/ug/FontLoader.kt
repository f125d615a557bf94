package ug

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font of res/font by its name (a file extension is dropped), once per name. */
class FontLoader private constructor() {
    private val cache = HashMap<String, Typeface?>()

    fun load(context: Context, name: String): Typeface? = cache.getOrPut(name) {
        val id = context.resources.getIdentifier(name.substringAfterLast('/').substringBeforeLast('.'), "font", context.packageName)
        if (id == 0) null else ResourcesCompat.getFont(context, id)
    }

    companion object {
        @JvmStatic
        val instance = FontLoader()
    }
}
