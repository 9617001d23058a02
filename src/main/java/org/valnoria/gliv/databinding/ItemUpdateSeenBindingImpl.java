/*
 * Binds a row for an update that has been seen. The root TextView shows the title of the
 * UpdateItem's message, and a click hands the item to UpdatesViewModel.onItemClick. setItem,
 * setViewModel and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * then clears the bits under the lock and sets the text or the listener only for the bits present.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUpdateSeenBindingImpl extends ItemUpdateSeenBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ItemUpdateSeenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, because the root TextView is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemUpdateSeenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 by itself passes the 0x5 mask, so the title is
                // re-read without the item bit.
                mDirtyFlags = 0x4L;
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
        // Unmatched ids return false. Wrong types fail at the cast, and null is accepted.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.profile.update.UpdateItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.profile.update.UpdatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.profile.update.UpdateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.profile.update.UpdatesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is not shown in the row, so 0x2 alone passes no mask and the pass
            // leaves the view untouched. Clicks read mViewModel directly.
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing the bits in one locked step makes a setter that races with this
            // pass schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMessageTitle = null;
        org.valnoria.gliv.ux.profile.update.UpdateItem item = mItem;
        org.valnoria.gliv.model.db.user.update.Message itemMessage = null;
        org.valnoria.gliv.ux.profile.update.UpdatesViewModel viewModel = mViewModel;

        // Example: a null item gives a null message and a null title. A non-null item with a null
        // message also gives a null title, and either case clears the text below.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.message
                itemMessage = item.getMessage();
            }

            // The message is checked separately because an item may hold no message.
            if (itemMessage != null) {
                // read item.message.title
                itemMessageTitle = itemMessage.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only passes that carry invalidateAll's 0x4 bit attach the listener, so it is not
            // reattached when the item or view model changes.
            this.mboundView0.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for the item bit or invalidateAll, and sets a null title as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemMessageTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.gliv.ux.profile.update.UpdateItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.gliv.ux.profile.update.UpdatesViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set is ignored, and a null item is still forwarded to
        // onItemClick.
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
