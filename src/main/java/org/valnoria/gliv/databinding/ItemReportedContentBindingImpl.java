/*
 * Binds a reported-post row. The view model formats both text lines from the item and the root
 * view's context. Tapping the row sends the item to the view model's navigateToReportedContent.
 * Setters record dirty bits and request a rebind, and executeBindings consumes those bits under
 * the object's lock. The click listener is attached only on a full invalidation.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReportedContentBindingImpl extends ItemReportedContentBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so every bound view is found through its binding
     * tag.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single row listener, built once with this binding as its listener and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ItemReportedContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root LinearLayout, 1 is primaryText and 2 is secondaryText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReportedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Sets the dirty state to 0x4 so the first pass attaches the listener and formats both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, since 0x4 already falls under every mask used in
                // executeBindings.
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
        // Id 2 is the item and id 5 the view model; any other id returns false and leaves state
        // unchanged.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.model.data.ReportedPost) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.model.data.ReportedPost Item) {
        mItem = Item;
        synchronized(this) {
            // Locked so the OR cannot interleave with executeBindings reading and clearing the
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Unlike the remove-member row, either bit alone reruns both formatters here, because
            // both texts sit under mask 0x7.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during the update schedule a fresh
            // pass.
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.model.data.ReportedPost Item = mItem;
        org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel viewModel = mViewModel;
        java.lang.String viewModelFormatSecondaryFieldRootGetContextItem = null;
        // Both strings stay null when the view model is null, and setText then receives null for
        // both views.
        java.lang.String viewModelFormatPrimaryFieldRootGetContextItem = null;

        // Any dirty bit selects this branch. For example, dirtyFlags 0x2 gives 0x2 & 0x7 = 0x2, so
        // both fields are formatted again with the current item, even a null one.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formatPrimaryField(getRoot().getContext(), item)
                    viewModelFormatPrimaryFieldRootGetContextItem = viewModel.formatPrimaryField(getRoot().getContext(), Item);
                    // read viewModel.formatSecondaryField(getRoot().getContext(), item)
                    viewModelFormatSecondaryFieldRootGetContextItem = viewModel.formatSecondaryField(getRoot().getContext(), Item);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener instance never changes, so it is set only when bit 0x4 is present.
            this.mboundView0.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelFormatPrimaryFieldRootGetContextItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelFormatSecondaryFieldRootGetContextItem);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.model.data.ReportedPost Item = mItem;
        // viewModel
        org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only the view model is checked; navigateToReportedContent is called even when no item is
        // bound.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToReportedContent(Item);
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
