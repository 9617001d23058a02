/*
 * Binds item_tag to a TagPlus: a root LinearLayout and two TextViews showing the tag's name and
 * the item's items text. setItem, setViewModel and invalidateAll mark bits in a dirty mask and
 * request a rebind. executeBindings derives both strings from the item alone, and on a full
 * invalidate it also attaches the click listener. A click on the root layout calls selectTagItem
 * on the view model with the current item.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.model.db.tag.Tag;

public class ItemTagBindingImpl extends ItemTagBinding implements OnClickListener.Listener {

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
    private final LinearLayout mboundView0;
    /**
     * Shows the tag name, while mboundView2 shows the items text.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;

    public ItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root layout at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback159 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but the text branch tests 0x5, so a full invalidate refreshes the
                // texts as well as the listener.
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
        // Id 3 routes to the item and id 8 to the view model; any other id returns false.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.model.data.TagPlus) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.tag.TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.model.data.TagPlus Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.tag.TagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by neither branch of executeBindings, so a new view model changes
            // only what later clicks call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets setters that run during this pass queue their bits for
            // the next one.
            mDirtyFlags = 0;
        }
        // Both strings come from item only, whatever the local names say.
        java.lang.String viewModelTagItemsContext = null;
        Tag viewModelItemTag = null;
        java.lang.String viewModelItemTagName = null;
        org.valnoria.gliv.model.data.TagPlus item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the tag, name and items text null, so both TextViews are
                // cleared.
                if (item != null) {
                    // read item.tag
                    viewModelItemTag = item.getTag();
                    // read item.items(getRoot().getContext())
                    viewModelTagItemsContext = item.items(getRoot().getContext());
                }


                // A TagPlus whose tag is null still shows its items text, but the name stays
                // empty.
                if (viewModelItemTag != null) {
                    // read item.tag.name
                    viewModelItemTagName = viewModelItemTag.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate, which the constructor triggers once.
            org.valnoria.gliv.databinding.ItemTagBindingImpl.this.mboundView0.setOnClickListener(mCallback159);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemTagName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTagItemsContext);
        }
    }
    /**
     * Reads mItem at click time, so a click just after setItem already passes the new item.
     * Nothing happens without a view model.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        org.valnoria.gliv.model.data.TagPlus item = mItem;
        org.valnoria.gliv.ux.note.tag.TagViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.selectTagItem(item);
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
