/*
 * Declares the Hilt component tree for the application: a singleton root plus child components for
 * the activity-retained, activity, view-model, fragment, view, view-with-fragment and service
 * levels. Each small builder module names one child component and binds that child's Builder to
 * the matching Hilt builder interface, so any component that installs the module can create that
 * child. The root installs the activity-retained and service builders. Activity-retained installs
 * the activity and view-model builders, activity installs the fragment and view builders, and
 * fragment installs the view-with-fragment builder. The application and two activities are
 * injected through the injector interfaces that the root and activity components implement.
 */
package com.aldevel.animeson.di;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.aldevel.animeson.MainActivity_GeneratedInjector;
import com.aldevel.animeson.billing.BillingViewModel_HiltModules;
import com.aldevel.animeson.data.NotificationViewModel_HiltModules;
import com.aldevel.animeson.data.local.DownloadLocalViewModel_HiltModules;
import com.aldevel.animeson.data.local.RoomViewModel_HiltModules;
import com.aldevel.animeson.data.local.VideoPlayerRoomViewModel_HiltModules;
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel_HiltModules;
import com.aldevel.animeson.screens.chat.ChatViewModel_HiltModules;
import com.aldevel.animeson.screens.common.CommonViewModel_HiltModules;
import com.aldevel.animeson.screens.detail.DetailViewModel_HiltModules;
import com.aldevel.animeson.screens.detail.comments.CommentsViewModel_HiltModules;
import com.aldevel.animeson.screens.download.DownloadViewModel_HiltModules;
import com.aldevel.animeson.screens.home.HomeViewModel_HiltModules;
import com.aldevel.animeson.screens.home.seeall.SeeAllViewModel_HiltModules;
import com.aldevel.animeson.screens.mylist.MyListViewModel_HiltModules;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchViewModel_HiltModules;
import com.aldevel.animeson.screens.profile.games.wheel.WheelViewModel_HiltModules;
import com.aldevel.animeson.screens.profile.harem.HaremViewModel_HiltModules;
import com.aldevel.animeson.screens.profile.watched.WatchedViewModel_HiltModules;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarViewModel_HiltModules;
import com.aldevel.animeson.screens.search.SearchViewModel_HiltModules;
import com.aldevel.animeson.screens.search.filter.FilterViewModel_HiltModules;
import com.aldevel.animeson.screens.splash.SplashViewModel_HiltModules;
import com.aldevel.animeson.screens.usersetup.UserInformationViewModel_HiltModules;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity_GeneratedInjector;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel_HiltModules;
import com.aldevel.animeson.screens.videoplayer.worker.EpisodeSaveWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class CaseStudyApplication_HiltComponents {
  /**
   * The private constructor blocks outside instantiation; the class is only a namespace for the
   * nested modules and components.
   */
  private CaseStudyApplication_HiltComponents() {
  }

  /**
   * Installing this module makes ViewWithFragmentC a child of the installing component, which here
   * is FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, which is the only component here that installs this
   * module.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager obtain a FragmentComponentBuilder that is really
     * FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, so views attached to an activity can build their own
   * component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so view-model components are created below the
   * activity-retained level and not below a single activity instance.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Requests for ViewModelComponentBuilder are served by ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC; each activity component is therefore built from
   * the retained component above it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes the activity-retained component a direct child of the
   * root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get their component straight from the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root component. Its modules provide application-wide bindings: repositories, database,
   * notifications, application context, worker factory and the episode-save worker, plus builders
   * for the activity-retained and service children. By implementing
   * CaseStudyApplication_GeneratedInjector it can inject the application. Its entry-point
   * interfaces expose the activity-retained and service builders, and the fragment context flag,
   * to code that holds only the root.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          EpisodeSaveWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NotificationModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CaseStudyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Leaf component for views created inside a fragment; with no modules of its own it sees only
   * the bindings of FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC gets this builder through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC. It installs the view-with-fragment builder module, and its
   * entry points expose fragment view-model factories and a way to build ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views attached to an activity; it installs no modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-model component. Each BindsModule adds the binding for one view model, and the
   * HiltViewModelFactory module and entry point let the factory look those bindings up. Two
   * NotificationViewModel_HiltModules classes live in different packages, so the second is written
   * with its full package name to keep the names from clashing.
   */
  @Subcomponent(
      modules = {
          BillingViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          DetailViewModel_HiltModules.BindsModule.class,
          DownloadLocalViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          HaremViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InputValidationAutoViewModel_HiltModules.BindsModule.class,
          MyListViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          com.aldevel.animeson.screens.home.notification.NotificationViewModel_HiltModules.BindsModule.class,
          ReleaseCalendarViewModel_HiltModules.BindsModule.class,
          RoomViewModel_HiltModules.BindsModule.class,
          ScratchViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeeAllViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          UserInformationViewModel_HiltModules.BindsModule.class,
          VideoPlayerRoomViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class,
          WatchedViewModel_HiltModules.BindsModule.class,
          WheelViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC builds this component through ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component. It implements the MainActivity and VideoPlayerActivity injector
   * interfaces, so those two activities are injected here. It also installs builders for its
   * fragment and view children and exposes view-model factory entry points.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      VideoPlayerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Activity-retained component. Its KeyModule entries cover the same 25 view models as the
   * BindsModule entries in ViewModelC, one for one, and it installs the builders for ActivityC and
   * ViewModelC. The lifecycle module and entry point give access to the retained lifecycle object.
   */
  @Subcomponent(
      modules = {
          BillingViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          DetailViewModel_HiltModules.KeyModule.class,
          DownloadLocalViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          HaremViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InputValidationAutoViewModel_HiltModules.KeyModule.class,
          MyListViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          com.aldevel.animeson.screens.home.notification.NotificationViewModel_HiltModules.KeyModule.class,
          ReleaseCalendarViewModel_HiltModules.KeyModule.class,
          RoomViewModel_HiltModules.KeyModule.class,
          ScratchViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeeAllViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          UserInformationViewModel_HiltModules.KeyModule.class,
          VideoPlayerRoomViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class,
          WatchedViewModel_HiltModules.KeyModule.class,
          WheelViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC builds this component through ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component, created from SingletonC through ServiceCBuilderModule; it installs no
   * modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
