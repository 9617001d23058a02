/*
 * Binds an RSVP member row. From the item it reads the member's preferred name into a TextView and
 * the RSVP status's image id into the status ImageView. Only setItem marks anything dirty, so
 * view-model changes never cause a rebind. The avatar ImageView is located by its id and is not
 * bound to any expression.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class ItemRsvpMemberBindingImpl extends ItemRsvpMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.imageView is found by id and stored in slot 3, since it has no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRsvpMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root LinearLayout, 1 is name, 2 is rsvpStatusImage and 3 is imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRsvpMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order into the base class is 3, 1, 2, matching imageView, name and rsvpStatusImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views are cleared; imageView was located by id and carries no binding
        // tag.
        this.name.setTag(null);
        this.rsvpStatusImage.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending, and 0x4 & 0x5 is nonzero, so the first pass fills the name and the
        // status image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits is enough, because 0x4 selects the only branch.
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
        // Id 2 is the item and id 5 the view model; any other id returns false.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.event.rsvp.RsvpItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.event.rsvp.RsvpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.event.rsvp.RsvpItem Item) {
        mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x5, so the next pass rereads the member and RSVP status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.rsvp.RsvpViewModel ViewModel) {
        // Stores the reference only; no bit is set and no rebind is requested, and executeBindings
        // never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock keeps a concurrent setItem from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The image id stays 0 when the item or its RSVP status is null, and 0 is then passed to
        // setImageResource.
        int rsvpImageId = 0;
        org.valnoria.gliv.ux.event.rsvp.RsvpItem Item = mItem;
        java.lang.String nameMemberPreferredName = null;
        org.valnoria.gliv.model.data.Circle.Member member = null;
        org.valnoria.gliv.model.data.RsvpStatus rsvp = null;

        // Mask 0x5 is item or full invalidation; bit 0x2 is never set by this class, so the view
        // model plays no part.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read item.member
                    member = Item.getMember();
                    // read item.rsvp
                    rsvp = Item.getRsvp();
                }


                // Each level is null-checked separately, so a null item or a null member leaves
                // the name null.
                if (member != null) {
                    // read member.getPreferredName()
                    nameMemberPreferredName = member.getPreferredName();
                }
                if (rsvp != null) {
                    // read rsvp.imageId
                    rsvpImageId = rsvp.getImageId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameMemberPreferredName);
            // Passes the status's image id, or 0 when absent, through the app's own binder rather
            // than calling the ImageView directly.
            org.valnoria.gliv.ui.binding.CustomBinders.setImageResource(this.rsvpStatusImage, rsvpImageId);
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
