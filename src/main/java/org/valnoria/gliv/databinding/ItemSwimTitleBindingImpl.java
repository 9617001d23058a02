/*
 * Fills in the title binding through a dirty-flag mask, with 0x1 for a new item, 0x2 for a new
 * SwimNativeViewModel and 0x4 for a full invalidation. Setters store the value, set their bit,
 * notify property 2 or 5 and ask for a rebind. executeBindings snapshots and clears the mask under
 * the lock. If any of the three bits is set, it turns the item into styled text via the view
 * model's textFromHtml and places it in the TextView.
 */
package org.valnoria.gliv.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel;

public class ItemSwimTitleBindingImpl extends ItemSwimTitleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  public ItemSwimTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemSwimTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.textView.setTag(null);
    setRootTag(root);
    // Sets the mask to 4 so the first pass renders even when neither variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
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
    // 2 and 5 are the same ids sent by notifyPropertyChanged in the setters below; other ids
    // return false.
    if (2 == variableId) {
      setItem((SwimItem) variable);
    }
    else if (5 == variableId) {
      setViewModel((SwimNativeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SwimItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SwimNativeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
      // Snapshot and reset under the lock, so bits set by a setter during binding survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Spanned textViewTextFromHtmlViewModelAndItem = null;
    SwimItem item = mItem;
    SwimNativeViewModel viewModel = mViewModel;

    // For example, after setItem the mask is 1, and 1 & 7 = 1, so the text is rebuilt; with a null
    // view model it is set to null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.textFromHtml(item)
        textViewTextFromHtmlViewModelAndItem = viewModel.textFromHtml(item);
      }
      TextViewBindingAdapter.setText(this.textView, textViewTextFromHtmlViewModelAndItem);
    }
  }
}
