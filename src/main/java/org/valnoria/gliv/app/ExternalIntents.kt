/*
 * Builds Android intents that hand content to other apps: sharing posts, discover items and images
 * through the system chooser, and opening the dialer, SMS, email, a browser or the store. Each
 * share method launches a main-dispatcher coroutine in GlobalScope that turns an image into a
 * content Uri through FileProvider, using the authority from R.string.file_provider. The Uri is
 * also set as ClipData with FLAG_GRANT_READ_URI_PERMISSION so the receiving app may read it. The
 * other helpers run synchronously. They either check resolveActivity and do nothing when no app
 * matches, or catch the failure of startActivity.
 */
package org.valnoria.gliv.app

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.ws.firebase.ImageService
import org.valnoria.gliv.ui.ext.isFirebaseStorageUrl
import org.valnoria.gliv.ui.ext.isWebUrl
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.mobile.image.ImageRenditions
import timber.log.Timber

/**
 * Injected as a singleton, so every caller shares the same imageService and photoUtil; the class
 * keeps no per-call state of its own.
 */
@Singleton
class ExternalIntents @Inject constructor(
    private val imageService: ImageService,
    private val photoUtil: PhotoUtil
) {

    companion object {
        /**
         * Passed as both width and height to getImageRendition, so each share asks for the same
         * bounded rendition.
         */
        private const val MAX_SIZE = 4000
        private const val IMAGE_MIME_TYPE = "image/*"
        private const val TEXT_MIME_TYPE = "text/plain"
    }

    /**
     * Runs on GlobalScope, so the share keeps going after the fragment goes away. startActivity
     * then runs only if the fragment is still attached at that moment.
     */
    fun sharePost(context: Context, post: Post, fragment: Fragment): Job = GlobalScope.launch(Dispatchers.Main) {
        // The local copy may not exist; getImageUrl checks that and still uses this file's name
        // when fetching from Firebase Storage.
        val localFile = photoUtil.imageFile(post)
        val imageRenditions = ImageRenditions(post.renditions)
        val imageUri = context.getImageUrl(localFile, imageRenditions)
        // A malformed post.url is logged and dropped, so the share goes on with text only instead
        // of failing the coroutine.
        val postUrl = try {
            post.url?.toUri()
        } catch (e: Exception) {
            Timber.w(e, "Invalid post.url")
            null
        }
        // Falls back to the title when the post has no text; if both are null the body holds only
        // the URL or is empty.
        val text = post.text ?: post.title
        val subject = context.getString(R.string.os_share_subject, context.getString(R.string.os_share_type_post))

        // Text and URL are separated by a blank line; with no URL the body is just the text.
        val bodyText = buildString {
            if (text != null)
                append(text)
            if (postUrl != null) {
                append('\n')
                append('\n')
                append(postUrl)
            }
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TITLE, subject)
            putExtra(Intent.EXTRA_TEXT, bodyText)
            // Only IMAGE posts are sent as an image stream with the image MIME type; other posts
            // stay text/plain.
            if (imageUri != null && post.shareType == ShareType.IMAGE) {
                putExtra(Intent.EXTRA_STREAM, imageUri)
                clipData = ClipData.newUri(context.contentResolver, subject, imageUri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = IMAGE_MIME_TYPE
            } else {
                // Even for text shares the image is attached as ClipData with a read grant, so
                // targets that look at clip data can still show a preview.
                if (imageUri != null) {
                    clipData = ClipData.newUri(context.contentResolver, subject, imageUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                type = TEXT_MIME_TYPE
            }
        }

        // Wrapping in a chooser makes the system show its app picker each time instead of a
        // remembered default.
        val chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.os_share_dialog_title))
        if (fragment.isAdded) fragment.startActivity(chooserIntent)
    }

    fun shareDiscoverContent(context: Context, reference: ItemReference, fragment: Fragment): Job =
        GlobalScope.launch(Dispatchers.Main) {
            val itemUrl = reference.url?.toUri()

            // An explicit file on the reference wins over the path photoUtil derives for it.
            val localFile = reference.file ?: photoUtil.imageFile(reference)
            val imageRenditions = ImageRenditions(reference.renditions)
            val imageUri = context.getImageUrl(localFile, imageRenditions)

            val subject = context.getString(R.string.share_from_gospel_living)
            val body = reference.title
            // Unlike sharePost, the title always starts the text and the item URL, if any, follows
            // after a blank line.
            val contentUrl = buildString {
                append(reference.title)
                if (itemUrl != null) {
                    append('\n')
                    append('\n')
                    append(itemUrl)
                }
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, contentUrl)
                putExtra(Intent.EXTRA_TITLE, body)
                if (imageUri != null) {
                    clipData = ClipData.newUri(context.contentResolver, body, imageUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                // Always text/plain here, so the image only travels through ClipData and is never
                // sent as EXTRA_STREAM.
                type = TEXT_MIME_TYPE
            }

            val chooserIntent = Intent.createChooser(shareIntent, null)
            if (fragment.isAdded) fragment.startActivity(chooserIntent)
        }

    fun shareImage(context: Context, renditions: ImageRenditions, fragment: Fragment): Job =
        GlobalScope.launch(Dispatchers.Main) {
            val fileProvider = context.getString(R.string.file_provider)

            // Without a rendition at MAX_SIZE the coroutine ends quietly and no chooser appears.
            val url = renditions.getImageRendition(MAX_SIZE, MAX_SIZE)?.url ?: return@launch

            // Always downloads a fresh copy from the rendition URL rather than checking for a
            // local file first.
            val localFile = imageService.downloadImage(url)
            val imageUri: Uri? = localFile?.let { FileProvider.getUriForFile(context, fileProvider, it) }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, imageUri)
                if (imageUri != null) clipData = ClipData.newUri(context.contentResolver, "Image", imageUri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = IMAGE_MIME_TYPE
            }

            val chooserIntent = Intent.createChooser(shareIntent, null)
            if (fragment.isAdded) fragment.startActivity(chooserIntent)
        }

    /**
     * Content Uri for the image: the local file if present, otherwise a copy fetched from Firebase Storage or the web.
     * Returns null when no image is available or anything fails.
     */
    private suspend fun Context.getImageUrl(localFile: File, imageRenditions: ImageRenditions): Uri? {
        // Picked before the local-file check, so it is computed even when the local file is used.
        val imageRendition = imageRenditions.getImageRendition(MAX_SIZE, MAX_SIZE)
        val fileProvider = getString(R.string.file_provider)
        try {
            // A local file takes priority and avoids any network fetch.
            if (localFile.exists()) {
                return FileProvider.getUriForFile(this, fileProvider, localFile)
            } else if (imageRendition != null) {
                // Firebase Storage URLs go through the Firebase fetch, named after localFile;
                // other web URLs are downloaded directly; any other kind gives null.
                val tempFile = when {
                    imageRendition.isFirebaseStorageUrl -> {
                        imageService.getFileFromFirebase(imageRendition, localFile.name)
                    }
                    imageRendition.isWebUrl -> {
                        imageService.downloadImage(imageRendition.url)
                    }
                    else -> return null
                }
                return tempFile?.let { FileProvider.getUriForFile(this, fileProvider, it) }
            } else {
                return null
            }
        } catch (e: Exception) {
            Timber.e(e, "Unable to get a file Uri")
            return null
        }
    }

    /**
     * True when at least one installed activity can handle the intent, with no query flags.
     */
    fun isSupported(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()

    fun makeCall(context: Context, phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        val sendIntent = Intent(
            Intent.ACTION_DIAL,
            "tel:$phone".toUri()
        )
        // When no app handles the intent, nothing happens and the user gets no feedback.
        if (sendIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(sendIntent)
        }
    }

    /**
     * Goes through openUrl, so a missing browser shows the same toast.
     */
    fun openMap(context: Context, latLng: LatLng) {
        openUrl(context, "https://www.google.com/maps/search/?api=1&query=${latLng.latitude},${latLng.longitude}")
    }

    /**
     * Any exception from startActivity, including no matching app, is logged and shown to the user
     * as a long toast.
     */
    fun openUri(context: Context, uri: Uri) {
        val openBrowser = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(openBrowser)
        } catch (ex: Exception) {
            Timber.e(ex, "Can’t find web browser app")
            Toast.makeText(context, R.string.browser_missing_text, Toast.LENGTH_LONG).show()
        }
    }

    fun openUrl(context: Context, url: String) {
        openUri(context, Uri.parse(url))
    }

    /**
     * Tries the market scheme first; if no store app handles it, the same package is opened as a
     * web page.
     */
    fun openPlayStore(context: Context, appPackageName: String = "org.valnoria.liv") {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$appPackageName".toUri()))
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
                )
            )
        }
    }

    fun sendTextMessage(context: Context, phone: String) {
        // Uri.fromParts encodes the phone number as the scheme-specific part, so symbols in it do
        // not break the Uri.
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null))
        if (sendIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(sendIntent)
        }
    }

    fun sendEmail(context: Context, email: String, subject: String? = null) {
        // ACTION_SENDTO with a bare mailto: Uri limits the match to email apps, and the address
        // travels in EXTRA_EMAIL as an array.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            // The subject extra is added only when one is given.
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
