/*
 * Binds one note row: it copies a NotePlus item's title, indicator flags and progress into the
 * row's views, formats the note's creation date through NotesUtil, and sends taps on the row to
 * NotesViewModel.onNoteEdit. Each setter stores its value, sets its bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. The bits are 0x1 item, 0x2 notesUtil, 0x4 viewModel and 0x8 full refresh
 * from invalidateAll. Nothing here observes fields inside the item, so a changed note only shows
 * after setItem or invalidateAll is called again.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.LocalDateTime;

public class ItemNoteBindingImpl extends ItemNoteBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still need a slot: dateTime and
        // midSection get slots 10 and 11 of the 12-slot array, and slots 0 to 9 hold the views
        // that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.gliv.R.id.dateTime, 10);
        sViewsWithIds.put(org.valnoria.gliv.R.id.midSection, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public ItemNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 12 views in slot order; the
        // private constructor then casts each slot to the view type it holds in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the row registers no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[9]
            );
        // Clears the tags the layout used to mark these views for mapBindings, now that each view
        // is held in a field.
        this.entryText.setTag(null);
        this.hasCircle.setTag(null);
        this.hasPhoto.setTag(null);
        this.hasReminder.setTag(null);
        this.hasTag.setTag(null);
        this.isGoal.setTag(null);
        this.itemDateString.setTag(null);
        this.itemPhotoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // Marks the root view with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        this.itemClickListener = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh, so the click listener is attached and every view gets its
        // first values. This replaces the all-ones value the field was initialised with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes every mask tested in executeBindings
                // (0x9, 0xb, 0xd and 0x8), so it already forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings; it does not run the bindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 4 and 8 route to setItem, setNotesUtil and setViewModel. Any other id returns
        // false, so the caller can tell the variable was not applied; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((org.valnoria.gliv.model.data.NotePlus) variable);
        }
        else if (4 == variableId) {
            setNotesUtil((org.valnoria.gliv.ux.note.list.NotesUtil) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.list.NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.model.data.NotePlus Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the title, the indicator visibilities, the date and the progress on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed; the views themselves update
        // later, on the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setNotesUtil(@Nullable org.valnoria.gliv.ux.note.list.NotesUtil NotesUtil) {
        this.mNotesUtil = NotesUtil;
        synchronized(this) {
            // Bit 0x2 only affects the formatted date.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.list.NotesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 only affects the progress value; taps read the view model directly when they
            // happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A setter that runs during this
        // pass then sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemHasCircleVanVisible = 0;
        int itemHasImageVanVisible = 0;
        int itemHasReminderVanVisible = 0;
        int itemHasTagVanVisible = 0;
        // Reads each variable once, so the whole pass works from one set of values.
        org.valnoria.gliv.model.data.NotePlus item = mItem;
        org.valnoria.gliv.ux.note.list.NotesUtil notesUtil = mNotesUtil;
        org.valnoria.gliv.ux.note.list.NotesViewModel viewModel = mViewModel;
        LocalDateTime itemNoteCreationDate = null;
        int itemHasProgressViewVisibl = 0;
        int itemIsGoalViewVisibility = 0;
        boolean itemHasReminder = false;
        boolean itemHasTag = false;
        boolean itemHasProgress = false;
        boolean itemIsGoal = false;
        boolean itemHasImage = false;
        java.lang.String notesUtilFormatDateItemNoteCrea = null;
        boolean itemHasCircle = false;
        org.valnoria.gliv.model.db.note.Note itemNote = null;
        boolean itemNoteNull = false;
        int viewModelProgressItem = 0;

        // Example: after only setNotesUtil the flags are 0x2. 0x2 & 0x9 is 0, so the item flags
        // are skipped; 0x2 & 0xb is 2, so the date is re-read and reformatted; 0x2 & 0xd is 0, so
        // progress is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 covers an item change or a full refresh. A null item leaves every boolean false,
            // so every indicator turns GONE and the title becomes null.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        // read item.hasReminder
                        itemHasReminder = item.getHasReminder();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.hasTag
                        itemHasTag = item.getHasTag();
                        // read item.hasProgress
                        itemHasProgress = item.getHasProgress();
                        // read item.isGoal
                        itemIsGoal = item.isGoal();
                        // read item.hasImage
                        itemHasImage = item.getHasImage();
                        // read item.hasCircle
                        itemHasCircle = item.getHasCircle();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasReminder) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read item.hasReminder ? VISIBLE : GONE
                itemHasReminderVanVisible = ((itemHasReminder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasTag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read item.hasTag ? VISIBLE : GONE
                itemHasTagVanVisible = ((itemHasTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasProgress) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read item.hasProgress ? VISIBLE : GONE
                itemHasProgressViewVisibl = ((itemHasProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsGoal) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read item.isGoal ? VISIBLE : GONE
                itemIsGoalViewVisibility = ((itemIsGoal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasImage) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read item.hasImage ? VISIBLE : GONE
                itemHasImageVanVisible = ((itemHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemHasCircle) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read item.hasCircle ? VISIBLE : GONE
                itemHasCircleVanVisible = ((itemHasCircle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xb covers an item or notesUtil change or a full refresh, because the date text
            // depends on both. A null item, or an item without a note, yields a null creation
            // date.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.note
                        itemNote = item.getNote();
                    }
                    // read item.note != null
                    itemNoteNull = (itemNote) != (null);

                    // read item.note != null ? item.note.creationDate : null
                    itemNoteCreationDate = ((itemNoteNull) ? (itemNote.getCreationDate()) : (null));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (notesUtil != null) {
                // read notesUtil.formatDate(item.note.creationDate)
                notesUtilFormatDateItemNoteCrea = notesUtil.formatDate(itemNoteCreationDate);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd covers an item or viewModel change; with no viewModel the progress stays 0.
            if (viewModel != null) {
                // read viewModel.progress(item)
                viewModelProgressItem = viewModel.progress(item);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // The date view is written on every pass that touches item or notesUtil, even when one
            // of them is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDateString, notesUtilFormatDateItemNoteCrea);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh: the listener object never changes, so attaching it once
            // is enough.
            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryText, itemTitle);
            this.hasCircle.setVisibility(itemHasCircleVanVisible);
            // hasImage drives both the small photo indicator and the photo image itself.
            this.hasPhoto.setVisibility(itemHasImageVanVisible);
            this.hasReminder.setVisibility(itemHasReminderVanVisible);
            this.hasTag.setVisibility(itemHasTagVanVisible);
            this.isGoal.setVisibility(itemIsGoalViewVisibility);
            this.itemPhotoImage.setVisibility(itemHasImageVanVisible);
            this.progressBar.setVisibility(itemHasProgressViewVisibl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Progress is applied even when the bar was just made GONE.
            this.progressBar.setProgress(viewModelProgressItem);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        org.valnoria.gliv.model.data.NotePlus item = mItem;
        // Reads mItem and mViewModel at tap time, so a tap uses the row's current item, not the
        // one present at the last bind. With no viewModel the tap does nothing.
        org.valnoria.gliv.ux.note.list.NotesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNoteEdit(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
