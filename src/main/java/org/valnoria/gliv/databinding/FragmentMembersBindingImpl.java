/*
 * Binds the members layout to a MembersViewModel. It maps six views, shows or hides the fab from
 * the view model's fabVisibility ObservableInt, and sends clicks on mboundView1 to
 * onEditAdminsClicked. Three dirty bits drive updates: 0x1 for a fabVisibility change, 0x2 for a
 * new view model and 0x4 for a full invalidation. executeBindings consumes them after a rebind
 * request. Only the 0x4 pass attaches the click listener, which reads mViewModel when clicked.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

public class FragmentMembersBindingImpl extends FragmentMembersBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // membersAndAdmins, recyclerView and overlay are found by id into slots 3 to 5. fab at
        // slot 2 and the views at slots 0 and 1 are not listed here, so mapBindings must find them
        // by binding tag.
        sViewsWithIds.put(R.id.membersAndAdmins, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.overlay, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means only fabVisibility is observed, in slot 0.
        super(bindingComponent, root, 1
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.fab.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first pass sets fab visibility and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 is the viewModel variable; any other id returns false, and a value of the wrong
        // type makes the cast throw.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.member.MembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.member.MembersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x7, so a new view model re-reads fabVisibility but leaves the
            // listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFabVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFabVisibility(androidx.databinding.ObservableInt ViewModelFabVisibility, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableInt sends when set. Returning
        // true marks the binding dirty with bit 0x1.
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
            // Take and clear the flags under the lock, so a change made during this pass sets a
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFabVisibilityGetValue = 0;
        androidx.databinding.ObservableInt viewModelFabVisibility = null;
        org.valnoria.gliv.ux.circle.member.MembersViewModel viewModel = mViewModel;

        // Any of the three bits re-reads fabVisibility. With a null view model or a null field,
        // the value stays 0, which setVisibility treats as View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fabVisibility
                    viewModelFabVisibility = viewModel.getFabVisibility();
                }
                // Slot 0 is re-registered on each pass, and a null value drops the previous
                // listener.
                updateRegistration(0, viewModelFabVisibility);


                if (viewModelFabVisibility != null) {
                    // read viewModel.fabVisibility.get()
                    viewModelFabVisibilityGetValue = viewModelFabVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.fab.setVisibility(viewModelFabVisibilityGetValue);
        }
        // Example: after setViewModel only 0x2 is set. Since 0x2 & 0x4 = 0, the listener is not
        // touched, while 0x2 & 0x7 still updates the fab.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.circle.member.MembersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // There is only one callback, so sourceId is not checked; the click is dropped while no
        // view model is set.
        if (viewModelJavaLangObjectNull) {




            viewModel.onEditAdminsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fabVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
