/*
 * Declares the binding for the item_uce_emphases layout. It exposes a GlivFlexboxLayout and four
 * Chip views as final fields, plus the view model the layout reads. The static inflate and bind
 * methods create or attach an instance for that layout resource through ViewDataBinding. A
 * concrete subclass must implement setViewModel.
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

import com.google.android.material.chip.Chip;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.GlivFlexboxLayout;
import org.valnoria.gliv.ux.note.entry.NoteViewModel;

public abstract class ItemUceEmphasesBinding extends ViewDataBinding {
  @NonNull
  public final GlivFlexboxLayout emphases;

  @NonNull
  public final Chip intellectualChip;

  @NonNull
  public final Chip physicalChip;

  @NonNull
  public final Chip socialChip;

  @NonNull
  public final Chip spiritualChip;

  /**
   * Protected so that a subclass's setViewModel can store it; getViewModel returns whatever was
   * last stored, or null.
   */
  @Bindable
  protected NoteViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and each is stored once, so all five public
   * fields are final.
   */
  protected ItemUceEmphasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlivFlexboxLayout emphases, Chip intellectualChip, Chip physicalChip, Chip socialChip,
      Chip spiritualChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emphases = emphases;
    this.intellectualChip = intellectualChip;
    this.physicalChip = physicalChip;
    this.socialChip = socialChip;
    this.spiritualChip = spiritualChip;
  }

  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  @Nullable
  public NoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUceEmphasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent; the four-argument overload inflates
    // item_uce_emphases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceEmphasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUceEmphasesBinding>inflateInternal(inflater, R.layout.item_uce_emphases, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUceEmphasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceEmphasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemUceEmphasesBinding>inflateInternal(inflater, R.layout.item_uce_emphases, null, false, component);
  }

  public static ItemUceEmphasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUceEmphasesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_uce_emphases and narrows the base result to this
    // type.
    return (ItemUceEmphasesBinding)bind(component, view, R.layout.item_uce_emphases);
  }
}
