/*
 * Drives one step row: it writes a title and a time text computed by the note view model for the
 * current item, sets a selectable background on both containers unless the model is read-only, and
 * forwards clicks on the outer container to the model. Setters record a dirty bit under the object
 * lock and request a rebind. executeBindings snapshots and clears those bits, then recomputes only
 * the groups whose inputs changed. With a null view model both texts become null and clicks do
 * nothing.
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

public class ItemUceStepBindingImpl extends ItemUceStepBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // stepIcon is located by id and lands in slot 4 of the five-slot array.
        sViewsWithIds.put(R.id.stepIcon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemUceStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views indexed by slot, and the private constructor picks them
        // out by index, so those indices must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUceStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 2 map to stepIcon, stepStartDate and stepTitle; 0 observable fields are
        // registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags were needed only to find the views, so they are cleared; setRootTag lets
        // this binding be looked up from the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.stepStartDate.setTag(null);
        this.stepTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the initial-bind bit 0x4, which every group in
                // executeBindings tests, forcing a full first pass.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 8 match the ids the setters notify; any other id returns false, and a value of
        // the wrong type fails at the cast.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.ux.note.entry.UceItem) variable);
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
        // The rebind is scheduled rather than run now, so setting item and view model together
        // costs one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Clearing the flags under the lock lets a setter that runs mid-pass schedule another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.note.entry.UceItem item = mItem;
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
        int viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor = 0;
        java.lang.String itemTitleOrStartDateAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemTitleOrStartDateItem = null;
        java.lang.String itemStartOrEndTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemStartOrEndTimeItem = null;
        boolean viewModelIsReadOnly = false;

        // 0x7 covers item, viewModel and the initial bind. For example, setItem alone leaves 0x1,
        // which passes this test but not 0x6, so the texts refresh and the background does not;
        // setViewModel leaves 0x2, which passes both tests.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.itemTitleOrStartDate(item)
                    itemTitleOrStartDateAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemTitleOrStartDateItem = viewModel != null ? viewModel.itemTitleOrStartDate(item) : null;
                    // read viewModel.itemStartOrEndTime(item)
                    itemStartOrEndTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemStartOrEndTimeItem = viewModel != null ? viewModel.itemStartOrEndTime(item) : null;
        }
        // 0x6 omits the item bit because the read-only state does not depend on the item.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel.isReadOnly()
                    viewModelIsReadOnly = viewModel != null ? viewModel.isReadOnly() : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsReadOnly) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read-only items get no selectable background
                viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor = ((viewModelIsReadOnly) ? (0) : (android.R.attr.selectableItemBackground));
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(viewModelIsReadOnlyAndroidDatabindingExpressionTextViewRealAndroidAttrSelectableItemBackgroundAndroidDatabindingExpressionTextViewColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed once on the initial bind; the handler reads the current fields at click
            // time.
            this.mboundView0.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // stepStartDate shows itemStartOrEndTime and stepTitle shows itemTitleOrStartDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepStartDate, itemStartOrEndTimeAndroidxDatabindingViewDataBindingSafeUnboxViewModelItemStartOrEndTimeItem);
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

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Passes whatever item is current, which can be null if setItem was never called.
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(item);
        }
    }
    // dirty flags: 0x1 item, 0x2 viewModel, 0x4 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
