/*
 * Keeps one drawer row's six views in step with a PostPlus item and a SharedListViewModel. setItem
 * and setViewModel store their value, set a dirty bit under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits, asks the view model for an image
 * resource and four strings, and pushes them, with visibility choices, into the views. A click on
 * the root row goes through mCallback74 to _internalCallbackOnClick, which hands the current item
 * to the view model's onReferenceClick. The bits in mDirtyFlags are the state the setters and the
 * binding pass share.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.generated.callback.OnClickListener;

public class ItemDrawerItemBindingImpl extends ItemDrawerItemBinding implements OnClickListener.Listener {

    /**
     * Both stay null because this layout has no included layouts and no extra id-mapped views, so
     * mapBindings only fills the six slots this class reads back.
     */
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
    private final LinearLayout mboundView0;
    /**
     * Index 1 holds the item image, 2 the renditions image, and 3 to 5 the pre-tagline, title and
     * post-tagline texts, as executeBindings fills them.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;

    /**
     * Maps the root's view tree into a six-slot array, indexes 0 to 5, and passes it to the
     * private constructor.
     */
    public ItemDrawerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields to the base, so onFieldChange never has anything to react
     * to. Each captured view's tag is cleared after it is stored.
     */
    private ItemDrawerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        // Comes last so every field the scheduled pass reads, including mCallback74, is already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in: 0x4 alone falls inside both the 0x4
                // and 0x7 masks in executeBindings, so one pass reattaches the listener and
                // refills every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so a nonzero mDirtyFlags is the only sign of pending work.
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
        // Ids 2 and 5 match the ids setItem and setViewModel pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable. A value of
        // the wrong type fails at the cast with ClassCastException.
        if (2 == variableId) {
            setItem((org.valnoria.gliv.model.data.PostPlus) variable);
        }
        else if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.circle.feed.SharedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.valnoria.gliv.model.data.PostPlus Item) {
        // The field is written before the bit is set, so the pass started by requestRebind reads
        // the new item. Bit 0x1 here, like 0x2 in setViewModel, only reaches the 0x7 group of
        // executeBindings and not the 0x4 listener step.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.gliv.ux.circle.feed.SharedListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter that runs during the pass sets fresh
        // bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean imageNotFound = false;
        boolean preTaglineEmpty = false;
        boolean renditionsEmpty = false;
        boolean postTaglineEmpty = false;
        int drawerItemImage = 0;
        int imageVisibility = 0;
        int preTaglineVisibility = 0;
        int renditionsVisibility = 0;
        int postTaglineVisibility = 0;
        java.lang.String drawerItemPreTagline = null;
        java.lang.String drawerItemTitle = null;
        java.lang.String drawerItemRenditions = null;
        java.lang.String drawerItemPostTagline = null;
        // variables
        org.valnoria.gliv.model.data.PostPlus item = mItem;
        org.valnoria.gliv.ux.circle.feed.SharedListViewModel viewModel = mViewModel;
        // build remainder variables if necessary
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model every value keeps its default: image 0 and null strings. The
                // image is then hidden, while the three text views stay visible and are set to
                // null.
                if (viewModel != null) {
                    // read viewModel.getDrawerItemImage(item)
                    drawerItemImage = viewModel.getDrawerItemImage(item);
                    // read viewModel.getDrawerItemPreTagline(item)
                    drawerItemPreTagline = viewModel.getDrawerItemPreTagline(item);
                    // read viewModel.getDrawerItemTitle(item)
                    drawerItemTitle = viewModel.getDrawerItemTitle(item);
                    // read viewModel.getDrawerItemRenditions(item)
                    drawerItemRenditions = viewModel.getDrawerItemRenditions(item);
                    // read viewModel.getDrawerItemPostTagline(item)
                    drawerItemPostTagline = viewModel.getDrawerItemPostTagline(item);
                }


                // read drawerItemImage == 0
                imageNotFound = (drawerItemImage) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(imageNotFound) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read imageNotFound ? View.GONE : ImageView.VISIBLE
                imageVisibility = imageNotFound ? View.GONE : ImageView.VISIBLE;
                // read drawerItemPreTagline.isEmpty()
                if (drawerItemPreTagline != null) {
                    // Only an empty string hides a view. A null string leaves the flag false, so a
                    // null pre-tagline, for example, keeps mboundView3 VISIBLE.
                    preTaglineEmpty = drawerItemPreTagline.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(preTaglineEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read preTaglineEmpty ? View.GONE : View.VISIBLE
                preTaglineVisibility = preTaglineEmpty ? View.GONE : View.VISIBLE;
                // read drawerItemRenditions.isEmpty()
                if (drawerItemRenditions != null) {
                    // An empty renditions string makes mboundView2 GONE, and the empty string is
                    // still handed to imageRenditions below.
                    renditionsEmpty = drawerItemRenditions.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(renditionsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read renditionsEmpty ? View.GONE : View.VISIBLE
                renditionsVisibility = renditionsEmpty ? View.GONE : View.VISIBLE;
                // read drawerItemPostTagline.isEmpty()
                if (drawerItemPostTagline != null) {
                    postTaglineEmpty = drawerItemPostTagline.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(postTaglineEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read postTaglineEmpty ? View.GONE : View.VISIBLE
                postTaglineVisibility = postTaglineEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full pass (bit 0x4), because the listener object never changes.
            // Later item or view model changes leave it in place.
            this.mboundView0.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when item, view model or a full invalidation is dirty, and reapplies all
            // computed values together even if only one input changed. Example: a drawerItemImage
            // of 0 sets resource 0 and makes the image GONE.
            org.valnoria.gliv.ui.binding.CustomBinders.setImageResource(this.mboundView1, drawerItemImage);
            this.mboundView1.setVisibility(imageVisibility);
            this.mboundView2.setVisibility(renditionsVisibility);
            org.valnoria.gliv.ui.binding.CustomBinders.imageRenditions(this.mboundView2, drawerItemRenditions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, drawerItemPreTagline);
            this.mboundView3.setVisibility(preTaglineVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, drawerItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, drawerItemPostTagline);
            this.mboundView5.setVisibility(postTaglineVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.gliv.ux.circle.feed.SharedListViewModel viewModel = mViewModel;
        // item
        org.valnoria.gliv.model.data.PostPlus item = mItem;

        // Reads mViewModel and mItem at click time, so a click uses the latest values even before
        // a pending rebind has run. sourceId is not checked, since 1 is the only callback id
        // created here.
        boolean viewModelOnReferenceClickAndroidxDatabindingViewDataBindingSafeUnboxItem = false;


        viewModelOnReferenceClickAndroidxDatabindingViewDataBindingSafeUnboxItem = (viewModel != null);
        // viewModel.onReferenceClick(item)
        if (viewModelOnReferenceClickAndroidxDatabindingViewDataBindingSafeUnboxItem) {


            // Without a view model the click is dropped. A null item is still passed on.
            viewModel.onReferenceClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): renditionsEmpty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): renditionsEmpty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): preTaglineEmpty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): preTaglineEmpty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): postTaglineEmpty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): postTaglineEmpty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): imageNotFound ? View.GONE : ImageView.VISIBLE
        flag 10 (0x400L): imageNotFound ? View.GONE : ImageView.VISIBLE
    flag mapping end*/
}
