/*
 * Suspending Bitmap transformation toward a coil Size, identified by name().
 */
package app.bitmap

import android.graphics.Bitmap
import coil.size.Size

interface BitmapProcessor {

    suspend fun process(input: Bitmap, size: Size): Bitmap

    fun name(): String
}
