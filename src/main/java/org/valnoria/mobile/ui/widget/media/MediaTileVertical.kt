/*
 * A custom frame layout that inflates a vertical media tile and exposes its image, icon, title,
 * two subtitles, label, progress bar and menu icon. Construction first inflates the layout and
 * looks up every child view, then reads the MediaTile XML attributes and pushes each one through
 * the public setters, so XML and code share one path. Text color and size properties are stored
 * only on the child TextViews, not in fields. Aspect ratio is the one value kept in a field, and
 * changing it rewrites the image view's constraint ratio.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/**
 * Vertical media tile
 *
 * @property titleTextColor sets/gets title text color
 * @property subtitleTextColor sets/gets color of both subtitles
 * @property titleTextSize sets title text size in sp, gets it in px
 * @property subtitleTextSize sets subtitle text size in sp, gets it in px
 * @property aspectRatio sets/gets aspect ratio
 */
class MediaTileVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every view reference is resolved once in init. The non-null assertions make construction
     * fail at once if the inflated layout lacks any of these ids.
     */
    private val containerConstraintLayout: ConstraintLayout
    private val primaryTextView: TextView
    private val secondaryTextView: TextView
    private val tertiaryTextView: TextView
    private val labelTextView: TextView
    val imageView: ImageView
    val iconView: ImageView
    private val dividerView: View
    val progressBar: ProgressBar
    val menuIconView: ImageView

    var titleTextColor: Int
        get() = primaryTextView.currentTextColor
        set(@ColorInt color) = primaryTextView.setTextColor(color)

    /**
     * The getter reads only the first subtitle while the setter writes both. The two match only
     * while colors are changed through this property.
     */
    var subtitleTextColor: Int
        @ColorInt get() = secondaryTextView.currentTextColor
        set(@ColorInt color) {
            secondaryTextView.setTextColor(color)
            tertiaryTextView.setTextColor(color)
        }

    /**
     * The getter returns pixels and the setter takes sp. Reading a value and assigning it straight
     * back therefore scales the text by scaledDensity unless it is divided first, as
     * readAttributes does.
     */
    var titleTextSize: Float
        @Px get() = primaryTextView.textSize
        set(@Px size) = primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

    var subtitleTextSize: Float
        @Px get() = secondaryTextView.textSize
        set(@Px size) {
            secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            tertiaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }

    /**
     * The initializer assigns the backing field directly, so the setter and updateAspectRatio do
     * not run for it. The constraint ratio is only applied when readAttributes assigns this
     * property during init.
     */
    var aspectRatio: AspectRatio = AspectRatio.H_8_5
        set(value) {
            // Any ratio not listed in ACCEPTED_RATIOS throws. If that happens during init, the
            // view cannot be constructed.
            if (value in ACCEPTED_RATIOS) {
                field = value
                updateAspectRatio()
            } else {
                throw IllegalArgumentException("This aspect ratio cannot be accepted.")
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_tile_vertical, this)

        containerConstraintLayout = findViewById(R.id.containerConstraintLayout)!!
        primaryTextView = findViewById(R.id.titleTextView)!!
        secondaryTextView = findViewById(R.id.subtitle1TextView)!!
        tertiaryTextView = findViewById(R.id.subtitle2TextView)!!
        labelTextView = findViewById(R.id.labelTextView)!!
        imageView = findViewById(R.id.imageView)!!
        iconView = findViewById(R.id.iconImageView)!!
        dividerView = findViewById(R.id.dividerView)!!
        progressBar = findViewById(R.id.progressBar)!!
        menuIconView = findViewById(R.id.menuIcon)!!

        // The recycle call sits in finally so the TypedArray is released even when readAttributes
        // throws, for example on a rejected aspect ratio.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MediaTile, defStyleAttr, 0).apply {
            try {
                readAttributes(context, this)
            } finally {
                recycle()
            }
        }
    }

    fun setImage(image: Drawable?) = imageView.setImageDrawable(image)
    fun setIcon(icon: Drawable?) = iconView.setImageDrawable(icon)
    fun setTitle(title: CharSequence?) {
        primaryTextView.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        primaryTextView.setText(resId)
    }

    fun setTitleTextColorId(@ColorRes colorId: Int) {
        titleTextColor = ContextCompat.getColor(context, colorId)
    }

    /**
     * A null family leaves the typeface that came from the layout unchanged.
     */
    fun setTitleFontFamily(fontFamily: String?) {
        fontFamily?.also {
            primaryTextView.typeface = Typeface.create(it, Typeface.NORMAL)
        }
    }

    fun setSubtitle1(subtitle1: CharSequence?) {
        secondaryTextView.text = subtitle1
        // Null or empty text removes the first subtitle with GONE, so it takes no space.
        secondaryTextView.visibility = if (subtitle1.isNullOrEmpty().not()) View.VISIBLE else View.GONE
    }

    fun setSubtitle1(@StringRes resId: Int) {
        secondaryTextView.setText(resId)
        // Visibility depends only on whether the id is nonzero, not on the text the id resolves
        // to.
        secondaryTextView.visibility = if (resId != 0) View.VISIBLE else View.GONE
    }

    fun setSubtitle2(subtitle2: CharSequence?) {
        tertiaryTextView.text = subtitle2
        // The second subtitle uses INVISIBLE rather than GONE, so its space stays reserved. The
        // divider is shown or hidden together with it.
        tertiaryTextView.visibility = if (subtitle2.isNullOrEmpty().not()) View.VISIBLE else View.INVISIBLE
        dividerView.visibility = if (subtitle2.isNullOrEmpty().not()) View.VISIBLE else View.INVISIBLE
    }

    fun setSubtitle2(@StringRes resId: Int) {
        tertiaryTextView.setText(resId)
        tertiaryTextView.visibility = if (resId != 0) View.VISIBLE else View.INVISIBLE
        dividerView.visibility = if (resId != 0) View.VISIBLE else View.INVISIBLE
    }

    fun setSubtitleTextColorId(@ColorRes colorId: Int) {
        subtitleTextColor = ContextCompat.getColor(context, colorId)
    }

    fun setSubtitleFontFamily(fontFamily: String?) {
        fontFamily?.also {
            val typeface = Typeface.create(it, Typeface.NORMAL)
            secondaryTextView.typeface = typeface
            tertiaryTextView.typeface = typeface
        }
    }

    fun setLabel(label: CharSequence?) {
        labelTextView.text = label
        // Visibility is based on the text the TextView actually holds, so whitespace-only labels
        // are hidden too.
        labelTextView.visibility = if (labelTextView.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setLabel(@StringRes resId: Int) {
        labelTextView.setText(resId)
        labelTextView.visibility = if (labelTextView.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    fun setProgressMax(max: Int) {
        progressBar.max = max
    }

    /**
     * The value is passed straight to setColorFilter as a color int. Both the determinate and the
     * indeterminate drawables get the same SRC_IN filter.
     */
    fun setProgressBarColor(colorId: Int) {
        progressBar.progressDrawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        progressBar.indeterminateDrawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        if (visible) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * The tint applies to whatever drawable the menu icon holds at call time. A drawable set later
     * is not tinted.
     */
    fun setMenuIconTint(tintId: Int) {
        LdsDrawableUtil.tintDrawable(menuIconView.drawable, tintId)
    }

    /**
     * Each getColor and getDimension call falls back to the current value from the inflated
     * layout, so attributes that are absent keep the layout's styling.
     */
    private fun readAttributes(context: Context, typedArray: TypedArray) {
        loadImage(context, typedArray)
        loadIcon(context, typedArray)
        setTitle(typedArray.getString(R.styleable.MediaTile_title))
        titleTextColor = typedArray.getColor(R.styleable.MediaTile_titleTextColor, titleTextColor)
        // getDimension returns pixels, and dividing by scaledDensity converts them back to sp for
        // the setter. For example, 24px at scaledDensity 2.0 becomes 12 sp, which the setter
        // renders as 24px again.
        titleTextSize = typedArray.getDimension(R.styleable.MediaTile_titleTextSize, titleTextSize) / resources.displayMetrics.scaledDensity
        setTitleFontFamily(typedArray.getString(R.styleable.MediaTile_titleFontFamily))
        setSubtitle1(typedArray.getString(R.styleable.MediaTile_subtitle1))
        setSubtitle2(typedArray.getString(R.styleable.MediaTile_subtitle2))
        subtitleTextColor = typedArray.getColor(R.styleable.MediaTile_subtitleTextColor, subtitleTextColor)
        subtitleTextSize = typedArray.getDimension(R.styleable.MediaTile_subtitleTextSize, subtitleTextSize) / resources.displayMetrics.scaledDensity
        setSubtitleFontFamily(typedArray.getString(R.styleable.MediaTile_subtitleFontFamily))
        setLabel(typedArray.getString(R.styleable.MediaTile_label))
        // This assignment always runs, even when the attribute is absent, so updateAspectRatio
        // applies H_8_5 or the XML value on every construction.
        aspectRatio = AspectRatio.fromOrdinal(typedArray.getInteger(R.styleable.MediaTile_aspectRatio, AspectRatio.H_8_5.ordinal))
        setProgressBarColor(typedArray.getColor(R.styleable.MediaTile_progressBarColor, ContextCompat.getColor(context, R.color.gray_40)))
        setMenuIconTint(typedArray.getColor(R.styleable.MediaTile_menuIconTint, ContextCompat.getColor(context, R.color.default_icon)))
    }

    /**
     * A missing image attribute yields id 0 and leaves the image view's drawable from the layout
     * untouched.
     */
    private fun loadImage(context: Context, typedArray: TypedArray) {
        val imageId = typedArray.getResourceId(R.styleable.MediaTile_image, 0)
        if (imageId == 0) {
            return
        }
        // A tint of 0 counts as no tint, so the drawable is used as loaded.
        val imageTint = typedArray.getColor(R.styleable.MediaTile_imageTint, 0)
        val drawable =
            if (imageTint != 0) {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, imageId), imageTint)
            } else {
                LdsDrawableUtil.getDrawable(context, imageId)
            }
        setImage(drawable)
    }

    /**
     * Follows the same rules as loadImage, using the icon and iconTint attributes.
     */
    private fun loadIcon(context: Context, typedArray: TypedArray) {
        val iconId = typedArray.getResourceId(R.styleable.MediaTile_icon, 0)
        if (iconId == 0) {
            return
        }
        val imageTint = typedArray.getColor(R.styleable.MediaTile_iconTint, 0)
        val drawable =
            if (imageTint != 0) {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, iconId), imageTint)
            } else {
                LdsDrawableUtil.getDrawable(context, iconId)
            }
        setIcon(drawable)
    }

    /**
     * Cloning copies the current constraints of every child, so only the image view's dimension
     * ratio differs when the set is written back with applyTo.
     */
    private fun updateAspectRatio() {
        ConstraintSet().apply {
            clone(containerConstraintLayout)
            setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
            applyTo(containerConstraintLayout)
        }
    }

    /**
     * ACCEPTED_RATIOS is public and is the only check the aspectRatio setter makes.
     */
    companion object {
        val ACCEPTED_RATIOS = arrayOf(
            AspectRatio.H_1_1,
            AspectRatio.H_6_5,
            AspectRatio.H_5_6,
            AspectRatio.H_16_9,
            AspectRatio.H_8_3,
            AspectRatio.H_8_5,
            AspectRatio.H_5_8
        )
    }
}
