/*
 * Concrete binding for fragment_announcement. It fills the title, image, description and
 * empty-state widget from an AnnouncementViewModel. Setting the view model, or a change in either
 * of its two observable fields, sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose inputs changed. The fields
 * are registered as local fields 0 and 1, and onFieldChange routes their callbacks by that index.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class FragmentAnnouncementBindingImpl extends FragmentAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only scrollView is entered by id, into slot 5; mapBindings places the other views in
        // slots 0 to 4.
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final org.valnoria.gliv.ui.widget.EmptyStateWidget mboundView4;

    public FragmentAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, indices 0 to 5, which the private constructor casts
        // to the concrete views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, announcement and emptyState, registered as local
        // fields 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            );
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are set, with nulls if need be, even before a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 passes every mask tested in executeBindings (0xf,
                // 0xd, 0xe), so the next pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 5, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.announce.AnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.announce.AnnouncementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both 0xd and 0xe, so a new view model refreshes the announcement views
            // and the empty-state widget.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 5, the viewModel variable, before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; any index other than 0 or 1
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnnouncementField((androidx.databinding.ObservableField<org.valnoria.gliv.model.db.user.update.Message>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyStateField((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnnouncementField(androidx.databinding.ObservableField<org.valnoria.gliv.model.db.user.update.Message> ViewModelAnnouncementField, int fieldId) {
        // fieldId 0 signals that the whole field changed; other property ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes 0xd but not 0xe, so only the title, image and description are
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateField(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 passes 0xe but not 0xd, so only the empty-state widget is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAnnouncementText = null;
        java.lang.String viewModelAnnouncementRenditions = null;
        android.text.Spanned viewModelFromHtmlViewModelAnnouncementText = null;
        java.lang.String viewModelAnnouncementImageDescription = null;
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateFieldGet = null;
        java.lang.String viewModelAnnouncementTitle = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.model.db.user.update.Message> viewModelAnnouncementField = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyStateField = null;
        org.valnoria.gliv.model.db.user.update.Message viewModelAnnouncementFieldGet = null;
        // Read once into a local so the whole pass works with the same view model.
        org.valnoria.gliv.ux.discover.announce.AnnouncementViewModel viewModel = mViewModel;

        // 0xf covers all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.announcement
                        viewModelAnnouncementField = viewModel.getAnnouncementField();
                    }
                    // Called even with null, so the listener on the field of a replaced or missing
                    // view model is dropped.
                    updateRegistration(0, viewModelAnnouncementField);


                    if (viewModelAnnouncementField != null) {
                        // read viewModel.announcement.get()
                        viewModelAnnouncementFieldGet = viewModelAnnouncementField.get();
                    }


                    // A null message leaves all four strings null, so the views below are set to
                    // null rather than skipped.
                    if (viewModelAnnouncementFieldGet != null) {
                        // read viewModel.announcement.get().imageDescription
                        viewModelAnnouncementImageDescription = viewModelAnnouncementFieldGet.getImageDescription();
                        // read viewModel.announcement.get().text
                        viewModelAnnouncementText = viewModelAnnouncementFieldGet.getText();
                        // read viewModel.announcement.get().title
                        viewModelAnnouncementTitle = viewModelAnnouncementFieldGet.getTitle();
                        // read viewModel.announcement.get().renditions
                        viewModelAnnouncementRenditions = viewModelAnnouncementFieldGet.getRenditions();
                    }

                    // Without a view model, the description stays null.
                    if (viewModel != null) {
                        // read viewModel.fromHtml(viewModel.announcement.get().text)
                        viewModelFromHtmlViewModelAnnouncementText = viewModel.fromHtml(viewModelAnnouncementText);
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyStateField = viewModel.getEmptyStateField();
                    }
                    // Same rule as local field 0: null removes any earlier listener on slot 1.
                    updateRegistration(1, viewModelEmptyStateField);


                    if (viewModelEmptyStateField != null) {
                        // read viewModel.emptyState.get()
                        viewModelEmptyStateFieldGet = viewModelEmptyStateField.get();
                    }
            }
        }
        // Example: after only the announcement field changes, dirtyFlags is 0x1; 0x1 & 0xd is
        // nonzero, so this branch runs, while the 0xe branch does not.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelFromHtmlViewModelAnnouncementText);
            // Receives the renditions string as read from the message, which is null when there is
            // no message.
            org.valnoria.gliv.ui.binding.CustomBinders.imageRenditions(this.mboundView1, viewModelAnnouncementRenditions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAnnouncementTitle);
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(viewModelAnnouncementImageDescription);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no view model or the field holds no value.
            this.mboundView4.setEmptyState(viewModelEmptyStateFieldGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.announcement
        flag 1 (0x2L): viewModel.emptyState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
