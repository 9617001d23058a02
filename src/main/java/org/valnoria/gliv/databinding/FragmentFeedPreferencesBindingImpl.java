/*
 * Connects a feed-preferences view model to its inflated layout. Six observable fields on the
 * model control the visibility of the lists, the loading indicator and the empty texts, and one of
 * them supplies the value for an empty-state widget. Each change arrives through onFieldChange and
 * sets its own bit in mDirtyFlags. setViewModel sets 0x40 and invalidateAll sets 0x80.
 * executeBindings takes a snapshot of the flags and clears them under the lock. It then re-reads
 * and re-registers only the fields whose bits are set, and writes only the matching views, so the
 * constructor must end with invalidateAll to force the first full pass.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.EmptyStateWidget;

public class FragmentFeedPreferencesBindingImpl extends FragmentFeedPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed in fixed slots 8 to 11 of the
        // bindings array. mapBindings finds the other slots (0 to 7) for the bound views by
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listFilterEditText, 8);
        sViewsWithIds.put(R.id.loadingSelected, 9);
        sViewsWithIds.put(R.id.selectedTags, 10);
        sViewsWithIds.put(R.id.loadingSuggested, 11);
    }
    // views
    @NonNull
    private final LinearLayout selectedContainer;
    @NonNull
    private final EmptyStateWidget emptyStateWidget;
    @NonNull
    private final TextView emptyResultsText;
    @NonNull
    private final TextView emptySelectedText;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public FragmentFeedPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array that mapBindings fills, covering slots 0 to 11 as
        // used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFeedPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one registration slot per observable handled in
        // onFieldChange (0 to 5). The casts pick each view out of its mapped slot and pass it to
        // the base class fields.
        super(bindingComponent, root, 6
            , (org.valnoria.mobile.ui.widget.input.ListFilterEditText) bindings[8]
            , (org.valnoria.gliv.ui.widget.LoadingView) bindings[5]
            , (org.valnoria.gliv.ui.widget.LoadingView) bindings[9]
            , (org.valnoria.gliv.ui.widget.LoadingView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Once a bound view has been captured from its slot, its tag is no longer needed for
        // lookup, so it is cleared.
        this.loadingResults.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.emptyStateWidget = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[1];
        this.emptyStateWidget.setTag(null);
        this.selectedContainer = (android.widget.LinearLayout) bindings[2];
        this.selectedContainer.setTag(null);
        this.emptyResultsText = (android.widget.TextView) bindings[7];
        this.emptyResultsText.setTag(null);
        this.emptySelectedText = (android.widget.TextView) bindings[3];
        this.emptySelectedText.setTag(null);
        this.searchResults.setTag(null);
        this.suggestedTags.setTag(null);
        // Tags the root with this binding so it can be found again from the view, for example by
        // bind().
        setRootTag(root);
        // This must run last, after every view field has been assigned, because it requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them in. Every mask tested in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80, so this one
                // bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-model bit 0x40 or the full-rebind bit 0x80, means
            // views still differ from the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask contains 0x40, so a new model (or null) causes all six fields to be
            // re-read and their listeners to be moved on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passes to updateRegistration. Case
        // n sets bit 1<<n, matching the flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyStateObservable((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyResultsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEmptySelectedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSuggestedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingResultsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelResultsVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateObservable(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyStateObservable, int fieldId) {
        // Observable fields report set() as a whole-object change with field id 0. Returning true
        // tells the base class to schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyResultsVisibility(androidx.databinding.ObservableInt ViewModelEmptyResultsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptySelectedVisibility(androidx.databinding.ObservableInt ViewModelEmptySelectedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestedVisibility(androidx.databinding.ObservableInt ViewModelSuggestedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingResultsVisibility(androidx.databinding.ObservableInt ViewModelLoadingResultsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultsVisibility(androidx.databinding.ObservableInt ViewModelResultsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock. A change that arrives during
        // binding therefore sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateObservableGet = null;
        int viewModelLoadingResultsVisibilityInt = 0;
        int viewModelResultsVisibilityInt = 0;
        int viewModelSuggestedVisibilityInt = 0;
        androidx.databinding.ObservableInt viewModelLoadingResultsVisibility = null;
        int viewModelEmptySelectedVisibilityInt = 0;
        androidx.databinding.ObservableInt viewModelEmptySelectedVisibility = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyStateObservable = null;
        androidx.databinding.ObservableInt viewModelResultsVisibility = null;
        org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel viewModel = mViewModel;
        int viewModelEmptyResultsVisibilityInt = 0;
        androidx.databinding.ObservableInt viewModelSuggestedVisibility = null;
        androidx.databinding.ObservableInt viewModelEmptyResultsVisibility = null;

        // 0xff covers all eight bits. If none is set, no field is read and the view writes below
        // are all skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: 0xc1 is bit 0x1 (emptyStateObservable), 0x40 (model) and 0x80 (all). After
            // setViewModel the flags are 0x40 and every block runs. After only
            // emptyResultsVisibility changes, the flags are 0x2 and only the 0xc2 read and the
            // emptyResultsText write run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyStateObservable
                        viewModelEmptyStateObservable = viewModel.getEmptyStateObservable();
                    }
                    // The listener in slot 0 moves to the current observable. When the model or
                    // field is null, the slot holds no observable, so later set() calls on the old
                    // field no longer reach onFieldChange.
                    updateRegistration(0, viewModelEmptyStateObservable);


                    // With no model or no field the value stays null, and setEmptyState receives
                    // null.
                    if (viewModelEmptyStateObservable != null) {
                        // read viewModel.emptyStateObservable.get()
                        viewModelEmptyStateObservableGet = viewModelEmptyStateObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyResultsVisibility
                        viewModelEmptyResultsVisibility = viewModel.getEmptyResultsVisibility();
                    }
                    updateRegistration(1, viewModelEmptyResultsVisibility);


                    // If the observable is missing, the int stays 0, which is View.VISIBLE, so
                    // these views show when no model is bound.
                    if (viewModelEmptyResultsVisibility != null) {
                        // read viewModel.emptyResultsVisibility.get()
                        viewModelEmptyResultsVisibilityInt = viewModelEmptyResultsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptySelectedVisibility
                        viewModelEmptySelectedVisibility = viewModel.getEmptySelectedVisibility();
                    }
                    updateRegistration(2, viewModelEmptySelectedVisibility);


                    if (viewModelEmptySelectedVisibility != null) {
                        // read viewModel.emptySelectedVisibility.get()
                        viewModelEmptySelectedVisibilityInt = viewModelEmptySelectedVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suggestedVisibility
                        viewModelSuggestedVisibility = viewModel.getSuggestedVisibility();
                    }
                    updateRegistration(3, viewModelSuggestedVisibility);


                    if (viewModelSuggestedVisibility != null) {
                        // read viewModel.suggestedVisibility.get()
                        viewModelSuggestedVisibilityInt = viewModelSuggestedVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingResultsVisibility
                        viewModelLoadingResultsVisibility = viewModel.getLoadingResultsVisibility();
                    }
                    updateRegistration(4, viewModelLoadingResultsVisibility);


                    if (viewModelLoadingResultsVisibility != null) {
                        // read viewModel.loadingResultsVisibility.get()
                        viewModelLoadingResultsVisibilityInt = viewModelLoadingResultsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultsVisibility
                        viewModelResultsVisibility = viewModel.getResultsVisibility();
                    }
                    updateRegistration(5, viewModelResultsVisibility);


                    if (viewModelResultsVisibility != null) {
                        // read viewModel.resultsVisibility.get()
                        viewModelResultsVisibilityInt = viewModelResultsVisibility.get();
                    }
            }
        }
        // Writes come after all reads. Each write is guarded by the same mask as its read, so
        // views whose inputs did not change keep their current state.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.loadingResults.setVisibility(viewModelLoadingResultsVisibilityInt);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.emptyStateWidget.setEmptyState(viewModelEmptyStateObservableGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // suggestedVisibility controls both the selected container and the suggested-tags
            // list.
            this.selectedContainer.setVisibility(viewModelSuggestedVisibilityInt);
            this.suggestedTags.setVisibility(viewModelSuggestedVisibilityInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.emptySelectedText.setVisibility(viewModelEmptySelectedVisibilityInt);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.emptyResultsText.setVisibility(viewModelEmptyResultsVisibilityInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.searchResults.setVisibility(viewModelResultsVisibilityInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyStateObservable
        flag 1 (0x2L): viewModel.emptyResultsVisibility
        flag 2 (0x4L): viewModel.emptySelectedVisibility
        flag 3 (0x8L): viewModel.suggestedVisibility
        flag 4 (0x10L): viewModel.loadingResultsVisibility
        flag 5 (0x20L): viewModel.resultsVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
