/*
 * Binds a Calling item and an AddCallingViewModel to a ConstraintLayout row with name and assigned
 * TextViews and a selected ImageView. Each setter records its own dirty bit and requests a rebind.
 * executeBindings reads the name, assigned text, hasAssigned and enabled values from the item,
 * asks the view model for the selection drawable, and writes only the views whose inputs changed.
 * The row's enabled state follows the item, and the assigned text shows only when hasAssigned is
 * true. _internalCallbackOnClick passes the current item to the view model's onItemClicked.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCallingBindingImpl extends ItemCallingBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Keeps every bit set only until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;


    public ItemCallingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for four tagged views, and since no ids are mapped all four
        // are found by tag and cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the assigned view and index 1 the name, the reverse of the parameter order,
        // so these casts must keep this pairing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.assigned.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.name.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every mask in executeBindings (0x5, 0x7,
                // 0x4) contains, so all views and the listener are refreshed.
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
        boolean variableSet = true;
        // Id 2 maps to the item and id 5 to the view model, and other ids return false without
        // changing anything.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.circle.flex.Calling) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.flex.AddCallingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.circle.flex.Calling Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.flex.AddCallingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.circle.flex.Calling Item = mItem;
        java.lang.String ItemAssigned = null;
        int ItemHasAssignedBooleanTrueViewVISIBLEViewGONE = 0;
        boolean ItemHasAssigned = false;
        boolean ItemEnabled = false;
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.gliv.ux.circle.flex.AddCallingViewModel ViewModel = mViewModel;
        java.lang.String ItemName = null;
        android.graphics.drawable.Drawable viewModelSelectedDrawableGetRoot0ContextItemJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Item-only values are read under mask 0x5. With a null item they keep their defaults:
            // null texts, enabled false and hasAssigned false, so the assigned view becomes GONE
            // and the row is disabled.
            if((dirtyFlags & 0x5L) != 0) {

                    if (Item != null) {
                        // read Item.enabled
                        ItemEnabled = Item.getEnabled();
                        // read Item.assigned
                        ItemAssigned = Item.getAssigned();
                        // read Item.name
                        ItemName = Item.getName();
                        // read Item.hasAssigned
                        ItemHasAssigned = Item.getHasAssigned();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(ItemHasAssigned) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                        // read Item.hasAssigned ? View.VISIBLE : View.GONE
                        ItemHasAssignedBooleanTrueViewVISIBLEViewGONE = ((ItemHasAssigned) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // read ViewModel != null
            viewModelJavaLangObjectNull = (ViewModel) != (null);


            // The drawable depends on both variables and is recomputed under mask 0x7, and a null
            // view model clears the image to null.
            if (viewModelJavaLangObjectNull) {
                // read ViewModel.selectedDrawable(getRoot().getContext(),Item)
                viewModelSelectedDrawableGetRoot0ContextItemJavaLangObjectNull = ViewModel.selectedDrawable(getRoot().getContext(), Item);
            }
            else {
                viewModelSelectedDrawableGetRoot0ContextItemJavaLangObjectNull = null;
            }
        }
        // Runs only when the item bit or the full-rebind bit is set; after setViewModel alone 0x2
        // & 0x5 = 0, so text, visibility and enabled state keep their old values.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.assigned, ItemAssigned);
            this.assigned.setVisibility(ItemHasAssignedBooleanTrueViewVISIBLEViewGONE);
            this.constraintLayout.setEnabled(ItemEnabled);
            TextViewBindingAdapter.setText(this.name, ItemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener reads mItem and mViewModel when clicked, so it only needs attaching on
            // the full rebind and not after each setter.
            this.constraintLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rewritten whenever either variable changes, because the drawable is chosen from both
            // the view model and the item.
            ImageViewBindingAdapter.setImageDrawable(this.selected, viewModelSelectedDrawableGetRoot0ContextItemJavaLangObjectNull);
        }
    }
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            org.valnoria.gliv.ux.circle.flex.Calling Item = mItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            org.valnoria.gliv.ux.circle.flex.AddCallingViewModel ViewModel = mViewModel;


            // A click with no view model set is ignored, but a null item is still forwarded to
            // onItemClicked.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                ViewModel.onItemClicked(Item);
            }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.hasAssigned ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.hasAssigned ? View.VISIBLE : View.GONE
    flag mapping end*/
}
