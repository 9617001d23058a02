/*
 * Declares the mini player layout's view fields and view-model variable, together with static
 * factories that either inflate R.layout.fragment_player_mini or bind a view that is already
 * inflated. Each factory passes the layout id to the data-binding runtime, which builds the
 * concrete binding. Subclasses fill the view fields through the constructor and implement
 * setViewModel.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel;

public abstract class FragmentPlayerMiniBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ConstraintLayout collapsedPlayer;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final View progressBackground;

  @NonNull
  public final View progressMarker;

  @NonNull
  public final View top;

  @NonNull
  public final ImageView trackImageView;

  @NonNull
  public final TextView trackSubtitleTextView;

  @NonNull
  public final TextView trackTitleTextView;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected AlbumViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. Each view argument is
   * stored as passed, and the annotations declare them all non-null.
   */
  protected FragmentPlayerMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, ConstraintLayout collapsedPlayer, ImageView playPauseButton,
      View progressBackground, View progressMarker, View top, ImageView trackImageView,
      TextView trackSubtitleTextView, TextView trackTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.collapsedPlayer = collapsedPlayer;
    this.playPauseButton = playPauseButton;
    this.progressBackground = progressBackground;
    this.progressMarker = progressMarker;
    this.top = top;
    this.trackImageView = trackImageView;
    this.trackSubtitleTextView = trackSubtitleTextView;
    this.trackTitleTextView = trackTitleTextView;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  @Nullable
  public AlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerMiniBinding>inflateInternal(inflater, R.layout.fragment_player_mini, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentPlayerMiniBinding>inflateInternal(inflater, R.layout.fragment_player_mini, null, false, component);
  }

  public static FragmentPlayerMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerMiniBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_player_mini layout. The runtime builds or returns
    // its binding, which is cast here to this type.
    return (FragmentPlayerMiniBinding)bind(component, view, R.layout.fragment_player_mini);
  }
}
