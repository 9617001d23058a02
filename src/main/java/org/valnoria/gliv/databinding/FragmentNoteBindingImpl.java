/*
 * Binds a NoteViewModel to the fragment_note layout. It shows the model's observed empty state in
 * an empty-state widget, hides the bottom tool bar when the model is read-only, and sends clicks
 * on the four tool icons to onToolClick with a matching item type. Pending work is recorded as
 * bits in mDirtyFlags: 0x1 for an emptyState change, 0x2 for a new model, 0x4 for a full refresh.
 * executeBindings applies only the steps those bits select. Construction maps the views, creates
 * one click callback per tool and forces the full refresh.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.ui.widget.EmptyStateWidget;
import org.valnoria.gliv.ux.note.entry.NoteViewModel;

public class FragmentNoteBindingImpl extends FragmentNoteBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the list and separator are found by id; the other views take slots 0 to 6, as the
    // constructor's casts show.
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.separator, 8);
  }

  // views
  @NonNull
  private final FrameLayout boundView0;

  @NonNull
  private final EmptyStateWidget boundView1;

  /**
   * The number passed to each callback's constructor is its source id, and
   * _internalCallbackOnClick switches on it to pick the tool type.
   */
  private final android.view.View.OnClickListener callback122;

  private final android.view.View.OnClickListener callback120;

  private final android.view.View.OnClickListener callback121;

  private final android.view.View.OnClickListener callback119;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, 0 through 8, one for each view this binding touches.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[6]
        );
    // Clears the mapping marker tags on the views located by slot; the list and separator are not
    // cleared here.
    this.bottomBar.setTag(null);
    this.circleTool.setTag(null);
    this.boundView0 = (android.widget.FrameLayout) bindings[0];
    this.boundView0.setTag(null);
    this.boundView1 = (org.valnoria.gliv.ui.widget.EmptyStateWidget) bindings[1];
    this.boundView1.setTag(null);
    this.photoTool.setTag(null);
    this.reminderTool.setTag(null);
    this.tagTool.setTag(null);
    setRootTag(root);
    // listeners
    callback122 = new OnClickListener(this, 4);
    callback120 = new OnClickListener(this, 2);
    callback121 = new OnClickListener(this, 3);
    callback119 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone runs every step: visibility, listeners and
        // empty state.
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
    // Only id 8 maps to the view model; other ids return false and change nothing.
    if (8 == variableId) {
      setViewModel((NoteViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NoteViewModel ViewModel) {
    // Stored before bit 0x2 is set, so the scheduled pass sees the new model.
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
        // Slot 0 is the only observed field, the model's emptyState registered in executeBindings.
        return onChangeViewModelEmptyState((androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> ViewModelEmptyState, int fieldId) {
    // Only a value change (field id 0) marks 0x1, and returning true asks for a rebind.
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
      // Snapshot and clear under the lock so that changes during the pass set new bits for another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
    int viewModelReadOnlyViewGONEViewVISIBLE = 0;
    boolean viewModelReadOnly = false;
    androidx.databinding.ObservableField<org.valnoria.gliv.ui.widget.EmptyState> viewModelEmptyState = null;
    org.valnoria.gliv.ui.widget.EmptyState viewModelEmptyStateGet = null;


    if ((dirtyFlags & 0x7L) != 0) {


      // readOnly is read only when the model changes or on a full refresh; it is not registered
      // for change notification here, so those are the only times it is re-read.
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.readOnly
          viewModelReadOnly = viewModel.isReadOnly();
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(viewModelReadOnly) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }


        // read viewModel.readOnly ? View.GONE : View.VISIBLE
        viewModelReadOnlyViewGONEViewVISIBLE = ((viewModelReadOnly) ? (View.GONE) : (View.VISIBLE));
      }


        if (viewModel != null) {
          // read viewModel.emptyState
          viewModelEmptyState = viewModel.getEmptyState();
        }
        // Points slot 0 at the current emptyState field; a null model clears the slot.
        updateRegistration(0, viewModelEmptyState);


        if (viewModelEmptyState != null) {
          // read viewModel.emptyState.get()
          viewModelEmptyStateGet = viewModelEmptyState.get();
        }
    }

    // Applied only for a new model or a full refresh; an emptyState change alone (0x1) leaves
    // visibility as it is.
    if ((dirtyFlags & 0x6L) != 0) {

      this.bottomBar.setVisibility(viewModelReadOnlyViewGONEViewVISIBLE);
    }
    // Listeners are set only on a full refresh, since the callbacks never change; reminderTool
    // gets source id 1 and tagTool id 4.
    if ((dirtyFlags & 0x4L) != 0) {

      this.circleTool.setOnClickListener(callback120);
      this.photoTool.setOnClickListener(callback121);
      this.reminderTool.setOnClickListener(callback119);
      this.tagTool.setOnClickListener(callback122);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no model or no field value; any of the three bits triggers it,
      // so setting a model always refreshes the widget.
      this.boundView1.setEmptyState(viewModelEmptyStateGet);
    }
  }

  /**
   * Each case reads mViewModel at click time and does nothing if it is null. Example: a tap on
   * tagTool arrives as source id 4 and calls onToolClick with TAGS.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    switch(sourceId) {
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel1 = mViewModel;


        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel1.onToolClick(org.valnoria.gliv.model.db.note.NoteItem.Type.TAGS);
        }
        break;
      }
      // Source id 2 comes from circleTool.
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel1 = mViewModel;


        viewModelJavaLangObjectNull1 = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull1) {




          viewModel1.onToolClick(org.valnoria.gliv.model.db.note.NoteItem.Type.CIRCLES);
        }
        break;
      }
      // Source id 3 comes from photoTool.
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel1 = mViewModel;


        viewModelJavaLangObjectNull2 = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull2) {




          viewModel1.onToolClick(org.valnoria.gliv.model.db.note.NoteItem.Type.IMAGE);
        }
        break;
      }
      // Source id 1 comes from reminderTool.
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel1 = mViewModel;


        viewModelJavaLangObjectNull3 = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull3) {




          viewModel1.onToolClick(org.valnoria.gliv.model.db.note.NoteItem.Type.REMINDER);
        }
        break;
      }
    }
  }
}
