/*
 * Declares the binding for the item_uce_circle layout. It exposes the layout's icon and title
 * views as final fields and holds the item and view model that the layout reads. The static
 * inflate and bind methods create or attach an instance for that layout resource through
 * ViewDataBinding. The concrete subclass supplies the two setters, which store the variables and
 * schedule a rebind.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.note.entry.NoteViewModel;
import org.valnoria.gliv.ux.note.entry.UceItem;

public abstract class ItemUceCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final TextView tagTitle;

  @Bindable
  protected UceItem mItem;

  @Bindable
  protected NoteViewModel mViewModel;

  /**
   * The views arrive already located by the subclass and each is stored once, so both public
   * fields are final and non-null after construction. _localFieldCount is the number of observable
   * slots that the superclass tracks.
   */
  protected ItemUceCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleIcon, TextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIcon = circleIcon;
    this.tagTitle = tagTitle;
  }

  public abstract void setItem(@Nullable UceItem item);

  @Nullable
  public UceItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  @Nullable
  public NoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUceCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application-wide default DataBindingComponent; the four-argument overload does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item_uce_circle resource and returns the binding attached to
    // its root, or adds the root to the parent when attachToRoot is true.
    return ViewDataBinding.<ItemUceCircleBinding>inflateInternal(inflater, R.layout.item_uce_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUceCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemUceCircleBinding>inflateInternal(inflater, R.layout.item_uce_circle, null, false, component);
  }

  public static ItemUceCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUceCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, resolving it against the item_uce_circle layout id,
    // and narrows the base result to this type.
    return (ItemUceCircleBinding)bind(component, view, R.layout.item_uce_circle);
  }
}
