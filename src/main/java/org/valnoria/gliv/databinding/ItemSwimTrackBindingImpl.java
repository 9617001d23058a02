/*
 * Binds a swim track row. The SwimItem supplies the image renditions and the overlay visibility.
 * The SwimNativeViewModel turns the item into HTML-derived title and subtitle text, and a click on
 * the root layout sends the current item to that view model. setItem, setViewModel and
 * invalidateAll each put a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and refreshes only the views whose inputs changed.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSwimTrackBindingImpl extends ItemSwimTrackBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes and sViewsWithIds are both null, so mapBindings gets no included layouts and no
     * extra views to find by id.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ItemSwimTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array that mapBindings fills. Slot 0 is the root ConstraintLayout
        // and slots 1 to 4 are the two ImageViews and two TextViews cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSwimTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find the views are cleared once the views are held in fields, and
        // setRootTag then records this binding on the root view.
        this.image.setTag(null);
        this.imageOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending item or view model bits are dropped.
                // They are not needed, because 0x4 alone passes both the 0x5 and 0x7 masks and
                // every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags; any setter call makes
            // it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not use return false. A value of the wrong type fails at the cast,
        // and null is accepted and clears the variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.discover.swim.SwimItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.discover.swim.SwimItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after construction the flags are 0x4, and setItem makes them 0x5, so the
            // next pass updates the image, the overlay, the listener and both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting only the view model leaves the flags at 0x2, which passes the 0x7 mask but
            // not 0x5. Only the title and subtitle are recomputed, and the image and overlay stay
            // as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and no field
        // change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a setter that runs during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemViewModelImageOverlayVisibility = 0;
        java.lang.String itemViewModelImageRenditions = null;
        org.valnoria.gliv.ux.discover.swim.SwimItem item = mItem;
        org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel viewModel = mViewModel;
        android.text.Spanned viewModelSubText = null;
        android.text.Spanned viewModelText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Item values are read only for the item bit or the invalidateAll bit. A null item
                // leaves the visibility at 0 (View.VISIBLE) and the renditions null, and both are
                // still applied below.
                if ((dirtyFlags & 0x5L) != 0 && item != null) {
                    // read item.imageOverlayVisibility
                    itemViewModelImageOverlayVisibility = item.getImageOverlayVisibility();
                    // read item.renditions
                    itemViewModelImageRenditions = item.getRenditions();
                }

                // The texts depend on both the item and the view model, so any dirty bit
                // recomputes them. The item is passed even when null, and a null view model leaves
                // both texts null.
                if (viewModel != null) {
                    // read viewModel.textFromHtml(item)
                    viewModelText = viewModel.textFromHtml(item);
                    // read viewModel.subTextFromHtml(item)
                    viewModelSubText = viewModel.subTextFromHtml(item);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            org.valnoria.gliv.ui.binding.CustomBinders.imageRenditionsAudio(this.image, itemViewModelImageRenditions);
            this.imageOverlay.setVisibility(itemViewModelImageOverlayVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only passes that carry invalidateAll's 0x4 bit attach the listener, so later item or
            // view model changes do not reattach it.
            this.mboundView0.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null text from a missing view model is passed to setText, which clears both lines.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.gliv.ux.discover.swim.SwimItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set is ignored, and the item is forwarded even when it is
        // null.
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
