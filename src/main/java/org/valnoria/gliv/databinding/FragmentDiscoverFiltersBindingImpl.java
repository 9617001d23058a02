/*
 * Binds a filter screen to a DiscoverFiltersViewModel in both directions. Fourteen observable
 * fields on the model drive chip check states, the visibility of two images, the action values of
 * two views and whether one button is enabled. In the other direction, chip toggles write back
 * into those fields and six clickable views forward taps to model methods. One long bitmask,
 * guarded by synchronizing on the binding, records which inputs changed: field handlers and
 * setViewModel set bits, and executeBindings snapshots and clears the mask, rereads only the dirty
 * inputs and pushes them to the views. The constructor must end with invalidateAll so the first
 * pass both attaches every listener and reads every field.
 */
package org.valnoria.gliv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;

import org.valnoria.gliv.BR;
import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.GlivFlexboxLayout;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

/**
 * Implementing the click-listener interface lets all six click listeners funnel into the single
 * _internalCallbackOnClick method, where the integer source id each listener was built with
 * decides which model method runs.
 */
public class FragmentDiscoverFiltersBindingImpl extends FragmentDiscoverFiltersBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings gets null here and has no nested bindings to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression; mapBindings uses this table to put
     * them in slots 19 to 21 of the bindings array, which the constructor then hands to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collectionsSection, 19);
        sViewsWithIds.put(R.id.filterTypes, 20);
        sViewsWithIds.put(R.id.areaTypes, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Views without a public field are kept in private fields named after their slot in the
     * bindings array, so mboundView10 is bindings[10], mboundView18 is bindings[18] and so on.
     */
    @NonNull
    private final Chip mboundView10;
    @NonNull
    private final Chip mboundView11;
    @NonNull
    private final Chip mboundView12;
    /**
     * The restore-defaults button: its clicks are callback source 6, and its enabled state follows
     * the negated isDefaultFilterField value.
     */
    @NonNull
    private final Button mboundView18;
    /**
     * This image and mboundView5 get opposite visibilities from allContentField, so after any pass
     * that sets them one is VISIBLE and the other INVISIBLE.
     */
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final Chip mboundView7;
    @NonNull
    private final Chip mboundView8;
    @NonNull
    private final Chip mboundView9;

    /**
     * mapBindings walks the inflated root and collects 22 views into an array indexed by the slot
     * numbers used below, including the three id-only views placed by sViewsWithIds.
     */
    public FragmentDiscoverFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The slot index cast for each view must match the layout; a mismatch shows up as a
     * ClassCastException while this constructor runs.
     */
    private FragmentDiscoverFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed up is the number of local observable slots, matching registration ids 0 to
        // 13 used by updateRegistration and onFieldChange; the remaining arguments hand views to
        // the superclass constructor in its parameter order, each cast from a fixed slot.
        super(bindingComponent, root, 14
            , (LinearLayout) bindings[2]
            , (GlivFlexboxLayout) bindings[21]
            , (SectionHeader) bindings[19]
            , (SectionHeader) bindings[13]
            , (SectionHeader) bindings[6]
            , (FlexboxLayout) bindings[20]
            , (Chip) bindings[17]
            , (TextView) bindings[1]
            , (Chip) bindings[16]
            , (LinearLayout) bindings[4]
            , (Chip) bindings[15]
            , (Chip) bindings[14]
            );
        // Each bound view's tag is cleared because the marker it held was only needed to find the
        // view during mapping; this happens for every bound view before any listener exists.
        this.allContent.setTag(null);
        this.filterByAOG.setTag(null);
        this.filterByTypes.setTag(null);
        this.intellectualChip.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.chip.Chip) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.chip.Chip) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.chip.Chip) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.chip.Chip) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.chip.Chip) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.chip.Chip) bindings[9];
        this.mboundView9.setTag(null);
        this.personalizationSettings.setTag(null);
        this.physicalChip.setTag(null);
        this.relevantToMe.setTag(null);
        this.socialChip.setTag(null);
        this.spiritualChip.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback47 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Each listener captures a source id from 1 to 6; that id, not the field name, decides
        // which model method _internalCallbackOnClick calls, so the order of these assignments has
        // no effect.
        mCallback50 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 4);
        mCallback48 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 2);
        mCallback51 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 5);
        mCallback49 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 3);
        mCallback52 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 6);
        // Must run last: the pass it schedules attaches the listener fields created just above, so
        // calling it earlier would not matter for scheduling but every field read by that pass has
        // to be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten with bit 15 alone rather than ORed. That one bit forces
                // a full refresh, because every read block in executeBindings tests a mask
                // containing 0x8000 (for example 0x8000 & 0xc001 is nonzero), and bit 15 by itself
                // also triggers listener attachment.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules executeBindings instead of running it now, so several invalidations
        // before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask is consulted; any nonzero bit, including bit 15 right after
        // construction, counts as pending work.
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
        // Id 5 is the same id setViewModel reports through notifyPropertyChanged; any other id
        // returns false so the caller can tell the variable does not belong to this layout.
        if (5 == variableId) {
            // An object of another type passed under id 5 fails this cast with a
            // ClassCastException.
            setViewModel((org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel ViewModel) {
        // The reference is written outside the lock; executeBindings, the click handler and each
        // inverse listener copy mViewModel into a local once, so a single pass or event works
        // against one model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 14 is part of every read mask, from 0xc001 through 0xe000, so a new model makes
            // the next pass reread all fourteen fields and move each observable registration to
            // the new model's fields. Click and chip listeners are not reattached because they
            // look up mViewModel when they fire.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 5 changed, before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so case
        // n must handle the observable registered under n; the casts rely on that pairing, e.g.
        // slot 4 and slot 11 hold Integer fields and slot 10 a Boolean field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntellectualCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMusicCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelArticlesCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAllContentField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelToggleFilterAreaTextId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelGoalsCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSocialCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPhysicalCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelVideosCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelImagesCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsDefaultFilterField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelToggleFilterTypeTextId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelSpiritualCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelActivitiesCheckedField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0; any other field id returns false and
     * leaves the mask untouched. Returning true lets the base class schedule a rebind, which will
     * refresh intellectualChip.
     */
    private boolean onChangeViewModelIntellectualCheckedField(androidx.databinding.ObservableBoolean ViewModelIntellectualCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 tracks musicCheckedField, which feeds mboundView9; same BR._all rule as every handler
     * here.
     */
    private boolean onChangeViewModelMusicCheckedField(androidx.databinding.ObservableBoolean ViewModelMusicCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 tracks articlesCheckedField, which feeds mboundView7.
     */
    private boolean onChangeViewModelArticlesCheckedField(androidx.databinding.ObservableBoolean ViewModelArticlesCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 tracks allContentField, the single input behind both image visibilities.
     */
    private boolean onChangeViewModelAllContentField(androidx.databinding.ObservableBoolean ViewModelAllContentField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 tracks toggleFilterAreaTextId, whose integer becomes filterByAOG's action value.
     */
    private boolean onChangeViewModelToggleFilterAreaTextId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToggleFilterAreaTextId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 tracks goalsCheckedField, which feeds mboundView12.
     */
    private boolean onChangeViewModelGoalsCheckedField(androidx.databinding.ObservableBoolean ViewModelGoalsCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 tracks socialCheckedField, which feeds socialChip.
     */
    private boolean onChangeViewModelSocialCheckedField(androidx.databinding.ObservableBoolean ViewModelSocialCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 tracks physicalCheckedField, which feeds physicalChip.
     */
    private boolean onChangeViewModelPhysicalCheckedField(androidx.databinding.ObservableBoolean ViewModelPhysicalCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 tracks videosCheckedField, which feeds mboundView10.
     */
    private boolean onChangeViewModelVideosCheckedField(androidx.databinding.ObservableBoolean ViewModelVideosCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 tracks imagesCheckedField, which feeds mboundView8.
     */
    private boolean onChangeViewModelImagesCheckedField(androidx.databinding.ObservableBoolean ViewModelImagesCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 tracks isDefaultFilterField, which decides whether the restore button mboundView18 is
     * enabled.
     */
    private boolean onChangeViewModelIsDefaultFilterField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDefaultFilterField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 tracks toggleFilterTypeTextId, whose integer becomes filterByTypes' action value.
     */
    private boolean onChangeViewModelToggleFilterTypeTextId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToggleFilterTypeTextId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 shares a hex digit with bits 14 and 15, which is why the spiritual masks elsewhere
     * read 0xd000 instead of 0xc000 plus a low digit.
     */
    private boolean onChangeViewModelSpiritualCheckedField(androidx.databinding.ObservableBoolean ViewModelSpiritualCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 likewise shares a hex digit with bits 14 and 15, giving the activities mask 0xe000.
     */
    private boolean onChangeViewModelActivitiesCheckedField(androidx.databinding.ObservableBoolean ViewModelActivitiesCheckedField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs as a pass after requestRebind: it copies and clears the dirty mask, reads each dirty
     * model field while re-registering its observer, then writes only the affected views,
     * attaching listeners when bit 15 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen in one locked step: a field change landing while the views are
            // being written sets a fresh bit in mDirtyFlags and schedules another pass instead of
            // being erased by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, and those defaults are what the views receive
        // whenever the model or one of its fields is null.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToggleFilterAreaTextId = null;
        int viewModelToggleFilterAreaTextIdGet = 0;
        boolean viewModelIsDefaultFilterFieldGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDefaultFilterField = null;
        int viewModelAllContentFieldGetViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelArticlesCheckedFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelMusicCheckedField = null;
        boolean viewModelMusicCheckedFieldGet = false;
        org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIntellectualCheckedField = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToggleFilterTypeTextId = null;
        androidx.databinding.ObservableBoolean viewModelVideosCheckedField = null;
        androidx.databinding.ObservableBoolean viewModelGoalsCheckedField = null;
        int viewModelToggleFilterTypeTextIdGet = 0;
        boolean viewModelIntellectualCheckedFieldGet = false;
        int viewModelAllContentFieldGetViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelAllContentField = null;
        boolean viewModelAllContentFieldGet = false;
        boolean viewModelVideosCheckedFieldGet = false;
        boolean viewModelSocialCheckedFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelArticlesCheckedField = null;
        androidx.databinding.ObservableBoolean viewModelSpiritualCheckedField = null;
        boolean viewModelSpiritualCheckedFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelPhysicalCheckedField = null;
        androidx.databinding.ObservableBoolean viewModelSocialCheckedField = null;
        boolean viewModelGoalsCheckedFieldGet = false;
        boolean viewModelPhysicalCheckedFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelActivitiesCheckedField = null;
        boolean viewModelActivitiesCheckedFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelImagesCheckedField = null;
        boolean viewModelImagesCheckedFieldGet = false;

        // 0xffff covers every input bit, 0 through 15; if none is set no model value is read,
        // although the view-writing checks below still run against the copied mask.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each read block tests its own field bit plus bits 14 and 15, so it runs when that
            // field changed, when the model was replaced or when the binding was invalidated. For
            // example a copied mask of 0x1 enters only this read block, and only intellectualChip
            // is written later.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intellectualCheckedField
                        viewModelIntellectualCheckedField = viewModel.getIntellectualCheckedField();
                    }
                    // updateRegistration moves this binding's listener in slot 0 from the
                    // previously registered observable to the one just read, and drops it when the
                    // value is null, so later changes to an old field no longer mark bit 0.
                    updateRegistration(0, viewModelIntellectualCheckedField);


                    // A null field leaves the checked value at false.
                    if (viewModelIntellectualCheckedField != null) {
                        // read viewModel.intellectualCheckedField.get()
                        viewModelIntellectualCheckedFieldGet = viewModelIntellectualCheckedField.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.musicCheckedField
                        viewModelMusicCheckedField = viewModel.getMusicCheckedField();
                    }
                    updateRegistration(1, viewModelMusicCheckedField);


                    if (viewModelMusicCheckedField != null) {
                        // read viewModel.musicCheckedField.get()
                        viewModelMusicCheckedFieldGet = viewModelMusicCheckedField.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.articlesCheckedField
                        viewModelArticlesCheckedField = viewModel.getArticlesCheckedField();
                    }
                    updateRegistration(2, viewModelArticlesCheckedField);


                    if (viewModelArticlesCheckedField != null) {
                        // read viewModel.articlesCheckedField.get()
                        viewModelArticlesCheckedFieldGet = viewModelArticlesCheckedField.get();
                    }
            }
            // Besides the raw value, this block derives two opposite visibilities: true gives
            // VISIBLE for mboundView3 and INVISIBLE for mboundView5, false gives the reverse.
            // INVISIBLE keeps the hidden image's layout space, so the surrounding row does not
            // shift when the value flips.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allContentField
                        viewModelAllContentField = viewModel.getAllContentField();
                    }
                    updateRegistration(3, viewModelAllContentField);


                    if (viewModelAllContentField != null) {
                        // read viewModel.allContentField.get()
                        viewModelAllContentFieldGet = viewModelAllContentField.get();
                    }
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelAllContentFieldGet) {
                            dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.allContentField.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelAllContentFieldGetViewVISIBLEViewINVISIBLE = ((viewModelAllContentFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.allContentField.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelAllContentFieldGetViewINVISIBLEViewVISIBLE = ((viewModelAllContentFieldGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleFilterAreaTextId
                        viewModelToggleFilterAreaTextId = viewModel.getToggleFilterAreaTextId();
                    }
                    updateRegistration(4, viewModelToggleFilterAreaTextId);


                    // safeUnbox turns a null Integer into 0, so an unset text id reaches setAction
                    // as 0.
                    if (viewModelToggleFilterAreaTextId != null) {
                        // read viewModel.toggleFilterAreaTextId.get()
                        viewModelToggleFilterAreaTextIdGet = ViewDataBinding.safeUnbox(viewModelToggleFilterAreaTextId.get());
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goalsCheckedField
                        viewModelGoalsCheckedField = viewModel.getGoalsCheckedField();
                    }
                    updateRegistration(5, viewModelGoalsCheckedField);


                    if (viewModelGoalsCheckedField != null) {
                        // read viewModel.goalsCheckedField.get()
                        viewModelGoalsCheckedFieldGet = viewModelGoalsCheckedField.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.socialCheckedField
                        viewModelSocialCheckedField = viewModel.getSocialCheckedField();
                    }
                    updateRegistration(6, viewModelSocialCheckedField);


                    if (viewModelSocialCheckedField != null) {
                        // read viewModel.socialCheckedField.get()
                        viewModelSocialCheckedFieldGet = viewModelSocialCheckedField.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.physicalCheckedField
                        viewModelPhysicalCheckedField = viewModel.getPhysicalCheckedField();
                    }
                    updateRegistration(7, viewModelPhysicalCheckedField);


                    if (viewModelPhysicalCheckedField != null) {
                        // read viewModel.physicalCheckedField.get()
                        viewModelPhysicalCheckedFieldGet = viewModelPhysicalCheckedField.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videosCheckedField
                        viewModelVideosCheckedField = viewModel.getVideosCheckedField();
                    }
                    updateRegistration(8, viewModelVideosCheckedField);


                    if (viewModelVideosCheckedField != null) {
                        // read viewModel.videosCheckedField.get()
                        viewModelVideosCheckedFieldGet = viewModelVideosCheckedField.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagesCheckedField
                        viewModelImagesCheckedField = viewModel.getImagesCheckedField();
                    }
                    updateRegistration(9, viewModelImagesCheckedField);


                    if (viewModelImagesCheckedField != null) {
                        // read viewModel.imagesCheckedField.get()
                        viewModelImagesCheckedFieldGet = viewModelImagesCheckedField.get();
                    }
            }
            // The stored Boolean is unboxed, with null becoming false, and then negated, so the
            // local means not default: a true isDefaultFilterField disables the restore button,
            // while false or null enables it.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDefaultFilterField
                        viewModelIsDefaultFilterField = viewModel.isDefaultFilterField();
                    }
                    updateRegistration(10, viewModelIsDefaultFilterField);


                    if (viewModelIsDefaultFilterField != null) {
                        // read viewModel.isDefaultFilterField.get()
                        viewModelIsDefaultFilterFieldGet = ViewDataBinding.safeUnbox(viewModelIsDefaultFilterField.get());
                    }


                    // read !viewModel.isDefaultFilterField.get()
                    viewModelIsDefaultFilterFieldGet = !viewModelIsDefaultFilterFieldGet;
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleFilterTypeTextId
                        viewModelToggleFilterTypeTextId = viewModel.getToggleFilterTypeTextId();
                    }
                    updateRegistration(11, viewModelToggleFilterTypeTextId);


                    if (viewModelToggleFilterTypeTextId != null) {
                        // read viewModel.toggleFilterTypeTextId.get()
                        viewModelToggleFilterTypeTextIdGet = ViewDataBinding.safeUnbox(viewModelToggleFilterTypeTextId.get());
                    }
            }
            // 0xd000 is bit 12 together with bits 14 and 15.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spiritualCheckedField
                        viewModelSpiritualCheckedField = viewModel.getSpiritualCheckedField();
                    }
                    updateRegistration(12, viewModelSpiritualCheckedField);


                    if (viewModelSpiritualCheckedField != null) {
                        // read viewModel.spiritualCheckedField.get()
                        viewModelSpiritualCheckedFieldGet = viewModelSpiritualCheckedField.get();
                    }
            }
            // 0xe000 is bit 13 together with bits 14 and 15.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activitiesCheckedField
                        viewModelActivitiesCheckedField = viewModel.getActivitiesCheckedField();
                    }
                    updateRegistration(13, viewModelActivitiesCheckedField);


                    if (viewModelActivitiesCheckedField != null) {
                        // read viewModel.activitiesCheckedField.get()
                        viewModelActivitiesCheckedFieldGet = viewModelActivitiesCheckedField.get();
                    }
            }
        }
        // View writes come after all reads and each is gated by the same mask as its read block,
        // so a view is touched only when its input may have changed; both images are written
        // together so they never disagree.
        if ((dirtyFlags & 0xc008L) != 0) {

            this.mboundView3.setVisibility(viewModelAllContentFieldGetViewVISIBLEViewINVISIBLE);
            this.mboundView5.setVisibility(viewModelAllContentFieldGetViewINVISIBLEViewVISIBLE);
        }
        // Apart from the all-ones field initializer, only invalidateAll sets bit 15, so listeners
        // are attached on the first pass and on full invalidations but not on model swaps; they
        // stay valid across swaps because each reads mViewModel when it fires.
        if ((dirtyFlags & 0x8000L) != 0) {

            // Click source ids: 1 personalizationSettings, 2 allContent, 3 relevantToMe, 4
            // filterByTypes, 5 filterByAOG, 6 mboundView18.
            this.allContent.setOnClickListener(mCallback48);
            this.filterByAOG.setOnClickListener(mCallback51);
            this.filterByTypes.setOnClickListener(mCallback50);
            // Passing null attaches no plain checked-change listener; only the inverse listener is
            // hooked up, and it copies the chip's new state into the matching model field.
            CompoundButtonBindingAdapter.setListeners(this.intellectualChip, (CompoundButton.OnCheckedChangeListener)null, intellectualChipandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView10, (CompoundButton.OnCheckedChangeListener)null, mboundView10androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView11, (CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, (CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            this.mboundView18.setOnClickListener(mCallback52);
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, (CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView8, (CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView9, (CompoundButton.OnCheckedChangeListener)null, mboundView9androidCheckedAttrChanged);
            this.personalizationSettings.setOnClickListener(mCallback47);
            CompoundButtonBindingAdapter.setListeners(this.physicalChip, (CompoundButton.OnCheckedChangeListener)null, physicalChipandroidCheckedAttrChanged);
            this.relevantToMe.setOnClickListener(mCallback49);
            CompoundButtonBindingAdapter.setListeners(this.socialChip, (CompoundButton.OnCheckedChangeListener)null, socialChipandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.spiritualChip, (CompoundButton.OnCheckedChangeListener)null, spiritualChipandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // Receives the integer from toggleFilterAreaTextId, or 0 when the model or that field
            // is null.
            this.filterByAOG.setAction(viewModelToggleFilterAreaTextIdGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Receives the integer from toggleFilterTypeTextId, or 0 when the model or that field
            // is null.
            this.filterByTypes.setAction(viewModelToggleFilterTypeTextIdGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // setChecked changes the chip only when its state differs, so pushing back the value
            // an inverse listener just stored does not fire that listener again and no update loop
            // forms.
            CompoundButtonBindingAdapter.setChecked(this.intellectualChip, viewModelIntellectualCheckedFieldGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelVideosCheckedFieldGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelActivitiesCheckedFieldGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelGoalsCheckedFieldGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // Enabled only when the model reports a non-default filter, because the value was
            // negated during the read.
            this.mboundView18.setEnabled(viewModelIsDefaultFilterFieldGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelArticlesCheckedFieldGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelImagesCheckedFieldGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewModelMusicCheckedFieldGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.physicalChip, viewModelPhysicalCheckedFieldGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.socialChip, viewModelSocialCheckedFieldGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // spiritualChip is written under 0xd000, the same mask as its read block, so a pass
            // that skipped the read never pushes the default false.
            CompoundButtonBindingAdapter.setChecked(this.spiritualChip, viewModelSpiritualCheckedFieldGet);
        }
    }
    // listeners
    private final View.OnClickListener mCallback50;
    /**
     * One listener per clickable view; each is built once in the constructor and attached during a
     * bit-15 pass.
     */
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback47;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;



        // sourceId is the id a listener was built with, not a view id; an id outside 1 to 6
        // matches no case and the click does nothing.
        switch(sourceId) {
            // A null model at click time drops the tap silently; the model was copied into a
            // local, so a concurrent setViewModel cannot change it between the null check and the
            // call.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.personalizationSettingsTapped()
                    viewModel.personalizationSettingsTapped();
                }
                break;
            }
            // Sources 2 and 3, allContent and relevantToMe, call the same method; the tapped view
            // passed along is the only thing that differs between the two calls.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onCollectionsTapped(callbackArg_0)
                    viewModel.onCollectionsTapped(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onCollectionsTapped(callbackArg_0)
                    viewModel.onCollectionsTapped(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from filterByTypes.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onToggleTypeFilters()
                    viewModel.onToggleTypeFilters();
                }
                break;
            }
            // Source 5 comes from filterByAOG.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onToggleAreaFilters()
                    viewModel.onToggleAreaFilters();
                }
                break;
            }
            // Source 6 comes from mboundView18, which can only be clicked while enabled, and the
            // binding enables it only for a non-default filter.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.restoreFilterDefaults()
                    viewModel.restoreFilterDefaults();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener intellectualChipandroidCheckedAttrChanged = new InverseBindingListener() {
        // Fires when intellectualChip's checked state changes and stores the chip's current state
        // into intellectualCheckedField. If the model or that field is null, the chip keeps the
        // user's toggle but nothing records it.
        @Override
        public void onChange() {
            // Inverse of viewModel.intellectualCheckedField.get()
            //         is viewModel.intellectualCheckedField.set((boolean) callbackArg)
            boolean callbackArg = intellectualChip.isChecked();
            // viewModel.intellectualCheckedField != null
            boolean viewModelIntellectualCheckedFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.intellectualCheckedField
            androidx.databinding.ObservableBoolean viewModelIntellectualCheckedField = null;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both null checks guard the write, and the model local means the check and the write
            // use the same object.
            if (viewModelJavaLangObjectNull) {


                // viewModel.intellectualCheckedField
                viewModelIntellectualCheckedField = viewModel.getIntellectualCheckedField();

                // viewModel.intellectualCheckedField != null
                viewModelIntellectualCheckedFieldJavaLangObjectNull = (viewModelIntellectualCheckedField) != (null);
                if (viewModelIntellectualCheckedFieldJavaLangObjectNull) {




                    // ObservableBoolean notifies only when the value actually changes; slot 0
                    // observes this same field, so bit 0 is marked and a rebind follows, whose
                    // setChecked finds the chip already matching.
                    viewModelIntellectualCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for mboundView10 into videosCheckedField; the resulting notification
     * marks bit 8.
     */
    private InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videosCheckedField.get()
            //         is viewModel.videosCheckedField.set((boolean) callbackArg)
            boolean callbackArg = mboundView10.isChecked();
            // viewModel.videosCheckedField != null
            boolean viewModelVideosCheckedFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.videosCheckedField
            androidx.databinding.ObservableBoolean viewModelVideosCheckedField = null;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.videosCheckedField
                viewModelVideosCheckedField = viewModel.getVideosCheckedField();

                // viewModel.videosCheckedField != null
                viewModelVideosCheckedFieldJavaLangObjectNull = (viewModelVideosCheckedField) != (null);
                if (viewModelVideosCheckedFieldJavaLangObjectNull) {




                    // With no model or field the write is skipped, so the chip and the model can
                    // disagree until the next pass that reads bit 8.
                    viewModelVideosCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView11 into activitiesCheckedField; a change marks bit 13 and the next
     * pass reads it under 0xe000.
     */
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activitiesCheckedField.get()
            //         is viewModel.activitiesCheckedField.set((boolean) callbackArg)
            boolean callbackArg = mboundView11.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel.activitiesCheckedField != null
            boolean viewModelActivitiesCheckedFieldJavaLangObjectNull = false;
            // viewModel.activitiesCheckedField
            androidx.databinding.ObservableBoolean viewModelActivitiesCheckedField = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.activitiesCheckedField
                viewModelActivitiesCheckedField = viewModel.getActivitiesCheckedField();

                // viewModel.activitiesCheckedField != null
                viewModelActivitiesCheckedFieldJavaLangObjectNull = (viewModelActivitiesCheckedField) != (null);
                if (viewModelActivitiesCheckedFieldJavaLangObjectNull) {




                    viewModelActivitiesCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView12 into goalsCheckedField; a change marks bit 5.
     */
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.goalsCheckedField.get()
            //         is viewModel.goalsCheckedField.set((boolean) callbackArg)
            boolean callbackArg = mboundView12.isChecked();
            // viewModel.goalsCheckedField != null
            boolean viewModelGoalsCheckedFieldJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel.goalsCheckedField
            androidx.databinding.ObservableBoolean viewModelGoalsCheckedField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.goalsCheckedField
                viewModelGoalsCheckedField = viewModel.getGoalsCheckedField();

                // viewModel.goalsCheckedField != null
                viewModelGoalsCheckedFieldJavaLangObjectNull = (viewModelGoalsCheckedField) != (null);
                if (viewModelGoalsCheckedFieldJavaLangObjectNull) {




                    viewModelGoalsCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView7 into articlesCheckedField; a change marks bit 2.
     */
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.articlesCheckedField.get()
            //         is viewModel.articlesCheckedField.set((boolean) callbackArg)
            boolean callbackArg = mboundView7.isChecked();
            // viewModel.articlesCheckedField
            androidx.databinding.ObservableBoolean viewModelArticlesCheckedField = null;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel.articlesCheckedField != null
            boolean viewModelArticlesCheckedFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.articlesCheckedField
                viewModelArticlesCheckedField = viewModel.getArticlesCheckedField();

                // viewModel.articlesCheckedField != null
                viewModelArticlesCheckedFieldJavaLangObjectNull = (viewModelArticlesCheckedField) != (null);
                if (viewModelArticlesCheckedFieldJavaLangObjectNull) {




                    viewModelArticlesCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView8 into imagesCheckedField; a change marks bit 9.
     */
    private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.imagesCheckedField.get()
            //         is viewModel.imagesCheckedField.set((boolean) callbackArg)
            boolean callbackArg = mboundView8.isChecked();
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.imagesCheckedField != null
            boolean viewModelImagesCheckedFieldJavaLangObjectNull = false;
            // viewModel.imagesCheckedField
            androidx.databinding.ObservableBoolean viewModelImagesCheckedField = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.imagesCheckedField
                viewModelImagesCheckedField = viewModel.getImagesCheckedField();

                // viewModel.imagesCheckedField != null
                viewModelImagesCheckedFieldJavaLangObjectNull = (viewModelImagesCheckedField) != (null);
                if (viewModelImagesCheckedFieldJavaLangObjectNull) {




                    viewModelImagesCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from mboundView9 into musicCheckedField; a change marks bit 1.
     */
    private InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.musicCheckedField.get()
            //         is viewModel.musicCheckedField.set((boolean) callbackArg)
            boolean callbackArg = mboundView9.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.musicCheckedField
            androidx.databinding.ObservableBoolean viewModelMusicCheckedField = null;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel.musicCheckedField != null
            boolean viewModelMusicCheckedFieldJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.musicCheckedField
                viewModelMusicCheckedField = viewModel.getMusicCheckedField();

                // viewModel.musicCheckedField != null
                viewModelMusicCheckedFieldJavaLangObjectNull = (viewModelMusicCheckedField) != (null);
                if (viewModelMusicCheckedFieldJavaLangObjectNull) {




                    viewModelMusicCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from physicalChip into physicalCheckedField; a change marks bit 7.
     */
    private InverseBindingListener physicalChipandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.physicalCheckedField.get()
            //         is viewModel.physicalCheckedField.set((boolean) callbackArg)
            boolean callbackArg = physicalChip.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.physicalCheckedField
            androidx.databinding.ObservableBoolean viewModelPhysicalCheckedField = null;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel.physicalCheckedField != null
            boolean viewModelPhysicalCheckedFieldJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.physicalCheckedField
                viewModelPhysicalCheckedField = viewModel.getPhysicalCheckedField();

                // viewModel.physicalCheckedField != null
                viewModelPhysicalCheckedFieldJavaLangObjectNull = (viewModelPhysicalCheckedField) != (null);
                if (viewModelPhysicalCheckedFieldJavaLangObjectNull) {




                    viewModelPhysicalCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from socialChip into socialCheckedField; a change marks bit 6.
     */
    private InverseBindingListener socialChipandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.socialCheckedField.get()
            //         is viewModel.socialCheckedField.set((boolean) callbackArg)
            boolean callbackArg = socialChip.isChecked();
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel.socialCheckedField != null
            boolean viewModelSocialCheckedFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.socialCheckedField
            androidx.databinding.ObservableBoolean viewModelSocialCheckedField = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.socialCheckedField
                viewModelSocialCheckedField = viewModel.getSocialCheckedField();

                // viewModel.socialCheckedField != null
                viewModelSocialCheckedFieldJavaLangObjectNull = (viewModelSocialCheckedField) != (null);
                if (viewModelSocialCheckedFieldJavaLangObjectNull) {




                    viewModelSocialCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Write-back from spiritualChip into spiritualCheckedField; a change marks bit 12 and the next
     * pass reads it under 0xd000.
     */
    private InverseBindingListener spiritualChipandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.spiritualCheckedField.get()
            //         is viewModel.spiritualCheckedField.set((boolean) callbackArg)
            boolean callbackArg = spiritualChip.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.spiritualCheckedField != null
            boolean viewModelSpiritualCheckedFieldJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel viewModel = mViewModel;
            // viewModel.spiritualCheckedField
            androidx.databinding.ObservableBoolean viewModelSpiritualCheckedField = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.spiritualCheckedField
                viewModelSpiritualCheckedField = viewModel.getSpiritualCheckedField();

                // viewModel.spiritualCheckedField != null
                viewModelSpiritualCheckedFieldJavaLangObjectNull = (viewModelSpiritualCheckedField) != (null);
                if (viewModelSpiritualCheckedFieldJavaLangObjectNull) {




                    // As with every chip, the toggle is discarded when the model is unset, and a
                    // repeated value causes no notification because the field is unchanged.
                    viewModelSpiritualCheckedField.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.intellectualCheckedField
        flag 1 (0x2L): viewModel.musicCheckedField
        flag 2 (0x4L): viewModel.articlesCheckedField
        flag 3 (0x8L): viewModel.allContentField
        flag 4 (0x10L): viewModel.toggleFilterAreaTextId
        flag 5 (0x20L): viewModel.goalsCheckedField
        flag 6 (0x40L): viewModel.socialCheckedField
        flag 7 (0x80L): viewModel.physicalCheckedField
        flag 8 (0x100L): viewModel.videosCheckedField
        flag 9 (0x200L): viewModel.imagesCheckedField
        flag 10 (0x400L): viewModel.isDefaultFilterField
        flag 11 (0x800L): viewModel.toggleFilterTypeTextId
        flag 12 (0x1000L): viewModel.spiritualCheckedField
        flag 13 (0x2000L): viewModel.activitiesCheckedField
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): android.view.View.VISIBLE
        flag 17 (0x20000L): android.view.View.VISIBLE
        flag 18 (0x40000L): android.view.View.INVISIBLE
        flag 19 (0x80000L): android.view.View.INVISIBLE
    flag mapping end*/
}
