/*
 * Sets the label of a SectionHeader from the type of the bound MemberItem. The long mDirtyFlags
 * records pending work: setItem ORs in 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the mask under the object lock. If either bit was set, it reads item.type.stringId and
 * passes the value to setLabel. A null item or null type gives label 0. The mask starts with every
 * bit set, so a rebind is pending from construction.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.model.data.MemberItem;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

public class ItemMemberHeaderBindingImpl extends ItemMemberHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so the includes table is null.
        sIncludes = null;
        // This layout has no views found by id. The root view is the only one mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final SectionHeader sectionHeader;

    public ItemMemberHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 gives a one-slot array, and the root SectionHeader lands in bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMemberHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.sectionHeader = (SectionHeader) bindings[0];
        this.sectionHeader.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view can reuse it.
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass sets the label even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops other bits, which is harmless because 0x2 alone passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3: item
        if (3 == variableId) {
            setItem((org.valnoria.gliv.model.data.MemberItem) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MemberItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits that are already pending rather than overwriting them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 3 (item) to listeners on this binding, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock that setItem uses means a change that
            // arrives during binding sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.model.data.MemberItem itemType = null;
        org.valnoria.gliv.model.data.MemberItem.Type itemTypeGetType = null;
        int itemTypeGetTypeStringId = 0;

        itemType = mItem;
        // 0x3 covers both an item change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemType != null) {
                    // read item.type
                    itemTypeGetType = itemType.getType();
                }


                if (itemTypeGetType != null) {
                    // read item.type.stringId
                    itemTypeGetTypeStringId = itemTypeGetType.getStringId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null item leaves itemTypeGetTypeStringId at 0, so setLabel(0) is called.
            // An item whose type reports id N gives setLabel(N).
            this.sectionHeader.setLabel(itemTypeGetTypeStringId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
