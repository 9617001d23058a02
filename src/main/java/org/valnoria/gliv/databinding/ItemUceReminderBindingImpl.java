/*
 * Drives one reminder row: it pushes progress, a time text and a title from the note view model
 * into the views, sets a selectable background unless the model is read-only, and sends clicks on
 * either of two row containers back to the model with the current item. Each setter stores its
 * value, sets a dirty bit under the object lock and asks the library for a rebind. executeBindings
 * later takes and clears those bits and recomputes only the expressions whose inputs changed.
 * Every displayed value comes from a view-model method given the item, so a null view model yields
 * zero progress and null texts.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemUceReminderBindingImpl extends ItemUceReminderBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stepIcon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final me.zhanghai.android.materialprogressbar.MaterialProgressBar mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemUceReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six views indexed by slot; the private
        // constructor picks each one out by index, so slot numbers must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUceReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 2 hold stepEndDate, stepIcon and stepTitle, and they are passed in the
        // base constructor's parameter order; 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to locate views during mapBindings, so each is cleared once its
        // view is held in a field; setRootTag then marks the root so this binding can be looked up
        // from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.stepEndDate.setTag(null);
        this.stepTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 1);
        // Ends construction with every expression marked for a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces any pending bits with the initial-bind bit
                // 0x8, which every group in executeBindings tests, so the next pass refreshes all
                // views and installs the click listeners.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 2 and 8 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false so a caller can tell the variable is not used by this layout, and a value
        // of the wrong type fails at the cast.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.ux.note.entry.UceItem) variable);
        }
        else if (2 == variableId) {
            setDateUtil((org.valnoria.gliv.ui.util.DateFormatUtil) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.entry.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.ux.note.entry.UceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters called in a row are folded into one pass.
        super.requestRebind();
    }
    @Override
    public void setDateUtil(@Nullable org.valnoria.gliv.ui.util.DateFormatUtil DateUtil) {
        // Only stores the reference: no expression in executeBindings reads it, so it sets no
        // dirty bit and requests no rebind.
        this.mDateUtil = DateUtil;
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressItem = 0;
        int viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor = 0;
        java.lang.String itemTitleOrStartDateAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemTitleOrStartDateItem = null;
        java.lang.String itemStartOrEndTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemStartOrEndTimeItem = null;
        boolean viewModelIsReadOnly = false;

        // 0xd covers item, viewModel and the initial bind. For example, after only setItem the
        // flags are 0x1: 0x1 & 0xd is nonzero, so progress and both texts are recomputed, while
        // 0x1 & 0xc is zero, so the background block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.progress(item)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressItem = viewModel != null ? viewModel.progress(item) : 0;
                    // read viewModel.itemTitleOrStartDate(item)
                    itemTitleOrStartDateAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemTitleOrStartDateItem = viewModel != null ? viewModel.itemTitleOrStartDate(item) : null;
                    // read viewModel.itemStartOrEndTime(item)
                    itemStartOrEndTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemStartOrEndTimeItem = viewModel != null ? viewModel.itemStartOrEndTime(item) : null;
        }
        // 0xc covers only viewModel and the initial bind, because the read-only state is read
        // without the item.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel.isReadOnly()
                    viewModelIsReadOnly = viewModel != null ? viewModel.isReadOnly() : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsReadOnly) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read-only items get no selectable background
                viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor = ((viewModelIsReadOnly) ? (0) : (android.R.attr.selectableItemBackground));
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {

            // Both containers receive the same converted value, so they always show the same
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are installed only on the initial bind; they read mItem and mViewModel at
            // click time, so later changes to either need no reinstall.
            this.mboundView0.setOnClickListener(mCallback11);
            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // stepEndDate shows itemStartOrEndTime and stepTitle shows itemTitleOrStartDate; these
            // and the progress update together whenever item, viewModel or the initial bit is
            // dirty.
            this.mboundView4.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepEndDate, itemStartOrEndTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemStartOrEndTimeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepTitle, itemTitleOrStartDateAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemTitleOrStartDateItem);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;

        // Source 1 is the outer container and 2 the inner one; both lead to the same onItemClick
        // call, and with a null view model a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(item);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(item);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 item, 0x4 viewModel, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
