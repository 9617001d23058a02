/*
 * Declares the Dagger component tree that supplies dependencies to the app's activities,
 * fragments, views, services, view models, workers and startup initializers. SingletonC is the
 * root. Through builder modules it declares ActivityRetainedC and ServiceC as children;
 * ActivityRetainedC declares ActivityC, ActivityC declares FragmentC and ViewC, and FragmentC
 * declares ViewWithFragmentC. Each child sees every binding of its ancestors, so a binding placed
 * higher up is shared by everything below it. Components are built parent first, each from a
 * builder its parent exposes, and each one injects the classes whose injector interfaces it
 * extends.
 */
package org.valnoria.gliv.app;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.valnoria.gliv.app.di.AppModule;
import org.valnoria.gliv.app.di.AuthModule;
import org.valnoria.gliv.app.di.RepoModule;
import org.valnoria.gliv.app.startup.ActivityLifecycleTrackerInitializer;
import org.valnoria.gliv.app.startup.CoilInitializer;
import org.valnoria.gliv.app.startup.ExceptionLoggingInitializer;
import org.valnoria.gliv.app.startup.FeedbackRemoteConfigSyncInitializer;
import org.valnoria.gliv.app.startup.LoggingInitializer;
import org.valnoria.gliv.app.startup.PrefsInitializer;
import org.valnoria.gliv.app.startup.WorkManagerInitializer;
import org.valnoria.gliv.mgr.SessionRefreshWorker_HiltModule;
import org.valnoria.gliv.mgr.media.MediaService_GeneratedInjector;
import org.valnoria.gliv.mgr.notify.NotifyBroadcastReceiver;
import org.valnoria.gliv.mgr.notify.NotifyBroadcastReceiver_GeneratedInjector;
import org.valnoria.gliv.mgr.notify.OccurrenceWorker_HiltModule;
import org.valnoria.gliv.model.pref.SavePrefsWorker_HiltModule;
import org.valnoria.gliv.model.pref.migrate.OktaMigration;
import org.valnoria.gliv.model.ws.firebase.util.InjectHelper;
import org.valnoria.gliv.model.ws.push.CloudMessagingService_GeneratedInjector;
import org.valnoria.gliv.ui.widget.CastButton;
import org.valnoria.gliv.ux.auth.MrnAddFragment_GeneratedInjector;
import org.valnoria.gliv.ux.auth.MrnAddViewModel_HiltModule;
import org.valnoria.gliv.ux.auth.MrnPlacesActivity_GeneratedInjector;
import org.valnoria.gliv.ux.auth.SignInActivity_GeneratedInjector;
import org.valnoria.gliv.ux.auth.SignInBrokerActivity_GeneratedInjector;
import org.valnoria.gliv.ux.circle.CirclesFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.CirclesViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.detail.CircleDetailFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.detail.CircleViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.family.ChildrensCirclesFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.family.ChildrensCirclesViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.feed.CircleFeedFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.feed.PostDetailsFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.feed.ReportContentFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.feed.ReportContentViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.feed.ReportedContentFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.flex.AddCallingFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.flex.AddCallingViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.flex.AddPersonFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.flex.AddPersonViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.member.AdministratorEditFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.member.MemberProfileFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.member.MemberProfileViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.member.MembersFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.member.MembersViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.setup.CirclesSetupFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel_HiltModule;
import org.valnoria.gliv.ux.circle.unit.UnitCirclesFragment_GeneratedInjector;
import org.valnoria.gliv.ux.circle.unit.UnitCirclesViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.DiscoverNavFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.announce.AnnouncementFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.announce.AnnouncementViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.feed.DiscoverFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.feed.DiscoverViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.feed.SearchFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.feed.SearchViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.filter.DiscoverFiltersFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.filter.DiscoverFiltersViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.media.audio.PlayerFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.media.image.ImageViewFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.media.image.PhotoViewActivity_GeneratedInjector;
import org.valnoria.gliv.ux.discover.media.image.PhotoViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.media.video.VideoActivity_GeneratedInjector;
import org.valnoria.gliv.ux.discover.media.video.VideoViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.swim.SwimNativeFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel_HiltModule;
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;
import org.valnoria.gliv.ux.discover.swim.SwimWebFragment_GeneratedInjector;
import org.valnoria.gliv.ux.discover.swim.SwimWebViewModel_HiltModule;
import org.valnoria.gliv.ux.event.BaseEventViewModel;
import org.valnoria.gliv.ux.event.EditEventFragment_GeneratedInjector;
import org.valnoria.gliv.ux.event.EditEventViewModel_HiltModule;
import org.valnoria.gliv.ux.event.EventLinkFragment_GeneratedInjector;
import org.valnoria.gliv.ux.event.EventLinkViewModel_HiltModule;
import org.valnoria.gliv.ux.event.EventNavFragment_GeneratedInjector;
import org.valnoria.gliv.ux.event.EventNavViewModel_HiltModule;
import org.valnoria.gliv.ux.event.ViewEventFragment_GeneratedInjector;
import org.valnoria.gliv.ux.event.ViewEventViewModel_HiltModule;
import org.valnoria.gliv.ux.event.location.EventLocationFragment_GeneratedInjector;
import org.valnoria.gliv.ux.event.location.EventLocationViewModel_HiltModule;
import org.valnoria.gliv.ux.event.rsvp.RsvpFragment_GeneratedInjector;
import org.valnoria.gliv.ux.event.rsvp.RsvpViewModel_HiltModule;
import org.valnoria.gliv.ux.nav.NavActivity_GeneratedInjector;
import org.valnoria.gliv.ux.nav.NavViewModel_HiltModule;
import org.valnoria.gliv.ux.nav.OnBoardingActivity_GeneratedInjector;
import org.valnoria.gliv.ux.nav.OnBoardingViewModel_HiltModule;
import org.valnoria.gliv.ux.nav.SplashActivity_GeneratedInjector;
import org.valnoria.gliv.ux.nav.StartFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.NoteNavFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.NoteNavViewModel_HiltModule;
import org.valnoria.gliv.ux.note.entry.NoteFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.entry.NoteViewModel_HiltModule;
import org.valnoria.gliv.ux.note.filter.NoteFilterFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.filter.NoteFilterViewModel_HiltModule;
import org.valnoria.gliv.ux.note.list.NotesFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.list.NotesViewModel_HiltModule;
import org.valnoria.gliv.ux.note.list.TagFilterViewModel_HiltModule;
import org.valnoria.gliv.ux.note.onboarding.UceOnboardingFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.onboarding.UceOnboardingViewModel_HiltModule;
import org.valnoria.gliv.ux.note.progress.ProgressFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepEditFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepTabsFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel_HiltModule;
import org.valnoria.gliv.ux.note.tag.TagFragment_GeneratedInjector;
import org.valnoria.gliv.ux.note.tag.TagViewModel_HiltModule;
import org.valnoria.gliv.ux.profile.AboutActivity_GeneratedInjector;
import org.valnoria.gliv.ux.profile.CustomCircleJobsActivity_GeneratedInjector;
import org.valnoria.gliv.ux.profile.CustomCircleJobsViewModel_HiltModule;
import org.valnoria.gliv.ux.profile.ProfileFragment_GeneratedInjector;
import org.valnoria.gliv.ux.profile.ProfilePhotoFragment_GeneratedInjector;
import org.valnoria.gliv.ux.profile.ProfilePhotoViewModel_HiltModule;
import org.valnoria.gliv.ux.profile.ProfileViewModel_HiltModule;
import org.valnoria.gliv.ux.profile.ServicesStatusActivity_GeneratedInjector;
import org.valnoria.gliv.ux.profile.ServicesStatusViewModel_HiltModule;
import org.valnoria.gliv.ux.profile.SettingsFragment_GeneratedInjector;
import org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceFragment_GeneratedInjector;
import org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel_HiltModule;
import org.valnoria.gliv.ux.profile.update.UpdateFragment_GeneratedInjector;
import org.valnoria.gliv.ux.profile.update.UpdatePagerFragment_GeneratedInjector;
import org.valnoria.gliv.ux.profile.update.UpdateViewModel_HiltModule;
import org.valnoria.gliv.ux.profile.update.UpdatesFragment_GeneratedInjector;
import org.valnoria.gliv.ux.profile.update.UpdatesViewModel_HiltModule;
import org.valnoria.gliv.ux.share.SelectCirclesFragment_GeneratedInjector;
import org.valnoria.gliv.ux.share.SelectCirclesViewModel_HiltModule;
import org.valnoria.gliv.ux.share.ShareFragment_GeneratedInjector;
import org.valnoria.gliv.ux.share.ShareViewModel_HiltModule;
import org.valnoria.gliv.ux.share.SharedCirclesFragment_GeneratedInjector;
import org.valnoria.gliv.ux.share.SharedCirclesViewModel_HiltModule;
import org.valnoria.gliv.ux.today.TodayFragment_GeneratedInjector;
import org.valnoria.gliv.ux.today.TodayViewModel_HiltModule;
import org.valnoria.gliv.ux.today.filter.TodayFiltersFragment_GeneratedInjector;
import org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel_HiltModule;

