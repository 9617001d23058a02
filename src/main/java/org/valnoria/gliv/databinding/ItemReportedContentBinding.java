/*
 * Declares the typed binding for a reported-content row. It holds two TextView references and the
 * bindable item and view model, with a getter for each. Its static factories inflate or bind
 * R.layout.item_reported_content. The setters are abstract, and the implementing class marks dirty
 * bits and schedules rebinds. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the overload that takes one.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.ReportedPost;
import org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel;

public abstract class ItemReportedContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
  // variables
    @Bindable
    protected ReportedPost mItem;
    /**
     * Both variables are written only through the subclass setters and are read by its
     * executeBindings and click handler; the getters return them unchanged.
     */
    @Bindable
    protected ReportedContentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the implementing
   * class passes 0.
   */
  protected ItemReportedContentBinding(Object _bindingComponent, View _root, int _localFieldCount
, @NonNull TextView primaryText
, @NonNull TextView secondaryText
) {
    super(_bindingComponent, _root, _localFieldCount);
this.primaryText = primaryText;
this.secondaryText = secondaryText;
  }
  /**
   * Implementations store the value, set its dirty bit and request a rebind rather than updating
   * views immediately.
   */
  public abstract void setItem(@Nullable ReportedPost Item);
  @Nullable
  public ReportedPost getItem() {
    return mItem;
  }
  public abstract void setViewModel(@Nullable ReportedContentViewModel viewModel);
  @Nullable
  public ReportedContentViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ItemReportedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemReportedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it.
    return (ItemReportedContentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_reported_content, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemReportedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemReportedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with false means the view gets no parent layout parameters and is attached
    // nowhere.
    return (ItemReportedContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_reported_content, null, false, bindingComponent);
  }
  @NonNull
  public static ItemReportedContentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemReportedContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for a view already inflated from R.layout.item_reported_content; the
    // cast expects that layout's binding class.
    return (ItemReportedContentBinding)bind(bindingComponent, view, R.layout.item_reported_content);
  }
}
