/*
 * Extends the library video controls with app play and pause icons, a toolbar that shows the title
 * and subtitle, and fades that also cover that toolbar. The toolbar is looked up only in
 * retrieveViews. Until then, or if the layout has no such view, it stays null and title and
 * subtitle calls do nothing.
 */
package org.valnoria.gliv.ux.discover.media.video

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import org.valnoria.gliv.R
import org.valnoria.mobile.media.ui.DefaultVideoControls

class MyVideoControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DefaultVideoControls(context, attrs, defStyleAttr) {
    var toolbar: Toolbar? = null
        private set

    var onBackPressedClickListener: () -> Unit = {}

    init {
        val playImage = ContextCompat.getDrawable(context, R.drawable.ic_play_arrow_56)
        val pauseImage = ContextCompat.getDrawable(context, R.drawable.ic_pause_56)

        // A drawable that cannot be resolved simply skips the setter.
        playImage?.let { setPlayDrawable(it) }
        pauseImage?.let { setPauseDrawable(it) }
    }

    override fun animateVisibility(toVisible: Boolean) {
        // Returning early when the controls are already in the requested state keeps repeated
        // calls from restarting the fades.
        if (isVisible == toVisible) return

        // The text container is skipped only when hiding empty containers is on and it is empty.
        if (!hideEmptyTextContainer || !isTextContainerEmpty) {
            textContainer.startAnimation(HideShowAnimation(textContainer, toVisible, 300))
        }
        // While loading, the controls container is not animated, but isVisible still changes
        // below.
        if (!isLoading) {
            controlsContainer.startAnimation(HideShowAnimation(controlsContainer, toVisible, 300))
        }
        isVisible = toVisible
        onVisibilityChanged()

        toolbar?.also {
            startAnimation(HideShowAnimation(it, toVisible, 300))
        }

    }

    override fun hideDelayed(delay: Long) {
        hideDelay = delay
        // A negative delay only records hideDelay without scheduling a hide. canHide is checked
        // again when the posted task runs, since it may have changed during the delay.
        if (delay >= 0 && canHide && !isLoading && !userInteracting) {
            visibilityHandler.postDelayed({
                if (canHide) {
                    animateVisibility(false)
                }
            }, delay)
        }
    }

    override fun retrieveViews() {
        super.retrieveViews()

        toolbar = findViewById(R.id.toolbar)
    }

    override fun setSubTitle(subTitle: CharSequence?) {
        toolbar?.subtitle = subTitle
    }

    override fun setTitle(title: CharSequence?) {
        toolbar?.title = title
    }

    override val layoutResource: Int
        get() = R.layout.video_controls
}
