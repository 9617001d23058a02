/*
 * Keeps the discover screen's announcement banner, empty-state widget and banner buttons in step
 * with a DiscoverViewModel. Three observables on the model, announcementVisibility,
 * announcementField and emptyStateField, report changes through onFieldChange, which sets bits in
 * mDirtyFlags. executeBindings then rereads only what those bits call for and pushes visibility,
 * title text and empty state into the views. Taps on the banner and on its image come back through
 * mCallback81 and mCallback82 to _internalCallbackOnClick, which forwards them to the model by
 * source id.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.BR;
import org.valnoria.gliv.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id land in slots 5, 6 and 7 of the eight-slot bindings array. Slots 0 to
        // 4 hold the other bound views, as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback82;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each view the constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable ids: 0 for visibility, 1 for the announcement and 2
        // for the empty state.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.emptyStateIndicator.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        mCallback82 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit layout is 0x1 for visibility, 0x2 for the announcement, 0x4 for the
                // empty state, 0x8 for a new model and 0x10 for a full invalidation. Only 0x10
                // remains, and every mask below includes it, so a full pass reads every value and
                // also attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whichever observable or setter raised it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 matches the id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false and leave the model alone.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.feed.DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.feed.DiscoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three value masks, so every value is reread from the new model. It is
            // not 0x10, so the click listeners stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local id selects the handler for the observable registered under that id in
                // executeBindings. Unknown ids return false.
                return onChangeViewModelAnnouncementVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAnnouncementField((androidx.databinding.ObservableField<org.valnoria.gliv.model.db.user.update.Update>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyStateField((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId equal to BR._all marks bit 0x1 and requests a rebind by returning true; other
     * fieldIds are ignored. The two handlers below do the same for bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelAnnouncementVisibility(androidx.databinding.ObservableInt ViewModelAnnouncementVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnnouncementField(androidx.databinding.ObservableField<org.valnoria.gliv.model.db.user.update.Update> ViewModelAnnouncementField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateField(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyStateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so bits set during this pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelAnnouncementVisibility = null;
        java.lang.String viewModelAnnouncementFieldTitle = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyStateField = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.db.user.update.Update> viewModelAnnouncementField = null;
        int viewModelAnnouncementVisibilityGet = 0;
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateFieldGet = null;
        org.valnoria.gliv.model.db.user.update.Update viewModelAnnouncementFieldGet = null;
        org.valnoria.gliv.ux.discover.feed.DiscoverViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so an empty snapshot reads nothing from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10. If only the empty state changed, the flags are 0x4 and 0x4
            // & 0x19 is zero, so visibility is neither reread nor reapplied.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementVisibility
                        viewModelAnnouncementVisibility = viewModel.getAnnouncementVisibility();
                    }
                    // Registers id 0 on the model's current observable, so later changes to it set
                    // 0x1. With no model it registers null, and the banner gets visibility 0,
                    // which is the value of View.VISIBLE.
                    updateRegistration(0, viewModelAnnouncementVisibility);


                    if (viewModelAnnouncementVisibility != null) {
                        // read viewModel.announcementVisibility.get()
                        viewModelAnnouncementVisibilityGet = viewModelAnnouncementVisibility.get();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10, so the title is refreshed when the announcement or the
            // model changes, or on a full pass.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcementField
                        viewModelAnnouncementField = viewModel.getAnnouncementField();
                    }
                    updateRegistration(1, viewModelAnnouncementField);


                    if (viewModelAnnouncementField != null) {
                        // read viewModel.announcementField.get()
                        viewModelAnnouncementFieldGet = viewModelAnnouncementField.get();
                    }


                    // A null announcement leaves the title null, and that null is what mboundView3
                    // is then given.
                    if (viewModelAnnouncementFieldGet != null) {
                        // read viewModel.announcementField.get().title
                        viewModelAnnouncementFieldTitle = viewModelAnnouncementFieldGet.getTitle();
                    }
            }
            // 0x1c is 0x4 | 0x8 | 0x10, which covers the empty-state field, a new model and a full
            // pass.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyStateField
                        viewModelEmptyStateField = viewModel.getEmptyStateField();
                    }
                    updateRegistration(2, viewModelEmptyStateField);


                    if (viewModelEmptyStateField != null) {
                        // read viewModel.emptyStateField.get()
                        viewModelEmptyStateFieldGet = viewModelEmptyStateField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when the model, the field or its value is missing.
            this.emptyStateIndicator.setEmptyState(viewModelEmptyStateFieldGet);
        }
        // Only a full invalidation attaches the two click listeners, so value changes never
        // reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback81);
            this.mboundView2.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(viewModelAnnouncementVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAnnouncementFieldTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.gliv.ux.discover.feed.DiscoverViewModel viewModel = mViewModel;


        // Each source id maps to exactly one model call. A tap with no model set, or with an
        // unknown id, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAnnouncementClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAnnouncementClose();
                }
                break;
            }
        }
    }
}
