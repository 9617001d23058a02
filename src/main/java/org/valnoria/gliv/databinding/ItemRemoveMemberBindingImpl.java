/*
 * Binds one remove-member row to its item and view model. The item's primary and secondary text
 * fill two TextViews, and the view model works out the selection drawable and the image visibility
 * from the item. Each setter sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the views whose inputs changed. A
 * tap on the root layout calls the view model's onItemClicked with the item currently held.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRemoveMemberBindingImpl extends ItemRemoveMemberBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null: the layout has no included layouts and no views located by id
     * alone, so mapBindings finds every view through its binding tag.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one click listener for the root layout, built in the constructor with this binding as
     * its listener and source id 1, and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ItemRemoveMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, one per bound view, where slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRemoveMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields; the base class takes primaryText, secondaryText,
        // selected and urlImage, which come from slots 2, 3, 4 and 1 in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used during mapping before setRootTag ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.selected.setTag(null);
        this.urlImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x4, and 0x4 also falls inside the masks 0x5 and 0x7, so the first
        // pass attaches the listener and fills every view even if no variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending item or view-model bits are dropped,
                // because 0x4 alone already selects every branch of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending until executeBindings clears the field, including
            // the 0x4 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setItem and id 5 to setViewModel; any other id changes nothing and returns
        // false.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.circle.flex.RemoveMemberItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.flex.RemoveMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.circle.flex.RemoveMemberItem Item) {
        mItem = Item;
        synchronized(this) {
            // The lock keeps this read-modify-write from racing with executeBindings, which clears
            // the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.flex.RemoveMemberViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // With only 0x2 set, 0x2 & 0x5 is 0, so the texts keep their values and only the
            // drawable and visibility under mask 0x7 are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the view updates
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so a concurrent setter cannot swap values partway
        // through one pass.
        org.valnoria.gliv.ux.circle.flex.RemoveMemberItem Item = mItem;
        java.lang.String secondaryTextItemSecondaryText = null;
        java.lang.String primaryTextItemPrimaryText = null;
        org.valnoria.gliv.ux.circle.flex.RemoveMemberViewModel viewModel = mViewModel;
        // Defaults used when the item or view model is null: null texts, a null drawable and
        // visibility 0, which is View.VISIBLE.
        int viewModelUrlImageVisibilityItem = 0;
        android.graphics.drawable.Drawable viewModelSelectedDrawableRootGetContextItem = null;

        // Mask 0x5 means the item changed or everything was invalidated. For example, after
        // setItem alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so both texts are read again.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read item.primaryText
                    primaryTextItemPrimaryText = Item.getPrimaryText();
                    // read item.secondaryText
                    secondaryTextItemSecondaryText = Item.getSecondaryText();
                }
        }
        // Mask 0x7 takes every bit because both values depend on the item and the view model; the
        // item is passed even when it is null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedDrawable(getRoot().getContext(), item)
                    viewModelSelectedDrawableRootGetContextItem = viewModel.selectedDrawable(getRoot().getContext(), Item);
                    // read viewModel.urlImageVisibility(item)
                    viewModelUrlImageVisibilityItem = viewModel.urlImageVisibility(Item);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation attaches the listener; a later variable change leaves the
            // same instance in place.
            this.mboundView0.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryTextItemPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextItemSecondaryText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selected, viewModelSelectedDrawableRootGetContextItem);
            this.urlImage.setVisibility(viewModelUrlImageVisibilityItem);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.ux.circle.flex.RemoveMemberItem Item = mItem;
        // viewModel
        org.valnoria.gliv.ux.circle.flex.RemoveMemberViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The item is not null-checked, so onItemClicked can receive null. sourceId is not
        // consulted because there is only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClicked(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
