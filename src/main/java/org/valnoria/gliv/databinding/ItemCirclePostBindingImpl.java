/*
 * Binds one circle feed post row to its views: a PostPlus item supplies the post's own content and
 * layout hints, and a CircleFeedViewModel supplies formatted text, colors, icons and visibilities
 * worked out for that item. Setting either variable raises a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears those bits, derives the values, and writes only the
 * views whose inputs changed. Bit 0x1 means the item changed, 0x2 the view model, and 0x4 a full
 * refresh that also attaches the click listeners. Clicks on the two report icons and the replies
 * row come back through _internalCallbackOnClick, which hands them to the view model with whatever
 * item and view model are current at click time.
 */
package org.valnoria.gliv.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.Post;
import org.valnoria.gliv.model.data.PostPlus;
import org.valnoria.gliv.model.data.ShareType;
import org.valnoria.gliv.ui.binding.CustomBinders;
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel;

/**
 * Implements the click callback listener interface so the three final OnClickListener fields can
 * forward clicks here, tagged with a numeric source id.
 */
public class ItemCirclePostBindingImpl extends ItemCirclePostBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, keyed to their slots in the 43-entry bindings
     * array. post_layout, image_view and rsvp_image land at indices 40, 41 and 42 and reach the
     * superclass through the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.post_layout, 40);
        sViewsWithIds.put(R.id.image_view, 41);
        sViewsWithIds.put(R.id.rsvp_image, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N], a view with bound expressions but no id of its own; for
     * example mboundView1 is bindings[1].
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.Space mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.Space mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.Space mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.ImageView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.Space mboundView39;
    @NonNull
    private final android.widget.Space mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnClickListeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 and mCallback2 go on reportedIcon and reportedIcon2, and mCallback3 goes on the
     * replies row mboundView35, as set at the end of executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills a 43-slot array with one entry per indexed
     * view, which the private constructor then unpacks.
     */
    public ItemCirclePostBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private ItemCirclePostBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull final View root,
                                    @Nullable final Object[] bindings) {
        // The third argument, 0, is the number of observable fields this binding watches, so
        // onFieldChange never has a change to handle. The views passed after it become the
        // superclass's named fields such as postText, profileImage and referenceLayout.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[29],
                (android.widget.ImageView) bindings[41],
                (android.widget.LinearLayout) bindings[23],
                (android.widget.LinearLayout) bindings[40],
                (android.widget.TextView) bindings[28],
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[32],
                (android.widget.ImageView) bindings[38],
                (android.widget.ImageView) bindings[42],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[27]
        );
        // Each bound view's tag is cleared once the view has been located in the bindings array.
        this.expandAction.setTag(null);
        this.linkLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Space) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.Space) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.Space) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (android.widget.Space) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView6 = (android.widget.Space) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.postText.setTag(null);
        this.profileImage.setTag(null);
        this.referenceLayout.setTag(null);
        this.reportedIcon.setTag(null);
        this.reportedIcon2.setTag(null);
        this.reportedIcon3.setTag(null);
        this.rsvpLayout.setTag(null);
        this.textLayout.setTag(null);
        // Ties the root view to this binding object so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback3 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        // Requests the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x4 alone makes every block in
                // executeBindings run: the item checks use mask 0x5 and the view-model checks use
                // mask 0x7, and both include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps binding variable id 2 to the item and id 5 to the view model; any other id changes
     * nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((org.valnoria.gliv.model.data.PostPlus) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.model.data.PostPlus Item) {
        this.mItem = Item;
        // The field is written before the bit is raised, so the next bind reads the new item. Only
        // 0x1 is raised, so item views and view-model views (mask 0x7) are refreshed, but the
        // listeners are not attached again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same variable id that setVariable maps to the item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Raising 0x2 alone refreshes only the views under mask 0x7. Item-only views such as the
        // date header, link block and RSVP counters keep their last values.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (count 0 in the constructor), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter called while binding is in
        // progress therefore raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one consistent pair
        // even if a setter runs at the same time.
        PostPlus item = mItem;
        CircleFeedViewModel viewModel = mViewModel;
        int gone = View.GONE;
        // These defaults are what the views receive when the item or view model is null: false,
        // null and 0. Because 0 equals View.VISIBLE, a missing view model makes every
        // view-model-driven view visible and sets its colors to 0.
        boolean itemIsMine = false;
        boolean itemHasShare = false;
        boolean itemKeepWithNext = false;
        Post itemPost = null;
        ShareType itemPostShareType = null;
        String itemPostTitle = null;
        String itemPostRenditions = null;
        String itemPostPreferredName = null;
        int itemPostTextVisibility = 0;
        boolean itemPostRenditionsNotNull = false;
        String itemLinkTitle = null;
        String itemLinkCanonicalUrl = null;
        String itemLinkRenditions = null;
        String itemDateHeader = null;
        int itemKeepWithPreviousGoneVisible = 0;
        int itemKeepWithPreviousGoneInvisible = 0;
        int itemIsMineVisibleGone = 0;
        int itemIsMineGoneVisible = 0;
        int itemIsMineGravity = 0;
        Drawable textLayoutBackground = null;
        int itemHasShareVisibility = 0;
        int itemLinkTitleVisibility = 0;
        int itemLinkUrlVisibility = 0;
        int itemRsvpCountGreaterThan1Visibility = 0;
        int itemRsvpCountGreaterThan0Visibility = 0;
        int itemLinkCanonicalUrlVisibility = 0;
        int itemDateHeaderVisibility = 0;
        int itemLinkImageVisibility = 0;
        int itemPostTitleVisibility = 0;
        int itemPostShareTypeEventVisibility = 0;
        String viewModelFormatNameAndDateItem = null;
        int viewModelShareTypeVisibilityFalse = 0;
        int viewModelShareTypeVisibilityTrue = 0;
        String viewModelShareTypeItem = null;
        int viewModelReportedVisibility = 0;
        int viewModelRepliesUnseenVisibility = 0;
        Drawable viewModelShareTypeIconFalse = null;
        int viewModelTextColor = 0;
        Drawable viewModelShareTypeIconTrue = null;
        String viewModelRepliesTextItem = null;
        boolean viewModelHasReportedThreadPostsItem = false;
        int linkTextColor = 0;
        int viewModelRepliesLayoutGravity = 0;
        int viewModelExpandColor = 0;
        int viewModelRepliesVisibility = 0;
        String viewModelRsvpCountItem = null;
        int viewModelHasReportedThreadPostsVisibility = 0;
        int viewModelShareTypeItemVisibility = 0;

        // The outer check catches any dirty bit. Item fields are read only when the item changed
        // or everything is invalid (mask 0x5), so a view-model-only change skips them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                boolean itemKeepWithPrevious = false;
                String itemLinkUrl = null;
                String itemLinkImage = null;
                int itemRsvpCount = 0;
                // A null item leaves every local at its default, so each condition below takes its
                // false side; for example itemRsvpCount stays 0, which hides both RSVP views.
                if (item != null) {
                    itemKeepWithPrevious = item.getKeepWithPrevious();
                    itemLinkTitle = item.getLinkTitle();
                    itemIsMine = item.isMine();
                    itemLinkUrl = item.getLinkUrl();
                    itemRsvpCount = item.getRsvpCount();
                    itemLinkCanonicalUrl = item.getLinkCanonicalUrl();
                    itemHasShare = item.getHasShare();
                    itemKeepWithNext = item.getKeepWithNext();
                    itemLinkRenditions = item.getLinkRenditions();
                    itemDateHeader = item.getDateHeader();
                    itemPost = item.getPost();
                    itemLinkImage = item.getLinkImage();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // The high bits record which side of each condition was taken. Later steps
                    // read some of them to decide whether a second test is needed: 0x8000 (post
                    // renditions null), 0x1000000000 (renditions not null) and 0x200000000000 (no
                    // reference found).
                    dirtyFlags |= itemKeepWithPrevious ? (0x10L | 0x10000000000L) : (0x8L | 0x8000000000L);
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemIsMine
                            ? (0x40000L | 0x100000000L | 0x40000000000L | 0x4000000000000L)
                            : (0x20000L | 0x80000000L | 0x20000000000L | 0x2000000000000L);
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemHasShare ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemKeepWithNext ? 0x400000L : 0x200000L;
                }
                // When a post continues the previous one (keepWithPrevious true), the name/date
                // line mboundView7 and the views mboundView3 and mboundView31 are removed.
                // Otherwise mboundView7 shows, and the other two are INVISIBLE, keeping their
                // space without drawing.
                itemKeepWithPreviousGoneVisible = itemKeepWithPrevious ? View.GONE : View.VISIBLE;
                itemKeepWithPreviousGoneInvisible = itemKeepWithPrevious ? View.GONE : View.INVISIBLE;
                boolean itemLinkTitleNull = itemLinkTitle == null;
                itemIsMineVisibleGone = itemIsMine ? View.VISIBLE : View.GONE;
                // Own posts get the personal background and END gravity; other posts get the other
                // background and START gravity. The same gravity is applied to every aligned block
                // written below.
                textLayoutBackground = itemIsMine
                        ? AppCompatResources.getDrawable(textLayout.getContext(), R.drawable.circle_post_personal)
                        : AppCompatResources.getDrawable(textLayout.getContext(), R.drawable.circle_post_other);
                itemIsMineGoneVisible = itemIsMine ? View.GONE : View.VISIBLE;
                itemIsMineGravity = itemIsMine ? android.view.Gravity.END : android.view.Gravity.START;
                boolean itemLinkUrlNull = itemLinkUrl == null;
                // The RSVP count drives two views. A count of 0 hides mboundView20; a count of 1
                // shows mboundView20 but hides the count text mboundView21; a count of 2 or more
                // shows both.
                boolean itemRsvpCountGreaterThan1 = itemRsvpCount > 1;
                boolean itemRsvpCountGreaterThan0 = itemRsvpCount > 0;
                boolean itemLinkCanonicalUrlNull = itemLinkCanonicalUrl == null;
                itemHasShareVisibility = itemHasShare ? View.VISIBLE : View.GONE;
                boolean itemDateHeaderNotNull = itemDateHeader != null;
                boolean itemLinkImageNull = itemLinkImage == null;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemLinkTitleNull ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemLinkUrlNull ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemRsvpCountGreaterThan1 ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemRsvpCountGreaterThan0 ? 0x40000000000000L : 0x20000000000000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemLinkCanonicalUrlNull ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemDateHeaderNotNull ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemLinkImageNull ? 0x400L : 0x200L;
                }
                // Post fields are read only when the item returned a post. Otherwise title,
                // renditions, preferred name and share type stay null and text visibility stays 0.
                if (itemPost != null) {
                    itemPostTitle = itemPost.getTitle();
                    itemPostRenditions = itemPost.getRenditions();
                    itemPostTextVisibility = itemPost.getTextVisibility();
                    itemPostPreferredName = itemPost.getPreferredName();
                    itemPostShareType = itemPost.getShareType();
                }
                itemLinkTitleVisibility = itemLinkTitleNull ? View.GONE : View.VISIBLE;
                itemLinkUrlVisibility = itemLinkUrlNull ? View.GONE : View.VISIBLE;
                itemRsvpCountGreaterThan1Visibility = itemRsvpCountGreaterThan1 ? View.VISIBLE : View.GONE;
                itemRsvpCountGreaterThan0Visibility = itemRsvpCountGreaterThan0 ? View.VISIBLE : View.GONE;
                itemLinkCanonicalUrlVisibility = itemLinkCanonicalUrlNull ? View.GONE : View.VISIBLE;
                itemDateHeaderVisibility = itemDateHeaderNotNull ? View.VISIBLE : View.GONE;
                itemLinkImageVisibility = itemLinkImageNull ? View.GONE : View.VISIBLE;
                boolean itemPostTitleNotNull = itemPostTitle != null;
                itemPostRenditionsNotNull = itemPostRenditions != null;
                // This is an identity comparison with the enum constant, so a null share type
                // counts as not an event.
                boolean itemPostShareTypeEvent = itemPostShareType == ShareType.EVENT;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemPostTitleNotNull ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // Renditions presence sets two bits either way. 0x8000 (null) tells the
                    // reference step to check the share id; 0x1000000000 (present) tells the image
                    // step to test for emptiness.
                    if (itemPostRenditionsNotNull) {
                        dirtyFlags |= 0x10000L | 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L | 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= itemPostShareTypeEvent ? 0x1000000L : 0x800000L;
                }
                itemPostTitleVisibility = itemPostTitleNotNull ? View.VISIBLE : View.GONE;
                // Event posts show rsvpLayout plus mboundView17, mboundView18 and mboundView22;
                // any other share type, or none, hides them all.
                itemPostShareTypeEventVisibility = itemPostShareTypeEvent ? View.VISIBLE : View.GONE;
            }
            // Every view-model query receives the item even when the item is null. These results
            // depend on both variables, so they sit under mask 0x7 rather than 0x5.
            if (viewModel != null) {
                viewModelFormatNameAndDateItem = viewModel.formatNameAndDate(item);
                viewModelShareTypeVisibilityFalse = viewModel.shareTypeVisibility(item, false);
                viewModelShareTypeVisibilityTrue = viewModel.shareTypeVisibility(item, true);
                viewModelShareTypeItem = viewModel.shareType(item);
                viewModelReportedVisibility = viewModel.reportedVisibility(item);
                viewModelRepliesUnseenVisibility = viewModel.repliesUnseenVisibility(item);
                // Icons and colors are resolved against the root view's context.
                viewModelShareTypeIconFalse = viewModel.shareTypeIcon(getRoot().getContext(), item, false);
                viewModelTextColor = viewModel.textColor(getRoot().getContext(), item);
                viewModelShareTypeIconTrue = viewModel.shareTypeIcon(getRoot().getContext(), item, true);
                viewModelRepliesTextItem = viewModel.repliesText(item);
                viewModelHasReportedThreadPostsItem = viewModel.hasReportedThreadPosts(item);
                linkTextColor = viewModel.textColorLink(getRoot().getContext(), item);
                viewModelRepliesLayoutGravity = viewModel.repliesLayoutGravity(item);
                viewModelExpandColor = viewModel.expandColor(getRoot().getContext(), item);
                viewModelRepliesVisibility = viewModel.repliesVisibility(item);
                viewModelRsvpCountItem = viewModel.rsvpCount(item);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelHasReportedThreadPostsItem ? 0x100000000000000L : 0x80000000000000L;
            }
            boolean viewModelShareTypeItemNotNull = viewModelShareTypeItem != null;
            // Reported thread posts show reportedIcon3, and a null share type string from the view
            // model hides mboundView15.
            viewModelHasReportedThreadPostsVisibility = viewModelHasReportedThreadPostsItem ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelShareTypeItemNotNull ? 0x4000000000L : 0x2000000000L;
            }
            viewModelShareTypeItemVisibility = viewModelShareTypeItemNotNull ? View.VISIBLE : View.GONE;
        }

        // the reference block shows when the post has renditions, a share id or a share type
        boolean itemPostHasReference = false;
        // The share id is consulted only when renditions are null (bit 0x8000). A null item or
        // post yields a null id, which leaves the flag false.
        if ((dirtyFlags & 0x8000L) != 0 && (itemPost != null ? itemPost.getShareId() : null) != null) {
            itemPostHasReference = true;
        }
        int profileImageVisibility = 0;
        int mboundView6Visibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // Own posts and posts with keepWithNext true hide the avatar and show the spacer
            // mboundView6 in its place. For example, isMine false with keepWithNext true gives
            // profileImage GONE and mboundView6 VISIBLE.
            boolean itemIsMineOrKeepWithNext = itemIsMine || itemKeepWithNext;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemIsMineOrKeepWithNext ? (0x100L | 0x1000000000000L) : (0x80L | 0x800000000000L);
            }
            profileImageVisibility = itemIsMineOrKeepWithNext ? View.GONE : View.VISIBLE;
            mboundView6Visibility = itemIsMineOrKeepWithNext ? View.VISIBLE : View.GONE;
        }
        boolean itemPostRenditionsNotEmpty = false;
        // Emptiness is tested only when renditions are non-null (bit 0x1000000000); the null case
        // is forced back to false just below.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            itemPostRenditionsNotEmpty = !(itemPostRenditions != null ? itemPostRenditions.isEmpty() : false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Non-null renditions alone are enough to show the reference block, whatever the share
            // id or share type.
            if (itemPostRenditionsNotNull) {
                itemPostHasReference = true;
            }
            if (!itemPostRenditionsNotNull) {
                itemPostRenditionsNotEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // The "no reference" bit 0x200000000000 is what allows the share type test further
                // down.
                dirtyFlags |= itemPostHasReference ? 0x400000000000L : 0x200000000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemPostRenditionsNotEmpty ? 0x10000000L : 0x8000000L;
            }
        }
        else {
            // Without an item refresh, the views these values feed are skipped below, so resetting
            // them to false changes nothing on screen.
            itemPostHasReference = false;
            itemPostRenditionsNotEmpty = false;
        }
        int imageLayoutVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // The shared-image frame mboundView9 needs both a share and non-empty renditions. For
            // example, hasShare true with an empty renditions string gives notEmpty false, so the
            // frame is GONE.
            boolean itemHasShareImage = itemHasShare && itemPostRenditionsNotEmpty;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemHasShareImage ? 0x4000000L : 0x2000000L;
            }
            imageLayoutVisibility = itemHasShareImage ? View.VISIBLE : View.GONE;
        }
        // The share type is checked only when the earlier steps found no reference. With
        // renditions null, share id null and share type EVENT, hasReference is false and this is
        // true, so referenceLayout is VISIBLE; with all three null it is GONE.
        boolean itemPostShareTypeNotNull = (dirtyFlags & 0x200000000000L) != 0 && itemPostShareType != null;
        int referenceLayoutVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            boolean referenceShown = itemPostHasReference || itemPostShareTypeNotNull;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= referenceShown ? 0x1000L : 0x800L;
            }
            // The local copy of View.GONE is used for the hidden case.
            referenceLayoutVisibility = referenceShown ? View.VISIBLE : gone;
        }

        // View-model-driven writes. The share type icon comes in a true and a false variant, each
        // with its own drawable and visibility, and both use the share type text as their content
        // description.
        if ((dirtyFlags & 0x7L) != 0) {
            this.expandAction.setTextColor(viewModelExpandColor);
            this.mboundView11.setVisibility(viewModelShareTypeVisibilityTrue);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, viewModelShareTypeIconTrue);
            this.mboundView12.setVisibility(viewModelShareTypeVisibilityTrue);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView13, viewModelShareTypeIconFalse);
            this.mboundView13.setVisibility(viewModelShareTypeVisibilityFalse);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelShareTypeItem);
            this.mboundView15.setVisibility(viewModelShareTypeItemVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, viewModelRsvpCountItem);
            // The replies row takes its visibility (mboundView33) and gravity (mboundView35) from
            // the view model, and mboundView36 follows repliesUnseenVisibility.
            this.mboundView33.setVisibility(viewModelRepliesVisibility);
            CustomBinders.setLayoutGravity(this.mboundView35, viewModelRepliesLayoutGravity);
            this.mboundView36.setVisibility(viewModelRepliesUnseenVisibility);
            TextViewBindingAdapter.setText(this.mboundView37, viewModelRepliesTextItem);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelFormatNameAndDateItem);
            this.postText.setTextColor(viewModelTextColor);
            this.postText.setLinkTextColor(linkTextColor);
            // Both report icons share one visibility; the thread-level icon reportedIcon3 follows
            // hasReportedThreadPosts instead.
            this.reportedIcon.setVisibility(viewModelReportedVisibility);
            this.reportedIcon2.setVisibility(viewModelReportedVisibility);
            this.reportedIcon3.setVisibility(viewModelHasReportedThreadPostsVisibility);
            // Content descriptions are set only on API level 4 or later, where View supports them.
            if (getBuildSdkInt() >= 4) {
                this.mboundView12.setContentDescription(viewModelShareTypeItem);
                this.mboundView13.setContentDescription(viewModelShareTypeItem);
            }
        }
        // Item-driven writes. They run on an item change or a full refresh, but not when only the
        // view model changed.
        if ((dirtyFlags & 0x5L) != 0) {
            CustomBinders.setLayoutGravity(this.linkLayout, itemIsMineGravity);
            this.linkLayout.setVisibility(itemLinkUrlVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, itemDateHeader);
            this.mboundView1.setVisibility(itemDateHeaderVisibility);
            // Post image renditions go to mboundView10 and link renditions go to mboundView24;
            // either string may be null and is passed on as is.
            CustomBinders.imageRenditions(this.mboundView10, itemPostRenditions);
            this.mboundView14.setVisibility(itemHasShareVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, itemPostTitle);
            this.mboundView16.setVisibility(itemPostTitleVisibility);
            this.mboundView17.setVisibility(itemPostShareTypeEventVisibility);
            this.mboundView18.setVisibility(itemPostShareTypeEventVisibility);
            this.mboundView2.setVisibility(itemIsMineVisibleGone);
            this.mboundView20.setVisibility(itemRsvpCountGreaterThan0Visibility);
            this.mboundView21.setVisibility(itemRsvpCountGreaterThan1Visibility);
            this.mboundView22.setVisibility(itemPostShareTypeEventVisibility);
            this.mboundView24.setVisibility(itemLinkImageVisibility);
            CustomBinders.imageRenditions(this.mboundView24, itemLinkRenditions);
            TextViewBindingAdapter.setText(this.mboundView25, itemLinkCanonicalUrl);
            this.mboundView25.setVisibility(itemLinkCanonicalUrlVisibility);
            TextViewBindingAdapter.setText(this.mboundView26, itemLinkTitle);
            this.mboundView26.setVisibility(itemLinkTitleVisibility);
            CustomBinders.setLayoutGravity(this.mboundView3, itemIsMineGravity);
            this.mboundView3.setVisibility(itemKeepWithPreviousGoneInvisible);
            this.mboundView30.setVisibility(itemIsMineGoneVisible);
            CustomBinders.setLayoutGravity(this.mboundView31, itemIsMineGravity);
            this.mboundView31.setVisibility(itemKeepWithPreviousGoneInvisible);
            this.mboundView34.setVisibility(itemIsMineVisibleGone);
            this.mboundView39.setVisibility(itemIsMineGoneVisible);
            this.mboundView6.setVisibility(mboundView6Visibility);
            CustomBinders.setLayoutGravity(this.mboundView7, itemIsMineGravity);
            this.mboundView7.setVisibility(itemKeepWithPreviousGoneVisible);
            this.mboundView9.setVisibility(imageLayoutVisibility);
            // postText and its container textLayout share the post's text visibility, taken
            // directly from the post.
            this.postText.setVisibility(itemPostTextVisibility);
            this.profileImage.setVisibility(profileImageVisibility);
            CustomBinders.setLayoutGravity(this.referenceLayout, itemIsMineGravity);
            this.referenceLayout.setVisibility(referenceLayoutVisibility);
            this.rsvpLayout.setVisibility(itemPostShareTypeEventVisibility);
            CustomBinders.setLayoutGravity(this.textLayout, itemIsMineGravity);
            ViewBindingAdapter.setBackground(this.textLayout, textLayoutBackground);
            this.textLayout.setVisibility(itemPostTextVisibility);
            if (getBuildSdkInt() >= 4) {
                // The avatar's content description is the poster's preferred name.
                this.profileImage.setContentDescription(itemPostPreferredName);
            }
        }
        // Listeners are attached only on a full refresh (bit 0x4), which the constructor requests
        // once. They never need attaching again because the click handler reads mItem and
        // mViewModel at the moment of the click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView35.setOnClickListener(mCallback3);
            this.reportedIcon.setOnClickListener(mCallback1);
            this.reportedIcon2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        PostPlus item = mItem;
        // viewModel
        CircleFeedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click that arrives while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            switch (sourceId) {
                // Both report icons (ids 1 and 2) call onPostClick, and the replies row (id 3)
                // calls onReplyClick; the current item is passed even when it is null.
                case 1:
                case 2:
                    viewModel.onPostClick(item);
                    break;
                case 3:
                    viewModel.onReplyClick(item);
                    break;
            }
        }
    }
}
