/*
 * Binds one member row. It sets the primary text and a checkbox image from the member's selectId,
 * and sets the secondary text and its visibility through the view model. It switches the checkbox
 * between VISIBLE and GONE from the view model's remove-mode ObservableBoolean. Clicks go back to
 * the view model. Bits in mDirtyFlags: 0x1 marks a remove-mode change, 0x2 the item, 0x4 the view
 * model and 0x8 a full invalidation. Setters and the observable callback OR bits under the lock.
 * executeBindings takes and clears the mask, recomputes only values whose inputs changed, then
 * writes to the views. Two OnClickListener objects with source ids 1 and 2 forward clicks to
 * _internalCallbackOnClick.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.model.data.MemberItem;
import org.valnoria.gliv.ux.circle.member.MembersViewModel;

public class ItemMemberItemBindingImpl extends ItemMemberItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // urlImage is located through its id, not a binding tag, and mapBindings puts it at slot
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.urlImage, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemListener;
    @Nullable
    private final android.view.View.OnClickListener checkboxListener;

    public ItemMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout at 0, primary at 1, secondary at 2, checkbox at 3
        // and urlImage at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the remove-mode ObservableBoolean, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.checkbox.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.primary.setTag(null);
        this.secondary.setTag(null);
        setRootTag(root);
        // listeners
        this.itemListener = new OnClickListener(this, 1);
        // Source ids 1 (row, itemListener) and 2 (checkbox) are the values that
        // _internalCallbackOnClick switches on.
        this.checkboxListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask test in executeBindings (0xa, 0xd, 0xe, 0xf). It is
                // also the only bit that installs the click listeners.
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
        // variable ids: 3 is item, 8 is viewModel
        if (3 == variableId) {
            setItem((org.valnoria.gliv.model.data.MemberItem) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.member.MembersViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MemberItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // An item change reaches the primary text and checkbox image (0xa) and the secondary
            // text (0xe).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MembersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A view model change reaches the secondary text (0xe) and the remove-mode visibility
            // (0xd).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...). No
        // other field ids are in use.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRemoveModeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRemoveModeObservable(androidx.databinding.ObservableBoolean ViewModelIsRemoveModeObservable, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true makes the base class schedule a rebind, which then recomputes
                    // checkbox visibility through the 0xd path.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to other field ids are ignored and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear share the setters' lock, so a change during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormatSecondaryFieldItemCircleMember = null;
        org.valnoria.gliv.model.data.MemberItem item = null;
        org.valnoria.gliv.model.data.Circle.Member itemCircleMember = null;
        org.valnoria.gliv.ux.circle.member.MembersViewModel viewModel = null;
        boolean viewModelIsRemoveModeObservable = false;
        java.lang.Integer itemCircleMemberGetSelectId = null;
        int viewModelSecondaryFieldVisibilityItemCircleMember = 0;
        java.lang.String itemCircleMemberGetPrimaryField = null;
        int itemCheckReadyJavaLangIntegerItemCheckedReset0 = 0;
        androidx.databinding.ObservableBoolean viewModelIsRemoveModeObservable1 = null;
        int viewModelIsRemoveModeObservableViewVISIBLEViewGONE = 0;

        item = mItem;
        viewModel = mViewModel;
        // 0xe is item, view model or full. The circle member is read here because both the
        // item-only values and the view model's secondary formatting need it.
        if ((dirtyFlags & 0xeL) != 0) {



                if (item != null) {
                    // read item.circleMember
                    itemCircleMember = item.getCircleMember();
                }
                // 0xa is item or full. selectId and primaryField depend only on the item, so a
                // view model change alone skips them.
                if ((dirtyFlags & 0xaL) != 0) {


                    // A null member leaves the primary text null and the icon id 0. safeUnbox also
                    // maps a null selectId to 0, so setImageResource receives 0 in that case.
                    if (itemCircleMember != null) {
                        // read item.circleMember.selectId
                        itemCircleMemberGetSelectId = itemCircleMember.getSelectId();
                        // read item.circleMember.primaryField
                        itemCircleMemberGetPrimaryField = itemCircleMember.getPrimaryField();
                        // read safeUnbox(item.circleMember.selectId)
                        itemCheckReadyJavaLangIntegerItemCheckedReset0 = androidx.databinding.ViewDataBinding.safeUnbox(itemCircleMemberGetSelectId);
                    }
                }
            // Any bit of 0xe also lies in 0xf, so this block runs whenever the outer one does.
            if ((dirtyFlags & 0xfL) != 0) {



                    // With a null view model the secondary text stays null and its visibility
                    // stays 0, which is View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.formatSecondaryField(item.circleMember)
                        viewModelFormatSecondaryFieldItemCircleMember = viewModel.formatSecondaryField(itemCircleMember);
                        // read viewModel.secondaryFieldVisibility(item.circleMember)
                        viewModelSecondaryFieldVisibilityItemCircleMember = viewModel.secondaryFieldVisibility(itemCircleMember);
                    }
            }
        }
        // 0xd is remove-mode change, view model or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRemoveModeObservable()
                    viewModelIsRemoveModeObservable1 = viewModel.isRemoveModeObservable();
                }
                // Moves the change listener to the current view model's observable, or drops it
                // when that is null. After this, set() on an earlier observable no longer dirties
                // this row.
                updateRegistration(0, viewModelIsRemoveModeObservable1);


                // Example: when the observable is true the checkbox is VISIBLE. When it is false
                // or null the checkbox is GONE.
                if (viewModelIsRemoveModeObservable1 != null) {
                    // read viewModel.isRemoveModeObservable().get()
                    viewModelIsRemoveModeObservable = viewModelIsRemoveModeObservable1.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsRemoveModeObservable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isRemoveModeObservable().get() ? View.VISIBLE : View.GONE
                viewModelIsRemoveModeObservableViewVISIBLEViewGONE = ((viewModelIsRemoveModeObservable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are installed only on a full invalidation. They read mItem and
            // mViewModel when the click happens, so item and view model changes need no listener
            // rebinding.
            this.checkbox.setOnClickListener(checkboxListener);
            this.constraintLayout.setOnClickListener(itemListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The unboxed selectId is passed to CustomBinders.setImageResource, with 0 when the
            // member or selectId is null.
            org.valnoria.gliv.ui.binding.CustomBinders.setImageResource(this.checkbox, itemCheckReadyJavaLangIntegerItemCheckedReset0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primary, itemCircleMemberGetPrimaryField);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.checkbox.setVisibility(viewModelIsRemoveModeObservableViewVISIBLEViewGONE);
        }
        // The values written here were computed under the 0xe block. Without an item or view model
        // change, the secondary view is left untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondary, viewModelFormatSecondaryFieldItemCircleMember);
            this.secondary.setVisibility(viewModelSecondaryFieldVisibilityItemCircleMember);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.model.data.MemberItem item = mItem;
        // viewModel
        org.valnoria.gliv.ux.circle.member.MembersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // A row click reaches onMemberClicked only when both the view model and the item
                // are non-null. Otherwise the click is dropped.
                if (viewModelJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {


                        viewModel.onMemberClicked(item.getCircleMember());
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // Only the view model is checked here, so toggleSelected can receive a null item.
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleSelected(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRemoveModeObservable
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isRemoveModeObservable().get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isRemoveModeObservable().get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
