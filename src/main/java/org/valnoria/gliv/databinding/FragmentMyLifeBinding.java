/*
 * Exposes the views of the fragment_my_life layout (a speed-dial button, its overlay, a list and a
 * search bar) as final fields, and holds the NotesViewModel that a concrete subclass pushes into
 * that layout. Callers get an instance from one of the static inflate or bind methods, all tied to
 * the same layout resource, and then hand it a model through setViewModel. getViewModel returns
 * the protected field as it stands, so it is null until a subclass writes it.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.SearchBar;
import org.valnoria.gliv.ux.note.list.NotesViewModel;

public abstract class FragmentMyLifeBinding extends ViewDataBinding {
  @NonNull
  public final SpeedDialView fab;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Marked bindable so a change can be announced by property id; subclasses write it and
   * getViewModel reads it.
   */
  @Bindable
  protected NotesViewModel mViewModel;

  /**
   * Takes views the subclass has already located; the local field count tells the base class how
   * many observed fields it must track.
   */
  protected FragmentMyLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeedDialView fab, SpeedDialOverlayLayout overlay, RecyclerView recyclerView,
      SearchBar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  public abstract void setViewModel(@Nullable NotesViewModel viewModel);

  @Nullable
  public NotesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the inflated view is added to
    // root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLifeBinding>inflateInternal(inflater, R.layout.fragment_my_life, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLifeBinding>inflateInternal(inflater, R.layout.fragment_my_life, null, false, component);
  }

  public static FragmentMyLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_my_life.
    return (FragmentMyLifeBinding)bind(component, view, R.layout.fragment_my_life);
  }
}
