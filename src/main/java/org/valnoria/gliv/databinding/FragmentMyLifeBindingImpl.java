/*
 * Binds a NotesViewModel to the fragment_my_life layout: an empty-state widget shows the model's
 * observed empty state, and the widget's button calls onImpressionCreate on the model. Pending
 * work is kept as bits in mDirtyFlags: 0x1 when the emptyState value changes, 0x2 when a new model
 * is set, 0x4 for a full refresh. Each change schedules executeBindings, which takes and clears
 * the bits under a lock and runs only the steps they select. The constructor maps the views,
 * builds the button callback and forces a full refresh, so the first pass sets both the state and
 * the click handler.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.Function0;
import org.valnoria.gliv.ui.widget.EmptyStateWidget;

public class FragmentMyLifeBindingImpl extends FragmentMyLifeBinding implements Function0.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; the root and the empty-state widget take slots 0
   * and 1, so these start at 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.searchBar, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.overlay, 4);
    sViewsWithIds.put(R.id.fab, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout boundView0;

  @NonNull
  private final EmptyStateWidget boundView1;

  /**
   * Kotlin callback with source id 1; invoking it lands in _internalCallbackInvoke.
   */
  private final kotlin.jvm.functions.Function0 callback100;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
   * any pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMyLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the empty-state widget and the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMyLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.leinardi.android.speeddial.SpeedDialView) bindings[5]
        , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (org.valnoria.gliv.ui.widget.SearchBar) bindings[2]
        );
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag the view carried for mapping, before setRootTag ties the root to this
    // binding.
    this.boundView0.setTag(null);
    this.boundView1 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[1];
    this.boundView1.setTag(null);
    setRootTag(root);
    // listeners
    callback100 = new Function0(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone already selects every step in executeBindings, so
        // pending 0x1 or 0x2 bits add nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings runs, and again after any setter call
    // or field change.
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
    // Only id 8 is routed to setViewModel; any other id leaves the binding untouched and returns
    // false.
    if (8 == variableId) {
      setViewModel((org.valnoria.gliv.ux.note.list.NotesViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable org.valnoria.gliv.ux.note.list.NotesViewModel ViewModel) {
    // Stored before bit 0x2 is set, so the scheduled pass reads the new model;
    // notifyPropertyChanged(8) informs observers of this binding's own property.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the emptyState field registered in executeBindings; the local field count of 1
        // allows no other slot.
        return onChangeViewModelEmptyState((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyState, int fieldId) {
    // Only a value change (field id 0) marks 0x1; returning true tells the base class to schedule
    // a rebind.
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
      // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
      // triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    org.valnoria.gliv.ux.note.list.NotesViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyState = null;
    org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateGet = null;

    // Mask 0x7 covers any change. Example: after setViewModel only 0x2 is set, so this block
    // re-reads emptyState and updates the widget, while the 0x4 branch below is skipped and the
    // callback stays as it was.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.emptyState
          viewModelEmptyState = viewModel.getEmptyState();
        }
        // Moves the slot 0 listener onto the current emptyState field; with a null model the slot
        // is cleared, so the old field stops triggering rebinds.
        updateRegistration(0, viewModelEmptyState);


        if (viewModelEmptyState != null) {
          // read viewModel.emptyState.get()
          viewModelEmptyStateGet = viewModelEmptyState.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Receives null when there is no model or the field holds no value.
      this.boundView1.setEmptyState(viewModelEmptyStateGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Set only on a full refresh, because the callback object is fixed for the lifetime of this
      // binding.
      this.boundView1.setOnButtonClick(callback100);
    }
  }

  @Override
  public final Unit _internalCallbackInvoke(int sourceId ) {
    // localize variables for thread safety
    // viewModel
    org.valnoria.gliv.ux.note.list.NotesViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onImpressionCreate();
    }
    return null;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.emptyState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
