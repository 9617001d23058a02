/*
 * Binds a PostItem and a PostDetailsViewModel to a row made of a LinearLayout with name and reason
 * TextViews. setItem and setViewModel each set their own dirty bit and request a rebind.
 * executeBindings then copies the preferred name from the item's profile, asks the view model for
 * the reason text and visibility, and attaches the click listener only on a full rebind. The
 * listener is built with this binding as its Listener, and _internalCallbackOnClick reads the
 * current item and view model and hands the item to onItemClick.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.gliv.R;

public class ItemActionMemberBindingImpl extends ItemActionMemberBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // urlImage is found by its resource id at index 3 rather than by binding tag, so it gets
        // no setTag(null) below and executeBindings never writes to it.
        sViewsWithIds.put(R.id.urlImage, 3);
    }
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemActionMemberBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root LinearLayout, 1 for name, 2 for reason and 3 for
        // urlImage, matching the casts in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemActionMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.name.setTag(null);
        this.reason.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full rebind, and every mask in executeBindings (0x5, 0x7,
                // 0x4) includes it, so all bound views are refreshed.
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
        // Id 2 maps to the item and id 5 to the view model, and any other id returns false.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.circle.feed.PostItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.circle.feed.PostItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel ViewModel) {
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
        org.valnoria.gliv.ux.circle.feed.PostItem Item = mItem;
        java.lang.String ItemProfilePrefName = null;
        org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel ViewModel = mViewModel;
        org.valnoria.gliv.model.data.ProfilePublic ItemProfile = null;
        int viewModelReasonVisibilityItemInt = 0;
        java.lang.String viewModelReasonTextGetRoot0ContextItemJavaLangString = null;

        // The name depends only on the item, so mask 0x5 skips it when only the view model
        // changed; a null item or a null profile leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read Item.profile
                    if (Item != null) {
                        ItemProfile = Item.getProfile();
                    }
                    // read Item.profile.prefName
                    if (ItemProfile != null) {
                        ItemProfilePrefName = ItemProfile.getPreferredName();
                    }
        }
        // Reason text and visibility depend on both variables, so mask 0x7 recomputes them when
        // either changes, for example 0x2 & 0x7 = 2 after setViewModel alone. With a null view
        // model they stay null and 0, and 0 is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel != null) {
                // read ViewModel.reasonVisibility(Item)
                viewModelReasonVisibilityItemInt = ViewModel.reasonVisibility(Item);
                // read ViewModel.reasonText(getRoot().getContext(),Item)
                viewModelReasonTextGetRoot0ContextItemJavaLangString = ViewModel.reasonText(getRoot().getContext(),Item);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full rebinds, because the click path reads mItem
            // and mViewModel when the click happens, so later setters need no reattach.
            this.linearLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.name, ItemProfilePrefName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.reason, viewModelReasonTextGetRoot0ContextItemJavaLangString);
            this.reason.setVisibility(viewModelReasonVisibilityItemInt);
        }
    }
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            org.valnoria.gliv.ux.circle.feed.PostItem Item = mItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel ViewModel = mViewModel;


            // A click with no view model set does nothing, while a null item is still passed on.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                ViewModel.onItemClick(Item);
            }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
