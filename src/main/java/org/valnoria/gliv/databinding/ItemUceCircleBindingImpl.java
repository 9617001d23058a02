/*
 * Fills the title from the item's note title and sends clicks on the root LinearLayout to the view
 * model. All pending work is kept in one dirty-flag word: setItem sets bit 0x1, setViewModel sets
 * 0x2 and invalidateAll sets 0x4. Each setter requests a rebind. executeBindings takes and clears
 * the flags under the object's lock before it touches any view. The click path reads the item and
 * view model current at click time instead of a bound copy.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.model.db.note.NoteItem;
import org.valnoria.gliv.ux.note.entry.NoteViewModel;
import org.valnoria.gliv.ux.note.entry.UceItem;

public class ItemUceCircleBindingImpl extends ItemUceCircleBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the bindings array is the icon, located by its id; slots 0 and 1 are the root and
    // title, located through their binding tags.
    sViewsWithIds.put(R.id.circleIcon, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback72;

  public ItemUceCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots (root, title, icon), matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemUceCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields: nothing in this layout is observed, so onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tags used to find the views leaves them free for other uses; setRootTag then
    // ties the root to this binding.
    this.tagTitle.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick. With a single clickable view, that id is
    // not checked there.
    mCallback72 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any pending item or view-model bits fold into 0x4,
        // which covers both the listener and the title.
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
    // 3 = item, 8 = viewModel
    if (3 == variableId) {
      // The cast throws ClassCastException if the value for id 3 is not a UceItem; unknown ids
      // return false.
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
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setViewModel(@Nullable NoteViewModel ViewModel) {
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
    UceItem item = mItem;
    java.lang.String itemNoteItemTitle = null;
    NoteViewModel viewModel = mViewModel;
    NoteItem itemNoteItem = null;

    // Mask 0x5 means the item changed (0x1) or a full refresh (0x4). Example: setItem leaves 0x1,
    // and 0x1 & 0x5 = 1, so the title is re-read. A view-model-only change (0x2) skips this block,
    // because no view shows view-model data.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
            // read item.noteItem
            itemNoteItem = item.getNoteItem();
        }

        if (itemNoteItem != null) {
            // read item.noteItem.title
            itemNoteItemTitle = itemNoteItem.getTitle();
        }
    }
    // The listener carries no data, so it is set only on a full refresh; later item changes do not
    // need to reset it.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback72);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTitle, itemNoteItemTitle);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    UceItem item = mItem;
    boolean viewModelJavaLangObjectNull = false;
    NoteViewModel viewModel = mViewModel;



    // Only the view model must be present; a null item is still passed to onItemClick.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.onItemClick(item);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
