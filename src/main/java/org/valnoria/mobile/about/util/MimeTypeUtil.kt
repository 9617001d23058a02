/*
 * Works out the MIME type of a URI, first from the content provider, then from the file extension.
 */
package org.valnoria.mobile.about.util

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

class MimeTypeUtil(private val contentResolver: ContentResolver) {

    /**
     * Image types, each with its MIME string.
     */
    enum class MediaType(val mimeType: String) {
        PNG("image/png"),
        JPEG("image/jpeg"),
    }

    /** The type the content provider gives, else the one its file extension means, else "". */
    fun getMimeType(uri: Uri): String =
        (if (uri.scheme == ContentResolver.SCHEME_CONTENT) contentResolver.getType(uri) else null)
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.lowercase()?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            ?: ""

    fun getMimeType(uri: String): String = getMimeType(Uri.parse(uri))
}
