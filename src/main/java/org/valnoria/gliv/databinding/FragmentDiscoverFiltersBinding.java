/*
 * Binds the discover-filters layout to a DiscoverFiltersViewModel. It keeps final references to
 * the layout's section headers, flexbox containers, filter chips and text views, and holds the
 * current view model in a bindable field. Static factories either inflate
 * fragment_discover_filters or bind an existing view of it. The overloads without a component
 * delegate to the ones taking DataBindingUtil's default component, and those hand the layout id to
 * the ViewDataBinding base. setViewModel is abstract, so a concrete subclass decides how a new
 * view model reaches the views.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.GlivFlexboxLayout;
import org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

public abstract class FragmentDiscoverFiltersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allContent;

  @NonNull
  public final GlivFlexboxLayout areaTypes;

  @NonNull
  public final SectionHeader collectionsSection;

  @NonNull
  public final SectionHeader filterByAOG;

  @NonNull
  public final SectionHeader filterByTypes;

  @NonNull
  public final FlexboxLayout filterTypes;

  @NonNull
  public final Chip intellectualChip;

  @NonNull
  public final TextView personalizationSettings;

  @NonNull
  public final Chip physicalChip;

  @NonNull
  public final LinearLayout relevantToMe;

  @NonNull
  public final Chip socialChip;

  @NonNull
  public final Chip spiritualChip;

  @Bindable
  protected DiscoverFiltersViewModel mViewModel;

  /**
   * The views arrive already located, so each is stored once and never reassigned;
   * _localFieldCount tells the base how many observable fields the concrete subclass tracks.
   */
  protected FragmentDiscoverFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allContent, GlivFlexboxLayout areaTypes, SectionHeader collectionsSection,
      SectionHeader filterByAOG, SectionHeader filterByTypes, FlexboxLayout filterTypes,
      Chip intellectualChip, TextView personalizationSettings, Chip physicalChip,
      LinearLayout relevantToMe, Chip socialChip, Chip spiritualChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allContent = allContent;
    this.areaTypes = areaTypes;
    this.collectionsSection = collectionsSection;
    this.filterByAOG = filterByAOG;
    this.filterByTypes = filterByTypes;
    this.filterTypes = filterTypes;
    this.intellectualChip = intellectualChip;
    this.personalizationSettings = personalizationSettings;
    this.physicalChip = physicalChip;
    this.relevantToMe = relevantToMe;
    this.socialChip = socialChip;
    this.spiritualChip = spiritualChip;
  }

  /**
   * A null view model is allowed, so any view that reads from it has to cope with a missing model.
   */
  public abstract void setViewModel(@Nullable DiscoverFiltersViewModel viewModel);

  @Nullable
  public DiscoverFiltersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiscoverFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload behave like the four-argument one with
    // whatever component is registered globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged together with this class's layout id, and
    // the base builds and returns the concrete binding for it.
    return ViewDataBinding.<FragmentDiscoverFiltersBinding>inflateInternal(inflater, R.layout.fragment_discover_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned views have no parent, so the caller
    // must add the root view to a container itself.
    return ViewDataBinding.<FragmentDiscoverFiltersBinding>inflateInternal(inflater, R.layout.fragment_discover_filters, null, false, component);
  }

  public static FragmentDiscoverFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to build for view, and the result is cast back to
    // this abstract type.
    return (FragmentDiscoverFiltersBinding)bind(component, view, R.layout.fragment_discover_filters);
  }
}
