/*
 * Binds item_result to its data by keeping a bitmask of dirty inputs and applying it when the base
 * class runs executeBindings. setItem, setViewModel and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears the mask under the lock, asks the SearchViewModel for
 * the title and media name, and writes them to the title text and the image's content description.
 * A click on the inner layout returns through the OnClickListener callback and is forwarded to the
 * view model with the current item.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemResultBindingImpl extends ItemResultBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings receives no include or id-only lookup.
     */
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
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Built once in the constructor with source id 1; it routes clicks back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback157;

    public ItemResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 and 1 are the layouts, 2 the image and 3 the title,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.articleTitle.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new OnClickListener(this, 1);
        // Runs last so that the first rebind sees every field assigned, the listener included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but the text branch tests 0x7 and the listener branch tests
                // 0x4, so a full invalidate refreshes both.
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
        // Any id other than 3 or 8 returns false, telling the caller that this layout has no such
        // variable.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.model.data.Content) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.feed.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.model.data.Content Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches only the text and description branch, so the click listener is not
            // reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.feed.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change report is refused.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelMediaName = null;
        org.valnoria.gliv.model.data.Content item = mItem;
        org.valnoria.gliv.ux.discover.feed.SearchViewModel viewModel = mViewModel;
        org.valnoria.gliv.model.data.CardType itemCardType = null;
        android.text.Spanned viewModelTitleFromHtml = null;

        // Both outputs depend on item and viewModel together, so a change to either one recomputes
        // both values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.type
                    itemCardType = item.getType();
                }


                // With a null view model both values stay null, so the title and description are
                // cleared. With a null item, titleFromHtml gets null and mediaName gets a null
                // card type.
                if (viewModel != null) {
                    // read viewModel.titleFromHtml(item)
                    viewModelTitleFromHtml = viewModel.titleFromHtml(item);
                    // read viewModel.mediaName(getRoot().getContext(), item.type)
                    viewModelMediaName = viewModel.mediaName(getRoot().getContext(), itemCardType);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(org.valnoria.gliv.databinding.ItemResultBindingImpl.this.articleTitle, viewModelTitleFromHtml);
            // The content description is written only when the build SDK int is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                org.valnoria.gliv.databinding.ItemResultBindingImpl.this.imageView.setContentDescription(viewModelMediaName);
            }
        }
        // Only a full invalidate attaches the listener, and the constructor triggers one.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback157);
        }
    }
    /**
     * Reads the fields at click time, so a click after setItem but before the rebind already uses
     * the new item. sourceId is not checked, and a null view model makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        org.valnoria.gliv.model.data.Content item = mItem;
        org.valnoria.gliv.ux.discover.feed.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClicked(item);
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
