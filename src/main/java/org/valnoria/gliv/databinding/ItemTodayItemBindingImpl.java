/*
 * Fills one today-list card from a TodayItem, using a DateFormatUtil for the date-and-location
 * line and a TodayViewModel for the day-of-week and day-of-month labels. Clicks on the card, the
 * status icon and the options menu go back to the view model with the current item. Each setter
 * sets one bit in mDirtyFlags (item 0x1, dateUtil 0x2, viewModel 0x4), and invalidateAll sets 0x8.
 * executeBindings takes and clears those bits, computes values only for the groups whose masks
 * match, then applies them to the views.
 */
package org.valnoria.gliv.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import java.time.LocalDate;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.model.data.RsvpStatus;
import org.valnoria.gliv.ui.binding.CustomBinders;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ux.today.TodayItem;
import org.valnoria.gliv.ux.today.TodayViewModel;

public class ItemTodayItemBindingImpl extends ItemTodayItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * These views have no public field and are reached only through their index in the mapped
     * array.
     */
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback74;
    /**
     * Each listener carries its own source id, from 1 to 3, which selects a case in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback76;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTodayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen views are mapped, indices 0 to 12, with index 0 as the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemTodayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping for the public views: card 1, title 8, description 10, status icon 11,
        // options menu 12.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[8]
            );
        this.cardLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.iconCircle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.optionsMenu.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        mCallback75 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 3);
        // Forces a full first pass, so listeners are attached and defaults are applied even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it is the only bit that attaches listeners, and
                // every view mask below includes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 2 and 8 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (3 == variableId) {
            setItem((TodayItem) variable);
        }
        else if (2 == variableId) {
            setDateUtil((DateFormatUtil) variable);
        }
        else if (8 == variableId) {
            setViewModel((TodayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TodayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setDateUtil(@Nullable DateFormatUtil DateUtil) {
        this.mDateUtil = DateUtil;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable TodayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter called during binding
        // triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TodayItem item = mItem;
        DateFormatUtil dateUtil = mDateUtil;
        TodayViewModel viewModel = mViewModel;
        // These defaults are what a null item produces: no title, tint id 0, status icon and date
        // box INVISIBLE, children label and RSVP pill GONE, full alpha, and the unselected
        // checkmark drawable.
        int textColor = 0;
        boolean itemComplete = false;
        String titleText = null;
        Drawable statusIconDrawable = null;
        int tintColorId = 0;
        boolean itemShowDate = false;
        boolean itemIsToday = false;
        String descriptionText = null;
        float completeAlpha = 0f;
        int childrensVisibility = 0;
        int completableVisibility = 0;
        int showDateVisibility = 0;
        int pillVisibility = 0;
        RsvpStatus itemRsvpStatus = null;
        boolean itemRsvpStatusNull = false;
        LocalDate itemSortDate = null;
        String viewModelDayOfMonthItemSortDate = null;
        boolean itemIsChildrens = false;
        String viewModelDayOfWeekItemSortDate = null;
        int itemRsvpStatusGetPillImageId = 0;
        boolean itemIsCompletable = false;
        boolean itemIsComplete = false;
        Drawable todayBackground = null;

        // 0xf lets in any input change. For example, setDateUtil alone gives 0x2, which enters
        // here but matches neither 0x9 nor 0xd, so only the description (mask 0xb) is recomputed
        // further down.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 means the item changed or a full rebind is pending; every value used only by
            // item-driven views is computed inside this block.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.rsvpStatus
                        itemRsvpStatus = item.getRsvpStatus();
                        // read item.title
                        titleText = item.getTitle();
                        // read item.getDateTextColor(root context)
                        textColor = item.getDateTextColor(getRoot().getContext());
                        // read item.isCompletable
                        itemIsCompletable = item.isCompletable();
                        // read item.tintColorId
                        tintColorId = item.getTintColorId();
                        // read item.isToday
                        itemIsToday = item.isToday();
                        // read item.showDate
                        itemShowDate = item.getShowDate();
                        // read item.isComplete
                        itemComplete = item.isComplete();
                        // read item.isChildrens
                        itemIsChildrens = item.isChildrens();
                        // read item.isComplete
                        itemIsComplete = item.isComplete();
                    }
                // These extra bits, 0x10 up to 0x20000, record which branch each condition took.
                // They lie above the four input bits, and no later mask tests them, so they do not
                // change which views are updated.
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsCompletable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsToday) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemShowDate) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemComplete) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsChildrens) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsComplete) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // Without an RSVP status the pill image id stays 0 and the pill is hidden with
                    // GONE, so it takes no space.
                    if (itemRsvpStatus != null) {
                        // read item.rsvpStatus.getPillImageId()
                        itemRsvpStatusGetPillImageId = itemRsvpStatus.getPillImageId();
                    }
                    // read item.rsvpStatus == null
                    itemRsvpStatusNull = (itemRsvpStatus) == (null);
                    // read item.isCompletable ? View.VISIBLE : View.INVISIBLE
                    completableVisibility = ((itemIsCompletable) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read item.isToday ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.circle_selected) : null
                    todayBackground = ((itemIsToday) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.circle_selected)) : (null));
                    // read item.showDate ? View.VISIBLE : View.INVISIBLE
                    showDateVisibility = ((itemShowDate) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read item.isComplete ? filled checkmark : unselected checkmark
                    statusIconDrawable = AppCompatResources.getDrawable(iconCircle.getContext(), ((itemComplete) ? (R.drawable.ic_lds_checkmark_circle_selected_filled_24dp) : (R.drawable.ic_lds_checkmark_circle_unselected_24dp)));
                    // read item.isChildrens ? View.VISIBLE : View.GONE
                    childrensVisibility = ((itemIsChildrens) ? (View.VISIBLE) : (View.GONE));
                    // read item.isComplete ? 0.2f : 1.0f
                    completeAlpha = ((itemIsComplete) ? (0.2f) : (1.0f));
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemRsvpStatusNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read item.rsvpStatus == null ? View.GONE : View.VISIBLE
                    pillVisibility = ((itemRsvpStatusNull) ? (View.GONE) : (View.VISIBLE));
            }

            // The sort date is read under mask 0xd, so it is also read when only the view model
            // changed. For example, 0x4 matches 0xf and 0xd but not 0x9, which reloads the day
            // labels without recomputing the item's other fields.
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.sortDate
                    itemSortDate = item.getSortDate();
                }
            }
        }
        // Runs when the item or the formatter changes (0xb); the formatter is passed as is, even
        // when null.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.getDateAndLocation(dateUtil)
                    descriptionText = item.getDateAndLocation(dateUtil);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // With no view model both day labels become null; with a null item the sort date
                // passed in is null.
                if (viewModel != null) {
                    // read viewModel.dayOfWeek(item.sortDate)
                    viewModelDayOfWeekItemSortDate = viewModel.dayOfWeek(itemSortDate);
                    // read viewModel.dayOfMonth(item.sortDate)
                    viewModelDayOfMonthItemSortDate = viewModel.dayOfMonth(itemSortDate);
                }
        }
        // Listeners read mItem and mViewModel when clicked, so they are set only on a full rebind
        // and survive later item or view-model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardLayout.setOnClickListener(mCallback74);
            this.iconCircle.setOnClickListener(mCallback75);
            this.optionsMenu.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The icon, tint, visibility, colours and pill all depend only on the item, so they
            // share the 0x9 mask.
            ImageViewBindingAdapter.setImageDrawable(this.iconCircle, statusIconDrawable);
            this.iconCircle.setVisibility(completableVisibility);
            // A null item gives a tint id of 0 here.
            CustomBinders.setTint(this.iconCircle, tintColorId);
            this.mboundView2.setVisibility(showDateVisibility);
            ViewBindingAdapter.setBackground(this.mboundView3, todayBackground);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView7.setVisibility(childrensVisibility);
            // Gets image id 0 when there is no RSVP status; the GONE visibility on the next line
            // hides the pill in that case.
            CustomBinders.setImageResource(this.mboundView9, itemRsvpStatusGetPillImageId);
            this.mboundView9.setVisibility(pillVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            // setAlpha is applied only on API 11 and above. A completed item dims this block to
            // 0.2, and any other item gets 1.0.
            if (getBuildSdkInt() >= 11) {

                this.mboundView6.setAlpha(completeAlpha);
            }
        }
        // The day labels are refreshed when the item or the view model changes (0xd), because both
        // feed dayOfWeek and dayOfMonth.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelDayOfWeekItemSortDate);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDayOfMonthItemSortDate);
        }
    }

    /**
     * sourceId comes from the listener that fired: 1 for the card, 2 for the status icon, 3 for
     * the options menu. An unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                TodayItem item = mItem;
                TodayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model set is ignored. The clicked view and the current
                // item, which may be null, are passed on.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNavigationClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                TodayItem item = mItem;
                TodayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStatusClicked(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                TodayItem item = mItem;
                TodayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionsClicked(callbackArg_0, item);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so this always returns false.
        return false;
    }
}
