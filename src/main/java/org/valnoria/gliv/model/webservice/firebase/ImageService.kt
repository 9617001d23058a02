/*
 * Uploads, downloads and deletes images in Firebase Storage for five content types, and copies
 * remote images fetched over HTTP into local temp files. Construction runs init, which takes the
 * default storage for reads and picks an upload bucket from remote config based on the stored
 * backend lane, then builds a read and a write folder reference for each type. Uploads resolve
 * through dir with upload set to true, so they land in the upload bucket, while deletes and
 * downloads resolve against the default storage. Storage call failures are logged and swallowed,
 * so callers get null or the unchanged path instead of an exception.
 */
package org.valnoria.gliv.model.webservice.firebase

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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.Request
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.ui.ext.withContextIO
import org.valnoria.gliv.ui.util.CoilManager
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.model.data.ext.largestRenditionUrl
import org.valnoria.mobile.image.ImageRendition
import timber.log.Timber

/**
 * Being a singleton, the blocking lane lookup in init runs once per injection graph, on whichever
 * thread first constructs the service.
 */
@Singleton
class ImageService @Inject constructor(
    @AppScope appScope: CoroutineScope,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    firebaseLog: FirebaseLog,
    firebaseManager: FirebaseManager,
    private val photoUtil: PhotoUtil,
    private val remoteConfig: RemoteConfig,
    private val prefs: DevicePrefsRepo,
) : FirestoreService(appScope, ioDispatcher, firebaseLog, firebaseManager, prefs), ImageApi {
    companion object {
        /**
         * Used only by deleteRenditions to build rendition file names.
         */
        private const val IMAGE_SUFFIX = ".jpg"
    }

    /**
     * Supplies the HTTP client for downloadImage; while it is null, every downloadImage call
     * throws IOException.
     */
    override var coilManager: CoilManager? = null

    /**
     * The default instance, used for reads, deletes and storageReference; upload is the bucket
     * chosen in init.
     */
    private lateinit var storage: FirebaseStorage
    private lateinit var upload: FirebaseStorage
    private lateinit var storageRef: StorageReference
    private lateinit var uploadRef: StorageReference
    /**
     * Each Get reference sits under storageRef and each Set reference under uploadRef, using the
     * same folder name.
     */
    private lateinit var circlesGetRef: StorageReference
    private lateinit var circlesSetRef: StorageReference
    private lateinit var eventsGetRef: StorageReference
    private lateinit var eventsSetRef: StorageReference
    private lateinit var notesGetRef: StorageReference
    private lateinit var notesSetRef: StorageReference
    private lateinit var threadsGetRef: StorageReference
    private lateinit var threadsSetRef: StorageReference
    private lateinit var usersGetRef: StorageReference
    private lateinit var usersSetRef: StorageReference

    /**
     * Lowercased names give the rendition file names, for example THUMBNAIL becomes thumbnail.jpg.
     */
    enum class Size {
        ORIGINAL,
        LARGE,
        MEDIUM,
        SMALL,
        THUMBNAIL,
    }

    override suspend fun deleteRenditions(
        type: ImageApi.Type,
        fileId: String,
        extraPath: String?,
    ) {
        // With extraPath "e", fileId "x1" and MEDIUM, the path is "e/x1/medium.jpg" under the
        // type's read folder.
        val prefix = if (extraPath == null) "" else "$extraPath/"
        val id = "$prefix$fileId"
        val dir = dir(type, false)
        for (size in Size.values()) {
            val path = "$id/${size.name.lowercase(Locale.US)}$IMAGE_SUFFIX"
            val file = dir.child(path)
            // Each size is deleted independently, so a missing or failed rendition is logged and
            // the loop moves on to the next size.
            try {
                file.delete().await()
            }
            catch (e: Exception) {
                Timber.w(e, "Deleting file $file")
            }
        }
    }

    private fun dir(
        type: ImageApi.Type,
        upload: Boolean,
    ): StorageReference {
        // POST maps to the circles folder. Because the when is used as an expression, every Type
        // value needs a branch here.
        return when (type) {
            ImageApi.Type.EVENT -> if (upload) {
                eventsSetRef
            }
            else {
                eventsGetRef
            }
            ImageApi.Type.NOTE -> if (upload) {
                notesSetRef
            }
            else {
                notesGetRef
            }
            ImageApi.Type.POST -> if (upload) {
                circlesSetRef
            }
            else {
                circlesGetRef
            }
            ImageApi.Type.THREAD -> if (upload) {
                threadsSetRef
            }
            else {
                threadsGetRef
            }
            ImageApi.Type.USER -> if (upload) {
                usersSetRef
            }
            else {
                usersGetRef
            }
        }
    }

    /**
     * Every lateinit reference must be assigned before any other method runs, so init is called
     * during construction.
     */
    init {
        init(firebaseManager)
    }

    /**
     * Calling this again reassigns every reference from the given manager and the current lane.
     */
    fun init(manager: FirebaseManager) {
        storage = manager.firebaseStorage()

        // runBlocking holds the calling thread until the preference flow emits, and any lane other
        // than "production" selects the non-prod bucket key.
        upload = if (runBlocking { prefs.backendLaneFlow.first() } == "production") {
            manager.firebaseStorage(remoteConfig.getString("uploadBucketProd"))
        }
        else {
            manager.firebaseStorage(remoteConfig.getString("uploadBucketNonProd"))
        }

        storageRef = storage.reference
        uploadRef = upload.reference

        circlesGetRef = storageRef.child("circles")
        circlesSetRef = uploadRef.child("circles")

        eventsGetRef = storageRef.child("events")
        eventsSetRef = uploadRef.child("events")

        notesGetRef = storageRef.child("notes")
        notesSetRef = uploadRef.child("notes")

        threadsGetRef = storageRef.child("threads")
        threadsSetRef = uploadRef.child("threads")

        usersGetRef = storageRef.child("users")
        usersSetRef = uploadRef.child("users")
    }

    override suspend fun putOriginal(
        type: ImageApi.Type,
        file: File,
        extraPath: String?,
    ): String {
        // Make sure the largest rendition we upload is only 1024 px
        photoUtil.scaleImageFile(file, 1024)

        // This runs after scaling, so outWidth and outHeight hold the scaled size;
        // inJustDecodeBounds reads only the bounds and allocates no pixels.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        val sb = StringBuilder()
        // For "abc.jpg" with extraPath "e", fileParts is ["abc","jpg"] and fileName is
        // "e/abc/original.jpg".
        val fileParts = file.name.split('.')
        val prefix = if (extraPath == null) "" else "$extraPath/"
        val fileName = "$prefix${fileParts[0]}/original.${fileParts[1]}"

        val path = putFile(type, fileName, file)

        if (sb.isNotEmpty()) {
            sb.append("\n")
        }
        // An 800 by 600 image gives "800x600,e/abc/original.jpg". The path is returned even if the
        // upload failed, because putFile swallows errors.
        sb.append(options.outWidth).append('x').append(options.outHeight).append(',').append(path)

        // Only POST and THREAD uploads remove the local file; the caller keeps the file for other
        // types.
        if (type == ImageApi.Type.POST || type == ImageApi.Type.THREAD) {
            file.delete()
        }

        return sb.toString()
    }

    /**
     * Writes raw bytes into the type's upload folder and returns the path whether or not the
     * upload succeeded.
     */
    private suspend fun putBytes(
        type: ImageApi.Type,
        path: String,
        data: ByteArray,
    ): String {
        val fileRef = dir(type, true).child(path)
        try {
            val putBytes = fileRef.putBytes(data)
            putBytes.await()
        }
        catch (e: Exception) {
            Timber.e(e, "putBytes")
        }
        return path
    }

    /**
     * Put the file as is (ie, do not create and store renditions)
     */
    private suspend fun putFile(
        type: ImageApi.Type,
        path: String,
        image: File,
    ): String {
        // The upload is awaited, so the function returns only after the task ends; a failure is
        // logged and the path is still returned.
        val fileRef = dir(type, true).child(path)
        try {
            val uploadTask = fileRef.putFile(Uri.fromFile(image))
            uploadTask.await()
        }
        catch (e: Exception) {
            Timber.e(e, "putFile")
        }
        return path
    }

    suspend fun getFileFromRenditions(
        renditions: String,
        destFileName: String = UUID.randomUUID().toString() + ".jpg",
    ): File? {
        // Returns null when the renditions string yields no largest URL or when that URL cannot be
        // turned into a reference.
        val imgPath = renditions.largestRenditionUrl ?: return null
        val ref = storageReference(imgPath) ?: return null
        return try {
            // By default a random UUID name is used, so separate downloads get separate local
            // files.
            val localFile = photoUtil.imageFile(destFileName)
            ref.getFile(localFile).await()
            localFile
        }
        catch (e: Exception) {
            Timber.e(e, "getFileFromRenditions")
            null
        }
    }

    suspend fun getFileFromFirebase(
        rendition: ImageRendition,
        destFileName: String = UUID.randomUUID().toString() + ".jpg",
    ): File? {
        // Same download path as getFileFromRenditions, but it takes one rendition's url directly.
        val ref = storageReference(rendition.url) ?: return null
        return try {
            val localFile = photoUtil.imageFile(destFileName)
            ref.getFile(localFile).await()
            localFile
        }
        catch (e: Exception) {
            Timber.e(e, "getFileFromRenditions")
            null
        }
    }

    suspend fun downloadImage(src: String): File? {
        val request = Request.Builder().url(src).build()
        // The blocking execute runs on the IO dispatcher. A null manager or client gives a null
        // response, which throws with "Unexpected code null".
        val response = withContextIO { coilManager?.httpClient?.newCall(request)?.execute() }
        if (response == null || !response.isSuccessful) {
            throw IOException("Unexpected code $response")
        }
        // A missing body passes null, and copyStreamToFile then returns null.
        return copyStreamToFile(response.body?.byteStream())
    }

    private suspend fun copyStreamToFile(inputStream: InputStream?, fileName: String = UUID.randomUUID().toString()): File? {
        inputStream ?: return null
        return withContextIO {
            // The UUID prefix meets createTempFile's three-character minimum, and the file goes in
            // the default temp directory.
            val outputFile = File.createTempFile(fileName, ".jpg")

            // Both use blocks close their streams even if a read or write throws.
            inputStream.use { input ->
                outputFile.outputStream().use { output ->
                    val buffer = ByteArray(4 * 1024)
                    while (true) {
                        // read returns -1 at end of stream, so takeIf turns it into null and the
                        // elvis exits the loop; other reads copy in chunks of at most 4 KiB.
                        val byteCount = input.read(buffer).takeIf { it >= 0 } ?: break
                        output.write(buffer, 0, byteCount)
                    }
                    output.flush()
                }
            }

            outputFile
        }
    }

    override fun storageReference(path: String): StorageReference? {
        return try {
            // Resolves the path against the default storage only. An invalid path throws here, and
            // the catch turns that into null.
            storage.getReference(path)
        }
        catch (e: Exception) {
            Timber.e(e, "Can't convert $path to a StorageReference")
            null
        }
    }

    /**
     * A null reference gives null without a network call. A failed download URL lookup is logged
     * and also gives null.
     */
    override suspend fun url(reference: StorageReference?): String? =
        try {
            reference?.downloadUrl?.await()?.toString()
        }
        catch (e: Exception) {
            Timber.e(e, "url")
            null
        }
}
