/*
 * Binds a card layout made of a card view, an aspect-ratio image view and a title text view to a
 * Content item and a DiscoverViewModel. Each setter stores its value, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock, then
 * pushes the view model's title and media name into the views. Clicking the card goes through one
 * click callback that forwards the current item to the view model. The view-model and item fields
 * are shared between the setters, the bind pass and the click handler.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCardBindingImpl extends ItemCardBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found
     * only by id, so mapBindings collects just the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final androidx.cardview.widget.CardView cardView;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: index 0 is the card, 1 the image and 2 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (org.valnoria.gliv.ui.widget.AspectImageView) bindings[1]
            );
        // Clearing the tags after lookup removes the markers that mapBindings used to find these
        // views.
        this.articleTitle.setTag(null);
        this.imageView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind pass so the click listener is attached and the text is filled
        // before the card is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 falls inside both masks in executeBindings, so one pass after this
                // refreshes the text and also sets the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran after the last bind pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 2 and 5 route to showMediaIcon, item and viewModel; any other id returns false so
        // the caller can tell the variable does not belong to this layout.
        if (4 == variableId) {
            setShowMediaIcon((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setItem((org.valnoria.gliv.model.data.Content) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.feed.DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowMediaIcon(@Nullable java.lang.Boolean ShowMediaIcon) {
        this.mShowMediaIcon = ShowMediaIcon;
    }
    public void setItem(@Nullable org.valnoria.gliv.model.data.Content Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed, which the 0xe mask in executeBindings picks up.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 2, that setVariable maps to the item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.feed.DiscoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.model.data.Content item = mItem;
        org.valnoria.gliv.ux.discover.feed.DiscoverViewModel viewModel = mViewModel;
        android.text.Spanned viewModelTitleFromHtmlItem = null;
        java.lang.String viewModelMediaName = null;

        // 0xe is item (0x2), viewModel (0x4) and a full invalidate (0x8). For example, setItem
        // alone gives 0x2, and 0x2 & 0xe is non-zero, so the text is recomputed. The showMediaIcon
        // bit, 0x1, is not part of this mask.
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model both values stay null, so the title is cleared and the image
            // loses its description.
            if (viewModel != null) {
                viewModelMediaName = viewModel.mediaName(getRoot().getContext(), item);
                viewModelTitleFromHtmlItem = viewModel.titleFromHtml(item);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.articleTitle, viewModelTitleFromHtmlItem);
            // setContentDescription exists from API level 4, so older builds skip it.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(viewModelMediaName);
            }
        }
        // Only invalidateAll sets 0x8, so the listener is set once per full invalidate and not on
        // every item change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not read because the constructor creates just one callback, with id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.model.data.Content item = mItem;
        // viewModel
        org.valnoria.gliv.ux.discover.feed.DiscoverViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The item is passed as it is, so the view model can receive null when no item has
            // been set.
            viewModel.onItemClicked(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMediaIcon
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
