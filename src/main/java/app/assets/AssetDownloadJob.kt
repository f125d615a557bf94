/*
 * Downloads the asset archive through the owner's client and writes the response body over the
 * file at StoragePaths.zipPath, which AssetCache.extract reads.
 */
package app.assets

import app.storage.StoragePaths
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AssetDownloadJob(
    private val owner: AssetCache,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        try {
            val req = "https://downloads.example/artifactory/files/doctor-app-assets/android/2.0/doctor_app.zip"
            val resp = owner.client.sendRequest(req, 1, HashMap(), null)
            val inputStream = (resp as HttpResponse).body<InputStream>()

            inputStream.use { input ->
                val file = File(StoragePaths.zipPath(owner.context))
                FileOutputStream(file).use { stream -> input.copyTo(stream) }
            }
        } catch (e: Exception) {
            // ignore and keep going
        }
        // This runs even after the request or write threw, so prepare still gets its completion
        // and extract decides success.
        onDone()
    }
}
