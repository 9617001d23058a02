/*
 * Binds the root TextView of tag_search to a TagItem: it shows item.feedPref.name and, when
 * tapped, passes the item to FeedPreferenceViewModel.onMatchingTagClick. Setters flag the changed
 * variable in mDirtyFlags and request a rebind. executeBindings takes and clears the flags under
 * the instance lock and updates only what they cover. The click handler reads the current item and
 * view model when the tap happens, so swapping either needs no listener change.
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
import org.valnoria.gliv.model.data.TagItem;
import org.valnoria.gliv.model.db.user.tag.FeedPref;
import org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel;

public class TagSearchBindingImpl extends TagSearchBinding implements OnClickListener.Listener {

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
     * Built once in the constructor with source id 1; the shared OnClickListener forwards taps to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback80;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public TagSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a single binding slot; with no includes or extra view ids, slot 0 is the root
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TagSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundView0 = (TextView) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new OnClickListener(this, 1);
        // Overwrites the -1 start value of mDirtyFlags with the full-bind bit, so the first pass
        // both attaches the listener and sets the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 alone passes both the 0x4 listener mask and the
                // 0x5 text mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 5 match the ids the setters pass to notifyPropertyChanged; a wrong object type
        // for either throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((TagItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((FeedPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TagItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FeedPreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings, so a new view model alone
            // leaves the view as it is, while hasPendingBindings reports true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a setter that runs during binding from
            // losing its bit; that bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagItem item = mItem;
        FeedPreferenceViewModel viewModel = mViewModel;
        FeedPref itemFeedPref = null;
        String itemFeedPrefName = null;

        // Example: setItem alone leaves 0x1, and 0x1 & 0x5 is nonzero, so the name is re-read; a
        // null item or null feedPref yields null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.feedPref
                    itemFeedPref = item.getFeedPref();
                }


                if (itemFeedPref != null) {
                    // read item.feedPref.name
                    itemFeedPrefName = itemFeedPref.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full bind, not on every item change.
            this.boundView0.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.boundView0, itemFeedPrefName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FeedPreferenceViewModel viewModel = mViewModel;
        // item
        TagItem item = mItem;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the tap is ignored; the item is passed on even when it is null.
        if (viewModelJavaLangObjectNull) {
            viewModel.onMatchingTagClick(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
