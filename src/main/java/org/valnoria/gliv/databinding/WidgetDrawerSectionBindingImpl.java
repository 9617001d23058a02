/*
 * Connects the drawer section's header action to a DrawerSectionClickListener. Three views are
 * found by id through sViewsWithIds, and the root and header are found through binding tags. No
 * observables are tracked, so onFieldChange returns false for every call. The single click
 * listener is attached to the section header on a full pass, and at tap time it reads the current
 * listener and passes it the grandparent of the clicked view.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

public class WidgetDrawerSectionBindingImpl extends WidgetDrawerSectionBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are filled by view id, while slot 0 (the root) and slot 1 (sectionHeader)
        // come from binding tags; together these make the 5 slots mapBindings allocates.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.imagesLayout, 3);
        sViewsWithIds.put(R.id.emptyStateMessage, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public WidgetDrawerSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetDrawerSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x2, the full-pass bit, so the first executeBindings attaches the
        // header's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setDrawerSectionClickListener((org.valnoria.gliv.ui.widget.DrawerSectionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings acts only on 0x2, so changing the listener rewrites no
     * view. The click callback picks up the new value from mDrawerSectionClickListener on the next
     * tap.
     */
    public void setDrawerSectionClickListener(@Nullable org.valnoria.gliv.ui.widget.DrawerSectionClickListener DrawerSectionClickListener) {
        this.mDrawerSectionClickListener = DrawerSectionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ui.widget.DrawerSectionClickListener drawerSectionClickListener = mDrawerSectionClickListener;
        // Only a full pass attaches the listener, through SectionHeader's static
        // setOnActionClickListener helper, which takes the header and the click listener.
        if ((dirtyFlags & 0x2L) != 0) {

            org.valnoria.mobile.ui.widget.list.SectionHeader.setOnActionClickListener(this.sectionHeader, mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.gliv.ui.widget.DrawerSectionClickListener drawerSectionClickListener = mDrawerSectionClickListener;
        // drawerSectionClickListener != null
        boolean drawerSectionClickListenerNotNull = false;
        // drawerSectionClickListener != null && callbackArg_0 != null
        boolean listenerAndViewNotNull = false;
        // callbackArg_0.getParent() != null
        boolean callbackArg_0ParentNotNull = false;



        // The tap is dropped unless a listener is set and a clicked view was passed in.
        drawerSectionClickListenerNotNull = (drawerSectionClickListener) != (null);
        listenerAndViewNotNull = drawerSectionClickListenerNotNull && (callbackArg_0 != null);
        if (listenerAndViewNotNull) {


            // callbackArg_0.getParent()
            callbackArg_0.getParent();
            // If the clicked view has no parent, nothing is called. A null grandparent is passed
            // to onViewAllClick as is. The casts require both the parent and the grandparent to be
            // Views; any other ViewParent throws ClassCastException.
            callbackArg_0ParentNotNull = ((android.view.View) callbackArg_0.getParent()) != (null);
            if (callbackArg_0ParentNotNull) {


                ((android.view.View) callbackArg_0.getParent()).getParent();
                // the grandparent of the clicked view is handed to the listener
                drawerSectionClickListener.onViewAllClick((android.view.View) ((android.view.View) callbackArg_0.getParent()).getParent());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerSectionClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
