package app.bitmap

import android.graphics.Bitmap
import app.image.ImageSize

/**
 * Turns a bitmap into one fitted to the given size.
 */
interface BitmapProcessor {

    suspend fun process(input: Bitmap, size: ImageSize): Bitmap

    fun name(): String
}
