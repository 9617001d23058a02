package org.valnoria.gliv.ui.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.ImageView
import androidx.compose.ui.geometry.Rect
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.value.PhotoId
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

/**
 * The app's own photos: each is a JPEG named after the id of what it belongs to (note image item,
 * event, post, profile) in one folder of the app's files. A photo that isn't stored here is loaded
 * from its renditions instead.
 */
class PhotoUtil(
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /** The constructor Dagger uses (see PhotoUtil_Factory): photos are read and written on the IO dispatcher. */
    @Inject constructor(@ApplicationContext context: Context) : this(context, Dispatchers.IO)

    private val imageDir: File
        get() = File(context.filesDir, IMAGE_DIR).apply { mkdirs() }

    fun imageFile(fileName: String): File = File(imageDir, fileName)

    /**
     * Only image items have a photo; null for the others.
     */
    fun imageFile(noteItem: NoteItem): File? =
        if (noteItem.type == NoteItem.Type.IMAGE) imageFile("${noteItem.id}.jpg") else null

    fun imageFile(event: Event): File = imageFile("${event.id}.jpg")

    fun imageFile(post: Post): File = imageFile("${post.id}.jpg")

    fun imageFile(profile: ProfilePrivate): File = imageFile("${profile.userId}.jpg")

    /**
     * What an image loader should load for the item: the stored photo when there is one, else its
     * renditions.
     */
    fun localOrRemote(noteItem: NoteItem): Any =
        imageFile(noteItem)?.takeIf { it.exists() } ?: ImageRenditions(noteItem.renditions)

    fun localOrRemote(profile: ProfilePrivate): Any =
        imageFile(profile).takeIf { it.exists() } ?: ImageRenditions(profile.personalRenditions)

    @Throws(java.io.IOException::class)
    fun copyImageFile(stream: InputStream, file: File) {
        file.outputStream().use { stream.copyTo(it) }
    }

    fun deleteImageFile(file: File) {
        file.delete()
    }

    /**
     * Shrinks the JPEG in place so its longer side is at most maxSize pixels; smaller photos and
     * files that aren't images are left as they are.
     */
    fun scaleImageFile(file: File, maxSize: Int) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        val longest = max(bounds.outWidth, bounds.outHeight)
        if (longest <= maxSize) return
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        val scale = maxSize.toFloat() / longest
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true)
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }

    /**
     * Stores the part of the photo inside cropRect as the photo of photoId. Both rects are in the
     * coordinates where the photo was drawn filling srcRect. Returns whether it was saved.
     */
    suspend fun saveAdjustedPhoto(photo: Bitmap, srcRect: Rect, cropRect: Rect, photoId: PhotoId?): Boolean {
        photoId ?: return false
        if (srcRect.width <= 0f || srcRect.height <= 0f) return false
        return withContext(ioDispatcher) {
            val scaleX = photo.width / srcRect.width
            val scaleY = photo.height / srcRect.height
            val left = ((cropRect.left - srcRect.left) * scaleX).roundToInt().coerceIn(0, photo.width - 1)
            val top = ((cropRect.top - srcRect.top) * scaleY).roundToInt().coerceIn(0, photo.height - 1)
            val width = (cropRect.width * scaleX).roundToInt().coerceIn(1, photo.width - left)
            val height = (cropRect.height * scaleY).roundToInt().coerceIn(1, photo.height - top)
            val cropped = Bitmap.createBitmap(photo, left, top, width, height)
            imageFile("${photoId.uuid}.jpg").outputStream().use {
                cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it)
            }
        }
    }

    /**
     * Loads the image into the view for as long as the owner lives. image is a stored file, a
     * renditions string, a note image item or a profile; cacheable false skips the caches, for a
     * photo that was just replaced.
     */
    fun loadImage(imageView: ImageView, image: Any?, lifecycleOwner: LifecycleOwner, cacheable: Boolean = true) {
        val data = when (image) {
            is String -> ImageRenditions(image)
            is NoteItem -> localOrRemote(image)
            is ProfilePrivate -> localOrRemote(image)
            else -> image
        }
        val policy = if (cacheable) CachePolicy.ENABLED else CachePolicy.WRITE_ONLY
        imageView.load(data) {
            lifecycle(lifecycleOwner)
            memoryCachePolicy(policy)
            diskCachePolicy(policy)
        }
    }

    /**
     * Saves the image to the device's pictures in an album of the given name, then calls onSaved.
     */
    fun saveMediaToStorage(activity: FragmentActivity, image: ImageRenditions, albumName: String, onSaved: () -> Unit) {
        activity.lifecycleScope.launch {
            val result = Coil.imageLoader(activity).execute(
                ImageRequest.Builder(activity).data(image).allowHardware(false).build()
            )
            val bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return@launch
            val saved = withContext(ioDispatcher) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$albumName")
                }
                val resolver = activity.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext false
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) } ?: false
            }
            if (saved) onSaved()
        }
    }

    /**
     * Puts the image on the clipboard, shared from the app's cache through its file provider.
     */
    fun copyToClipboard(bitmap: Bitmap) {
        val file = File(context.cacheDir, CLIPBOARD_FILE)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        val uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider), file)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newUri(context.contentResolver, CLIPBOARD_FILE, uri))
    }

    companion object {
        const val IMAGE_DIR = "images"
        const val CLIPBOARD_FILE = "clipboard.jpg"
        const val JPEG_QUALITY = 90
    }
}
