package app.order3

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Creates a QR code within a new [Bitmap], which can be displayed with an [ImageView].
 *
 * @param text Content of the QR code.
 * @param width Width of the QR code.
 * @param height Height of the QR code.
 * @param backgroundColor Background color of the QR code.
 */
fun createQrBitmap(text: String, width: Int, height: Int, backgroundColor: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val writer = MultiFormatWriter()
    try {
        val matrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height)
        for (x in 0..<width) {
            for (y in 0..<height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else backgroundColor)
            }
        }
    } catch (e: WriterException) {
        // Error creating image
    }
    return bitmap
}
