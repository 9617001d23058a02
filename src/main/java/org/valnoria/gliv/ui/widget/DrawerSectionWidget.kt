/*
 * Shows a titled drawer section holding up to a capped number of posts, either through a
 * RecyclerView adapter or as a row of square images, with an empty-state message when there are
 * none. Attributes read once in init set the message, label, layout type and cap. Callers then set
 * the adapter and click lambdas and call submitList. Each call decides which content view shows
 * and whether the view-all action shows, and rebuilds the image row from scratch.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.WidgetDrawerSectionBinding
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.ext.dpToPx
import org.valnoria.mobile.ui.ext.pxToDp
import org.valnoria.mobile.ui.widget.list.SectionHeader

class DrawerSectionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout; as a property initializer it runs before init, which relies on it.
     */
    private val binding = WidgetDrawerSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val sectionHeaderBinding: SectionHeader
        get() = binding.sectionHeader

    private val recyclerViewBinding: RecyclerView
        get() = binding.recyclerView

    private val imagesLayoutBinding: LinearLayout
        get() = binding.imagesLayout

    private val emptyStateMessageBinding: TextView
        get() = binding.emptyStateMessage

    private var label: String = ""

    private fun setLabel(label: String) {
        this.label = label
        sectionHeaderBinding.setLabel(label)
    }

    /**
     * Inverts the header's hideAction flag, so true means the action is visible.
     */
    private var showViewAll: Boolean
        get() = !sectionHeaderBinding.hideAction
        private set(value) {
            sectionHeaderBinding.hideAction = !value
        }

    private var emptyStateMessage: String
        get() = emptyStateMessageBinding.text.toString()
        private set(value) {
            emptyStateMessageBinding.text = value
        }

    /**
     * The setter hands the adapter to the RecyclerView; submitList reads the adapter back from the
     * RecyclerView, not from this field.
     */
    var adapter: ListAdapter<*, *>? = null
        set(value) {
            field = value
            recyclerViewBinding.adapter = field
        }

    var onImageItemClicked: (PostPlus) -> Unit = {}
    var onViewAllClick: (View) -> Unit = {}
    /**
     * Read only inside submitList, so changing this or layoutType takes effect at the next
     * submitList call.
     */
    var maxItemsToDisplay = DEFAULT_MAX_ITEMS_TO_DISPLAY
    var layoutType: LayoutType = LayoutType.LIST


    enum class LayoutType {
        LIST, IMAGES
    }

    init {
        // The listener calls the onViewAllClick property at click time, so a lambda assigned after
        // construction is still the one used.
        binding.drawerSectionClickListener = object : DrawerSectionClickListener {
            override fun onViewAllClick(section: View) {
                this@DrawerSectionWidget.onViewAllClick(section)
            }
        }

        context.obtainStyledAttributes(attrs, R.styleable.DrawerSectionWidget).apply {
            try {
                readAttributes(this)
            } finally {
                recycle()
            }
        }
    }

    fun submitList(list: List<PostPlus>) {
        val itemCount = list.size
        // Only one content view shows: the empty message for an empty list, otherwise the view
        // matching layoutType. Old images are removed on every call, even in LIST mode.
        recyclerViewBinding.isVisible = layoutType == LayoutType.LIST && itemCount > 0
        imagesLayoutBinding.isVisible = layoutType == LayoutType.IMAGES && itemCount > 0
        imagesLayoutBinding.removeAllViews()
        emptyStateMessageBinding.isVisible = itemCount == 0

        // With the default cap of 3, a list of 5 shows the action and 3 items; a list of exactly 3
        // hides it.
        showViewAll = itemCount > maxItemsToDisplay

        if (layoutType == LayoutType.LIST) {
            // If the RecyclerView has no adapter or it is not a ListAdapter, the as? cast yields
            // null and nothing is submitted.
            @Suppress("UNCHECKED_CAST")
            (recyclerViewBinding.adapter as? ListAdapter<Any, *>)?.submitList(list.limit(maxItemsToDisplay))
        } else {
            // determine width and height to make square images for layout
            val layoutWidth = context.pxToDp(imagesLayoutBinding.width)
            // Spacing between images is subtracted before dividing; for a 320dp row and 3 items:
            // (320 - 4 * 2) / 3 = 104dp per image.
            val imageSizeDp = (layoutWidth - (MEDIA_SPACING * (maxItemsToDisplay - 1))) / maxItemsToDisplay
            val px = context.dpToPx(imageSizeDp)
            // Width and height use the same dp value, giving square images.
            val imageSize = context.dpToPx(imageSizeDp)
            val layoutParams = LayoutParams(px, imageSize)
            layoutParams.marginEnd = context.dpToPx(MEDIA_SPACING)

            list.limit(maxItemsToDisplay).forEach { post ->
                ImageView(context).apply {
                    val imageRenditions = ImageRenditions(post.post.renditions)
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context).data(imageRenditions).target(this).build()
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setOnClickListener { onImageItemClicked(post) }
                    imagesLayoutBinding.addView(this, layoutParams)
                }
            }
        }
    }

    // attribute indexes follow the DrawerSectionWidget styleable: empty state message, label, layout type, max items
    private fun readAttributes(attributes: TypedArray) {
        emptyStateMessage = attributes.getString(0).preferEmpty()
        setLabel(attributes.getString(1).preferEmpty())
        // valueOf matches enum names exactly, so the attribute must read LIST or IMAGES; a missing
        // or unmatched value falls back to LIST.
        layoutType = attributes.getString(2)?.let {
            try {
                LayoutType.valueOf(it)
            } catch (e: IllegalArgumentException) {
                LayoutType.LIST
            }
        } ?: LayoutType.LIST
        maxItemsToDisplay = attributes.getInt(3, DEFAULT_MAX_ITEMS_TO_DISPLAY)
    }

    companion object {
        private const val DEFAULT_MAX_ITEMS_TO_DISPLAY = 3
        private const val MEDIA_SPACING = 4F
    }
}
