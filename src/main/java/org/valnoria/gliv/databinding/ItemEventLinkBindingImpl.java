/*
 * Shows one EventLink as the text of a single TextView and forwards clicks to an
 * EventClickInterface. Setters store a value, set a dirty bit under the lock and request a rebind.
 * executeBindings writes item.getTitleOrUrl() into the view. The view model is not read during
 * binding, only at click time, when _internalCallbackOnClick passes the current item to
 * onLinkClick.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemEventLinkBindingImpl extends ItemEventLinkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemEventLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to one slot, index 0, which is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEventLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, and invalidateAll at the end schedules the first pass
        // that sets both listener and text.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 and 0x5 masks, so a full pass reattaches the listener
                // and re-reads the text.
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
        // Ids 2 and 5 match the ids the setters give notifyPropertyChanged. Other ids return
        // false.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((org.valnoria.gliv.model.db.user.event.EventLink) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.event.EventClickInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.model.db.user.event.EventLink Item) {
        // Bit 0x1 falls inside the 0x5 mask, so a new item refreshes the text on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.EventClickInterface ViewModel) {
        // Bit 0x2 is in neither mask checked by executeBindings, so the pass it requests changes
        // no view. Clicks still see the new value because the callback reads the field directly.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running during the pass schedules
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleOrUrl = null;
        // variables
        org.valnoria.gliv.model.db.user.event.EventLink item = mItem;
        org.valnoria.gliv.ux.event.EventClickInterface viewModel = mViewModel;
        // build remainder variables if necessary
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the text null, and the TextView is set to null.
                if (item != null) {
                    // read item.getTitleOrUrl()
                    itemTitleOrUrl = item.getTitleOrUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full pass attaches mCallback5, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitleOrUrl);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.event.EventClickInterface viewModel = mViewModel;
        // item
        org.valnoria.gliv.model.db.user.event.EventLink item = mItem;

        // Reads both fields at click time. With no view model the click does nothing, and a null
        // item is still passed on.
        boolean viewModelOnLinkClickAndroidxDatabindingViewDataBindingSafeUnboxItem = false;


        viewModelOnLinkClickAndroidxDatabindingViewDataBindingSafeUnboxItem = (viewModel != null);
        // viewModel.onLinkClick(item)
        if (viewModelOnLinkClickAndroidxDatabindingViewDataBindingSafeUnboxItem) {


            viewModel.onLinkClick(item);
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
