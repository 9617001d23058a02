/*
 * Builds the app's dependency-injection graph as a tree of Dagger components, each tied to one
 * Android lifetime. SingletonC is the root, and its builder modules attach ActivityRetainedC and
 * ServiceC. ActivityRetainedC attaches ActivityC and ViewModelC, ActivityC attaches FragmentC and
 * ViewC, and FragmentC attaches ViewWithFragmentC. A child sees every binding of its ancestors but
 * never the reverse, so a binding must be installed at or above each component that needs it.
 * Framework classes get their dependencies by casting a component to an injector or entry-point
 * interface it implements and calling that interface's methods.
 */
package org.valnoria.gliv;import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;import dagger.Binds;import dagger.Component;import dagger.Subcomponent;import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.valnoria.gliv.inject.AppModule;
import org.valnoria.gliv.inject.AuthModule;
import org.valnoria.gliv.inject.CoroutinesModule;
import org.valnoria.gliv.inject.NotifierModule;
import org.valnoria.gliv.model.api.ApiModule;
import org.valnoria.gliv.model.webservice.firebase.util.InjectHelper;
import org.valnoria.gliv.receiver.NotifyBroadcastReceiver;
import org.valnoria.gliv.receiver.NotifyBroadcastReceiver_GeneratedInjector;
import org.valnoria.gliv.service.CloudMessagingService_GeneratedInjector;
import org.valnoria.gliv.startup.ActivityLifecycleTrackerInitializer;
import org.valnoria.gliv.startup.CoilInitializer;
import org.valnoria.gliv.startup.ExceptionLoggingInitializer;
import org.valnoria.gliv.startup.FeedbackRemoteConfigSyncInitializer;
import org.valnoria.gliv.startup.LoggingInitializer;
import org.valnoria.gliv.startup.PrefsInitializer;
import org.valnoria.gliv.startup.WorkManagerInitializer;
import org.valnoria.gliv.ux.auth.account.ManageAccountViewModel_HiltModules;
import org.valnoria.gliv.ux.auth.mrn.MrnAddViewModel_HiltModules;
import org.valnoria.gliv.ux.auth.pin.PinViewModel_HiltModules;
import org.valnoria.gliv.ux.auth.select.SelectAccountViewModel_HiltModules;
import org.valnoria.gliv.ux.auth.signin.SignInActivity_GeneratedInjector;
import org.valnoria.gliv.ux.auth.signin.SignInBrokerActivity_GeneratedInjector;
import org.valnoria.gliv.ux.circle.admin.CircleAdministrationViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.crop.CirclePhotoCropViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.detail.CircleDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.drawer.CircleFeedDrawerViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.flex.calling.AddCallingViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.flex.person.AddPersonViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.flex.remove.RemoveMemberViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.home.CircleHomeViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.list.CircleListViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.list.FamilyCirclesViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.list.UnitCirclesViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.member.list.MemberListViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.post.PostDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.report.ReportedContentViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.share.CircleShareViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.share.SelectCirclesViewModel_HiltModules;
import org.valnoria.gliv.ux.circle.sharedList.SharedListViewModel_HiltModules;
import org.valnoria.gliv.ux.discover.announce.AnnouncementViewModel_HiltModules;
import org.valnoria.gliv.ux.discover.content.DiscoverContentViewModel_HiltModules;
import org.valnoria.gliv.ux.discover.filter.DiscoverFilterViewModel_HiltModules;
import org.valnoria.gliv.ux.discover.home.DiscoverHomeViewModel_HiltModules;
import org.valnoria.gliv.ux.discover.home.FavoritesViewModel_HiltModules;
import org.valnoria.gliv.ux.discover.search.DiscoverSearchViewModel_HiltModules;
import org.valnoria.gliv.ux.event.BaseEventViewModel;
import org.valnoria.gliv.ux.event.detail.EventDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.event.edit.EventEditViewModel_HiltModules;
import org.valnoria.gliv.ux.event.filter.EventFilterViewModel_HiltModules;
import org.valnoria.gliv.ux.event.ideas.ActivityIdeasViewModel_HiltModules;
import org.valnoria.gliv.ux.event.link.EventLinkViewModel_HiltModules;
import org.valnoria.gliv.ux.event.location.EventLocationViewModel_HiltModules;
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsViewModel_HiltModules;
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.complete.GoalCompleteViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.edit.GoalEditViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.home.GoalHomeViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.ideas.GoalIdeasViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.list.GoalListViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.step.edit.StepEditViewModel_HiltModules;
import org.valnoria.gliv.ux.goal.upcoming.GoalUpcomingViewModel_HiltModules;
import org.valnoria.gliv.ux.media.image.edit.MediaImageEditViewModel_HiltModules;
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridViewModel_HiltModules;
import org.valnoria.gliv.ux.media.image.view.MediaImageViewModel_HiltModules;
import org.valnoria.gliv.ux.media.video.VideoActivity_GeneratedInjector;
import org.valnoria.gliv.ux.media.video.VideoViewModel_HiltModules;
import org.valnoria.gliv.ux.media.web.WebViewModel_HiltModules;
import org.valnoria.gliv.ux.nav.NavActivity_GeneratedInjector;
import org.valnoria.gliv.ux.nav.NavViewModel_HiltModules;
import org.valnoria.gliv.ux.nav.OnBoardingActivity_GeneratedInjector;
import org.valnoria.gliv.ux.nav.OnBoardingViewModel_HiltModules;
import org.valnoria.gliv.ux.nav.SettingsIconButtonViewModel_HiltModules;
import org.valnoria.gliv.ux.nav.SplashActivity_GeneratedInjector;
import org.valnoria.gliv.ux.reminder.detail.ReminderDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.about.AboutViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.crop.ProfilePhotoCropViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.feedback.FeedbackViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.home.SettingsHomeViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.personalization.PersonalizationViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.status.ServicesStatusActivity_GeneratedInjector;
import org.valnoria.gliv.ux.settings.status.ServicesStatusViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.update.UpdatePagerViewModel_HiltModules;
import org.valnoria.gliv.ux.settings.update.UpdatesViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.addtocollection.AddToCollectionViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.collection.CollectionsEditViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.home.ThoughtHomeViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.linkgoal.LinkGoalViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.list.ThoughtListViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.main.ThoughtMainViewModel_HiltModules;
import org.valnoria.gliv.ux.thought.reminder.ReminderListViewModel_HiltModules;
import org.valnoria.gliv.work.OccurrenceWorker_HiltModule;
import org.valnoria.gliv.work.SavePrefsWorker_HiltModule;
import org.valnoria.gliv.work.SessionRefreshWorker_HiltModule;

