/*
 * Shows the view model's formatted date in the root TextView and keeps it current by observing
 * that ObservableField. The bits are 0x1 when the observed field changes, 0x4 for a new view model
 * and 0x8 for a full refresh. Bit 0x2 is never set, since setItem only stores the item.
 * executeBindings runs after requestRebind, re-points observer slot 0 at the field the current
 * view model returns, and writes its value.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.ux.note.entry.NoteViewModel;
import org.valnoria.gliv.ux.note.entry.UceItem;

public class ItemUceDateBindingImpl extends ItemUceDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.TextView mboundView0;

  public ItemUceDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: only the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemUceDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, used for the formatted-date field.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. The mask 0xd includes it, so the first pass reads and shows
        // the date.
        mDirtyFlags = 0x8L;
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
    // 3 = item, 8 = viewModel
    if (3 == variableId) {
      setItem((UceItem) variable);
    }
    else if (8 == variableId) {
      setViewModel((NoteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable UceItem Item) {
    // Stores the item without setting a flag or asking for a rebind, since no view in this layout
    // reads it.
    this.mItem = Item;
  }

  public void setViewModel(@Nullable NoteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the only registered observable: the formatted-date field.
      case 0 :
        return onChangeViewModelFormattedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFormattedDate(androidx.databinding.ObservableField<java.lang.String> ViewModelFormattedDate, int fieldId) {
    // 0 = any property
    if (fieldId == 0) {
      // Sets bit 0x1 and returns true so the base class schedules a rebind. A notification for any
      // specific property id other than 0 returns false and causes no rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelFormattedDate = null;
    java.lang.String viewModelFormattedDateGet = null;
    NoteViewModel viewModel = mViewModel;

    // Mask 0xd covers a field change (0x1), a new view model (0x4) or a full refresh (0x8).
    // Example: setViewModel leaves 0x4, and 0x4 & 0xd = 4, so the field is fetched and observed
    // again.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
            // read viewModel.formattedDate
            viewModelFormattedDate = viewModel.getFormattedDate();
        }
        // Runs even when the field is null, so slot 0 stops observing a field left over from an
        // earlier view model.
        updateRegistration(0, viewModelFormattedDate);


        if (viewModelFormattedDate != null) {
            // read viewModel.formattedDate.get()
            viewModelFormattedDateGet = viewModelFormattedDate.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Written under the same mask as the read above, so the text changes exactly when the
        // value was recomputed, null included.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelFormattedDateGet);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
