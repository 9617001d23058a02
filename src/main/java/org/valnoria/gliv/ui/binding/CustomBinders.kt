/*
 * Data binding adapters that turn layout XML attributes into View calls: image resources, layout
 * gravity, content descriptions, tints, list updates for RecyclerView adapters, and image loads
 * through Coil's context imageLoader. Every function is static and keeps no state of its own. Data
 * binding calls the matching function whenever a bound value changes, and each call acts only on
 * the view it is given.
 */
package org.valnoria.gliv.ui.binding

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import org.valnoria.gliv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.ext.tintDrawable
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

object CustomBinders {

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageResource(imageView: ImageView, resource: Int) = imageView.setImageResource(resource)

    /**
     * Gravity is written only when the current layout params are LinearLayout or FrameLayout
     * params; under any other parent the call does nothing. The params are assigned back to the
     * view so that it lays itself out again with the new gravity.
     */
    @BindingAdapter("android:layout_gravity")
    @JvmStatic
    fun setLayoutGravity(view: View, layoutGravity: Int) {
        (view.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.gravity = layoutGravity
            view.layoutParams = it
        }
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = layoutGravity
            view.layoutParams = it
        }
    }

    @BindingAdapter("android:contentDescription")
    @JvmStatic
    fun setContentDescriptionResource(imageView: ImageView, resource: Int) {
        imageView.contentDescription = imageView.context.getString(resource)
    }

    /**
     * Tints the drawable the view already shows and puts the result back, so an image must be set
     * before srcTint takes effect.
     */
    @BindingAdapter("srcTint")
    @JvmStatic
    fun setTint(imageView: ImageView, resourceId: Int) {
        imageView.setImageDrawable(
            imageView.context.tintDrawable(imageView.drawable, resourceId)
        )
    }

    @BindingAdapter(requireAll = true, value = ["drawableStart", "drawableStartTint"])
    @JvmStatic
    fun setDrawableStartTint(textView: TextView, drawable: Drawable, color: Int) {
        // mutate() gives this drawable its own state, so the color filter does not also tint other
        // drawables loaded from the same resource.
        with(drawable.mutate()) {
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
            textView.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
    }

    @BindingAdapter("list")
    @JvmStatic
    fun <T, VH : RecyclerView.ViewHolder> setItems(recyclerView: RecyclerView, list: List<T>?) {
        // A null list is ignored, and the adapter keeps the items it has.
        list ?: return

        // Both adapter kinds receive the list through submitList. Any other adapter, or no adapter
        // at all, makes error() throw an IllegalStateException.
        when (val adapter = recyclerView.adapter) {
            is ListAdapter<*, *> -> (adapter as ListAdapter<T, VH>).submitList(list)
            is MovableListAdapter<*, *> -> (adapter as MovableListAdapter<T, VH>).submitList(list)
            else -> error("Must use a ListAdapter or MovableListAdapter for app:adapterList")
        }
    }

    @BindingAdapter("renditions")
    @JvmStatic
    fun imageRenditions(imageView: ImageView, renditions: String?) {
        // The rendition string is wrapped in ImageRenditions and passed as the request data. Coil
        // loads it in the background and puts the result into the view.
        ImageRenditions(renditions).also {
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(it)
                    .target(imageView)
                    .build()
            )
        }
    }

    @BindingAdapter("renditionsAudio")
    @JvmStatic
    fun imageRenditionsAudio(imageView: ImageView, renditions: String?) {
        // A null or blank value, such as "" or "  ", shows the headset drawable instead of
        // building ImageRenditions.
        val data: Any = when {
            renditions.isNullOrBlank() -> R.drawable.ic_headset_24
            else -> ImageRenditions(renditions)
        }

        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(data)
                .target(imageView)
                .build()
        )
    }
}
