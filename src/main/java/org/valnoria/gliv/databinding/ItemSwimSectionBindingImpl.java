/*
 * Fills in the section binding by tracking pending work in a bit mask, where 0x1 marks a new item
 * and 0x4 marks a full invalidation. setItem and invalidateAll set bits and ask for a rebind.
 * executeBindings later takes and clears the mask under the lock and, when the item or
 * invalidation bit is set, copies the item's text into the TextView. The view model is stored but
 * is not read by executeBindings.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;

public class ItemSwimSectionBindingImpl extends ItemSwimSectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starts with every bit set so the binding counts as pending from the start; the constructor's
   * invalidateAll then narrows it to 4.
   */
  private long mDirtyFlags = -1L;
  public ItemSwimSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There is one slot to fill and no includes or extra id views, so slot 0 comes back holding
    // the root TextView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemSwimSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.textView.setTag(null);
    setRootTag(root);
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
    // Ids 2 and 5 route to setItem and setViewModel, and 2 is the id setItem passes to
    // notifyPropertyChanged; any other id returns false.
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
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SwimViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs mid-binding sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SwimItem item = mItem;
    java.lang.String itemText = null;

    // 0x5 is 0x1 | 0x4. After the constructor the mask is 4, and 4 & 5 = 4, so the text is set; a
    // null item leaves itemText null and the TextView is cleared.
    if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          // read item.text
          itemText = item.getText();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.textView, itemText);
    }
  }
}
