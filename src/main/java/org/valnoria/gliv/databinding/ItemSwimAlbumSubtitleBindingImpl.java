/*
 * Fills one text view with the view model's HTML-formatted text for a swim item. Setting item or
 * view model marks a dirty bit and requests a rebind, and executeBindings recomputes the text
 * whenever any bit (item, view model or full) is set. The layout has no click handling.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSwimAlbumSubtitleBindingImpl extends ItemSwimAlbumSubtitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are known only by id; the root text view is the only bound view.
        sViewsWithIds = null;
    }

    public ItemSwimAlbumSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSwimAlbumSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the text is always recomputed after this call.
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

    // variable ids: 2 = item, 5 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout doesn't use. The cast throws if the object has the
        // wrong type.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.discover.swim.SwimItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.swim.SwimViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.ux.discover.swim.SwimItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock; changes that arrive during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.discover.swim.SwimItem Item = mItem;
        org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel = mViewModel;
        android.text.Spanned viewModelTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem = null;

        // Item and view model both feed the text, so any of bits 0x1, 0x2 or 0x4 recomputes it.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.textFromHtml(item)
                viewModelTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem = viewModel.textFromHtml(Item);
            }

            // Without a view model the value stays null and the text view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
