/*
 * Concrete share binding that keeps the share view model's message text, thumbnail visibility,
 * title and maximum message length in step with the views, and writes edits in the message editor
 * back into the model. Setters and observable callbacks OR bits into mDirtyFlags: 0x1 for the
 * message field, 0x2 for showThumbnail, 0x4 for the title, 0x10 for a new view model and 0x20 for
 * a full invalidate. executeBindings snapshots these bits, re-reads and re-registers only the
 * observables whose masks match, then sets the views. A text watcher on messageEdit and a click
 * listener on messageText are attached only in a pass where bit 0x20 is set.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class FragmentShareBindingImpl extends FragmentShareBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id occupy slots 5 to 8. Slots 0 to 4 are the tagged root, message text,
        // message editor, photo and description.
        sViewsWithIds.put(R.id.postMessageLayout, 5);
        sViewsWithIds.put(R.id.postAttachmentLayout, 6);
        sViewsWithIds.put(R.id.postTitle, 7);
        sViewsWithIds.put(R.id.selectCircles, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public FragmentShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: the five tagged views plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is messageField, slot 1 showThumbnail and slot 2
        // titleObservable, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageEdit.setTag(null);
        this.messageText.setTag(null);
        this.photoImage.setTag(null);
        this.postDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that installs the text watcher and the click listener, so
                // that wiring runs only after a full invalidate.
                mDirtyFlags = 0x20L;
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
        // 6 is the reference variable id, 8 the viewModel one
        if (6 == variableId) {
            setReference((org.valnoria.gliv.model.data.ItemReference) variable);
        }
        else if (8 == variableId) {
            setViewModel((org.valnoria.gliv.ux.share.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReference(@Nullable org.valnoria.gliv.model.data.ItemReference Reference) {
        // The reference is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it, so no view changes.
        this.mReference = Reference;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.share.ShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every read mask (0x30, 0x31, 0x32, 0x34), so a new view model
            // re-reads all four values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration. Each handler marks only its
        // own bit, so the next pass refreshes only the views that depend on it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowThumbnail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageField(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageField, int fieldId) {
        // fieldId 0 is the whole-value change that set() on an observable reports. Returning true
        // asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowThumbnail(androidx.databinding.ObservableBoolean ViewModelShowThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleObservable, int fieldId) {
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
            // Snapshot and clear under the lock; bits set while the pass runs stay in mDirtyFlags
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageField = null;
        int viewModelPostTextLength = 0;
        boolean viewModelShowThumbnailGet = false;
        org.valnoria.gliv.ux.share.ShareViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageFieldGet = null;
        androidx.databinding.ObservableBoolean viewModelShowThumbnail = null;
        int postDescriptionAndroidViewViewGONEViewModelShowThumbnailGetViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
        java.lang.String viewModelTitleObservableGet = null;

        // 0x37 joins every bit used below, so a pass with none of them set skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


                // postTextLength comes from a plain getter, not an observable. It is re-read only
                // on a new view model or a full invalidate, so a later change inside the model
                // alone is not seen.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.postTextLength
                            viewModelPostTextLength = viewModel.getPostTextLength();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageField
                            viewModelMessageField = viewModel.getMessageField();
                        }
                        // This is called even with null, so swapping view models detaches the
                        // listener from the old field.
                        updateRegistration(0, viewModelMessageField);


                        if (viewModelMessageField != null) {
                            // read viewModel.messageField.get()
                            viewModelMessageFieldGet = viewModelMessageField.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showThumbnail
                            viewModelShowThumbnail = viewModel.getShowThumbnail();
                        }
                        updateRegistration(1, viewModelShowThumbnail);


                        if (viewModelShowThumbnail != null) {
                            // read viewModel.showThumbnail.get()
                            viewModelShowThumbnailGet = viewModelShowThumbnail.get();
                        }
                        // Bits 0x80 and 0x40 go into the local copy only, to record which branch
                        // was taken; nothing later in this pass tests them.
                        if((dirtyFlags & 0x32L) != 0) {
                            if(viewModelShowThumbnailGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.showThumbnail.get() ? View.VISIBLE : View.GONE
                        postDescriptionAndroidViewViewGONEViewModelShowThumbnailGetViewVISIBLE = ((viewModelShowThumbnailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleObservable
                            viewModelTitleObservable = viewModel.getTitleObservable();
                        }
                        updateRegistration(2, viewModelTitleObservable);


                        if (viewModelTitleObservable != null) {
                            // read viewModel.titleObservable.get()
                            viewModelTitleObservableGet = viewModelTitleObservable.get();
                        }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Applies postTextLength as the editor's length limit. With a null view model the
            // value stays at its default of 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.messageEdit, viewModelPostTextLength);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: a user edit writes the field through the inverse listener, the field's
            // callback sets 0x1, and this line runs again with the same text.
            // TextViewBindingAdapter.setText leaves the view alone when the contents match, which
            // stops the loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEdit, viewModelMessageFieldGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installs messageEditandroidTextAttrChanged as the after-change hook. Because this
            // runs only under 0x20, the watcher is installed once per full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditandroidTextAttrChanged);
            this.messageText.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: showThumbnail false, or a null model or field, gives View.GONE and the
            // photo leaves the layout; true gives View.VISIBLE.
            this.photoImage.setVisibility(postDescriptionAndroidViewViewGONEViewModelShowThumbnailGetViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null model or a null title field leaves the description with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDescription, viewModelTitleObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.share.ShareViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not tested because mCallback77 is the only callback. mViewModel was copied
        // to a local above, so the null test and the call both use the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onTextClick();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in messageEdit changes. It reads the current text and, if both the
        // model and its messageField are non-null, writes the text into the field, which in turn
        // fires onChangeViewModelMessageField.
        @Override
        public void onChange() {
            // Inverse of viewModel.messageField.get()
            //         is viewModel.messageField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEdit);
            // localize variables for thread safety
            // viewModel.messageField != null
            boolean viewModelMessageFieldJavaLangObjectNull = false;
            // viewModel.messageField
            androidx.databinding.ObservableField<java.lang.String> viewModelMessageField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.valnoria.gliv.ux.share.ShareViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is fetched fresh from the current mViewModel, so after setViewModel an
                // edit goes to the new model's field.
                viewModelMessageField = viewModel.getMessageField();

                viewModelMessageFieldJavaLangObjectNull = (viewModelMessageField) != (null);
                if (viewModelMessageFieldJavaLangObjectNull) {




                    viewModelMessageField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
