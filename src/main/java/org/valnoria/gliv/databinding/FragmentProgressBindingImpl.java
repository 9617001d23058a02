/*
 * Connects the progress screen's views to a ReminderStepViewModel through the androidx data
 * binding library. The constructor maps the view tree into five slots, passes four to the parent
 * binding, and creates two click listeners carrying source ids 1 and 2. Setting the view model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings then uses those
 * bits to attach the listeners, and each click comes back through _internalCallbackOnClick to
 * whatever view model is current.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

public class FragmentProgressBindingImpl extends FragmentProgressBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: dailyProgress goes into slot 3 and
        // weekMonthProgress into slot 4 of the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dailyProgress, 3);
        sViewsWithIds.put(R.id.weekMonthProgress, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView boundScrollView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener completeAllListener;
    @Nullable
    private final android.view.View.OnClickListener editDetailsListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (org.valnoria.mobile.ui.widget.calendar.ProgressCalendarView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (org.valnoria.mobile.ui.widget.calendar.ProgressListView) bindings[4]
            );
        this.completeAll.setTag(null);
        this.editDetails.setTag(null);
        this.boundScrollView = (android.widget.ScrollView) bindings[0];
        this.boundScrollView.setTag(null);
        setRootTag(root);
        // listeners
        completeAllListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        editDetailsListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped, which does no harm
                // because executeBindings only tests 0x2.
                mDirtyFlags = 2L;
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
        // 8 is the variable id of viewModel
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel) variable);
        }
        else {
            // Only id 8 is recognised; for any other id nothing is stored and false is returned.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Reading and clearing the flags under one lock means a setter that runs during binding
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;
        // Listeners are attached only on a full rebind; a later view model needs no rewiring
        // because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.completeAll.setOnClickListener(completeAllListener);
            this.editDetails.setOnClickListener(editDetailsListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel viewModel = mViewModel;

        // A click before setViewModel, or after it is set to null, does nothing. Example: tapping
        // completeAll sends id 2 and calls onCompleteAll, while tapping editDetails sends id 1 and
        // calls onClearAll.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClearAll();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCompleteAll();
                }
                break;
            }
        }
    }
}