/**
 * Holds nothing but nested types, so each component, builder and builder module can be named as
 * App_HiltComponents.X; the outer class has no state of its own.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder can't be created; only the nested types are ever used.
   */
  private App_HiltComponents() {
  }

  /**
   * Declaring ServiceC as a subcomponent here makes it a child of whichever component installs
   * this module. SingletonC installs it, so service-scoped objects can use singleton bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the ServiceC builder under the library's generic ServiceComponentBuilder type. Code
     * that asks for that type then receives this app's builder without naming ServiceC. Without
     * this binding that request has nothing to resolve to.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root. It sits
   * above every activity and ViewModel component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete builder to ActivityRetainedComponentBuilder. That is the type handed out
     * through the retained-component builder entry point SingletonC implements. Without it no
     * retained component, and so no activity or ViewModel component, could be built.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath its activity's retained
   * component and can use that component's bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets code that knows only ActivityComponentBuilder obtain this app's ActivityC builder.
     * ActivityRetainedC implements ActivityComponentBuilderEntryPoint to hand that builder out.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. ViewModel bindings therefore cannot depend on activity-scoped or fragment-scoped
   * objects.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds the ViewModelC builder to ViewModelComponentBuilder, which is the type the ViewModel
     * factory machinery asks for whenever it builds a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views injected through ViewC see activity and higher bindings but
   * no fragment bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the ViewC builder to ViewComponentBuilder, which is reached through the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds the FragmentC builder to FragmentComponentBuilder, which is reached through the
     * FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sees fragment bindings as well as activity ones,
   * unlike ViewC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the ViewWithFragmentC builder to ViewWithFragmentComponentBuilder, which is reached
     * through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      SignInActivity_GeneratedInjector,
      SignInBrokerActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      NavActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ServicesStatusActivity_GeneratedInjector {
    // Declares nothing beyond ActivityComponentBuilder, so building an ActivityC takes only the
    // inputs that interface declares. ActivityCBuilderModule exposes it under that type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          ActivityIdeasViewModel_HiltModules.BindsModule.class,
          AddCallingViewModel_HiltModules.BindsModule.class,
          AddPersonViewModel_HiltModules.BindsModule.class,
          AddToCollectionViewModel_HiltModules.BindsModule.class,
          AnnouncementViewModel_HiltModules.BindsModule.class,
          CircleAdministrationViewModel_HiltModules.BindsModule.class,
          CircleDetailViewModel_HiltModules.BindsModule.class,
          CircleFeedDrawerViewModel_HiltModules.BindsModule.class,
          CircleFeedViewModel_HiltModules.BindsModule.class,
          CircleHomeViewModel_HiltModules.BindsModule.class,
          CircleListViewModel_HiltModules.BindsModule.class,
          CirclePhotoCropViewModel_HiltModules.BindsModule.class,
          CircleShareViewModel_HiltModules.BindsModule.class,
          CirclesSetupViewModel_HiltModules.BindsModule.class,
          CollectionsEditViewModel_HiltModules.BindsModule.class,
          DiscoverContentViewModel_HiltModules.BindsModule.class,
          DiscoverFilterViewModel_HiltModules.BindsModule.class,
          DiscoverHomeViewModel_HiltModules.BindsModule.class,
          DiscoverSearchViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          EventEditViewModel_HiltModules.BindsModule.class,
          EventFilterViewModel_HiltModules.BindsModule.class,
          EventLinkViewModel_HiltModules.BindsModule.class,
          EventLocationViewModel_HiltModules.BindsModule.class,
          EventRsvpsViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          FamilyCirclesViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          GoalCompleteViewModel_HiltModules.BindsModule.class,
          GoalDetailViewModel_HiltModules.BindsModule.class,
          GoalEditViewModel_HiltModules.BindsModule.class,
          GoalHomeViewModel_HiltModules.BindsModule.class,
          GoalIdeasViewModel_HiltModules.BindsModule.class,
          GoalListViewModel_HiltModules.BindsModule.class,
          GoalUpcomingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LinkGoalViewModel_HiltModules.BindsModule.class,
          ManageAccountViewModel_HiltModules.BindsModule.class,
          MediaImageEditViewModel_HiltModules.BindsModule.class,
          MediaImageGridViewModel_HiltModules.BindsModule.class,
          MediaImageViewModel_HiltModules.BindsModule.class,
          MemberDetailViewModel_HiltModules.BindsModule.class,
          MemberListViewModel_HiltModules.BindsModule.class,
          MrnAddViewModel_HiltModules.BindsModule.class,
          NavViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PersonalizationViewModel_HiltModules.BindsModule.class,
          PinViewModel_HiltModules.BindsModule.class,
          PostDetailViewModel_HiltModules.BindsModule.class,
          ProfilePhotoCropViewModel_HiltModules.BindsModule.class,
          ProfilePhotoViewModel_HiltModules.BindsModule.class,
          ReflectionDetailViewModel_HiltModules.BindsModule.class,
          ReflectionEditViewModel_HiltModules.BindsModule.class,
          ReminderDetailViewModel_HiltModules.BindsModule.class,
          ReminderEditViewModel_HiltModules.BindsModule.class,
          ReminderListViewModel_HiltModules.BindsModule.class,
          RemoveMemberViewModel_HiltModules.BindsModule.class,
          ReportedContentViewModel_HiltModules.BindsModule.class,
          SelectAccountViewModel_HiltModules.BindsModule.class,
          SelectCirclesViewModel_HiltModules.BindsModule.class,
          ServicesStatusViewModel_HiltModules.BindsModule.class,
          SettingsHomeViewModel_HiltModules.BindsModule.class,
          SettingsIconButtonViewModel_HiltModules.BindsModule.class,
          SharedListViewModel_HiltModules.BindsModule.class,
          StepDetailViewModel_HiltModules.BindsModule.class,
          StepEditViewModel_HiltModules.BindsModule.class,
          ThoughtDetailViewModel_HiltModules.BindsModule.class,
          ThoughtEditViewModel_HiltModules.BindsModule.class,
          ThoughtHomeViewModel_HiltModules.BindsModule.class,
          ThoughtListViewModel_HiltModules.BindsModule.class,
          ThoughtMainViewModel_HiltModules.BindsModule.class,
          UnitCirclesViewModel_HiltModules.BindsModule.class,
          UpdatePagerViewModel_HiltModules.BindsModule.class,
          UpdatesViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Empty builder, so a ViewModelC is built only from the inputs ViewModelComponentBuilder
    // declares. ViewModelCBuilderModule binds it to that type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          AboutViewModel_HiltModules.KeyModule.class,
          ActivityIdeasViewModel_HiltModules.KeyModule.class,
          AddCallingViewModel_HiltModules.KeyModule.class,
          AddPersonViewModel_HiltModules.KeyModule.class,
          AddToCollectionViewModel_HiltModules.KeyModule.class,
          AnnouncementViewModel_HiltModules.KeyModule.class,
          CircleAdministrationViewModel_HiltModules.KeyModule.class,
          CircleDetailViewModel_HiltModules.KeyModule.class,
          CircleFeedDrawerViewModel_HiltModules.KeyModule.class,
          CircleFeedViewModel_HiltModules.KeyModule.class,
          CircleHomeViewModel_HiltModules.KeyModule.class,
          CircleListViewModel_HiltModules.KeyModule.class,
          CirclePhotoCropViewModel_HiltModules.KeyModule.class,
          CircleShareViewModel_HiltModules.KeyModule.class,
          CirclesSetupViewModel_HiltModules.KeyModule.class,
          CollectionsEditViewModel_HiltModules.KeyModule.class,
          DiscoverContentViewModel_HiltModules.KeyModule.class,
          DiscoverFilterViewModel_HiltModules.KeyModule.class,
          DiscoverHomeViewModel_HiltModules.KeyModule.class,
          DiscoverSearchViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          EventEditViewModel_HiltModules.KeyModule.class,
          EventFilterViewModel_HiltModules.KeyModule.class,
          EventLinkViewModel_HiltModules.KeyModule.class,
          EventLocationViewModel_HiltModules.KeyModule.class,
          EventRsvpsViewModel_HiltModules.KeyModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          FamilyCirclesViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          GoalCompleteViewModel_HiltModules.KeyModule.class,
          GoalDetailViewModel_HiltModules.KeyModule.class,
          GoalEditViewModel_HiltModules.KeyModule.class,
          GoalHomeViewModel_HiltModules.KeyModule.class,
          GoalIdeasViewModel_HiltModules.KeyModule.class,
          GoalListViewModel_HiltModules.KeyModule.class,
          GoalUpcomingViewModel_HiltModules.KeyModule.class,
          LinkGoalViewModel_HiltModules.KeyModule.class,
          ManageAccountViewModel_HiltModules.KeyModule.class,
          MediaImageEditViewModel_HiltModules.KeyModule.class,
          MediaImageGridViewModel_HiltModules.KeyModule.class,
          MediaImageViewModel_HiltModules.KeyModule.class,
          MemberDetailViewModel_HiltModules.KeyModule.class,
          MemberListViewModel_HiltModules.KeyModule.class,
          MrnAddViewModel_HiltModules.KeyModule.class,
          NavViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PersonalizationViewModel_HiltModules.KeyModule.class,
          PinViewModel_HiltModules.KeyModule.class,
          PostDetailViewModel_HiltModules.KeyModule.class,
          ProfilePhotoCropViewModel_HiltModules.KeyModule.class,
          ProfilePhotoViewModel_HiltModules.KeyModule.class,
          ReflectionDetailViewModel_HiltModules.KeyModule.class,
          ReflectionEditViewModel_HiltModules.KeyModule.class,
          ReminderDetailViewModel_HiltModules.KeyModule.class,
          ReminderEditViewModel_HiltModules.KeyModule.class,
          ReminderListViewModel_HiltModules.KeyModule.class,
          RemoveMemberViewModel_HiltModules.KeyModule.class,
          ReportedContentViewModel_HiltModules.KeyModule.class,
          SelectAccountViewModel_HiltModules.KeyModule.class,
          SelectCirclesViewModel_HiltModules.KeyModule.class,
          ServicesStatusViewModel_HiltModules.KeyModule.class,
          SettingsHomeViewModel_HiltModules.KeyModule.class,
          SettingsIconButtonViewModel_HiltModules.KeyModule.class,
          SharedListViewModel_HiltModules.KeyModule.class,
          StepDetailViewModel_HiltModules.KeyModule.class,
          StepEditViewModel_HiltModules.KeyModule.class,
          ThoughtDetailViewModel_HiltModules.KeyModule.class,
          ThoughtEditViewModel_HiltModules.KeyModule.class,
          ThoughtHomeViewModel_HiltModules.KeyModule.class,
          ThoughtListViewModel_HiltModules.KeyModule.class,
          ThoughtMainViewModel_HiltModules.KeyModule.class,
          UnitCirclesViewModel_HiltModules.KeyModule.class,
          UpdatePagerViewModel_HiltModules.KeyModule.class,
          UpdatesViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty builder exposed as ActivityRetainedComponentBuilder. SingletonC hands it out through
    // the retained-component builder entry point it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      CloudMessagingService_GeneratedInjector,
      org.valnoria.gliv.service.MediaService_GeneratedInjector,
      org.valnoria.mobile.media.MediaService_GeneratedInjector {
    /**
     * Exposed as ServiceComponentBuilder through ServiceCBuilderModule. The
     * ServiceComponentBuilderEntryPoint on SingletonC is how a service reaches this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, so fragments reach it only
     * through their activity's ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, which only
     * FragmentC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          CoroutinesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NotifierModule.class,
          OccurrenceWorker_HiltModule.class,
          SavePrefsWorker_HiltModule.class,
          SessionRefreshWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      App_GeneratedInjector,
      NotifyBroadcastReceiver_GeneratedInjector,
      InjectHelper.Helper,
      NotifyBroadcastReceiver.InjectHelper,
      ActivityLifecycleTrackerInitializer.ActivityLifecycleCallbacksInitializerInjector,
      CoilInitializer.CoilInitializerInjector,
      ExceptionLoggingInitializer.ExceptionLoggingInitializerInjector,
      FeedbackRemoteConfigSyncInitializer.FeedbackRemoteConfigSyncInjector,
      LoggingInitializer.LoggingInitializerInjector,
      PrefsInitializer.PrefsInitializerInjector,
      WorkManagerInitializer.WorkManagerInitializerInjector,
      BaseEventViewModel.InjectHelper {
  }
}
