/*
 * Implements the search binding. The constructor maps the layout's eight views into an array,
 * keeps the ones it needs and calls invalidateAll, so the first executeBindings pass writes every
 * view. All state sits in the bitmask mDirtyFlags, guarded by synchronized(this). setViewModel and
 * the four onChange handlers set bits in it. executeBindings takes and clears the mask, rereads
 * only the observables whose bits are set, re-registers them under local ids 0 to 3, and pushes
 * their values into the search frame, empty-state widget, section header and swipe-refresh layout.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.BR;
import org.valnoria.gliv.R;

public class FragmentDiscoverSearchBindingImpl extends FragmentDiscoverSearchBinding  {

    /**
     * No included sub-layouts exist, so mapBindings gets nothing to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have ids but no expressions and puts them in slots 5 to 7; slots 0
        // to 4 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 5);
        sViewsWithIds.put(R.id.searchRecycler, 6);
        sViewsWithIds.put(R.id.cardSummaryRecycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its visibility follows viewModel.searchVisibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Shows viewModel.emptyState.
     */
    @NonNull
    private final org.valnoria.gliv.ui.widget.EmptyStateWidget mboundView2;
    /**
     * Its action text is viewModel.resultsCountField.
     */
    @NonNull
    private final org.valnoria.mobile.ui.widget.list.SectionHeader mboundView4;

    public FragmentDiscoverSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one more than the highest index, 7, used by cardSummaryRecycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding listens to, the local ids 0 to 3 handled in
        // onFieldChange; slot 3 is the swipe-refresh layout, which also receives a binding.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (org.valnoria.gliv.ui.widget.SearchBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (org.valnoria.mobile.ui.widget.list.SectionHeader) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // Flag 5 (0x20) is in every mask that executeBindings tests (0x3f, 0x31, 0x32, 0x34,
        // 0x38), so the first pass reads and writes all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, and that is enough because 0x20 alone
                // already selects every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value, until
            // executeBindings consumes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id this class maps to its view model; any other id returns false,
        // meaning the variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.feed.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.feed.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in each per-field mask, so a new view model causes all four
            // observables to be read again and their registrations moved to the new objects.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding that the view model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each cast
        // matches the object registered there; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelResultsCountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelResultsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchVisibility(androidx.databinding.ObservableInt ViewModelSearchVisibility, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0; returning true asks the base for a
        // rebind, while other field ids are ignored. The three handlers below follow the same rule
        // for flags 1 to 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultsCountField(androidx.databinding.ObservableField<java.lang.String> ViewModelResultsCountField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultsVisibility(androidx.databinding.ObservableInt ViewModelResultsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: 0 (View.VISIBLE) for
        // both visibilities, and null for the text and the empty state.
        java.lang.String ViewModelResultsCountFieldGet = null;
        int ViewModelSearchVisibilityGet = 0;
        int ViewModelResultsVisibilityGet = 0;
        org.valnoria.gliv.ux.discover.feed.SearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelSearchVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelResultsCountField = null;
        androidx.databinding.ObservableInt viewModelResultsVisibility = null;
        org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateGet = null;
        androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyState = null;

        // 0x3f covers flags 0 to 5, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines flags 0, 4 and 5, so search visibility is reread when its observable
            // fires, the view model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchVisibility
                        viewModelSearchVisibility = viewModel.getSearchVisibility();
                    }
                    // Registering a null observable here unregisters the old one, so clearing the
                    // view model stops callbacks from its previous fields.
                    updateRegistration(0, viewModelSearchVisibility);


                    if (viewModelSearchVisibility != null) {
                        // read viewModel.searchVisibility.get()
                        ViewModelSearchVisibilityGet = viewModelSearchVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultsCountField
                        viewModelResultsCountField = viewModel.getResultsCountField();
                    }
                    updateRegistration(1, viewModelResultsCountField);


                    if (viewModelResultsCountField != null) {
                        // read viewModel.resultsCountField.get()
                        ViewModelResultsCountFieldGet = viewModelResultsCountField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultsVisibility
                        viewModelResultsVisibility = viewModel.getResultsVisibility();
                    }
                    updateRegistration(2, viewModelResultsVisibility);


                    if (viewModelResultsVisibility != null) {
                        // read viewModel.resultsVisibility.get()
                        ViewModelResultsVisibilityGet = viewModelResultsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateRegistration(3, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.get()
                        viewModelEmptyStateGet = viewModelEmptyState.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so only views whose value was just computed are
        // touched; for example, a resultsCountField change sets 0x2, which passes only the 0x32
        // test and updates just mboundView4.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(ViewModelSearchVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setEmptyState(viewModelEmptyStateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView4.setAction(ViewModelResultsCountFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives the raw int from resultsVisibility, or 0 (visible) when no view model or
            // observable exists.
            this.swipeRefreshLayout.setVisibility(ViewModelResultsVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchVisibility
        flag 1 (0x2L): viewModel.resultsCountField
        flag 2 (0x4L): viewModel.resultsVisibility
        flag 3 (0x8L): viewModel.emptyState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
