/*
 * Feeds the NoteFilterViewModel's observed list of filter items into the layout's RecyclerView
 * through CustomBinders.setItems. The RecyclerView is the layout's root, so the binding maps a
 * single view and observes a single field. A new model sets bit 0x2, a change of the noteFilters
 * value sets 0x1 and invalidateAll sets 0x4. executeBindings pushes the current list whenever any
 * of these bits is set.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.ux.note.filter.NoteFilterViewModel;

public class FragmentNoteFilterBindingImpl extends FragmentNoteFilterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id; the only view is the root at slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNoteFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentNoteFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Clears the marker tag left for view mapping before setRootTag attaches the binding to the
    // root.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 forces the full pass, and the constructor relies on it for the first bind.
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
    // Only id 8 is accepted; other ids return false.
    if (8 == variableId) {
      setViewModel((NoteFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NoteFilterViewModel ViewModel) {
    // Model stored before 0x2 is set, so the pass reads the new one.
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
        return onChangeViewModelNoteFilters((androidx.databinding.ObservableField<java.util.List<org.valnoria.gliv.ux.note.filter.NoteFilterItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNoteFilters(androidx.databinding.ObservableField<java.util.List<org.valnoria.gliv.ux.note.filter.NoteFilterItem>> ViewModelNoteFilters, int fieldId) {
    // Value changes of noteFilters (field id 0) mark 0x1 and request a rebind.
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
      // Copy and clear under the lock; changes mid-pass set bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<org.valnoria.gliv.ux.note.filter.NoteFilterItem> viewModelNoteFiltersGet = null;
    androidx.databinding.ObservableField<java.util.List<org.valnoria.gliv.ux.note.filter.NoteFilterItem>> viewModelNoteFilters = null;
    org.valnoria.gliv.ux.note.filter.NoteFilterViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.noteFilters
          viewModelNoteFilters = viewModel.getNoteFilters();
        }
        // Slot 0 follows the current noteFilters field; a null model clears it, so the old model's
        // list stops driving updates.
        updateRegistration(0, viewModelNoteFilters);


        if (viewModelNoteFilters != null) {
          // read viewModel.noteFilters.get()
          viewModelNoteFiltersGet = viewModelNoteFilters.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Null reaches setItems when there is no model or no list value. Example: replacing the
      // model sets 0x2, passes the 0x7 mask and hands the new model's list to the RecyclerView.
      org.valnoria.gliv.ui.binding.CustomBinders.setItems(this.recyclerView, viewModelNoteFiltersGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.noteFilters
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
