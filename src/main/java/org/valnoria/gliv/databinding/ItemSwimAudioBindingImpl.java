/*
 * Binds a SwimItem and a SwimNativeViewModel to the audio row: an image from the item's
 * renditions, title and subtitle text produced by the view model, and a play/pause pair switched
 * by the item's playback state. Each setter ORs a bit into mDirtyFlags (0x1 item, 0x2 view model)
 * and requests a rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears those
 * bits under the lock, then updates only the views whose inputs changed. Clicks on the row reach
 * _internalCallbackOnClick, which forwards the current item to the view model.
 */
package org.valnoria.gliv.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.gliv.generated.callback.OnClickListener;
import org.valnoria.gliv.ui.binding.CustomBinders;
import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel;
import org.valnoria.mobile.media.playlistcore.data.PlaybackState;

public class ItemSwimAudioBindingImpl extends ItemSwimAudioBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout frameLayout;

  @NonNull
  private final LinearLayout linearLayout;

  /**
   * Built once in the constructor with source id 1 and this binding as its listener; the click
   * stub ignores the id, and the callback is attached only on a full rebind (bit 0x4).
   */
  @Nullable
  private final android.view.View.OnClickListener clickCallback;

  /**
   * Starts at -1, with every bit set, so nothing is skipped before invalidateAll narrows the flags
   * to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemSwimAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven views are mapped: the root frame is at index 0 and the row at index 1, and the
    // remaining five are passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemSwimAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index order differs from argument order: bindings[2] is image, [6] pause, [5] play, [4]
    // subtitle and [3] title. Zero local fields means nothing is observed, which matches
    // onFieldChange.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // The view has been located, so the tag used to find it during mapping is cleared.
    this.image.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.linearLayout = (LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    this.pause.setTag(null);
    this.play.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view so that later lookups from that view return it.
    setRootTag(root);
    // listeners
    this.clickCallback = new OnClickListener(this, 1);
    // Schedules the first full pass, which fills every view and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because bit 0x4 alone already triggers every view update: each
      // mask tested in executeBindings contains 0x4.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a setter or invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 routes to setItem and id 5 to setViewModel; any other id returns false, so the variable
    // is reported as not belonging to this layout.
    if (2 == variableId) {
      setItem((SwimItem) variable);
    }
    else if (5 == variableId) {
      setViewModel((SwimNativeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SwimItem Item) {
    this.mItem = Item;
    // The lock pairs with the snapshot in executeBindings, so a bit set during a pass is either
    // consumed by that pass or kept for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SwimNativeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one step; a setter that runs after this point schedules its
    // own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SwimItem item = mItem;
    CharSequence textFromHtmlItemTextFromHtml = null;
    int playPausePlayImageVisibility = 0;
    int playPausePlayImageViewGONEPlayImageVisibleI = 0;
    SwimNativeViewModel viewModel = mViewModel;
    CharSequence textFromHtmlViewModelSubTextFromHtml = null;
    String renditions = null;
    PlaybackState playPausePlayImageVisibilityOf = null;
    boolean playPausePlayImageVisibilityPlayingPlayImageBooleanTrue = false;

    // 0x7 means any input changed. Example: after setViewModel alone the flags are 0x2, so the
    // item block below is skipped but both texts are recomputed.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {

            // A null item leaves renditions and the playback state null; null is not PLAYING, so
            // play shows and pause is hidden.
            if (item != null) {
                // read item.renditions
                renditions = item.getRenditions();
                // read item.playbackState()
                playPausePlayImageVisibilityOf = item.getPlaybackState();
            }

            // read item.playbackState() == org.valnoria.mobile.media.playlistcore.data.PlaybackState.PLAYING
            playPausePlayImageVisibilityPlayingPlayImageBooleanTrue = (playPausePlayImageVisibilityOf) == (PlaybackState.PLAYING);
            if((dirtyFlags & 0x5L) != 0) {
                if(playPausePlayImageVisibilityPlayingPlayImageBooleanTrue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read item.playbackState() == org.valnoria.mobile.media.playlistcore.data.PlaybackState.PLAYING ? View.VISIBLE : View.GONE
            playPausePlayImageVisibility = ((playPausePlayImageVisibilityPlayingPlayImageBooleanTrue) ? (View.VISIBLE) : (View.GONE));
            // read item.playbackState() == org.valnoria.mobile.media.playlistcore.data.PlaybackState.PLAYING ? View.GONE : View.VISIBLE
            playPausePlayImageViewGONEPlayImageVisibleI = ((playPausePlayImageVisibilityPlayingPlayImageBooleanTrue) ? (View.GONE) : (View.VISIBLE));
        }
        // Texts are computed only when a view model is present; otherwise both stay null and are
        // written as null below.
        if (viewModel != null) {
            // read viewModel.textFromHtml(item)
            textFromHtmlItemTextFromHtml = viewModel.textFromHtml(item);
            // read viewModel.subTextFromHtml(item)
            textFromHtmlViewModelSubTextFromHtml = viewModel.subTextFromHtml(item);
        }
    }

    // Example: setItem with a PLAYING item gives flags 0x1, and 0x1 & 0x5 is nonzero, so the image
    // is rebound, pause becomes VISIBLE and play GONE.
    if ((dirtyFlags & 0x5L) != 0) {
        // read item.renditions
        CustomBinders.imageRenditionsAudio(this.image, renditions);
      this.pause.setVisibility(playPausePlayImageVisibility);
      this.play.setVisibility(playPausePlayImageViewGONEPlayImageVisibleI);
    }
    // The callback object never changes, so it is reattached only on a full rebind and not when
    // the item or view model changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.linearLayout.setOnClickListener(clickCallback);
    }
    // Both text views are rewritten whenever any input is dirty, because each text depends on both
    // the item and the view model.
    if ((dirtyFlags & 0x7L) != 0) {
        // read viewModel.subTextFromHtml(item)
        TextViewBindingAdapter.setText(this.subtitle, textFromHtmlViewModelSubTextFromHtml);
        // read viewModel.textFromHtml(item)
      TextViewBindingAdapter.setText(this.title, textFromHtmlItemTextFromHtml);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // item
    SwimItem item = mItem;
    // viewModel
    SwimNativeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Reads the fields at click time, so the latest item and view model are used. Without a view
    // model the click does nothing, but a null item is still passed on.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onItemClick(item);
    }
  }
}
