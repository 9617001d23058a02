/*
 * Shows a CircleSummary in a row made of a LinearLayout root, a CircleView and a TextView, and
 * reports clicks on the row to an EventClickInterface. setCircle sets bit 0x1, setViewModel sets
 * 0x2 and invalidateAll sets 0x4. executeBindings takes and clears these bits under the lock,
 * rewrites the avatar and name on 0x1 or 0x4, and attaches the click listener on 0x4. Nothing is
 * observed, so onFieldChange always returns false.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemInvitedCircleBindingImpl extends ItemInvitedCircleBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1: circle, 0x2: viewModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final org.valnoria.gliv.ui.widget.CircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Made once with source id 1 and attached only on a full invalidate; it reads circle and
     * viewModel at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemInvitedCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 the root, 1 the CircleView, 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInvitedCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (org.valnoria.gliv.ui.widget.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks tested in executeBindings, so a full pass sets the listener
                // and redraws the circle.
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
        // Id 1 is the circle and 8 the click target; other ids return false and change nothing.
        if (1 == variableId) {
            setCircle((org.valnoria.gliv.model.data.CircleSummary) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.event.EventClickInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircle(@Nullable org.valnoria.gliv.model.data.CircleSummary Circle) {
        this.mCircle = Circle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.EventClickInterface ViewModel) {
        // Bit 0x2 matches no mask in executeBindings, so this rebind leaves the views as they are.
        // The new target still takes effect because the click handler reads the field when
        // clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Snapshot and clear under the lock, so a setter running during the pass leaves a bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.model.data.CircleSummary circle = mCircle;
        java.lang.String circleName = null;
        java.lang.String circleIconName = null;
        org.valnoria.gliv.ux.event.EventClickInterface viewModel = mViewModel;

        // 0x5 means the circle changed or a full invalidate; a null circle leaves name and
        // initials null, which are still written to the views.
        if ((dirtyFlags & 0x5L) != 0 && circle != null) {


                // read circle.name
                circleName = circle.getName();
                // read circle.iconName
                circleIconName = circle.getIconName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setFullName(circleName);
            this.mboundView1.setInitials(circleIconName);
            // The name appears both as the CircleView's full name and as the text, and the icon
            // name becomes its initials.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, circleName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // circle
        org.valnoria.gliv.model.data.CircleSummary circle = mCircle;
        // viewModel
        org.valnoria.gliv.ux.event.EventClickInterface viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no click target the tap is dropped; circle is passed as read, null included.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCircleClick(circle);
        }
    }
}
