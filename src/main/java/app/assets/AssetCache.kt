/*
 * Serves PNG bitmaps by name from a folder unpacked from a zip archive, keeping each decoded
 * bitmap in memory. prepare unzips the archive into the cache directory and sets cacheRoot only on
 * success. Otherwise it runs AssetDownloadJob in a coroutine to fetch the archive, then extracts
 * again and reports the outcome.
 */
package app.assets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.pinning.CollectorClient
import app.storage.StoragePaths
import app.utils.ZipExtractor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssetCache(val context: Context) {
    val client = CollectorClient()
    val bitmaps = HashMap<String, Bitmap>()
    var cacheRoot: String? = null

    fun loadBitmap(name: String): Bitmap? {
        // Try cache first
        bitmaps[name]?.let { return it }
        // cacheRoot stays null until extract succeeds, so before that every uncached name yields
        // null.
        cacheRoot?.let { path ->
            val file = File("$path/$name.png")
            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                bitmaps[name] = bitmap
                return bitmap
            }
        }
        return null
    }

    fun prepare(completion: (Boolean) -> Unit) {
        // Use the archive already on disk if it can be extracted
        if (extract()) {
            completion(true)
        } else {
            // This runs from the download coroutine, so completion then runs off the caller's
            // thread.
            val callback = { completion(extract()) }
            CoroutineScope(Dispatchers.Default).launch { AssetDownloadJob(this@AssetCache, callback).run() }
        }
    }

    fun extract(): Boolean {
        return try {
            val zipFile = File(StoragePaths.zipPath(context))
            val dest = "${context.cacheDir.absolutePath}/px/doctor_app/2.0"
            ZipExtractor.unzip(zipFile, dest)
            cacheRoot = dest
            true
        } catch (e: Exception) {
            false
        }
    }
}
