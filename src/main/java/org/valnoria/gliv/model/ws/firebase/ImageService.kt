/*
 * Uploads, downloads and deletes images in Firebase Storage, keeping each image type in its own
 * folder. init must run before any other call because it sets every lateinit reference: reads and
 * deletes use the default bucket, while uploads go to a second bucket picked by backend lane.
 * putOriginal measures a file, uploads it through putFile and returns its size and path. Downloads
 * either resolve a storage path through storageReference or fetch an HTTP URL with coilManager's
 * client and copy the body to a temp file.
 */
package org.valnoria.gliv.model.ws.firebase

import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.valnoria.gliv.mgr.CoilManager
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ext.largestRenditionUrl
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.mobile.image.ImageRendition
import timber.log.Timber

@Singleton
class ImageService @Inject constructor(
    firebaseLog: FirebaseLog,
    private val photoUtil: PhotoUtil,
    private val remoteConfig: RemoteConfig,
    prefs: Prefs,
) : FirestoreService(firebaseLog, prefs), ImageApi {

    /**
     * When this is null, downloadImage gets no response and throws IOException.
     */
    override var coilManager: CoilManager? = null

    /**
     * The Get references come from this default bucket and the Set references from the upload
     * bucket. Using any of them before init throws UninitializedPropertyAccessException.
     */
    private lateinit var storage: FirebaseStorage
    private lateinit var upload: FirebaseStorage
    private lateinit var storageRef: StorageReference
    private lateinit var uploadRef: StorageReference
    private lateinit var circlesGetRef: StorageReference
    private lateinit var circlesSetRef: StorageReference
    private lateinit var eventsGetRef: StorageReference
    private lateinit var eventsSetRef: StorageReference
    private lateinit var notesGetRef: StorageReference
    private lateinit var notesSetRef: StorageReference
    private lateinit var usersGetRef: StorageReference
    private lateinit var usersSetRef: StorageReference

    /**
     * Each constant, lowercased and given IMAGE_SUFFIX, names one rendition file, for example
     * MEDIUM becomes "medium.jpg".
     */
    enum class Size {
        ORIGINAL, LARGE, MEDIUM, SMALL, THUMBNAIL
    }

    /**
     * Picks the Set folder in the upload bucket when upload is true, and the Get folder otherwise.
     * POST images live under "circles".
     */
    private fun dir(type: ImageApi.Type, upload: Boolean) = when (type) {
        ImageApi.Type.POST -> if (upload) circlesSetRef else circlesGetRef
        ImageApi.Type.EVENT -> if (upload) eventsSetRef else eventsGetRef
        ImageApi.Type.NOTE -> if (upload) notesSetRef else notesGetRef
        ImageApi.Type.USER -> if (upload) usersSetRef else usersGetRef
    }

    override fun init(manager: FirebaseManager) {
        storage = manager.firebaseStorage()
        // Only the exact value "production" selects the prod bucket; any other lane, empty
        // included, uses the non-prod bucket.
        upload = manager.firebaseStorage(if (prefs.backendLane == "production") remoteConfig.uploadBucketProd else remoteConfig.uploadBucketNonProd)

        // Get storage references to the bucket root
        storageRef = storage.reference
        uploadRef = upload.reference

        // Get storage references to specific folders
        circlesGetRef = storageRef.child("circles")
        circlesSetRef = uploadRef.child("circles")
        eventsGetRef = storageRef.child("events")
        eventsSetRef = uploadRef.child("events")
        notesGetRef = storageRef.child("notes")
        notesSetRef = uploadRef.child("notes")
        usersGetRef = storageRef.child("users")
        usersSetRef = uploadRef.child("users")
    }

    override suspend fun putOriginal(type: ImageApi.Type, file: File, extraPath: String?): String {
        photoUtil.scaleImageFile(file, 1024)
        val dimensions = BitmapFactory.Options()
        // With bounds-only decoding, decodeFile fills outWidth and outHeight without loading
        // pixels. If decoding fails, both stay -1.
        dimensions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, dimensions)
        val data = StringBuilder()
        // For "abc.jpg" this gives ["abc", "jpg"]. A name without a dot makes suffix[1] throw, and
        // extra dots beyond the second part are dropped.
        val suffix = file.name.split('.')

        val extraPath = if (extraPath != null) "$extraPath/" else ""
        // Image path is "xxx[/events]/path/original.xxx"
        val path = "$extraPath${suffix[0]}/original.${suffix[1]}"
        // putFile rethrows upload errors, so on failure nothing is returned and the file is not
        // deleted.
        val url = putFile(type, path, file)
        if (data.isNotEmpty()) {
            data.append("\n")
        }

        // The result looks like "800x600,e1/abc/original.jpg". It holds the storage path returned
        // by putFile, not a download URL.
        data.append(dimensions.outWidth).append('x').append(dimensions.outHeight).append(',').append(url)

        // Clean up the file if it was a post, otherwise the cache will be cleaned up normally
        if (type == ImageApi.Type.POST) {
            file.delete()
        }

        return data.toString()
    }

    // Upload the bytes to the upload bucket and return the storage path
    internal suspend fun putBytes(type: ImageApi.Type, path: String, data: ByteArray): String {
        // Upload errors are logged and swallowed, and the path is returned either way, unlike
        // putFile which rethrows.
        val dir = dir(type, true)
        val ref = dir.child(path)
        try {
            await(ref.putBytes(data))
        } catch (ex: Exception) {
            Timber.e(ex, "putBytes")
        }
        return path
    }

    // Upload the file to the upload bucket and return the storage path
    internal suspend fun putFile(type: ImageApi.Type, path: String, file: File): String {
        val dir = dir(type, true)
        val ref = dir.child(path)
        try {
            await(ref.putFile(Uri.fromFile(file)))
        } catch (ex: Exception) {
            Timber.e(ex, "putFile")
            throw ex
        }
        return path
    }

    suspend fun getFileFromRenditions(
        renditions: String,
        destFileName: String = "${UUID.randomUUID()}$IMAGE_SUFFIX",
    ): File? {
        // If the renditions string yields no largest URL, the method returns null without touching
        // storage.
        val largestUrl = renditions.largestRenditionUrl
        if (largestUrl != null) {
            try {
                // The URL is resolved against the default bucket. A path that cannot be converted
                // gives null.
                val reference = storageReference(largestUrl) ?: return null
                val file = photoUtil.imageFile(destFileName)
                // Suspends until the download task finishes. Any failure is logged and ends in the
                // null return below.
                await(reference.getFile(file))
                return file
            } catch (ex: Exception) {
                Timber.e(ex, "getFileFromRenditions")
            }
        }
        return null
    }

    /**
     * Same flow as getFileFromRenditions, but it downloads one given rendition instead of picking
     * the largest.
     */
    suspend fun getFileFromFirebase(
        rendition: ImageRendition,
        destFileName: String = "${UUID.randomUUID()}$IMAGE_SUFFIX",
    ): File? {
        val url = rendition.url
        try {
            val reference = storageReference(url) ?: return null
            val file = photoUtil.imageFile(destFileName)
            await(reference.getFile(file))
            return file
        } catch (ex: Exception) {
            Timber.e(ex, "getFileFromRenditions")
        }
        return null
    }

    suspend fun downloadImage(src: String): File? {
        val request = Request.Builder()
            .url(src)
            .build()

        // execute() blocks, so the call runs on the IO dispatcher.
        val response = withContext(Dispatchers.IO) {
            coilManager?.httpClient?.newCall(request)?.execute()
        }

        // A missing client or a non-2xx response throws. The message holds the response's text, or
        // "null".
        if (response == null || !response.isSuccessful) {
            throw IOException("Unexpected code $response")
        }

        // A missing body makes copyStreamToFile return null.
        return copyStreamToFile(response.body?.byteStream())
    }

    internal suspend fun copyStreamToFile(
        inputStream: InputStream?,
        fileName: String = UUID.randomUUID().toString(),
    ): File? =
        inputStream?.let {
            withContext(Dispatchers.IO) {
                // Creates the file in the default temp directory with the UUID as prefix, so a
                // fresh name is used each time.
                val file = File.createTempFile(fileName, ".jpg")
                inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(4 * 1024) // or other buffer size
                        var read: Int

                        // Copies in 4 KiB chunks until read returns -1. The use blocks close both
                        // streams even when copying throws.
                        while (input.read(buffer).also { read = it } >= 0) {
                            output.write(buffer, 0, read)
                        }

                        output.flush()
                    }
                }

                file
            }
        }

    override fun storageReference(path: String) =
        try {
            // Resolves the path from the root of the default bucket. Conversion errors are logged
            // and give null.
            storage.getReference(path)
        } catch (ex: Exception) {
            Timber.e(ex, "Can't convert $path to a StorageReference")
            null
        }

    override suspend fun url(reference: StorageReference?): String? {
        try {
            if (reference == null) return null

            // A null or failed download-URL task leads to a null result instead of an exception.
            val downloadUrl = reference.downloadUrl ?: return null
            return await(downloadUrl).toString()
        } catch (ex: Exception) {
            Timber.e(ex, "url")
        }
        return null
    }

    override suspend fun deleteRenditions(type: ImageApi.Type, fileId: String, extraPath: String?) {
        val extraPath = if (extraPath != null) "$extraPath/" else ""
        // Image path is "xxx[/events]/path/rendition.xxx"
        val path = "$extraPath$fileId"
        // Deletes from the default bucket, not the upload bucket.
        val dir = dir(type, false)
        // For fileId "abc" with no extraPath, this removes "abc/original.jpg", "abc/large.jpg" and
        // so on through "abc/thumbnail.jpg". A failed delete is only logged as a warning, so the
        // remaining sizes are still tried.
        Size.values().forEach { size ->
            val rendition = "${size.toString().lowercase(Locale.US)}$IMAGE_SUFFIX"
            val ref = dir.child("$path/$rendition")
            try {
                await(ref.delete())
            } catch (ex: Exception) {
                Timber.w(ex, "Deleting file $ref")
            }
        }
    }

    companion object {
        private const val IMAGE_SUFFIX = ".jpg"
    }
}
