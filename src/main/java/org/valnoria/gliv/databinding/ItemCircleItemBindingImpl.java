/*
 * Pushes a CircleItem and a CirclesBaseViewModel into a six-view row: name and group-name text, a
 * CircleView, a reported-content icon, a checkmark and the clickable root. Setters and the
 * callbacks for the view model's two ObservableBoolean flags only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose bits are set, with 0x10 covering all of them. Each pass that reads a flag
 * re-registers it in local slot 0 or 1, which onFieldChange maps back to a bit, and row clicks go
 * through mCallback1 to viewModel.onItemClicked.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class ItemCircleItemBindingImpl extends ItemCircleItemBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no views bound by id alone, mapBindings finds views only by
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1: viewModel.showDescription, 0x2: viewModel.showSelectState, 0x4: item, 0x8: viewModel, 0x10: invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Made once with source id 1; it reads item and viewModel only when clicked, so it is attached
     * just on a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCircleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views by tag number: 0 the root layout, 1 the
        // CircleView, 2 the name, 3 the description, and 4 and 5 the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCircleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (org.valnoria.gliv.ui.widget.CircleView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.circleDescription.setTag(null);
        this.circleName.setTag(null);
        this.circleView.setTag(null);
        this.layout.setTag(null);
        this.reportedContent.setTag(null);
        this.selectState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1, so bindings are pending from the start; this narrows it to the
        // invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask executeBindings tests (0x14, 0x1b, 0x19, 0x1a, 0x10) contains 0x10,
                // so a full pass rewrites every view.
                mDirtyFlags = 0x10L;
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
        // Id 3 is the item and 8 the view model; other ids change nothing and return false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setItem((org.valnoria.gliv.model.data.CircleItem) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.CirclesBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.model.data.CircleItem Item) {
        // There is no equality check, so setting the same item again still reruns the item block.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.CirclesBaseViewModel ViewModel) {
        // 0x8 falls in 0x1b, 0x19 and 0x1a but not in 0x14, so both flags are reread and
        // re-registered while the item views stay untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes the base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDescription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowSelectState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDescription(androidx.databinding.ObservableBoolean ViewModelShowDescription, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports when set; bit 0x1 then
        // meets only the 0x19 mask, so only the description visibility is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSelectState(androidx.databinding.ObservableBoolean ViewModelShowSelectState, int fieldId) {
        // Likewise, bit 0x2 meets only 0x1a and redoes only the checkmark visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the setters' lock, so a change arriving mid-pass leaves a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.model.data.CircleItem item = mItem;
        boolean itemSelected = false;
        int selectStateVisibility = 0;
        int descriptionVisibility = 0;
        java.lang.String circleSummaryGroupName = null;
        int reportedContentVisibility = 0;
        java.lang.String circleSummaryName = null;
        androidx.databinding.ObservableBoolean viewModelShowDescription = null;
        boolean viewModelShowDescriptionGet = false;
        boolean itemReportedContent = false;
        android.graphics.drawable.Drawable selectStateDrawable = null;
        java.lang.String circleSummaryIconName = null;
        androidx.databinding.ObservableBoolean viewModelShowSelectState = null;
        boolean viewModelShowSelectStateGet = false;
        org.valnoria.gliv.ux.circle.CirclesBaseViewModel viewModel = mViewModel;
        boolean itemShowBadge = false;
        org.valnoria.gliv.model.data.CircleSummary circleSummary = null;

        // 0x14 means the item changed or a full invalidate. A null item keeps the defaults: no
        // text, no badge, the unselected checkmark and the reported icon GONE.
        if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.circleSummary
                    circleSummary = item.getCircleSummary();
                    // read item.showBadge
                    itemShowBadge = item.getShowBadge();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.reportedContent
                    itemReportedContent = item.getHasReportedContent();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if((dirtyFlags & 0x14L) != 0) {
                    if(itemReportedContent) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                if (circleSummary != null) {
                    // read circleSummary.name
                    circleSummaryName = circleSummary.getName();
                    // read circleSummary.groupName
                    circleSummaryGroupName = circleSummary.getGroupName();
                    // read circleSummary.iconName
                    circleSummaryIconName = circleSummary.getIconName();
                }


                // read item.selected ? @drawable/ic_lds_checkmark_circle_selected_filled_24dp : @drawable/ic_lds_checkmark_circle_unselected_24dp
                selectStateDrawable = itemSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectState.getContext(), R.drawable.ic_lds_checkmark_circle_selected_filled_24dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(selectState.getContext(), R.drawable.ic_lds_checkmark_circle_unselected_24dp);


                // read item.reportedContent ? View.VISIBLE : View.GONE
                reportedContentVisibility = itemReportedContent ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x1b joins bits 0x1, 0x2, 0x8 and 0x10; the inner masks split it so a change to one flag
        // skips reading the other.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDescription
                        viewModelShowDescription = viewModel.getShowDescription();
                    }
                // Points slot 0 at the current flag and drops the listener on any earlier one.
                // With no view model the slot is emptied and the description reads false, so it is
                // GONE.
                updateRegistration(0, viewModelShowDescription);


                    // read viewModel.showDescription.get()
                    viewModelShowDescriptionGet = (viewModelShowDescription != null) ? viewModelShowDescription.get() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowDescriptionGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showDescription.get() ? View.VISIBLE : View.GONE
                    descriptionVisibility = viewModelShowDescriptionGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSelectState
                        viewModelShowSelectState = viewModel.getShowSelectState();
                    }
                // Same for showSelectState: with no flag the checkmark is GONE.
                updateRegistration(1, viewModelShowSelectState);


                    // read viewModel.showSelectState.get()
                    viewModelShowSelectStateGet = (viewModelShowSelectState != null) ? viewModelShowSelectState.get() : false;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowSelectStateGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showSelectState.get() ? View.VISIBLE : View.GONE
                    selectStateVisibility = viewModelShowSelectStateGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: setItem alone leaves 0x4, which meets only 0x14, so these updates run and the
        // blocks below skip.
        if ((dirtyFlags & 0x14L) != 0) {
            // The group name feeds the description, the name feeds both the title and the
            // CircleView's full name, and the icon name becomes its initials.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circleDescription, circleSummaryGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circleName, circleSummaryName);
            this.circleView.setFullName(circleSummaryName);
            this.circleView.setInitials(circleSummaryIconName);
            this.circleView.setShowBadge(itemShowBadge);
            this.reportedContent.setVisibility(reportedContentVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectState, selectStateDrawable);
        }
        // Guarded by the same mask as its computation, since outside that block
        // descriptionVisibility is still its default 0, View.VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.circleDescription.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.layout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.selectState.setVisibility(selectStateVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.model.data.CircleItem item = mItem;
        // viewModel
        org.valnoria.gliv.ux.circle.CirclesBaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the click is dropped; a null item is passed on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClicked(item);
        }
    }
}
