/*
 * Binds one person row: a PersonItem and an AddPersonViewModel are pushed into the row's views,
 * and clicks on the row go back to the view model. Each setter records which input changed as a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views that depend on them. The click listener is built
 * once in the constructor and attached to the root layout only during a full rebind.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class ItemPersonBindingImpl extends ItemPersonBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the urlImage view id to slot 4 of the bindings array, so mapBindings finds that view by
     * its id; the other slots are filled from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.urlImage, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    // long is 64 bits, so the bit position can be between 0 and 63.
    // 0x1: item, 0x2: viewModel, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the indices 0 through 4 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Binding tags are cleared once the views are captured; urlImage is skipped because it was
        // located by id.
        this.calling.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        // Source id 1 is handed to the listener; _internalCallbackOnClick does not inspect it,
        // since this row has a single click callback.
        mCallback18 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Setting the full rebind bit makes the first executeBindings pass fill every view and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 5 route to setItem and setViewModel; any other id returns false, so the caller
        // can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.circle.flex.PersonItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.flex.AddPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.circle.flex.PersonItem Item) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.flex.AddPersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the super constructor, so nothing is observed and this
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under one lock means a setter running during binding sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCalling = null;
        java.lang.String itemName = null;
        boolean itemEnabled = false;
        org.valnoria.gliv.ux.circle.flex.PersonItem item = mItem;
        org.valnoria.gliv.ux.circle.flex.AddPersonViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelSelectedDrawableContextItem = null;
        int viewModelCallingVisibilityItem = 0;

        // Mask 0x7 is item, viewModel or full rebind; the drawable and visibility take both item
        // and viewModel as input, while the item texts need only item or full rebind (0x5).
        // Example: setViewModel alone leaves 0x2, so 0x2 & 0x5 is 0 and the texts stay as they
        // are, while 0x2 & 0x7 is nonzero and the drawable and visibility are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves calling and name null and enabled false, and those values are
                // still written to the views.
                if (item != null) {
                    // read item.calling
                    itemCalling = item.getCalling();
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                    // read item.name
                    itemName = item.getName();
                }
            }
            // With no view model, visibility stays 0 (View.VISIBLE) and the selected image gets a
            // null drawable.
            if (viewModel != null) {
                // read viewModel.selectedDrawable(context, item)
                viewModelSelectedDrawableContextItem = viewModel.selectedDrawable(getRoot().getContext(), item);
                // read viewModel.callingVisibility(item)
                viewModelCallingVisibilityItem = viewModel.callingVisibility(item);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calling, itemCalling);
            this.mboundView0.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
        // mCallback18 never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.calling.setVisibility(viewModelCallingVisibilityItem);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selected, viewModelSelectedDrawableContextItem);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        org.valnoria.gliv.ux.circle.flex.PersonItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.gliv.ux.circle.flex.AddPersonViewModel viewModel = mViewModel;

        // The item is read at click time and may be null; nothing happens when no view model is
        // set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClicked(item);
        }
    }
}
