/*
 * Keeps an event-link form in two-way sync with its EventLinkViewModel. URL and title text flow
 * from the model's observable fields into two EditTexts, and the URL color and the title's maximum
 * length are pushed one way. Typing flows back to the model through two InverseBindingListeners.
 * Model changes only set bits in mDirtyFlags (through setViewModel, invalidateAll or
 * onFieldChange) and request a rebind. executeBindings later takes those bits under the lock,
 * re-registers the three observables and rewrites only the views whose bits are set.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentEventLinkBindingImpl extends FragmentEventLinkBinding  {

    /**
     * Neither table has entries for this layout, so both stay null when passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Runs when the destination EditText's text changes, once setTextWatcher has installed it in
     * executeBindings, and writes that text back into viewModel.urlField. It reads mViewModel at
     * call time, so a model swapped in by setViewModel receives edits without the watcher being
     * reinstalled. If the model or its urlField is null, the edit is dropped.
     */
    private InverseBindingListener destinationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.urlField.get()
            //         is viewModel.urlField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(destination);
            // localize variables for thread safety
            // viewModel.urlField != null
            boolean viewModelUrlFieldJavaLangObjectNull_1 = false;
            // viewModel.urlField
            androidx.databinding.ObservableField<java.lang.String> viewModelUrlField = null;
            // viewModel
            org.valnoria.gliv.ux.event.EventLinkViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUrlField = viewModel.getUrlField();

                viewModelUrlFieldJavaLangObjectNull_1 = (viewModelUrlField) != (null);
                if (viewModelUrlFieldJavaLangObjectNull_1) {




                    // Setting the field notifies the observer registered in slot 0, which marks
                    // bit 0x1 and leads to a rebind that pushes the same text back to destination.
                    viewModelUrlField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the destination listener for the linkName EditText, writing into
     * viewModel.titleField; that write marks bit 0x4 through onChangeViewModelTitleField.
     */
    private InverseBindingListener linkNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleField.get()
            //         is viewModel.titleField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(linkName);
            // localize variables for thread safety
            // viewModel.titleField != null
            boolean viewModelTitleFieldJavaLangObjectNull = false;
            // viewModel.titleField
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
            // viewModel
            org.valnoria.gliv.ux.event.EventLinkViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTitleField = viewModel.getTitleField();

                viewModelTitleFieldJavaLangObjectNull = (viewModelTitleField) != (null);
                if (viewModelTitleFieldJavaLangObjectNull) {




                    viewModelTitleField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits, laid out in the flag mapping below. Starting at -1L makes
     * hasPendingBindings true even before the constructor's invalidateAll narrows the value to
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 of the three-slot array mapBindings filled is the root ScrollView, and indices 2 and
     * 1 become the parent's two EditText fields. The 3 passed to super is a separate count: the
     * observable slots 0 to 2 that onFieldChange dispatches on.
     */
    private FragmentEventLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.destination.setTag(null);
        this.linkName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The tags are cleared once the views are captured, and setRootTag then records this
        // binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in. 0x10 alone matches every mask in
                // executeBindings, so every view is rewritten and both watchers are reinstalled.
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
        // Only variable id 5, the same id setViewModel passes to notifyPropertyChanged, is
        // recognised; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.event.EventLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.event.EventLinkViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model. A null model is accepted and leaves both texts null, the text color 0 and the max
        // length 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches masks 0x19, 0x1a, 0x1c and 0x18 but not 0x10, so everything is refreshed
            // except the text watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is urlField,
        // 1 is urlColor and 2 is titleField. Only a fieldId of 0 marks a bit; any other value
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrlColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlField(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlColor(androidx.databinding.ObservableInt ViewModelUrlColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // while the views below are updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrlFieldGet = null;
        int viewModelEventLinkTitleLength = 0;
        java.lang.String viewModelTitleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlField = null;
        int viewModelUrlColorGet = 0;
        androidx.databinding.ObservableInt viewModelUrlColor = null;
        org.valnoria.gliv.ux.event.EventLinkViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;

        // 0x1f is every bit, so this guard skips the reads only when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a user edit sets only 0x1. This block and the destination setText then run.
            // 0x1 ANDed with 0x1a, 0x1c, 0x18 or 0x10 gives zero, so the color, title, max length
            // and watchers are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlField
                        viewModelUrlField = viewModel.getUrlField();
                    }
                    // Re-registers slot 0 with whatever was just read, possibly null, so change
                    // callbacks follow the current model's urlField rather than one from a
                    // replaced model.
                    updateRegistration(0, viewModelUrlField);


                    if (viewModelUrlField != null) {
                        // read viewModel.urlField.get()
                        viewModelUrlFieldGet = viewModelUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlColor
                        viewModelUrlColor = viewModel.getUrlColor();
                    }
                    updateRegistration(1, viewModelUrlColor);


                    if (viewModelUrlColor != null) {
                        // read viewModel.urlColor.get()
                        viewModelUrlColorGet = viewModelUrlColor.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.getTitleField();
                    }
                    updateRegistration(2, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            // eventLinkTitleLength is read as a plain int with no registration, so a new value
            // reaches linkName only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.eventLinkTitleLength
                    viewModelEventLinkTitleLength = viewModel.getEventLinkTitleLength();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destination, viewModelUrlFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.destination.setTextColor(viewModelUrlColorGet);
        }
        // Watchers are installed only on a full bind; because the listeners fetch mViewModel
        // themselves, swapping the model does not require reinstalling them.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.destination, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, destinationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.linkName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, linkNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.linkName, viewModelEventLinkTitleLength);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkName, viewModelTitleFieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.urlField
        flag 1 (0x2L): viewModel.urlColor
        flag 2 (0x4L): viewModel.titleField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
