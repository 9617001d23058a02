/*
 * Concrete binding for the note title-and-text item: it copies a NoteViewModel's observable values
 * into two EditTexts, two read-only TextViews and a separator view, and copies user edits back
 * into titleField and textField. Each observable gets its own slot (0-7) through
 * updateRegistration. A change in any of them, or a new view model, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose mask overlaps them. The constructor's invalidateAll sets the bit that every
 * mask contains, so the first pass binds everything and attaches the text watchers.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ItemUceTitleTextBindingImpl extends ItemUceTitleTextBinding {

    /**
     * Both null: the layout has no included layouts and no extra id-only views for mapBindings to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 shows the title and mboundView4 the text, both read-only; their visibilities
     * come from observables separate from those of the EditTexts.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Separator view; only its visibility is bound, from separatorVisibility.
     */
    @NonNull
    private final android.view.View mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs through the text watcher on editText after the user edits, and copies the current
        // text into viewModel.textField. If the view model or its textField is null, the edit
        // stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.textField.get()
            //         is viewModel.textField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
            // viewModel.textField != null
            boolean viewModelTextFieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                androidx.databinding.ObservableField<java.lang.String> viewModelTextField = viewModel.getTextField();

                viewModelTextFieldJavaLangObjectNull = (viewModelTextField) != (null);
                if (viewModelTextFieldJavaLangObjectNull) {

                    // Setting the field fires slot 3's listener, which sets bit 0x8 and schedules
                    // a rebind that writes the same text to editText and mboundView4.
                    viewModelTextField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the text listener, but for editTitle and titleField; the new title reaches
        // mboundView2 through bit 0x4 on the next rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.titleField.get()
            //         is viewModel.titleField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTitle);
            // localize variables for thread safety
            // viewModel
            org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
            // viewModel.titleField != null
            boolean viewModelTitleFieldJavaLangObjectNull = false;
            // viewModel.titleField
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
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
     * Bits 0x1-0x80 map to observable slots 0-7, 0x100 to a new view model and 0x200 to a full
     * invalidation. The field starts as all ones, and the constructor's invalidateAll replaces
     * that with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ItemUceTitleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six bound views under the root into the array read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemUceTitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0-7 in onFieldChange;
        // editText is array entry 3 and editTitle entry 1.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view.
        this.editText.setTag(null);
        this.editTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass. The view model is still null at this point, so that pass
        // sets null text, visibility 0 and a max length of 0 until setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x200, so that bit alone triggers every view update.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, even one slot's, still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, the same id that setViewModel reports to
        // notifyPropertyChanged; any other id returns false and the value is ignored.
        if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.note.entry.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.note.entry.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask except the 0x200-only one, so the next pass re-reads all
            // eight observables and moves their slots to the new model but does not reattach the
            // text watchers.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding object, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration for that
        // observable; returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeparatorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelReadOnlyTextVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelReadOnlyTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTextVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeparatorVisibility(androidx.databinding.ObservableInt ViewModelSeparatorVisibility, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false, so no rebind follows.
        // The other seven handlers follow the same pattern with bits 0x2 through 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableInt ViewModelTitleVisibility, int fieldId) {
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
    private boolean onChangeViewModelTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleHint(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadOnlyTextVisibility(androidx.databinding.ObservableInt ViewModelReadOnlyTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadOnlyTitleVisibility(androidx.databinding.ObservableInt ViewModelReadOnlyTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextVisibility(androidx.databinding.ObservableInt ViewModelTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or an observable is null: 0 for ints and
        // lengths, null for strings.
        int viewModelTitleVisibilityGet = 0;
        java.lang.String viewModelTitleFieldGet = null;
        java.lang.String viewModelTextFieldGet = null;
        int viewModelSeparatorVisibilityGet = 0;
        int viewModelReadOnlyTextVisibilityGet = 0;
        int viewModelReadOnlyTitleVisibilityGet = 0;
        int viewModelNoteTextLength = 0;
        int viewModelTextVisibilityGet = 0;
        org.valnoria.gliv.ux.note.entry.NoteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTextVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleHint = null;
        java.lang.String viewModelTitleHintGet = null;
        int viewModelNoteTitleLength = 0;
        androidx.databinding.ObservableInt viewModelReadOnlyTitleVisibility = null;
        androidx.databinding.ObservableInt viewModelTitleVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextField = null;
        androidx.databinding.ObservableInt viewModelReadOnlyTextVisibility = null;
        androidx.databinding.ObservableInt viewModelSeparatorVisibility = null;

        // 0x3ff covers all ten bits, so this block runs whenever anything is dirty; it only reads
        // values, and the writes to views come after it.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The lengths are plain getters, not observables, so they are read again only for a
            // new model (0x100) or a full invalidation (0x200).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // viewModel.noteTextLength
                        viewModelNoteTextLength = viewModel.getNoteTextLength();
                        // viewModel.noteTitleLength
                        viewModelNoteTitleLength = viewModel.getNoteTitleLength();
                    }
            }
            // Each block reads one observable when its own bit or 0x100 or 0x200 is set. For
            // example, if only titleField changed, dirtyFlags is 0x4, so only the 0x304 block runs
            // and only editTitle and mboundView2 get new text.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // viewModel.separatorVisibility
                        viewModelSeparatorVisibility = viewModel.getSeparatorVisibility();
                    }
                    // Registering even a null observable moves slot 0's listener off the previous
                    // model's observable, so an old model no longer triggers rebinds.
                    updateRegistration(0, viewModelSeparatorVisibility);

                    if (viewModelSeparatorVisibility != null) {
                        // viewModel.separatorVisibility.get()
                        viewModelSeparatorVisibilityGet = viewModelSeparatorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // viewModel.titleVisibility
                        viewModelTitleVisibility = viewModel.getTitleVisibility();
                    }
                    updateRegistration(1, viewModelTitleVisibility);

                    if (viewModelTitleVisibility != null) {
                        // viewModel.titleVisibility.get()
                        viewModelTitleVisibilityGet = viewModelTitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // viewModel.titleField
                        viewModelTitleField = viewModel.getTitleField();
                    }
                    updateRegistration(2, viewModelTitleField);

                    if (viewModelTitleField != null) {
                        // viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // viewModel.textField
                        viewModelTextField = viewModel.getTextField();
                    }
                    updateRegistration(3, viewModelTextField);

                    if (viewModelTextField != null) {
                        // viewModel.textField.get()
                        viewModelTextFieldGet = viewModelTextField.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // viewModel.titleHint
                        viewModelTitleHint = viewModel.getTitleHint();
                    }
                    updateRegistration(4, viewModelTitleHint);

                    if (viewModelTitleHint != null) {
                        // viewModel.titleHint.get()
                        viewModelTitleHintGet = viewModelTitleHint.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // viewModel.readOnlyTextVisibility
                        viewModelReadOnlyTextVisibility = viewModel.getReadOnlyTextVisibility();
                    }
                    updateRegistration(5, viewModelReadOnlyTextVisibility);

                    if (viewModelReadOnlyTextVisibility != null) {
                        // viewModel.readOnlyTextVisibility.get()
                        viewModelReadOnlyTextVisibilityGet = viewModelReadOnlyTextVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // viewModel.readOnlyTitleVisibility
                        viewModelReadOnlyTitleVisibility = viewModel.getReadOnlyTitleVisibility();
                    }
                    updateRegistration(6, viewModelReadOnlyTitleVisibility);

                    if (viewModelReadOnlyTitleVisibility != null) {
                        // viewModel.readOnlyTitleVisibility.get()
                        viewModelReadOnlyTitleVisibilityGet = viewModelReadOnlyTitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // viewModel.textVisibility
                        viewModelTextVisibility = viewModel.getTextVisibility();
                    }
                    updateRegistration(7, viewModelTextVisibility);

                    if (viewModelTextVisibility != null) {
                        // viewModel.textVisibility.get()
                        viewModelTextVisibilityGet = viewModelTextVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            // While the view model is null, both EditTexts receive a max length of 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, viewModelNoteTextLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editTitle, viewModelNoteTitleLength);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // The editable field and its read-only twin get the same text; textVisibility and
                // readOnlyTextVisibility decide which of the two is visible.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelTextFieldGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTextFieldGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // The int from textVisibility goes to setVisibility unchanged.
                this.editText.setVisibility(viewModelTextVisibilityGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                    // Watchers are attached only on a full invalidation (0x200), not on
                    // setViewModel; the listeners read mViewModel each time they fire, so they
                    // still follow a model that was replaced later.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
                        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // The hint is rewritten only when titleHint or the model changes.
                this.editTitle.setHint(viewModelTitleHintGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // The title uses the same editable and read-only pairing as the text, with
                // visibilities from titleVisibility and readOnlyTitleVisibility.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTitle, viewModelTitleFieldGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                this.editTitle.setVisibility(viewModelTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                this.mboundView2.setVisibility(viewModelReadOnlyTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                this.mboundView4.setVisibility(viewModelReadOnlyTextVisibilityGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // Only the separator's visibility is bound; its other properties come from the
                // layout.
                this.mboundView5.setVisibility(viewModelSeparatorVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.separatorVisibility
        flag 1 (0x2L): viewModel.titleVisibility
        flag 2 (0x4L): viewModel.titleField
        flag 3 (0x8L): viewModel.textField
        flag 4 (0x10L): viewModel.titleHint
        flag 5 (0x20L): viewModel.readOnlyTextVisibility
        flag 6 (0x40L): viewModel.readOnlyTitleVisibility
        flag 7 (0x80L): viewModel.textVisibility
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
