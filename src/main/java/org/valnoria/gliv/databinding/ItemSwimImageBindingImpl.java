/*
 * Shows a SwimItem's image in an AspectImageView and sends taps on it to the SwimViewModel.
 * mDirtyFlags tracks what changed: 0x1 after setItem, 0x2 after setViewModel and 0x4 after
 * invalidateAll. Each rebind snapshots and zeroes the flags. It reloads the image if the item
 * changed or a full refresh is pending, and it attaches the single click listener only on a full
 * refresh.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.ui.binding.CustomBinders;
import org.valnoria.gliv.ui.widget.AspectImageView;
import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;

public class ItemSwimImageBindingImpl extends ItemSwimImageBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Built in the constructor with source id 1 and this binding as its listener.
   */
  @Nullable
  private final android.view.View.OnClickListener clickCallback;

  /**
   * The initial -1 marks every input dirty until the constructor's invalidateAll replaces it with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemSwimImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is mapped: bindings[0], the root image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemSwimImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AspectImageView) bindings[0]
        );
    this.aspectImageView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickCallback = new OnClickListener(this, 1);
    // Runs after the click callback is built, so the first pass has a listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits; 0x4 alone covers them, since every test in executeBindings
      // includes it.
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
    // Unknown ids leave state untouched and return false.
    if (2 == variableId) {
      setItem((SwimItem) variable);
    }
    else if (5 == variableId) {
      setViewModel((SwimViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SwimItem Item) {
    this.mItem = Item;
    // The bit is set under the lock that executeBindings reads; notifyPropertyChanged then informs
    // observers of this binding.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SwimViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SwimItem item = mItem;
    SwimViewModel viewModel = mViewModel;
    String renditions = null;

    // 0x7 is the union of all three bits; 0x5 narrows it to an item change or a full refresh, the
    // only inputs the image depends on.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.renditions
                renditions = item.getRenditions();
            }
        }
    }

    // Example: after setViewModel only, the flags are 0x2. Both 0x2 & 0x5 and 0x2 & 0x4 are zero,
    // so neither the image nor the listener is touched.
    if ((dirtyFlags & 0x5L) != 0) {
        // read item.renditions
        CustomBinders.imageRenditions(this.aspectImageView, renditions);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.aspectImageView.setOnClickListener(clickCallback);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // item
    SwimItem item = mItem;
    // viewModel
    SwimViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Uses the fields as they stand at tap time; nothing happens without a view model, and a null
    // item is passed through.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onItemClick(item);
    }
  }
}
