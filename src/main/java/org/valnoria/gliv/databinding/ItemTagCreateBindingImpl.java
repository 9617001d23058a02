/*
 * Binds item_tag_create: a root LinearLayout whose visibility follows the view model's
 * createTagObservable, and a createTag TextView whose text formats the tag_action_create string
 * with the item's tag name. Unlike the other two implementations here, it watches one observable.
 * executeBindings registers createTagObservable as local field 0, and a change to that field sets
 * bit 0x1 through onFieldChange so that visibility is recomputed. Setters and invalidateAll mark
 * their own bits and request a rebind, and a click on the root asks the view model to create the
 * tag.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemTagCreateBindingImpl extends ItemTagCreateBinding implements OnClickListener.Listener {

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
     * Built once with source id 1 and routed back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback158;

    public ItemTagCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and createTag at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTagCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single slot that executeBindings fills with
        // createTagObservable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.createTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xa and in the listener test, so a full
                // invalidate refreshes visibility, text and listener.
                mDirtyFlags = 0x8L;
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
            // Bit 0x2 lies only in mask 0xa, so a new item rewrites the label without recomputing
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.tag.TagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xd, so a new view model re-registers the observable and
            // recomputes visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is whatever updateRegistration(0, ...) last attached, the view model's
        // createTagObservable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreateTagObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreateTagObservable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCreateTagObservable, int fieldId) {
        // Only fieldId 0, which a whole-value change reports, marks bit 0x1. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCreateTagObservable = null;
        org.valnoria.gliv.model.data.TagPlus item = mItem;
        org.valnoria.gliv.ux.note.tag.TagViewModel viewModel = mViewModel;
        org.valnoria.gliv.model.db.tag.Tag viewModelItemTag = null;
        java.lang.String viewModelItemTagName = null;
        java.lang.Boolean viewModelCreateTagObservableGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTagObservableGetViewVISIBLEViewGONE = 0;
        java.lang.String tagActionCreateItemTagName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTagObservableGet = false;

        // 0xd joins the observable (0x1), the view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createTagObservable
                        viewModelCreateTagObservable = viewModel.getCreateTagObservable();
                    }
                    // Runs even with a null observable, so slot 0 always follows the current view
                    // model's field, or nothing.
                    updateRegistration(0, viewModelCreateTagObservable);


                    // A null view model or a null field value leaves the Boolean null, which
                    // safeUnbox turns into false, so the root layout becomes GONE. Boolean.TRUE
                    // makes it VISIBLE.
                    if (viewModelCreateTagObservable != null) {
                        // read viewModel.createTagObservable.get()
                        viewModelCreateTagObservableGet = viewModelCreateTagObservable.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.createTagObservable.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTagObservableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCreateTagObservableGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTagObservableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.createTagObservable.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTagObservableGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTagObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // 0xa joins the item (0x2) and full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.tag
                    viewModelItemTag = item.getTag();
                }


                // A null item or tag leaves the name null, and String.format still runs with that
                // null argument.
                if (viewModelItemTag != null) {
                    // read item.tag.name
                    viewModelItemTagName = viewModelItemTag.getName();
                }

                // read String.format(@string/tag_action_create, item.tag.name)
                tagActionCreateItemTagName = java.lang.String.format(org.valnoria.gliv.databinding.ItemTagCreateBindingImpl.this.createTag.getResources().getString(R.string.tag_action_create), viewModelItemTagName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTag, tagActionCreateItemTagName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, which the constructor triggers once.
            this.mboundView0.setOnClickListener(mCallback158);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility is written on the same root layout that holds the click listener, so a
            // GONE row also cannot be clicked.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTagObservableGetViewVISIBLEViewGONE);
        }
    }
    /**
     * Calls createTag with no arguments, so the bound item is not read here. A null view model
     * makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        org.valnoria.gliv.ux.note.tag.TagViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.createTag();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.createTagObservable
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.createTagObservable.get()) == false
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.createTagObservable.get()) == true
    flag mapping end*/
}
