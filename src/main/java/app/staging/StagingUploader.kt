/*
 * Builds Facebook Graph API POST requests that upload an image to the me/staging_resources edge.
 * Both builders send a single "file" parameter typed image/png and pass the access token and
 * callback through unchanged. The URI builder hands file URIs to the File builder and wraps
 * content URIs directly. Only request objects are built here; the caller must still execute the
 * returned GraphRequest.
 */
package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

object StagingUploader {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newUploadImageRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val path: String? = imageUri.path
        if (Utility.isFileUri(imageUri) && path != null) {
            return newUploadImageFileRequest(accessToken, File(path), callback)
        }
        if (!Utility.isContentUri(imageUri)) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        // A content URI is passed through as is, and no file is opened here.
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val bundle = Bundle(1)
        bundle.putParcelable("file", resourceWithMimeType)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            bundle,
            HttpMethod.POST,
            callback
        )
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newUploadImageFileRequest(
        accessToken: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // Opening read-only throws FileNotFoundException when the file does not exist, which is
        // why both builders declare it.
        val open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(open, "image/png")
        val bundle = Bundle(1)
        bundle.putParcelable("file", resourceWithMimeType)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            bundle,
            HttpMethod.POST,
            callback
        )
    }
}
