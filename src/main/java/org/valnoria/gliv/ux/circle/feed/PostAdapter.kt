/*
 * Shows a circle's posts in a RecyclerView, paged by post timestamp through MutablePagingAdapter
 * from the view model's post store and paging config. The paging callbacks for the initial page
 * size, a new head post and reaching the start are passed on to CircleFeedViewModel. Each bind of
 * a non-null item sets the row's size, avatar, post image, shared-reference block and RSVP choice,
 * then calls the holder's own bind. For some shared card types, the content is fetched on an IO
 * coroutine, and the circle's stored reference is rewritten when the fetched title or renditions
 * differ.
 */
package org.valnoria.gliv.ux.circle.feed

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.FILL_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.google.firebase.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemCirclePostBinding
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.ui.ext.hide
import org.valnoria.gliv.ui.ext.show
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.ui.util.MutablePagingAdapter
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.util.RecyclerBindingHolder
import org.valnoria.mobile.image.ImageRenditions
import timber.log.Timber

class PostAdapter(
    private val cardApi: CardApi,
    private val circleApi: CircleApi,
    private val lifecycleOwner: LifecycleOwner,
    private val photoUtil: PhotoUtil,
    scope: CoroutineScope,
    private val viewModel: CircleFeedViewModel,
) : MutablePagingAdapter<Timestamp, PostPlus, PostAdapter.CirclePostViewHolder>(
    config = viewModel.pagingConfig,
    scope = scope,
    storeAsFlow = viewModel.postStore
) {

    /**
     * The post timestamp is the key the paging base class uses to place and find items.
     */
    override fun key(item: PostPlus): Timestamp {
        return item.post.timestamp
    }

    override fun notifyInitialSize(size: Int) {
        viewModel.onInitialPage(size)
    }

    override fun notifyNewHead(post: PostPlus) {
        viewModel.onNewPost(post)
    }

    override fun notifyAtStart() {
        viewModel.onStartReached()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CirclePostViewHolder =
        CirclePostViewHolder(parent)

    override fun onBindViewHolder(holder: CirclePostViewHolder, position: Int) {
        // A null item skips the whole body, so the recycled holder keeps whatever the last bind
        // gave it.
        val item = getItem(position)
        item?.run {
            // Archived posts are collapsed to zero size instead of being removed
            if (archived) {
                holder.itemView.visibility = View.GONE
                // Holders are recycled, so the else branch must restore full-width, wrap-height
                // params, or a row that once held an archived post would stay at zero size.
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(FILL_PARENT, WRAP_CONTENT)
            }

            // The user's own posts show no avatar. Other posts load the profile renditions with a
            // circle crop when the view model allows it, and otherwise show the missing-profile
            // drawable.
            if (viewModel.isMine(this)) {
                holder.binding.profileImage.visibility = View.GONE
            } else {
                holder.binding.profileImage.visibility = View.VISIBLE
                if (viewModel.canSeeProfile(this)) {
                    holder.binding.profileImage.load(ImageRenditions(profileRenditions)) {
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.profile_missing)
                        error(R.drawable.profile_missing)
                    }
                } else {
                    holder.binding.profileImage.load(R.drawable.profile_missing)
                }
            }

            // Both image views are hidden first so that recycled rows start blank. A post with
            // renditions and no share uses image1 when it has text and image2 when its text is
            // null or blank. Shared posts show their picture in refThumbnail instead.
            var imageView = holder.binding.image1
            hide(imageView)
            val noImage = holder.binding.image2
            hide(noImage)
            if (post.renditions != null && hasShare.not()) {
                if (post.text.isNullOrBlank()) {
                    imageView = noImage
                }
                photoUtil.loadImage(imageView, post.renditions, lifecycleOwner)
                show(imageView)
            }

            if (hasShare) {
                bindShare(holder, this)
            } else {
                hide(holder.binding.referenceView)
            }

            // The share id string is turned into a UUID for the lookup. Any result other than YES,
            // NO or MAYBE, including a post with no share, clears the radio group.
            when (viewModel.getRsvpStatus(post.shareId?.getUuid())) {
                RsvpStatus.YES -> holder.binding.rsvpRadioGroup.check(holder.binding.yesButton.id)
                RsvpStatus.NO -> holder.binding.rsvpRadioGroup.check(holder.binding.noButton.id)
                RsvpStatus.MAYBE -> holder.binding.rsvpRadioGroup.check(holder.binding.maybeButton.id)
                else -> holder.binding.rsvpRadioGroup.clearCheck()
            }

            holder.bind(lifecycleOwner, viewModel, item)
            holder.binding.textView.requestLayout()
        }
    }

    private fun bindShare(holder: CirclePostViewHolder, item: PostPlus) {
        show(holder.binding.referenceView)

        val imageView = holder.binding.refThumbnail
        // The thumbnail is shown only when the renditions are neither null nor blank.
        if (item.post.renditions.isNullOrBlank()) {
            hide(imageView)
        } else {
            show(imageView)
            photoUtil.loadImage(imageView, item.post.renditions, lifecycleOwner)
        }

        // Only these six types fetch card content. For other types, the reference view is shown
        // without a fetch.
        when (item.post.shareType) {
            ShareType.ARTICLE,
            ShareType.ACTIVITY_IDEA,
            ShareType.GOAL_IDEA,
            ShareType.HQIMAGE,
            ShareType.AUDIO,
            ShareType.VIDEO -> {
                loadCard(item)
            }
            else -> {}
        }
    }

    /**
     * A null response from swimContentGet, or any exception (which is logged), yields null, so
     * loadShare makes no update.
     */
    private fun loadCard(item: PostPlus) = loadShare(item) { shareId ->
        try {
            cardApi.swimContentGet(shareId)?.let {
                ShareData(it.title, MediaUtil.renditions(it))
            }
        } catch (e: Exception) {
            Timber.e(e, "Loading card")
            null
        }
    }

    /**
     * The lifecycle owner must also be a CoroutineScope, or the cast throws. Since bindShare calls
     * this on every bind, scrolling a row back into view fetches again.
     */
    private fun loadShare(item: PostPlus, block: suspend (shareId: String) -> ShareData?) {
        val shareId = item.post.shareId
        if (shareId != null &&
            item.post.shareType != null &&
            item.post.shareType != ShareType.IMPRESSION &&
            item.post.shareType != ShareType.GOAL &&
            item.post.shareType != ShareType.IMAGE
        ) {
            (lifecycleOwner as CoroutineScope).launch(Dispatchers.IO) {
                // Update the stored reference only when the shared content has changed
                block(shareId)?.run {
                    // For example, if the stored title is "Trip" and the fetched title is "Trip
                    // 2", updateReference runs with the post's circle id and id. If both the title
                    // and the renditions are equal, nothing is written.
                    if (title != item.post.title || renditions != item.post.renditions) {
                        circleApi.updateReference(
                            item.post.circleId,
                            item.post.id,
                            title,
                            renditions
                        )
                    }
                }
            }
        }
    }

    class CirclePostViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemCirclePostBinding>(R.layout.item_circle_post, parent)

    /**
     * The title and renditions from a fetched share, which are compared with the values stored on
     * the post.
     */
    data class ShareData(
        val title: String,
        val renditions: String?,
    )
}
