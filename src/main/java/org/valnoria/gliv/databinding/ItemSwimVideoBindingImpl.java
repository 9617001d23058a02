/*
 * Binds a swim video tile. The SwimItem's renditions go to the ImageView held in mboundView1, and
 * a click on the AspectFrameLayout passes the current item to the SwimNativeViewModel. The setters
 * mark bits in mDirtyFlags and request a rebind, and executeBindings clears those bits under the
 * lock and updates only what they require. The view model bit alone changes nothing on screen,
 * because the view model is read only when a click arrives.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSwimVideoBindingImpl extends ItemSwimVideoBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.ImageView mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public ItemSwimVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: slot 0 is the AspectFrameLayout handed to the base as imageView, and slot 1 is
    // the ImageView kept in mboundView1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSwimVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (org.valnoria.gliv.ui.widget.AspectFrameLayout) bindings[0]
        );
    this.imageView.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Flag 0x4 alone already passes the 0x5 mask, so a pending
        // item bit adds nothing.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false. A value of the wrong type fails at the cast, and null is accepted.
    if (2 == variableId) {
      setItem((org.valnoria.gliv.ux.discover.swim.SwimItem) variable);
    }
    else if (5 == variableId) {
      setViewModel((org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable org.valnoria.gliv.ux.discover.swim.SwimItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x2 matches neither 0x4 nor 0x5, so a change to the view model alone runs a pass that
      // touches no view; clicks read mViewModel directly instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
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
      // The bits are taken and cleared together under the lock, so a setter running meanwhile
      // starts a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemRenditions = null;
    org.valnoria.gliv.ux.discover.swim.SwimItem item = mItem;
    org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel viewModel = mViewModel;

    // Example: construction (0x4) plus setItem (0x1) gives 0x5, so the renditions are read. A null
    // item leaves the renditions null, and that null is still passed to the binder below.
    if ((dirtyFlags & 0x5L) != 0) {

      if (item != null) {
        // read item.renditions
        itemRenditions = item.getRenditions();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Only passes that carry invalidateAll's 0x4 bit attach the listener, so item or view model
      // changes never reattach it.
      this.imageView.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      org.valnoria.gliv.ui.binding.CustomBinders.imageRenditions(this.mboundView1, itemRenditions);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    org.valnoria.gliv.ux.discover.swim.SwimItem item = mItem;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Clicks before a view model is set do nothing, and a null item is still forwarded to
    // onItemClick.
    if (viewModelJavaLangObjectNull) {

      viewModel.onItemClick(item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
