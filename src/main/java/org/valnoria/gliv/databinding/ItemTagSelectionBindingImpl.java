/*
 * Binds one tag-filter row. A FilterItem's name goes into a TextView, and its selected flag makes
 * an ImageView VISIBLE or INVISIBLE. A click on the row's LinearLayout passes the item to
 * TagFilterViewModel.toggle. The setters store a variable, set a dirty bit and request a rebind;
 * executeBindings later takes and clears all bits under the object lock and writes only the views
 * whose inputs changed. Bit 0x1 marks a new item, 0x2 a new view model and 0x4 a full
 * invalidation. The view model is read only when a click arrives, so its bit on its own changes no
 * view.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the OnClickListener created with source id 1 calls back
 * into _internalCallbackOnClick.
 */
public class ItemTagSelectionBindingImpl extends ItemTagSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback36;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     * Zero means nothing is waiting to be bound.
     */
    private long mDirtyFlags = -1L;
    public ItemTagSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the inflated tree: index 0 is the root LinearLayout,
        // 1 the TextView and 2 the ImageView, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTagSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found this view by its tag, and that tag is cleared once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        // Schedules the first full bind, which is the only pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 passes both the 0x4 and the 0x5 checks in
                // executeBindings, so any earlier item or view model bit adds nothing.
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
        // Any other id returns false and changes nothing. A value of the wrong type for a known id
        // fails at the cast with ClassCastException.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.model.data.FilterItem) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.list.TagFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.model.data.FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches the 0x5 mask, so the next executeBindings rewrites both the name and
            // the selection icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.list.TagFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 mask, so a new view model rewrites no
            // view and is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock means a setter running during this pass sets its
        // bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        org.valnoria.gliv.model.data.FilterItem item = mItem;
        org.valnoria.gliv.ux.note.list.TagFilterViewModel viewModel = mViewModel;
        int itemSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean itemSelected = false;

        // 0x5 is the item bit or the full-invalidation bit. With a null item the name stays null
        // and selected stays false, so the text is cleared and the icon turns INVISIBLE while
        // still taking up its space.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemSelected ? View.VISIBLE : View.INVISIBLE
                itemSelectedViewVISIBLEViewINVISIBLE = ((itemSelected) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The listener object never changes, so it is set only on a full invalidation and not on
        // each item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            this.mboundView2.setVisibility(itemSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.model.data.FilterItem item = mItem;
        // viewModel
        org.valnoria.gliv.ux.note.list.TagFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click is dropped; otherwise the current item is passed as it is,
        // even when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggle(item);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
