/*
 * Concrete binding for fragment_update_pager that keeps five UpdateViewModel observables in sync
 * with the views. Each observable owns one bit of mDirtyFlags, as listed in the closing flag
 * mapping. A change callback or setViewModel sets bits and requests a rebind. executeBindings then
 * clears the flags, re-reads only the observables whose bits are set, re-registers listeners on
 * them, and writes the values into the nav image, title text, button text and stepper. Clicks on
 * the nav image and the button go through _internalCallbackOnClick to the view model, and the 0x40
 * bit set by invalidateAll forces a full refresh.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.generated.callback.OnClickListener;

public class FragmentUpdatePagerBindingImpl extends FragmentUpdatePagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the updatePager id to slot 5 of the array that mapBindings fills; slots 0 to 4 come
        // from the layout's binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updatePager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Both click listeners are created in the constructor with source ids 2 and 1, attached once
     * in executeBindings, and dispatched by _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Starts at -1, with every bit set, so any check before the constructor finishes sees pending
     * work; invalidateAll then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 buttonTitle,
        // 1 navIconId, 2 page, 3 pageTitle, 4 pages. Returning true tells the base class to
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNavIconId((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPage((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPages((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonTitle, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other property id is ignored
        // and reports no change.
        if (fieldId == 0) {
            // The lock is needed because change callbacks may arrive on a thread other than the
            // one running executeBindings, which reads and clears the same flags.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavIconId(androidx.databinding.ObservableInt ViewModelNavIconId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.databinding.ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPages(androidx.databinding.ObservableInt ViewModelPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public FragmentUpdatePagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots, 0 to 5, that mapBindings collects from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots registered in executeBindings; the Stepper is view
        // slot 3 and the ViewPager2 view slot 5.
        super(bindingComponent, root, 5
            , (org.valnoria.gliv.ui.widget.Stepper) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the tags used to locate the views do
        // not remain on them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.stepper.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on that view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        // Ids 1 and 2 select the branch in _internalCallbackOnClick: 1 for the nav image, 2 for
        // the button text.
        mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only 0x40 is set, but every mask in executeBindings
                // (0x7f, 0x61 to 0x70, 0x40) includes that bit, so all values are re-read and the
                // listeners are attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for viewModel; any other id returns false, telling the caller that
        // this layout has no such variable.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.profile.update.UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.profile.update.UpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every observable mask (0x61 to 0x70), so a new model makes
            // executeBindings re-read and re-register all five slots; updateRegistration drops the
            // old model's observables.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that the viewModel property changed, before the views
        // refresh.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means changes that arrive during the
            // bind set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTitleGet = null;
        int viewModelNavIconIdGet = 0;
        int viewModelPageGet = 0;
        java.lang.String viewModelPageTitleGet = null;
        int viewModelPagesGet = 0;
        org.valnoria.gliv.ux.profile.update.UpdateViewModel viewModel = mViewModel;

        // 0x7f covers every bit; when none is set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a buttonTitle change sets 0x1. Since 0x1 & 0x61 is non-zero this block and
            // the button text update run, while the 0x62, 0x64, 0x68 and 0x70 tests all give zero.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.buttonTitle : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelButtonTitle = null;
                    if (viewModel != null) {
                        // read viewModel.buttonTitle
                        viewModelButtonTitle = viewModel.getButtonTitle();
                    }
                    // Registers a listener on slot 0 for the current observable, or clears the
                    // slot when it is null, so later changes reach onChangeViewModelButtonTitle.
                    updateRegistration(0, viewModelButtonTitle);

                    // With no model or no observable, the text stays null.
                    if (viewModelButtonTitle != null) {
                        // read viewModel.buttonTitle.get()
                        viewModelButtonTitleGet = viewModelButtonTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel != null ? viewModel.navIconId : null
                    androidx.databinding.ObservableInt viewModelNavIconId = null;
                    if (viewModel != null) {
                        // read viewModel.navIconId
                        viewModelNavIconId = viewModel.getNavIconId();
                    }
                    updateRegistration(1, viewModelNavIconId);


                    // With no observable, the icon id stays 0.
                    if (viewModelNavIconId != null) {
                        // read viewModel.navIconId.get()
                        viewModelNavIconIdGet = viewModelNavIconId.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel != null ? viewModel.page : null
                    androidx.databinding.ObservableInt viewModelPage = null;
                    if (viewModel != null) {
                        // read viewModel.page
                        viewModelPage = viewModel.getPage();
                    }
                    updateRegistration(2, viewModelPage);


                    if (viewModelPage != null) {
                        // read viewModel.page.get()
                        viewModelPageGet = viewModelPage.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.pageTitle : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelPageTitle = null;
                    if (viewModel != null) {
                        // read viewModel.pageTitle
                        viewModelPageTitle = viewModel.getPageTitle();
                    }
                    updateRegistration(3, viewModelPageTitle);

                    if (viewModelPageTitle != null) {
                        // read viewModel.pageTitle.get()
                        viewModelPageTitleGet = viewModelPageTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel != null ? viewModel.pages : null
                    androidx.databinding.ObservableInt viewModelPages = null;
                    if (viewModel != null) {
                        // read viewModel.pages
                        viewModelPages = viewModel.getPages();
                    }
                    updateRegistration(4, viewModelPages);


                    if (viewModelPages != null) {
                        // read viewModel.pages.get()
                        viewModelPagesGet = viewModelPages.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation; they read mViewModel at click time,
        // so swapping the model does not require attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback35);
            this.mboundView4.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives 0 when there is no model or no navIconId observable.
            org.valnoria.gliv.ui.binding.CustomBinders.setImageResource(this.mboundView1, viewModelNavIconIdGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPageTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelButtonTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Step and step count are updated under separate masks, so a change to page alone
            // (0x4) leaves the step count untouched.
            this.stepper.setStep(viewModelPageGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.stepper.setSteps(viewModelPagesGet);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.profile.update.UpdateViewModel viewModel = mViewModel;


                // With no model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.valnoria.gliv.ux.profile.update.UpdateViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onButtonClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonTitle
        flag 1 (0x2L): viewModel.navIconId
        flag 2 (0x4L): viewModel.page
        flag 3 (0x8L): viewModel.pageTitle
        flag 4 (0x10L): viewModel.pages
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
