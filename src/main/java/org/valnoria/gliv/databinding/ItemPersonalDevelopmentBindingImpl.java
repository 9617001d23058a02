/*
 * Fills a discover card from a Content item through a DiscoverViewModel: background image, title
 * and description text, the quad's content description and the description's visibility. Clicks on
 * the card go back to the view model with the current item. setItem and setViewModel set dirty
 * bits 0x2 and 0x4 and request a rebind, and invalidateAll sets the full rebind bit 0x8.
 * executeBindings takes and clears the bits under the lock before choosing which views to refresh,
 * and attaches the click listener created in the constructor only during a full rebind.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPersonalDevelopmentBindingImpl extends ItemPersonalDevelopmentBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds all five views from binding tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Receives the background drawable from the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the title text from the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the description text and is hidden when the item has no description.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    // long is 64 bits, so the bit position can be between 0 and 63.
    // 0x2: item, 0x4: viewModel, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ItemPersonalDevelopmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPersonalDevelopmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass as imageView; slots 0, 1, 3 and 4 are kept here as private
        // fields.
        super(bindingComponent, root, 0
            , (org.valnoria.gliv.ui.widget.PersonalDevelopmentQuad) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Source id 1; the click handler does not inspect it.
        mCallback75 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 2 and 5 route to setShowMediaIcon, setItem and setViewModel; any other id returns
        // false.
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

    @Override
    public void setShowMediaIcon(@Nullable java.lang.Boolean ShowMediaIcon) {
        this.mShowMediaIcon = ShowMediaIcon;
    }
    @Override
    public void setItem(@Nullable org.valnoria.gliv.model.data.Content Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.feed.DiscoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under one lock, so a bit set by a setter mid-bind survives to the
            // next pass.
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.model.data.Content item = mItem;
        int itemDescriptionJavaLangObjectNullViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelGetBackgroundContext = null;
        java.lang.String viewModelMediaNameContext = null;
        boolean itemDescriptionJavaLangObjectNull = false;
        org.valnoria.gliv.ux.discover.feed.DiscoverViewModel viewModel = mViewModel;
        android.text.Spanned viewModelTitleFromHtmlItem = null;
        android.text.Spanned viewModelDescriptionFromHtmlItem = null;

        // Mask 0xe is item, viewModel or full rebind; every view-model value takes item as input,
        // so any of the three recomputes them, while the description's visibility needs only item
        // or full rebind (0xa).
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // read item.description == null
                itemDescriptionJavaLangObjectNull = (item != null ? item.getDescription() : null) == (null);
                if(itemDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read item.description == null ? View.GONE : View.VISIBLE
                itemDescriptionJavaLangObjectNullViewGONEViewVISIBLE = ((itemDescriptionJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Without a view model, the drawable, content description and both texts stay null and
            // are written to the views as null.
            if (viewModel != null) {
                // read viewModel.getBackground(context, item)
                viewModelGetBackgroundContext = viewModel.getBackground(getRoot().getContext(), item);
                // read viewModel.mediaName(context, item)
                viewModelMediaNameContext = viewModel.mediaName(getRoot().getContext(), item);
                // read viewModel.titleFromHtml(item)
                viewModelTitleFromHtmlItem = viewModel.titleFromHtml(item);
                // read viewModel.descriptionFromHtml(item)
                viewModelDescriptionFromHtmlItem = viewModel.descriptionFromHtml(item);
            }
        }
        // mCallback75 never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(viewModelMediaNameContext);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelGetBackgroundContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleFromHtmlItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescriptionFromHtmlItem);
        }
        // Example: setViewModel alone leaves 0x4; 0x4 & 0xa is 0, so the visibility is kept, while
        // 0x4 & 0xe is nonzero and the texts and images refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView4.setVisibility(itemDescriptionJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        org.valnoria.gliv.model.data.Content item = mItem;
        // viewModel
        org.valnoria.gliv.ux.discover.feed.DiscoverViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The item is read at click time and may be null; nothing happens when no view model is
        // set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClicked(item);
        }
    }
}