/**
 * Only holds the nested modules and components. It has no state or behaviour of its own; Dagger
 * reads the annotations on the nested types to assemble the graph.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; only the nested types are used.
   */
  private App_HiltComponents() {}

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Code that asks for a ServiceComponentBuilder, such as ServiceComponentManager through the
     * entry point SingletonC implements, receives ServiceC.Builder. Without this binding that
     * entry point could not be satisfied and the graph would fail to compile.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Supplies the builder that SingletonC hands out through the
     * ActivityRetainedComponentBuilderEntryPoint it implements, so an ActivityRetainedC is always
     * created from the root graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC sits below the retained component and inherits
   * its view model bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Satisfies ActivityComponentManager.ActivityComponentBuilderEntryPoint, which
     * ActivityRetainedC implements. An ActivityC can therefore only be built once an
     * ActivityRetainedC exists.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a sibling of FragmentC rather than its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC. A view whose
     * component comes from this builder sees activity-level and higher bindings, but nothing from
     * a fragment.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing FragmentC one level below it.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Serves FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC. A
     * fragment's component is therefore built from its host activity's component and inherits
     * everything that component can provide.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC the deepest level of the tree.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Serves ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on FragmentC. Views
     * created under a fragment this way reach fragment, activity, retained and singleton bindings.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installs no modules and extends no injector interface. Every binding reachable here therefore
   * comes from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * This nested Builder pattern repeats for every subcomponent. Extending the platform builder
     * interface makes Dagger implement a builder for this subcomponent, and the matching builder
     * module binds it into the parent.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects the fragments listed below. Each injector interface it extends adds a
   * members-injection method, which Dagger implements against this component's graph, so a
   * fragment needs its injector listed here before this component can inject it. The modules add
   * the view model factory bindings fragments use and declare ViewWithFragmentC as a child.
   * Because FragmentC sits under ActivityC and ActivityRetainedC, the view model modules installed
   * higher up resolve here.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      MrnAddFragment_GeneratedInjector,
      CirclesFragment_GeneratedInjector,
      CircleDetailFragment_GeneratedInjector,
      ChildrensCirclesFragment_GeneratedInjector,
      CircleFeedFragment_GeneratedInjector,
      PostDetailsFragment_GeneratedInjector,
      ReportContentFragment_GeneratedInjector,
      ReportedContentFragment_GeneratedInjector,
      AddCallingFragment_GeneratedInjector,
      AddPersonFragment_GeneratedInjector,
      AdministratorEditFragment_GeneratedInjector,
      MemberProfileFragment_GeneratedInjector,
      MembersFragment_GeneratedInjector,
      CirclesSetupFragment_GeneratedInjector,
      UnitCirclesFragment_GeneratedInjector,
      DiscoverNavFragment_GeneratedInjector,
      AnnouncementFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      DiscoverFiltersFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector,
      ImageViewFragment_GeneratedInjector,
      SwimNativeFragment_GeneratedInjector,
      SwimWebFragment_GeneratedInjector,
      EditEventFragment_GeneratedInjector,
      EventLinkFragment_GeneratedInjector,
      EventNavFragment_GeneratedInjector,
      ViewEventFragment_GeneratedInjector,
      EventLocationFragment_GeneratedInjector,
      RsvpFragment_GeneratedInjector,
      StartFragment_GeneratedInjector,
      NoteNavFragment_GeneratedInjector,
      NoteFragment_GeneratedInjector,
      NoteFilterFragment_GeneratedInjector,
      NotesFragment_GeneratedInjector,
      UceOnboardingFragment_GeneratedInjector,
      ProgressFragment_GeneratedInjector,
      ReminderStepEditFragment_GeneratedInjector,
      ReminderStepTabsFragment_GeneratedInjector,
      TagFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfilePhotoFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FeedPreferenceFragment_GeneratedInjector,
      UpdateFragment_GeneratedInjector,
      UpdatePagerFragment_GeneratedInjector,
      UpdatesFragment_GeneratedInjector,
      SelectCirclesFragment_GeneratedInjector,
      ShareFragment_GeneratedInjector,
      SharedCirclesFragment_GeneratedInjector,
      TodayFragment_GeneratedInjector,
      TodayFiltersFragment_GeneratedInjector {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule inside ActivityC; that binding
    // is the only route shown for creating a FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views built without a fragment. Extending CastButton.InjectHelper makes Dagger
   * implement that helper's methods. ViewC installs no modules, so those methods are satisfied
   * only from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent,
      CastButton.InjectHelper {
    /**
     * Bound to ViewComponentBuilder inside ActivityC by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the listed activities. Its modules declare FragmentC and ViewC as children, add
   * activity-level view model factory bindings and bring in the activity module wrapper. As a
   * child of ActivityRetainedC it also sees the view model bindings installed there. The three
   * entry point interfaces let the platform managers fetch the default view model factory, and the
   * fragment and view builders, from this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MrnPlacesActivity_GeneratedInjector,
      SignInActivity_GeneratedInjector,
      SignInBrokerActivity_GeneratedInjector,
      PhotoViewActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      NavActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      CustomCircleJobsActivity_GeneratedInjector,
      ServicesStatusActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder in ActivityRetainedC, so an ActivityC is always created
    // from an existing ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the view model modules. Their bindings live in the retained component, which survives
   * activity configuration changes, and every ActivityC and FragmentC built beneath it shares
   * them. A new view model module must be added here before activities and fragments below can
   * resolve it. The lifecycle module works with the ActivityRetainedLifecycleEntryPoint to expose
   * the retained lifecycle, and ActivityCBuilderModule makes ActivityC a child.
   */
  @Subcomponent(
      modules = {
          AddCallingViewModel_HiltModule.class,
          AddPersonViewModel_HiltModule.class,
          AlbumViewModel_HiltModule.class,
          AnnouncementViewModel_HiltModule.class,
          ActivityCBuilderModule.class,
          ChildrensCirclesViewModel_HiltModule.class,
          CircleFeedViewModel_HiltModule.class,
          CircleViewModel_HiltModule.class,
          CirclesSetupViewModel_HiltModule.class,
          CirclesViewModel_HiltModule.class,
          CustomCircleJobsViewModel_HiltModule.class,
          DiscoverFiltersViewModel_HiltModule.class,
          DiscoverViewModel_HiltModule.class,
          EditEventViewModel_HiltModule.class,
          EventLinkViewModel_HiltModule.class,
          EventLocationViewModel_HiltModule.class,
          EventNavViewModel_HiltModule.class,
          FeedPreferenceViewModel_HiltModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MemberProfileViewModel_HiltModule.class,
          MembersViewModel_HiltModule.class,
          MrnAddViewModel_HiltModule.class,
          NavViewModel_HiltModule.class,
          NoteFilterViewModel_HiltModule.class,
          NoteNavViewModel_HiltModule.class,
          NoteViewModel_HiltModule.class,
          NotesViewModel_HiltModule.class,
          OnBoardingViewModel_HiltModule.class,
          PhotoViewModel_HiltModule.class,
          PostDetailsViewModel_HiltModule.class,
          ProfilePhotoViewModel_HiltModule.class,
          ProfileViewModel_HiltModule.class,
          ReminderStepViewModel_HiltModule.class,
          ReportContentViewModel_HiltModule.class,
          ReportedContentViewModel_HiltModule.class,
          RsvpViewModel_HiltModule.class,
          SearchViewModel_HiltModule.class,
          SelectCirclesViewModel_HiltModule.class,
          ServicesStatusViewModel_HiltModule.class,
          ShareViewModel_HiltModule.class,
          SharedCirclesViewModel_HiltModule.class,
          SwimNativeViewModel_HiltModule.class,
          SwimWebViewModel_HiltModule.class,
          TagFilterViewModel_HiltModule.class,
          TagViewModel_HiltModule.class,
          TodayFiltersViewModel_HiltModule.class,
          TodayViewModel_HiltModule.class,
          UceOnboardingViewModel_HiltModule.class,
          UnitCirclesViewModel_HiltModule.class,
          UpdateViewModel_HiltModule.class,
          UpdatesViewModel_HiltModule.class,
          VideoViewModel_HiltModule.class,
          ViewEventViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that injects the two services whose injectors it extends. It installs no
   * modules, so those services receive only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      MediaService_GeneratedInjector,
      CloudMessagingService_GeneratedInjector {
    /**
     * Reaches ServiceComponentManager through SingletonC's ServiceComponentBuilderEntryPoint,
     * using the binding in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          OccurrenceWorker_HiltModule.class,
          RepoModule.class,
          SavePrefsWorker_HiltModule.class,
          SessionRefreshWorker_HiltModule.class,
          WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      App_GeneratedInjector,
      ActivityLifecycleTrackerInitializer.ActivityLifecycleCallbacksInitializerInjector,
      CoilInitializer.CoilInitializerInjector,
      ExceptionLoggingInitializer.ExceptionLoggingInitializerInjector,
      FeedbackRemoteConfigSyncInitializer.FeedbackRemoteConfigSyncInjector,
      LoggingInitializer.LoggingInitializerInjector,
      PrefsInitializer.PrefsInitializerInjector,
      WorkManagerInitializer.WorkManagerInitializerInjector,
      NotifyBroadcastReceiver.InjectHelper,
      NotifyBroadcastReceiver_GeneratedInjector,
      OktaMigration.InjectHelper,
      InjectHelper.Helper,
      SwimViewModel.InjectHelper,
      BaseEventViewModel.InjectHelper {
  }
}
