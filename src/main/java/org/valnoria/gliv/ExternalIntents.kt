/*
 * Hands app content to other apps through Android intents: a prefilled calendar entry, links, the
 * dialer, SMS, email, and share sheets for events, discover items and posts. Each share method
 * first calls getImageUrl, which makes a FileProvider content Uri from a local file or a
 * downloaded rendition. It then builds a text body and wraps an ACTION_SEND intent in a chooser.
 * Every started intent gets FLAG_ACTIVITY_NEW_TASK, so it can start from a non-Activity context.
 * shareActivityContent and shareDiscoverContent launch in appScope on the main dispatcher, while
 * sharePost suspends in its caller's coroutine.
 */
package org.valnoria.gliv

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import co.touchlab.kermit.Logger
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.MainDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.webservice.firebase.ImageService
import org.valnoria.gliv.ui.util.ImageRenditionsInterceptor
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.formatFull
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toEpochMilli
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.toLocalTime
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.ext.toast

/**
 * appScope keeps share coroutines running after the calling screen goes away; imageService and
 * photoUtil supply the image files that end up behind the shared Uris.
 */
class ExternalIntents @Inject constructor(
    @AppScope private val appScope: CoroutineScope,
    @ApplicationContext val context: Context,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val imageService: ImageService,
    private val photoUtil: PhotoUtil,
    val remoteConfig: RemoteConfig
) {
    /**
     * Tries three sources in order: an existing local file, a Firebase-hosted rendition saved
     * under the local file's name, or a web-hosted rendition downloaded by URL. A rendition that
     * matches neither prefix test, a null download, or any exception all give null.
     */
    suspend fun getImageUrl(imageFile: File, renditions: ImageRenditions): Uri? {
        // This may be null, and then only the local-file branch can return a Uri.
        val matchingRendition = renditions.getImageRendition(4000, 4000)
        // getUriForFile throws IllegalArgumentException for a file outside the paths configured
        // for this authority; the catch below logs it and returns null.
        val fileProvider = context.getString(R.string.file_provider)
        try {

            if (imageFile.exists()) {
                return FileProvider.getUriForFile(context, fileProvider, imageFile)

            } else if (matchingRendition != null && ImageRenditionsInterceptor.firebasePrefixes.any { matchingRendition.url.startsWith(it) }) {
                return imageService.getFileFromFirebase(matchingRendition, imageFile.name)?.let {
                    FileProvider.getUriForFile(context, fileProvider, it)
                }

            } else if (matchingRendition?.url?.startsWith(ImageRenditionsInterceptor.webPrefixes[0]) == true) {
                return imageService.downloadImage(matchingRendition.url)?.let {
                    FileProvider.getUriForFile(context, fileProvider, it)
                }

            }
        } catch (e: Exception) {
            Logger.e(e) { "Unable to get a file Uri" }
        }

        return null
    }

    /**
     * Opens the calendar app's edit screen with the fields filled in, rather than writing the
     * event directly. It returns true once an activity starts and false when nothing handles
     * ACTION_EDIT. Other exceptions are not caught.
     */
    fun insertToCalender(event: Event): Boolean {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, event.title)
            putExtra(CalendarContract.Events.DESCRIPTION, event.purpose)
            putExtra(CalendarContract.Events.EVENT_LOCATION, event.address)
            // The begin time is the start converted to a local date-time and then to epoch millis.
            // The end comes from effectiveEnd, not endDateTime.
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startDateTime.toLocalDateTime().toEpochMilli())
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.effectiveEnd.toEpochMilli())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)

            return true
        } catch (e: ActivityNotFoundException) {
            Logger.e(e) { "insertToCalender" }
        }

        return false
    }

    /**
     * Failures appear as a toast rather than being thrown: a missing handler shows the
     * browser-missing text, and any other exception shows the general error.
     */
    fun openUri(uri: Uri) {
        Logger.i { "Opening $uri" }
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Logger.e(ex) { "Can\u2019t find web browser app" }
            context.toast(R.string.browser_missing_text)
        } catch (ex: Exception) {
            Logger.e(ex) { "openUri" }
            context.toast(R.string.general_error)
        }
    }

    /**
     * Uri.parse does not validate, so a malformed string still reaches openUri and fails there, if
     * at all.
     */
    fun openUrl(url: String) {
        openUri(Uri.parse(url))
    }

    // The next three start from the application context, hence FLAG_ACTIVITY_NEW_TASK; with no
    // app to handle the intent nothing happens.
    fun makeCall(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // CALL_PHONE permission is involved.
        startIfResolved(Intent(Intent.ACTION_DIAL, "tel:$phone".toUri()))
    }

    fun sendTextMessage(phone: String) {
        // Uri.fromParts encodes the number as the scheme-specific part, so characters such as
        // spaces or plus signs need no manual escaping.
        startIfResolved(Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null)))
    }

    fun sendEmail(email: String) {
        // "mailto:" with ACTION_SENDTO limits the handlers to email apps; the recipient goes in
        // EXTRA_EMAIL.
        startIfResolved(Intent(Intent.ACTION_SENDTO, "mailto:".toUri()).putExtra(Intent.EXTRA_EMAIL, arrayOf(email)))
    }

    /**
     * On Android 11 and later, resolveActivity can return null even with a handler installed,
     * unless the manifest declares a matching queries entry.
     */
    private fun startIfResolved(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Returns at once; the work runs in appScope. Strings and the chooser start use the context
     * parameter, which shadows the injected one.
     */
    fun shareActivityContent(
        context: Context,
        event: Event,
        eventLinks: List<EventLink>,
    ) {
        // The main dispatcher is used because getImageUrl suspends and startActivity is called at
        // the end of the block.
        appScope.launch(mainDispatcher) {
            val imageFile = photoUtil.imageFile(event)
            val renditions = ImageRenditions(event.renditions)
            val imageUri: Uri? = getImageUrl(imageFile, renditions)

            val subject = context.getString(R.string.share_from_gospel_living)
            val title = event.title
            // A map link is added only when both coordinates are present.
            val latLng = if (event.latitude != null && event.longitude != null) LatLng(event.latitude, event.longitude) else null
            val body = buildString {
                append("$subject\n\n")
                append(event.title)
                append('\n')
                event.location?.let {
                    append('\n')
                    append(it)
                }
                // The address is skipped when it is null or equals the location, so location
                // "Hall" with address "Hall" prints one line.
                if (event.address != event.location && event.address != null) {
                    append('\n')
                    append(event.address)
                }
                if (latLng != null) {
                    append('\n')
                    append(getMapUrl(latLng))
                }
                if (event.purpose != null) {
                    append("\n\n")
                    append(event.purpose)
                }
                append('\n')

                // Same-day events only show the end time, otherwise the full end date and time
                val sameDay = event.endDateTime == null || event.startDateTime.toLocalDate().equals(event.endDateTime.toLocalDate())
                // Worked case: start 10:00 and end 12:00 on the same day give the full start, " -
                // ", then the short form of 12:00. An end on a later day prints its full date-time
                // instead. With no end, only the start is printed.
                buildString {
                    append(event.startDateTime.toLocalDateTime().formatFull())
                    if (event.endDateTime != null) {
                        append(" - ")
                        if (sameDay) {
                            append(event.endDateTime.toLocalTime().formatShort())
                        } else {
                            append(event.endDateTime.toLocalDateTime().formatFull())
                        }
                    }
                }.let {
                    append(it)
                }

                // Each event link is preceded by a blank line.
                eventLinks.forEach {
                    append("\n\n")
                    append(it.url)
                }
            }

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, body)
            sendIntent.putExtra(Intent.EXTRA_TITLE, title)

            if (imageUri != null) {
                // The read grant passes to the receiving app through ClipData; assigning flags
                // replaces any flags set earlier.
                sendIntent.clipData = ClipData.newUri(context.contentResolver, title, imageUri)
                sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                // setType on the next line clears this data. The intent ends with no data and type
                // text/plain, so the image travels only through EXTRA_STREAM and clipData.
                sendIntent.setDataAndType(imageUri, "image/*")
                sendIntent.type = "text/plain"
            } else {
                sendIntent.type = "text/plain"
            }
            // A null title lets the system supply its default chooser heading.
            val shareIntent = Intent.createChooser(sendIntent, null)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(shareIntent)
        }
    }

    /**
     * Returns the launched Job so callers can join or cancel it.
     */
    fun shareDiscoverContent(
        context: Context,
        reference: ItemReference,
        fallbackCircleName: String?,
        post: Post?
    ): Job = appScope.launch(mainDispatcher) {
        val itemId = reference.itemId
        val url = reference.url
        // Adds a cardid parameter holding itemId. A url that already has "?a=1" becomes
        // "?a=1&cardid=<itemId>".
        val urlBuilder = url?.let { Uri.parse(it).buildUpon().appendQueryParameter("cardid", itemId) }
        // filePath wins when set; otherwise the cached file is named after the item id.
        val imageFile = reference.filePath?.let { File(it) } ?: photoUtil.imageFile("$itemId.jpg")
        val renditions = ImageRenditions(reference.renditions)
        val imageUri: Uri? = getImageUrl(imageFile, renditions)

        val subject = context.getString(R.string.share_from_gospel_living)
        val title = reference.title
        // The attributed text and the circle line exist only when a post is given. Without one,
        // the body shows just the title and the url.
        val text: String? = post?.let { context.getString(R.string.separator_colon, it.preferredName, title) }
        val postedInCircleMessage: String? = post?.run {
            context.getString(
                R.string.posted_in_circle_name_with_date,
                (circleName ?: fallbackCircleName).preferEmpty(),
                timestamp.toLocalDate().formatMedium()
            )
        }
        val body = buildString {
            append("$subject\n\n")
            if (text != null) {
                append(text)
            } else {
                append(title)
            }
            if (urlBuilder != null) {
                append("\n\n")
                append(urlBuilder)
            }
            if (postedInCircleMessage != null) {
                append("\n\n")
                append(postedInCircleMessage)
            }
        }

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, body)
        sendIntent.putExtra(Intent.EXTRA_TITLE, title)

        if (imageUri != null) {
            // setType below clears this data, so the image reaches the receiver only through
            // clipData. No EXTRA_STREAM is set.
            sendIntent.data = imageUri
            sendIntent.clipData = ClipData.newUri(context.contentResolver, title, imageUri)
            sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }

    /**
     * Suspends in the caller's coroutine for the image lookup and starts the chooser itself, so
     * the caller must be on the main thread when it resumes.
     */
    suspend fun sharePost(
        context: Context,
        fallbackCircleName: String?,
        post: Post
    ) {
        val imageFile = photoUtil.imageFile("${post.id}.jpg")
        val renditions = ImageRenditions(post.renditions)
        val imageUri: Uri? = getImageUrl(imageFile, renditions)

        // A parse failure here is logged as a warning, and the body is sent without a link.
        val urlBuilder = try {
             post.url?.let { Uri.parse(it).buildUpon().appendQueryParameter("cardid", post.id.uuid) }
        } catch (e: Exception) {
            Logger.w(e) { "Invalid post.url" }
            null
        }

        // Falls back to the title when the post has no text.
        val text = post.text ?: post.title
        val textWithAttribution = context.getString(R.string.separator_colon, post.preferredName, text)

        val subject = context.getString(R.string.share_from_gospel_living)
        val postedInCircleMessage = context.getString(
            R.string.posted_in_circle_name_with_date,
            post.circleName ?: fallbackCircleName,
            post.timestamp.toLocalDate().formatMedium()
        )
        val body = buildString {
            append(subject)
            append('\n')
            // Attribution is added only when preferredName has non-blank content; otherwise the
            // bare text is used.
            append(
                if (post.preferredName.isNotBlank()) textWithAttribution
                else text
            )
            append('\n')
            append(postedInCircleMessage)

            if (urlBuilder != null) {
                append("\n\n")
                append(urlBuilder)
            }
        }

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        if (imageUri != null && post.shareType == ShareType.IMAGE) {
            sendIntent.apply {
                putExtra(Intent.EXTRA_STREAM, imageUri)
                clipData = ClipData.newUri(context.contentResolver, subject, imageUri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "image/*"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)

        } else {
            if (imageUri != null) {
                sendIntent.apply {
                    clipData = ClipData.newUri(context.contentResolver, subject, imageUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            }
            sendIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(sendIntent, null)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)
        }
    }

    /**
     * Builds a Maps search query from the coordinates' default Double strings, for example
     * query=40.5,-111.9.
     */
    fun getMapUrl(latLng: LatLng) = "https://www.google.com/maps/search/?api=1&query=${latLng.latitude},${latLng.longitude}"
}
