/*
 * Binds a CheckMark item to a LinearLayout root that holds an icon ImageView, a title TextView and
 * a check ImageView, and sends clicks on the root to the item. Setting the item, or a change in
 * any of its four observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock. It re-reads only the fields
 * whose bits are set, moves its observers to them and pushes the values into the views. The root's
 * click listener is set only on the full refresh that invalidateAll starts.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.gliv.R;

/**
 * Implementing the click Listener lets mCallback37, built with this binding and source id 1, send
 * the root's clicks back to _internalCallbackOnClick.
 */
public class WidgetCheckmarkBindingImpl extends WidgetCheckmarkBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id map, mapBindings fills the four-slot view array
        // from the layout alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // dirty flag bits: 0x1 title, 0x2 icon field, 0x4 checked description, 0x8 checked, 0x10 item, 0x20 all
    private long mDirtyFlags = -1L;

    public WidgetCheckmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the view array, slots 0 to 3, which the private constructor reads
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetCheckmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the number of observable field slots, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        // Slots follow the layout's view order: 0 root, 1 icon, 2 title, 3 check image.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Must run after the views and mCallback37 are assigned, because the first pass uses all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough to refresh everything: every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x30, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x20 that invalidateAll leaves.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the item variable's id, the same one setItem passes to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false. A non-CheckMark value with id 3
        // fails the cast with ClassCastException.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.ui.widget.CheckMark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then empties the title and both descriptions, hides the icon and
     * shows the unselected check.
     */
    public void setItem(@Nullable org.valnoria.gliv.ui.widget.CheckMark Item) {
        this.mItem = Item;
        synchronized(this) {
            // Every field mask includes 0x10, so a new item makes the next pass re-read all of its
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration: 0 title, 1
        // icon field, 2 check description, 3 checked. Each handler turns a change into its own
        // dirty bit. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemIconField((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeItemCheckedAccField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitleField(androidx.databinding.ObservableField<java.lang.String> ItemTitleField, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField reports when it is set.
        // Other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconField(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIconField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCheckedAccField(androidx.databinding.ObservableField<java.lang.String> ItemCheckedAccField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCheckedField(androidx.databinding.ObservableBoolean ItemCheckedField, int fieldId) {
        // ObservableBoolean reports through the same fieldId 0. Bit 0x8 limits the next pass to
        // the check image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemCheckedAccField = null;
        // The item is read once, so every block in this pass works from the same object even if
        // setItem runs meanwhile.
        org.valnoria.gliv.ui.widget.CheckMark item = mItem;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxItemIconField = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitleField = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemIconField = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemIconFieldViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxItemCheckedDrawableIntResource = null;
        boolean itemChecked = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> itemCheckedAccField = null;
        android.graphics.drawable.Drawable itemIcon = null;
        boolean itemIconFieldNull = false;
        androidx.databinding.ObservableBoolean itemCheckedField = null;

        // 0x3f covers all six defined bits. A pass with none of them set writes nothing to the
        // views.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs on a title change (0x1), a new item (0x10) or a full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.titleField
                        itemTitleField = item.getTitleField();
                    }
                    // Moves observer slot 0 to the current title field, or clears it when the item
                    // or field is null, so the old item's field no longer marks this binding
                    // dirty.
                    updateRegistration(0, itemTitleField);


                    if (itemTitleField != null) {
                        // read item.titleField.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemTitleField = itemTitleField.get();
                    }
            }
            // Visibility follows iconField: a null Drawable gives GONE and any other value gives
            // VISIBLE. The image itself comes from item.getIcon(), so an item whose iconField
            // holds null stays hidden even when getIcon() returns a drawable.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.iconField
                        itemIconField = item.getIconField();
                    }
                    updateRegistration(1, itemIconField);


                    if (itemIconField != null) {
                        // read item.iconField.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemIconField = itemIconField.get();
                    }


                    // read item.iconField.get() == null
                    itemIconFieldNull = (androidxDatabindingViewDataBindingSafeUnboxItemIconField) == (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(itemIconFieldNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.iconField.get() == null ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxItemIconFieldViewVISIBLEViewGONE = ((itemIconFieldNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The check image's content description comes from checkedAccField, observed in slot
            // 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.checkedAccField
                        itemCheckedAccField = item.getCheckedAccField();
                    }
                    updateRegistration(2, itemCheckedAccField);


                    if (itemCheckedAccField != null) {
                        // read item.checkedAccField.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemCheckedAccField = itemCheckedAccField.get();
                    }
            }
            // item.getIcon() is not observed. It is re-read only for a new item or a full refresh,
            // so changing it on the current item does not update the view.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (item != null) {
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
            }
            // A null item or a null checked field leaves itemChecked false, so the unselected
            // drawable is loaded. Both drawables are loaded with the check view's own Context.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.checkedField
                        itemCheckedField = item.getCheckedField();
                    }
                    updateRegistration(3, itemCheckedField);


                    if (itemCheckedField != null) {
                        // read item.checkedField.get()
                        itemChecked = itemCheckedField.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(itemChecked) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if (itemChecked) {
                        androidxDatabindingViewDataBindingSafeUnboxItemCheckedDrawableIntResource = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_lds_checkbox_selected_24dp);
                }
                else {
                        androidxDatabindingViewDataBindingSafeUnboxItemCheckedDrawableIntResource = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_lds_checkbox_unselected_24dp);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The root's listener is set only on a full refresh. mCallback37 is final, so later
            // passes have nothing new to set.
            this.mboundView0.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One title string is both the icon's content description and the TextView's text. The
            // description is set only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxItemTitleField);
            }
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemTitleField);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null item or a null icon passes null here, which leaves the icon view with no
            // image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIconFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxItemCheckedAccField);
            }
        }
        // Bits 0x8, 0x10 or 0x20 replace the check image. A checked change alone touches no other
        // view.
        if ((dirtyFlags & 0x38L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxItemCheckedDrawableIntResource);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        org.valnoria.gliv.ui.widget.CheckMark item = mItem;



        // With no item set, a click does nothing. sourceId is not checked, because the only
        // callback created here uses id 1.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.handleClick();
        }
    }
}
