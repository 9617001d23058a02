/*
 * Binds one filter row whose only view is a Switch. The row's label comes from a BaseFilterItem's
 * text resource id, and a click reports that item and the switch's checked state to a
 * TodayFiltersViewModel. The setters record which input changed as a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and updates only the views that depend
 * on them. The constructor calls invalidateAll, so the first pass sets both the label and the
 * click listener.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.ux.today.filter.BaseFilterItem;
import org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel;

public class ItemTodayFilterSwitchBindingImpl extends ItemTodayFilterSwitchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private final View.OnClickListener mCallback25;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTodayFilterSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, so the array holds only index 0, which is the root
        // Switch passed up as switchToggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTodayFilterSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Switch) bindings[0]
            );
        this.switchToggle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Marks every binding dirty so the first executeBindings sets the label and attaches the
        // listener, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings here: 0x1 is the item, 0x2 is the view model, and 0x4 is a full
                // rebind, the only bit that reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from the moment a setter or invalidateAll sets a bit until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 8 are the same ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (3 == variableId) {
            setItem((BaseFilterItem) variable);
        }
        else if (8 == variableId) {
            setViewModel((TodayFiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BaseFilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable TodayFiltersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs while binding is
        // in progress marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextId = 0;
        BaseFilterItem item = mItem;
        TodayFiltersViewModel viewModel = mViewModel;

        // Mask 0x5 means the item changed or a full rebind is pending. A view-model-only change
        // (0x2) skips this because the label depends only on the item; with a null item the text
        // id stays 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.textId
                    itemTextId = item.getTextId();
                }
        }
        // The listener reads mItem and mViewModel when it fires, so it is attached only once on a
        // full rebind and not again when either variable changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.switchToggle.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.switchToggle.setText(itemTextId);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BaseFilterItem item = mItem;
        TodayFiltersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // CompoundButton toggles itself before its click listeners run, so isChecked already
            // gives the new state. The item is passed on even when it is null.
            CompoundButton button = (CompoundButton) callbackArg_0;
            if (button != null) {
                viewModel.onFilterChange(item, button.isChecked());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is no field change to react
        // to.
        return false;
    }
}
