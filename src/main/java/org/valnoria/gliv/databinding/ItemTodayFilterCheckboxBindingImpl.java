/*
 * Binds one checkbox filter row. The item's text resource id becomes the CheckBox label, and a
 * click passes the item and the box's checked state to TodayFiltersViewModel.onFilterChange. Bit
 * 0x1 marks a new item, 0x2 a new view model and 0x4 a full invalidation. Setters set a bit and
 * request a rebind; executeBindings takes and clears the bits under the object lock. The CheckBox
 * is itself the root view, so mapBindings needs only one slot.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemTodayFilterCheckboxBindingImpl extends ItemTodayFilterCheckboxBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final View.OnClickListener mCallback154;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x4; any nonzero value makes
     * hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;
    public ItemTodayFilterCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTodayFilterCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        // mapBindings found the CheckBox by its tag, and that tag is cleared now that the field
        // holds the view.
        this.checkbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the label check (mask 0x5) and the listener check (mask
                // 0x4), so one value covers every write.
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
        // Ids other than 3 and 8 return false and change nothing.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.ux.today.filter.BaseFilterItem) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.ux.today.filter.BaseFilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new view model rewrites no
            // view and is read at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step keeps a bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextId = 0;
        org.valnoria.gliv.ux.today.filter.BaseFilterItem item = mItem;
        org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel viewModel = mViewModel;

        // For example, after only setItem the flags are 0x1. The label check (0x5) passes and is
        // rewritten, but the listener check (0x4) fails, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.textId
                    itemTextId = item.getTextId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it only needs attaching on a full invalidation.
            this.checkbox.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setText with an int treats the value as a string resource id and looks up that text,
            // rather than showing the number.
            this.checkbox.setText(itemTextId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.ux.today.filter.BaseFilterItem item = mItem;
        // viewModel
        org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0
        android.view.View callbackArg0 = callbackArg_0;



        // Without a view model the click reaches no handler.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // CompoundButton toggles its checked state before calling the click listener, so
            // isChecked here is the new state the user just chose. The cast relies on the click
            // coming from the CheckBox registered above.
            if (callbackArg0 != null) {
                // read callbackArg_0::isChecked
                ((CompoundButton) callbackArg0).isChecked();
                viewModel.onFilterChange(item, ((CompoundButton) callbackArg0).isChecked());
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
