/*
 * Drives the player screen binding. The view model set here is forwarded to the mini and full
 * sub-bindings, and their pending work runs inside this binding's pass. One mDirtyFlags word,
 * guarded by synchronized(this), records what changed: setters and sub-binding callbacks set bits
 * and request a rebind, and executeBindings consumes the word in one step. The constructor ends
 * with invalidateAll, so the first pass pushes the model to both children even while it is still
 * null.
 */
package org.valnoria.gliv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root FrameLayout, 1 the mini include, 2 the full
        // include and 3 animatedArtImageView. Both includes sit inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_player_mini", "fragment_player_full"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_player_mini,
                R.layout.fragment_player_full});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animatedArtImageView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-element array indexed by those
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Id 0 observes mini and id 1 observes full, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (org.valnoria.gliv.databinding.FragmentPlayerFullBinding) bindings[2]
            , (org.valnoria.gliv.databinding.FragmentPlayerMiniBinding) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag on the root layout once mapping has located it.
        this.rootLayout.setTag(null);
        // Links both sub-bindings to this one; executeBindings then runs their work through
        // executeBindingsOn.
        setContainedBinding(this.full);
        setContainedBinding(this.mini);
        // Stores this binding on root so that bind() on the same view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with 0x8. That bit falls inside the 0xc mask tested
                // in executeBindings, so the next pass forwards the model even if it is null. The
                // children are invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        mini.invalidateAll();
        full.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first. The children are asked only
            // when the word is zero, and that check runs outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mini.hasPendingBindings()) {
            return true;
        }
        if (full.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only id accepted. Any other id sets nothing and returns false.
        if (5 == variableId) {
            setViewModel((org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x4 without clearing other bits, so a pending 0x8 or child bit survives until
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own viewModel property before scheduling the
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner, so lifecycle-aware data in their layouts follows
        // this screen's owner.
        mini.setLifecycleOwner(lifecycleOwner);
        full.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMini((org.valnoria.gliv.databinding.FragmentPlayerMiniBinding) object, fieldId);
            case 1 :
                return onChangeFull((org.valnoria.gliv.databinding.FragmentPlayerFullBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMini(org.valnoria.gliv.databinding.FragmentPlayerMiniBinding Mini, int fieldId) {
        // Only field id 0, the all-properties id, marks mini dirty. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFull(org.valnoria.gliv.databinding.FragmentPlayerFullBinding Full, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel viewModel = mViewModel;
        // 0xc covers the viewModel bit and the invalidateAll bit. A change only in mini or full
        // (0x1 or 0x2) skips forwarding and just runs their bindings. For example, after
        // setViewModel the word is 0x4, and 0x4 & 0xc = 0x4, so both children receive the model.
        if ((dirtyFlags & 0xcL) != 0) {

            // The children get the model before executeBindingsOn, so they bind against it in this
            // same pass.
            full.setViewModel(viewModel);
            mini.setViewModel(viewModel);
        }
        executeBindingsOn(mini);
        executeBindingsOn(full);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mini
        flag 1 (0x2L): full
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
