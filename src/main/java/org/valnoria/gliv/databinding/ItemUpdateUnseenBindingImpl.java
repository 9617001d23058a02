/*
 * Binds the root TextView of item_update_unseen to an UpdateItem: it shows item.message.title and,
 * on click, hands the item to UpdatesViewModel.onItemClick. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and refreshes only the parts they cover. The view model is read at click time
 * rather than bound to the view, so changing it needs no view update.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.model.db.user.update.Message;
import org.valnoria.gliv.ux.profile.update.UpdateItem;
import org.valnoria.gliv.ux.profile.update.UpdatesViewModel;

public class ItemUpdateUnseenBindingImpl extends ItemUpdateUnseenBinding implements OnClickListener.Listener {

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
    private final TextView boundView0;
    /**
     * Single click listener built once in the constructor; its source id 1 routes taps back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback70;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ItemUpdateUnseenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one binding slot; with no includes and no extra view ids, slot 0 holds the root
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemUpdateUnseenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundView0 = (TextView) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 1);
        // Replaces the -1 start value of mDirtyFlags with the full-bind bit, so the first
        // executeBindings both sets the title and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes both the text mask 0x5 and the
                // listener mask 0x4, so older bits add nothing.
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

    /**
     * Accepts ids 2 and 5, the same ids the setters pass to notifyPropertyChanged; an object of
     * the wrong type throws ClassCastException, and any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((UpdateItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((UpdatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UpdateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now, but the view itself only changes when
        // executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable UpdatesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is covered by neither mask in executeBindings, so a view-model change alone
            // redraws nothing; hasPendingBindings still reports true until the next pass clears
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock in one step means a setter running during the
            // bind keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateItem item = mItem;
        UpdatesViewModel viewModel = mViewModel;
        String itemMessageTitle = null;
        Message itemMessage = null;

        // Example: after only setItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so the title is
        // re-read; a null item or null message leaves the title null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }


                if (itemMessage != null) {
                    // read item.message.title
                    itemMessageTitle = itemMessage.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.boundView0, itemMessageTitle);
        }
        // Only the full-bind bit attaches the listener, so it is set once per invalidateAll and
        // not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.boundView0.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UpdatesViewModel viewModel = mViewModel;
        // item
        UpdateItem item = mItem;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the tap is dropped; the item is passed on even when it is null.
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
