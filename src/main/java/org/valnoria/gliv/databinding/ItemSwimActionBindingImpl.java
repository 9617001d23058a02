/*
 * Binds one swim item and its view model to a row holding a title, a subtext and an action button.
 * setItem and setViewModel store the value, set a dirty bit (0x1 for item, 0x2 for view model) and
 * request a rebind, while invalidateAll sets 0x4 to force every view to refresh. executeBindings
 * takes and clears those bits under the lock, then rewrites only the views whose inputs changed. A
 * click on the button goes through mCallback1 to _internalCallbackOnClick, which hands the current
 * item to the view model.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.gliv.R;

public class ItemSwimActionBindingImpl extends ItemSwimActionBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bar view has an id but no binding expression, so it is registered here to get slot 4
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.gliv.R.id.bar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSwimActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, matching the casts below: 0 root, 1 title, 2 textView, 3
        // actButton, 4 bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSwimActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found these views by their tags; once the views are held in fields the tags
        // are cleared. bar at slot 4 keeps its tag because it was found by id.
        this.actButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and attached to the button only during a full rebind (bit
        // 0x4), so there is a single listener for the life of the binding.
        mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value with 0x4,
                // which still matches every mask that executeBindings tests (0x7, 0x5 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is owed. This binding has no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 2 = item, 5 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout doesn't declare so the caller can tell the variable
        // was not used. The cast fails for a value of the wrong type, but null passes.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.ux.discover.swim.SwimItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.swim.SwimViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable org.valnoria.gliv.ux.discover.swim.SwimItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take it, so a change
            // made while binding is in progress is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared together under the lock. Setters called during
            // this pass set new bits for a later pass, and those bits are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.discover.swim.SwimItem Item = mItem;
        org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel = mViewModel;
        java.lang.String swimItemExtra = null;
        android.text.Spanned viewModelTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem = null;
        int actButtonVisibility = 0;
        java.lang.CharSequence titleText = null;
        android.text.Spanned viewModelSubTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem = null;
        java.lang.String swimItemText = null;
        boolean swimItemExtraEqualsNull = false;
        boolean swimItemTextEqualsNull = false;

        // Title and subtext depend on both item and view model, so they recompute if bit 0x1, 0x2
        // or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item != null) {
                    // read item.text
                    swimItemText = Item.getText();
                }
                if (viewModel != null) {
                    // read viewModel.subTextFromHtml(item)
                    viewModelSubTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem = viewModel.subTextFromHtml(Item);
                }
                // read item.text == null
                swimItemTextEqualsNull = (swimItemText) == (null);
            // Records which branch the title takes: 0x10 when item.text is null, 0x8 otherwise.
            // The 0x8 bit decides below whether textFromHtml is called at all.
            if((dirtyFlags & 0x7L) != 0) {
                if(swimItemTextEqualsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The button's text and visibility depend only on the item. For example, after only
            // setViewModel the flags are 0x2, and 0x2 & 0x5 is 0, so the button is left as it was.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (Item != null) {
                        // read item.extra
                        swimItemExtra = Item.getExtra();
                    }
                    // read item.extra == null
                    swimItemExtraEqualsNull = (swimItemExtra) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(swimItemExtraEqualsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read item.extra == null ? View.GONE : View.VISIBLE
                    actButtonVisibility = ((swimItemExtraEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0x8 marks item.text != null; only then is viewModel.textFromHtml(item) needed
        if ((dirtyFlags & 0x8L) != 0) {
            // If the view model is null, the text stays null and the title below is cleared even
            // though item.text exists.
            if (viewModel != null) {
                // read viewModel.textFromHtml(item)
                viewModelTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem = viewModel.textFromHtml(Item);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read item.text == null ? @string/discover_swim_act_title : viewModel.textFromHtml(item)
            titleText = ((swimItemTextEqualsNull) ? (title.getResources().getString(R.string.discover_swim_act_title)) : (viewModelTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind. Later item or view-model changes
            // don't re-wire it.
            this.actButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actButton, swimItemExtra);
            this.actButton.setVisibility(actButtonVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelSubTextFromHtmlAndroidxDatabindingViewDataBindingSwimItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.valnoria.gliv.ux.discover.swim.SwimItem Item = mItem;
        // viewModel
        org.valnoria.gliv.ux.discover.swim.SwimViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click is ignored while no view model is set. The item passed on may be null.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
