/*
 * Fills in the subtitle binding with a dirty-flag mask, where 0x1 marks a new item, 0x2 a new view
 * model and 0x4 a full invalidation. Each setter stores its value, sets its bit, notifies the
 * matching property id and requests a rebind. executeBindings then takes and clears the mask under
 * the lock. On any of those bits it asks the view model to turn the item into styled text through
 * textFromHtml and puts the result in the TextView.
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
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;

public class ItemSwimSubtitleBindingImpl extends ItemSwimSubtitleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  public ItemSwimSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemSwimSubtitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.textView.setTag(null);
    setRootTag(root);
    // Sets the mask to 4 so the first binding pass runs even if no variable is ever set.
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
    // Ids 2 and 5 match the ids the setters send to notifyPropertyChanged; other ids return false.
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
      // OR keeps any bits still waiting from earlier calls.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so bits a setter sets during binding survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Spanned textViewTextFromHtmlViewModelAndItem = null;
    SwimItem item = mItem;
    org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel = mViewModel;

    // 0x7 covers all three bits, so changing either variable re-renders the text. For example,
    // setViewModel alone leaves mask 2, and 2 & 7 = 2, so textFromHtml runs with whatever item is
    // stored, possibly null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.textFromHtml(item)
        textViewTextFromHtmlViewModelAndItem = viewModel.textFromHtml(item);
      }
      // Runs even with a null view model, which clears the text.
      TextViewBindingAdapter.setText(this.textView, textViewTextFromHtmlViewModelAndItem);
    }
  }
}
