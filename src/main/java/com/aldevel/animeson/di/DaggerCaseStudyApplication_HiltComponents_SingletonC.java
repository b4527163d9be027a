/*
 * Wires the app's object graph by hand: a root component holds cached, app-wide services (HTTP
 * client, network services, repositories, the database and its DAOs, notification objects), and
 * nested components for retained activity state, activities, fragments, views, services and
 * ViewModels reach back to it for shared objects. Each component pairs a builder, which checks its
 * required input and constructs the implementation, with a private implementation that keeps
 * references to every parent component. Objects are made lazily through SwitchingProvider classes
 * whose integer id picks the recipe in a switch, so nothing is built until first asked for.
 * Repositories and services are wrapped so that one instance is reused, while use cases, mappers
 * and ViewModels are constructed fresh on each request. The only entry point is builder(), which
 * must receive an ApplicationContextModule before build().
 */
package com.aldevel.animeson.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.aldevel.animeson.MainActivity;
import com.aldevel.animeson.billing.BillingViewModel;
import com.aldevel.animeson.billing.BillingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.data.NotificationViewModel;
import com.aldevel.animeson.data.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.data.dao.DownloadDao;
import com.aldevel.animeson.data.dao.RecentlySearchedDao;
import com.aldevel.animeson.data.dao.VideoPlayerDao;
import com.aldevel.animeson.data.local.AnimesonDatabase;
import com.aldevel.animeson.data.local.DownloadLocalViewModel;
import com.aldevel.animeson.data.local.DownloadLocalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.data.local.DownloadRepositoryImpl;
import com.aldevel.animeson.data.local.RoomRepositoryImpl;
import com.aldevel.animeson.data.local.RoomViewModel;
import com.aldevel.animeson.data.local.RoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.data.local.VideoPlayerRoomImpl;
import com.aldevel.animeson.data.local.VideoPlayerRoomViewModel;
import com.aldevel.animeson.data.local.VideoPlayerRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.data.network.AnimeService;
import com.aldevel.animeson.data.network.DownloadServicesApi;
import com.aldevel.animeson.data.network.Mp4Service;
import com.aldevel.animeson.data.network.NetworkInterceptor;
import com.aldevel.animeson.data.network.PhotoService;
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel;
import com.aldevel.animeson.screens.auth.InputValidationAutoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.auth.signup.SignUpMapper;
import com.aldevel.animeson.screens.auth.signup.SignUpRepository;
import com.aldevel.animeson.screens.auth.signup.SignUpRepositoryImpl;
import com.aldevel.animeson.screens.auth.signup.SignUpUseCase;
import com.aldevel.animeson.screens.chat.ChatViewModel;
import com.aldevel.animeson.screens.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.common.CommonMapper;
import com.aldevel.animeson.screens.common.CommonRepository;
import com.aldevel.animeson.screens.common.CommonRepositoryImpl;
import com.aldevel.animeson.screens.common.CommonUseCase;
import com.aldevel.animeson.screens.common.CommonViewModel;
import com.aldevel.animeson.screens.common.CommonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.detail.DetailAnimeMapper;
import com.aldevel.animeson.screens.detail.DetailRepository;
import com.aldevel.animeson.screens.detail.DetailRepositoryImpl;
import com.aldevel.animeson.screens.detail.DetailUseCase;
import com.aldevel.animeson.screens.detail.DetailViewModel;
import com.aldevel.animeson.screens.detail.DetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.detail.comments.CommentMapper;
import com.aldevel.animeson.screens.detail.comments.CommentRepository;
import com.aldevel.animeson.screens.detail.comments.CommentUseCase;
import com.aldevel.animeson.screens.detail.comments.CommentsRepositoryImpl;
import com.aldevel.animeson.screens.detail.comments.CommentsViewModel;
import com.aldevel.animeson.screens.detail.comments.CommentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.download.DownloadViewModel;
import com.aldevel.animeson.screens.download.DownloadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.home.HomeMapper;
import com.aldevel.animeson.screens.home.HomeRepository;
import com.aldevel.animeson.screens.home.HomeRepositoryImpl;
import com.aldevel.animeson.screens.home.HomeUseCase;
import com.aldevel.animeson.screens.home.HomeViewModel;
import com.aldevel.animeson.screens.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.home.notification.NotificationMapper;
import com.aldevel.animeson.screens.home.notification.NotificationRepository;
import com.aldevel.animeson.screens.home.notification.NotificationRepositoryImpl;
import com.aldevel.animeson.screens.home.notification.NotificationUseCase;
import com.aldevel.animeson.screens.home.seeall.SeeAllMapper;
import com.aldevel.animeson.screens.home.seeall.SeeAllRepository;
import com.aldevel.animeson.screens.home.seeall.SeeAllRepositoryImpl;
import com.aldevel.animeson.screens.home.seeall.SeeAllUseCase;
import com.aldevel.animeson.screens.home.seeall.SeeAllViewModel;
import com.aldevel.animeson.screens.home.seeall.SeeAllViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.mylist.MyListMapper;
import com.aldevel.animeson.screens.mylist.MyListRepository;
import com.aldevel.animeson.screens.mylist.MyListRepositoryImpl;
import com.aldevel.animeson.screens.mylist.MyListUseCase;
import com.aldevel.animeson.screens.mylist.MyListViewModel;
import com.aldevel.animeson.screens.mylist.MyListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchMapper;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchRepository;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchRepositoryImpl;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchUseCase;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchViewModel;
import com.aldevel.animeson.screens.profile.games.scratch.ScratchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.profile.games.wheel.WheelMapper;
import com.aldevel.animeson.screens.profile.games.wheel.WheelRepository;
import com.aldevel.animeson.screens.profile.games.wheel.WheelRepositoryImpl;
import com.aldevel.animeson.screens.profile.games.wheel.WheelUseCase;
import com.aldevel.animeson.screens.profile.games.wheel.WheelViewModel;
import com.aldevel.animeson.screens.profile.games.wheel.WheelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.profile.harem.HaremMapper;
import com.aldevel.animeson.screens.profile.harem.HaremRepository;
import com.aldevel.animeson.screens.profile.harem.HaremRepositoryImpl;
import com.aldevel.animeson.screens.profile.harem.HaremUseCase;
import com.aldevel.animeson.screens.profile.harem.HaremViewModel;
import com.aldevel.animeson.screens.profile.harem.HaremViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.profile.watched.WatchedListMap;
import com.aldevel.animeson.screens.profile.watched.WatchedRepository;
import com.aldevel.animeson.screens.profile.watched.WatchedRepositoryImpl;
import com.aldevel.animeson.screens.profile.watched.WatchedUseCase;
import com.aldevel.animeson.screens.profile.watched.WatchedViewModel;
import com.aldevel.animeson.screens.profile.watched.WatchedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarMapper;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarRepository;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarRepositoryImpl;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarUseCase;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarViewModel;
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.search.SearchMapper;
import com.aldevel.animeson.screens.search.SearchRepository;
import com.aldevel.animeson.screens.search.SearchRepositoryImpl;
import com.aldevel.animeson.screens.search.SearchUseCase;
import com.aldevel.animeson.screens.search.SearchViewModel;
import com.aldevel.animeson.screens.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.search.filter.FilterMapper;
import com.aldevel.animeson.screens.search.filter.FilterRepository;
import com.aldevel.animeson.screens.search.filter.FilterRepositoryImpl;
import com.aldevel.animeson.screens.search.filter.FilterUseCase;
import com.aldevel.animeson.screens.search.filter.FilterViewModel;
import com.aldevel.animeson.screens.search.filter.FilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.splash.SplashViewModel;
import com.aldevel.animeson.screens.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.usersetup.UserInformationViewModel;
import com.aldevel.animeson.screens.usersetup.UserInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerActivity;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerMapper;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerRepository;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerRepositoryImpl;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerUseCase;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel;
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.aldevel.animeson.screens.videoplayer.worker.EpisodeSaveWorker;
import com.aldevel.animeson.screens.videoplayer.worker.EpisodeSaveWorker_AssistedFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no state of its own; every component type below is a private nested class, so outside code
 * can reach the graph only through builder() and the abstract component types it returns.
 */
public final class DaggerCaseStudyApplication_HiltComponents_SingletonC {
  /**
   * The private constructor blocks instances of the outer class, which serves only as a namespace
   * for builder() and the nested component classes.
   */
  private DaggerCaseStudyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent Builder, so two calls followed by build() give two separate
   * root components with separate caches (for example two OkHttpClient instances).
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module instance the root component actually reads; build() fails if it was
   * never supplied.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() checks it before
     * constructing SingletonCImpl.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Even though the argument is discarded, a null value still throws NullPointerException
      // here, so callers cannot pass null to any of these setters.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Setting this twice keeps only the last module; null is rejected immediately with
     * NullPointerException instead of failing later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // As with the other discarded-module setters, the non-null check is the only effect, and the
      // builder is returned for chaining.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * Produces the root component; every other component in this file is reached from the returned
     * instance, never from a separate builder() entry point.
     */
    public CaseStudyApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was skipped,
      // so an incomplete builder cannot produce a component whose context lookups would hit a null
      // module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component: owns every app-wide cached provider and the factory methods that assemble
   * repositories and use cases from them. Child components store a reference to this object and
   * call its providers, so all screens share the instances cached here for as long as this object
   * lives.
   */
  private static final class SingletonCImpl extends CaseStudyApplication_HiltComponents.SingletonC {
    /**
     * Read lazily by SwitchingProvider cases 11, 18, 19, 20 and by BillingViewModel creation to
     * obtain the application or its Context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to each SwitchingProvider so the provider can read the other provider
     * fields and helper methods when get() runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by the four network-service providers (ids 2, 5, 7 and 21); because it is cached,
     * every service receives the same client object.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Cached service that nearly every repository implementation below receives through get();
     * building it first forces creation of the shared OkHttpClient.
     */
    private Provider<AnimeService> providePokeServiceProvider;

    private Provider<VideoPlayerRepository> provideVideoPlayerRepositoryProvider;

    private Provider<Mp4Service> provideMp4ServiceProvider;

    private Provider<DetailRepository> provideDetailRepositoryProvider;

    /**
     * Wrapped with SingleCheck rather than DoubleCheck, so the factory object is cached but
     * creation is not synchronized; each worker it creates is still a new instance.
     */
    private Provider<EpisodeSaveWorker_AssistedFactory> episodeSaveWorker_AssistedFactoryProvider;

    private Provider<PhotoService> providePhotoServiceProvider;

    private Provider<CommonRepository> provideCommonRepositoryProvider;

    private Provider<CommentRepository> provideCommentRepositoryProvider;

    private Provider<WatchedRepository> provideWatchedRepositoryProvider;

    /**
     * Cached database handle; the DownloadDao, RecentlySearchedDao and VideoPlayerDao providers
     * all call get() on it, so the three DAOs come from one database object.
     */
    private Provider<AnimesonDatabase> getAppDbProvider;

    private Provider<DownloadDao> downloadDaoProvider;

    private Provider<FilterRepository> provideFilterRepositoryProvider;

    private Provider<SearchRepository> provideSearchRepositoryProvider;

    private Provider<HaremRepository> provideHaremRepositoryProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<SignUpRepository> provideSignUpRepositoryProvider;

    private Provider<MyListRepository> provideMyListRepositoryProvider;

    /**
     * Two providers of the same NotificationCompat.Builder type are kept apart by field and by
     * switch id (18 and 19), each building from a different module method and caching its own
     * instance.
     */
    private Provider<NotificationCompat.Builder> provideNotificationBuilderProvider;

    private Provider<NotificationCompat.Builder> provideSecondNotificationBuilderProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerProvider;

    private Provider<DownloadServicesApi> provideDownloadServiceProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<ReleaseCalendarRepository> provideReleaseCalendarRepositoryProvider;

    private Provider<RecentlySearchedDao> getRecentlySearchedDaoProvider;

    private Provider<ScratchRepository> provideScratchRepositoryProvider;

    private Provider<SeeAllRepository> provideSeaAllRepositoryProvider;

    private Provider<VideoPlayerDao> getVideoPlayerDaoProvider;

    private Provider<WheelRepository> provideWheelRepositoryProvider;

    /**
     * Stores the module before initialize runs; the switch cases read
     * singletonCImpl.applicationContextModule only when get() is called, which cannot happen until
     * the constructor returns.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Every provider field must be assigned before any get() call, because SwitchingProvider
      // looks sibling providers up through singletonCImpl at call time; running initialize inside
      // the constructor guarantees that.
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new repository implementation on each call, but the AnimeService it receives comes
     * from the cached provider; in practice it is called only once, from case 1 under DoubleCheck.
     */
    private VideoPlayerRepositoryImpl videoPlayerRepositoryImpl() {
      return new VideoPlayerRepositoryImpl(providePokeServiceProvider.get());
    }

    /**
     * Not cached: each call makes a new VideoPlayerUseCase and a new VideoPlayerMapper, while the
     * repository inside is the single cached instance. The worker factory and VideoPlayerViewModel
     * both call this, so each gets its own use case around the shared repository.
     */
    private VideoPlayerUseCase videoPlayerUseCase() {
      return new VideoPlayerUseCase(provideVideoPlayerRepositoryProvider.get(), new VideoPlayerMapper());
    }

    /**
     * Combines two cached services, AnimeService and Mp4Service, which both draw on the same
     * OkHttpClient through their own providers.
     */
    private DetailRepositoryImpl detailRepositoryImpl() {
      return new DetailRepositoryImpl(providePokeServiceProvider.get(), provideMp4ServiceProvider.get());
    }

    /**
     * Argument order here is mapper first, then repository, the reverse of videoPlayerUseCase;
     * constructors in this file differ in order, so a new use case must match its own constructor.
     */
    private DetailUseCase detailUseCase() {
      return new DetailUseCase(new DetailAnimeMapper(), provideDetailRepositoryProvider.get());
    }

    /**
     * Keys must be the worker's fully qualified class name as a string; a worker whose name has no
     * entry here cannot be built through this factory map.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // ImmutableMap.of builds a one-entry map; the raw Provider cast is needed because Java
      // generics will not treat the specific factory provider type as a provider of the wildcard
      // type.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.aldevel.animeson.screens.videoplayer.worker.EpisodeSaveWorker", (Provider) episodeSaveWorker_AssistedFactoryProvider);
    }

    /**
     * Not cached: each call builds a new HiltWorkerFactory over a new map, though both wrap the
     * same cached assisted-factory provider.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Only repository here that takes PhotoService; it and AnimeService share one OkHttpClient,
     * since both providers call provideOkHttpClientProvider.get().
     */
    private CommonRepositoryImpl commonRepositoryImpl() {
      return new CommonRepositoryImpl(providePokeServiceProvider.get(), providePhotoServiceProvider.get());
    }

    /**
     * Like the repository factories that follow, it takes only the cached AnimeService, so every
     * such repository talks through one service and one HTTP client.
     */
    private CommentsRepositoryImpl commentsRepositoryImpl() {
      return new CommentsRepositoryImpl(providePokeServiceProvider.get());
    }

    private WatchedRepositoryImpl watchedRepositoryImpl() {
      return new WatchedRepositoryImpl(providePokeServiceProvider.get());
    }

    private FilterRepositoryImpl filterRepositoryImpl() {
      return new FilterRepositoryImpl(providePokeServiceProvider.get());
    }

    private SearchRepositoryImpl searchRepositoryImpl() {
      return new SearchRepositoryImpl(providePokeServiceProvider.get());
    }

    private HaremRepositoryImpl haremRepositoryImpl() {
      return new HaremRepositoryImpl(providePokeServiceProvider.get());
    }

    private HomeRepositoryImpl homeRepositoryImpl() {
      return new HomeRepositoryImpl(providePokeServiceProvider.get());
    }

    private SignUpRepositoryImpl signUpRepositoryImpl() {
      return new SignUpRepositoryImpl(providePokeServiceProvider.get());
    }

    private MyListRepositoryImpl myListRepositoryImpl() {
      return new MyListRepositoryImpl(providePokeServiceProvider.get());
    }

    private NotificationRepositoryImpl notificationRepositoryImpl() {
      return new NotificationRepositoryImpl(providePokeServiceProvider.get());
    }

    private ReleaseCalendarRepositoryImpl releaseCalendarRepositoryImpl() {
      return new ReleaseCalendarRepositoryImpl(providePokeServiceProvider.get());
    }

    private ScratchRepositoryImpl scratchRepositoryImpl() {
      return new ScratchRepositoryImpl(providePokeServiceProvider.get());
    }

    private SeeAllRepositoryImpl seeAllRepositoryImpl() {
      return new SeeAllRepositoryImpl(providePokeServiceProvider.get());
    }

    private WheelRepositoryImpl wheelRepositoryImpl() {
      return new WheelRepositoryImpl(providePokeServiceProvider.get());
    }

    /**
     * Assignments follow dependency order, e.g. id 3 (OkHttpClient) before id 2 (AnimeService)
     * before id 1 (VideoPlayerRepository). Nothing is created here, since each wrapper defers to
     * its SwitchingProvider until the first get().
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck wraps the switching provider so the first get() runs case 3 under a lock and
      // stores the result; later calls on this field return the same OkHttpClient.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      // Trace of a first request: get() here runs case 2, which calls
      // provideOkHttpClientProvider.get(); that runs case 3 and caches the client, then the
      // service is built and cached. A second get() returns the stored AnimeService without
      // touching case 2 or 3.
      this.providePokeServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnimeService>(singletonCImpl, 2));
      this.provideVideoPlayerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoPlayerRepository>(singletonCImpl, 1));
      this.provideMp4ServiceProvider = DoubleCheck.provider(new SwitchingProvider<Mp4Service>(singletonCImpl, 5));
      this.provideDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DetailRepository>(singletonCImpl, 4));
      // Id 0 maps to the worker assisted factory; SingleCheck caches the first result without
      // locking, so concurrent first calls could each build a factory, with one result kept.
      this.episodeSaveWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<EpisodeSaveWorker_AssistedFactory>(singletonCImpl, 0));
      this.providePhotoServiceProvider = DoubleCheck.provider(new SwitchingProvider<PhotoService>(singletonCImpl, 7));
      this.provideCommonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommonRepository>(singletonCImpl, 6));
      this.provideCommentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommentRepository>(singletonCImpl, 8));
      this.provideWatchedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WatchedRepository>(singletonCImpl, 9));
      // Id 11 must be assigned along with id 10, because case 10 reads getAppDbProvider through
      // singletonCImpl when it runs.
      this.getAppDbProvider = DoubleCheck.provider(new SwitchingProvider<AnimesonDatabase>(singletonCImpl, 11));
      this.downloadDaoProvider = DoubleCheck.provider(new SwitchingProvider<DownloadDao>(singletonCImpl, 10));
      this.provideFilterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FilterRepository>(singletonCImpl, 12));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 13));
      this.provideHaremRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HaremRepository>(singletonCImpl, 14));
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 15));
      this.provideSignUpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SignUpRepository>(singletonCImpl, 16));
      this.provideMyListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyListRepository>(singletonCImpl, 17));
      // Ids 18, 19 and 20 all build from the application Context obtained through
      // ApplicationContextModule at get() time, not at initialize time.
      this.provideNotificationBuilderProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCompat.Builder>(singletonCImpl, 18));
      this.provideSecondNotificationBuilderProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCompat.Builder>(singletonCImpl, 19));
      this.provideNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManagerCompat>(singletonCImpl, 20));
      this.provideDownloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<DownloadServicesApi>(singletonCImpl, 21));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonCImpl, 22));
      this.provideReleaseCalendarRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReleaseCalendarRepository>(singletonCImpl, 23));
      this.getRecentlySearchedDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecentlySearchedDao>(singletonCImpl, 24));
      this.provideScratchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScratchRepository>(singletonCImpl, 25));
      this.provideSeaAllRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SeeAllRepository>(singletonCImpl, 26));
      this.getVideoPlayerDaoProvider = DoubleCheck.provider(new SwitchingProvider<VideoPlayerDao>(singletonCImpl, 27));
      // Highest id is 28; the switch in SwitchingProvider.get() must have a matching case for
      // every id used here or get() throws AssertionError.
      this.provideWheelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WheelRepository>(singletonCImpl, 28));
    }

    /**
     * Hands the application instance to the private helper, which performs the actual member
     * injection.
     */
    @Override
    public void injectCaseStudyApplication(CaseStudyApplication caseStudyApplication) {
      injectCaseStudyApplication2(caseStudyApplication);
    }

    /**
     * Returns an empty set, so no Boolean value is contributed under this multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call creates a new builder, and each build() on it creates a new ActivityRetainedCImpl
     * with its own lifecycle cache, all tied to this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components get only the root reference; unlike activities they have no retained or
     * activity parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's worker factory to a newly built HiltWorkerFactory, so WorkManager
     * workers created through it reach EpisodeSaveWorker's assisted factory; returning the
     * instance lets callers chain.
     */
    private CaseStudyApplication injectCaseStudyApplication2(CaseStudyApplication instance) {
      CaseStudyApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Lazy recipe selector: the id fixed at construction picks one switch case, and the case reads
     * other providers through singletonCImpl only when get() is called. It caches nothing itself;
     * the DoubleCheck or SingleCheck wrapper in initialize does the caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Ranges from 0 to 28 and must match a case label in get(); two providers given the same id
       * would build the same binding.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked cast to T relies on initialize pairing each id with a provider field of
        // the matching type; a mismatched id compiles but fails with ClassCastException where the
        // value is used.
        switch (id) {
          case 0: // com.aldevel.animeson.screens.videoplayer.worker.EpisodeSaveWorker_AssistedFactory 
          // Anonymous factory holds no state besides the captured singletonCImpl, so caching one
          // instance under SingleCheck changes no behavior of the workers it makes.
          return (T) new EpisodeSaveWorker_AssistedFactory() {
            @Override
            public EpisodeSaveWorker create(Context context, WorkerParameters workerParams) {
              // Each worker gets new VideoPlayerUseCase and DetailUseCase objects, while the
              // repositories inside them are the cached singletons; Context and WorkerParameters
              // come from WorkManager per run.
              return new EpisodeSaveWorker(context, workerParams, singletonCImpl.videoPlayerUseCase(), singletonCImpl.detailUseCase());
            }
          };

          case 1: // com.aldevel.animeson.screens.videoplayer.VideoPlayerRepository 
          // Wraps a new implementation; because field provideVideoPlayerRepositoryProvider is
          // DoubleCheck-wrapped, this case runs at most once per root component.
          return (T) AppModule_ProvideVideoPlayerRepositoryFactory.provideVideoPlayerRepository(singletonCImpl.videoPlayerRepositoryImpl());

          case 2: // com.aldevel.animeson.data.network.AnimeService 
          // Requests the cached client instead of building one, which is what makes AnimeService
          // share its OkHttpClient with the other network services.
          return (T) AppModule_ProvidePokeServiceFactory.providePokeService(singletonCImpl.provideOkHttpClientProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // Only place an OkHttpClient is built; a new NetworkInterceptor is made here, and since
          // case 3 runs once under DoubleCheck, every request goes through that one interceptor.
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(new NetworkInterceptor());

          case 4: // com.aldevel.animeson.screens.detail.DetailRepository 
          return (T) AppModule_ProvideDetailRepositoryFactory.provideDetailRepository(singletonCImpl.detailRepositoryImpl());

          case 5: // com.aldevel.animeson.data.network.Mp4Service 
          // Same client as AnimeService; if provideOkHttpClientProvider were not cached, each
          // service here would instead get a separate client with its own interceptor.
          return (T) AppModule_ProvideMp4ServiceFactory.provideMp4Service(singletonCImpl.provideOkHttpClientProvider.get());

          case 6: // com.aldevel.animeson.screens.common.CommonRepository 
          return (T) AppModule_ProvideCommonRepositoryFactory.provideCommonRepository(singletonCImpl.commonRepositoryImpl());

          case 7: // com.aldevel.animeson.data.network.PhotoService 
          return (T) AppModule_ProvidePhotoServiceFactory.providePhotoService(singletonCImpl.provideOkHttpClientProvider.get());

          case 8: // com.aldevel.animeson.screens.detail.comments.CommentRepository 
          return (T) AppModule_ProvideCommentRepositoryFactory.provideCommentRepository(singletonCImpl.commentsRepositoryImpl());

          case 9: // com.aldevel.animeson.screens.profile.watched.WatchedRepository 
          return (T) AppModule_ProvideWatchedRepositoryFactory.provideWatchedRepository(singletonCImpl.watchedRepositoryImpl());

          case 10: // com.aldevel.animeson.data.dao.DownloadDao 
          // Depends on case 11 through the cached database provider, so the first DownloadDao
          // request also opens the database if nothing has yet.
          return (T) DatabaseModule_DownloadDaoFactory.downloadDao(singletonCImpl.getAppDbProvider.get());

          case 11: // com.aldevel.animeson.data.local.AnimesonDatabase 
          // The database is built from the Application object held by ApplicationContextModule,
          // not from an activity, so it is not bound to any screen's lifetime.
          return (T) DatabaseModule_GetAppDbFactory.getAppDb(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 12: // com.aldevel.animeson.screens.search.filter.FilterRepository 
          return (T) AppModule_ProvideFilterRepositoryFactory.provideFilterRepository(singletonCImpl.filterRepositoryImpl());

          case 13: // com.aldevel.animeson.screens.search.SearchRepository 
          return (T) AppModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.searchRepositoryImpl());

          case 14: // com.aldevel.animeson.screens.profile.harem.HaremRepository 
          return (T) AppModule_ProvideHaremRepositoryFactory.provideHaremRepository(singletonCImpl.haremRepositoryImpl());

          case 15: // com.aldevel.animeson.screens.home.HomeRepository 
          return (T) AppModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonCImpl.homeRepositoryImpl());

          case 16: // com.aldevel.animeson.screens.auth.signup.SignUpRepository 
          return (T) AppModule_ProvideSignUpRepositoryFactory.provideSignUpRepository(singletonCImpl.signUpRepositoryImpl());

          case 17: // com.aldevel.animeson.screens.mylist.MyListRepository 
          return (T) AppModule_ProvideMyListRepositoryFactory.provideMyListRepository(singletonCImpl.myListRepositoryImpl());

          case 18: // androidx.core.app.NotificationCompat.Builder 
          // Cases 18 to 20 each look up Context at get() time; under DoubleCheck each builder or
          // manager is created once and then reused by every NotificationViewModel.
          return (T) NotificationModule_ProvideNotificationBuilderFactory.provideNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // androidx.core.app.NotificationCompat.Builder 
          // Same return type as case 18 but a separate module method and separate cached instance;
          // NotificationViewModel receives the case 18 object first and this one second.
          return (T) NotificationModule_ProvideSecondNotificationBuilderFactory.provideSecondNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // androidx.core.app.NotificationManagerCompat 
          return (T) NotificationModule_ProvideNotificationManagerFactory.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.aldevel.animeson.data.network.DownloadServicesApi 
          // Fourth user of the shared OkHttpClient; its only consumer in this file is the
          // data-package NotificationViewModel.
          return (T) AppModule_ProvideDownloadServiceFactory.provideDownloadService(singletonCImpl.provideOkHttpClientProvider.get());

          case 22: // com.aldevel.animeson.screens.home.notification.NotificationRepository 
          return (T) AppModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(singletonCImpl.notificationRepositoryImpl());

          case 23: // com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarRepository 
          return (T) AppModule_ProvideReleaseCalendarRepositoryFactory.provideReleaseCalendarRepository(singletonCImpl.releaseCalendarRepositoryImpl());

          case 24: // com.aldevel.animeson.data.dao.RecentlySearchedDao 
          // Second DAO from the same cached database; RoomRepositoryImpl in ViewModelCImpl wraps
          // it.
          return (T) DatabaseModule_GetRecentlySearchedDaoFactory.getRecentlySearchedDao(singletonCImpl.getAppDbProvider.get());

          case 25: // com.aldevel.animeson.screens.profile.games.scratch.ScratchRepository 
          return (T) AppModule_ProvideScratchRepositoryFactory.provideScratchRepository(singletonCImpl.scratchRepositoryImpl());

          case 26: // com.aldevel.animeson.screens.home.seeall.SeeAllRepository 
          // The factory and field keep the "SeaAll" spelling while the repository type is
          // SeeAllRepository; references must use the names exactly as written.
          return (T) AppModule_ProvideSeaAllRepositoryFactory.provideSeaAllRepository(singletonCImpl.seeAllRepositoryImpl());

          case 27: // com.aldevel.animeson.data.dao.VideoPlayerDao 
          // Third DAO drawn from the same database, consumed by VideoPlayerRoomImpl inside the
          // ViewModel component.
          return (T) DatabaseModule_GetVideoPlayerDaoFactory.getVideoPlayerDao(singletonCImpl.getAppDbProvider.get());

          case 28: // com.aldevel.animeson.screens.profile.games.wheel.WheelRepository 
          return (T) AppModule_ProvideWheelRepositoryFactory.provideWheelRepository(singletonCImpl.wheelRepositoryImpl());

          // Reached only for an id with no case above, which would mean initialize and this switch
          // disagree; AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the retained-activity component from only the root reference; the holder passed to
   * savedStateHandleHolder does not affect what build() produces.
   */
  private static final class ActivityRetainedCBuilder implements CaseStudyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      return this;
    }

    @Override
    public CaseStudyApplication_HiltComponents.ActivityRetainedC build() {
      // Each build() yields a fresh retained component with its own cached
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Needs the Activity before build(); it keeps both ancestors so the activity component can
   * create fragment, view and ViewModel builders over the same root and retained state.
   */
  private static final class ActivityCBuilder implements CaseStudyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected immediately, so build() can fail only when activity(...) was never
      // called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CaseStudyApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when the setter was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries three ancestor references so fragments share the activity's retained component and
   * view-model factory rather than creating their own.
   */
  private static final class FragmentCBuilder implements CaseStudyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CaseStudyApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment if fragment(...) was not called before
      // build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds components for views attached through a fragment; it captures the fragment component in
   * addition to the activity chain, unlike ViewCBuilder.
   */
  private static final class ViewWithFragmentCBuilder implements CaseStudyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CaseStudyApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException naming View if view(...) was not called; view(null) already
      // throws NullPointerException earlier.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds components for views attached directly to an activity; the chain stops at the activity,
   * with no fragment reference.
   */
  private static final class ViewCBuilder implements CaseStudyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CaseStudyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates one ViewModel component per SavedStateHandle; only the handle is required, and it is
   * kept for InputValidationAutoViewModel.
   */
  private static final class ViewModelCBuilder implements CaseStudyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once; without a handle build() would throw, so every ViewModelCImpl
      // holds a non-null savedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public CaseStudyApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException naming SavedStateHandle when savedStateHandle(...) was
      // skipped; viewModelLifecycle is not required.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Service components attach directly to the root, so they see only app-wide bindings.
   */
  private static final class ServiceCBuilder implements CaseStudyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CaseStudyApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service if service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Stores the full ancestor chain from root to fragment; the View argument is accepted but not
   * stored.
   */
  private static final class ViewWithFragmentCImpl extends CaseStudyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component; it exposes the activity's view-model factory and a builder for
   * fragment-scoped views.
   */
  private static final class FragmentCImpl extends CaseStudyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity, so a fragment's ViewModels come from the same key set
      // and builder chain; the activity method builds a new factory object on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment as the innermost parent, which ViewWithFragmentCImpl then keeps.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Activity-attached view component holding root, retained and activity references.
   */
  private static final class ViewCImpl extends CaseStudyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component: the place where ViewModel creation is configured, pairing the key set with
   * a builder that makes ViewModel components over the same root and retained parent.
   */
  private static final class ActivityCImpl extends CaseStudyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory object and a new ViewModelCBuilder are made on every call; the builder is
      // what turns each ViewModel request into a ViewModelCImpl with its own SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists 25 keys, one for each ViewModel in ViewModelCImpl's map; both NotificationViewModel
      // classes appear, the home-notification one written with its full package name to avoid the
      // clash with the imported name.
      return ImmutableSet.<String>of(BillingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadLocalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FilterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HaremViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InputValidationAutoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.aldevel.animeson.screens.home.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReleaseCalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScratchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeeAllViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPlayerRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WatchedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WheelViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Separate builder per call; two calls give builders that share root and retained parents
      // but produce independent ViewModel components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder captures this activity component, so every fragment built from it
      // shares this activity's retained component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Per-SavedStateHandle ViewModel component: it builds use cases on demand over the root's cached
   * repositories and exposes a map from ViewModel class name to provider. None of its ViewModel
   * providers are cached, so each get() constructs a new ViewModel.
   */
  private static final class ViewModelCImpl extends CaseStudyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Only InputValidationAutoViewModel (case 10) reads this handle; the other ViewModels built
     * here ignore it.
     */
    private final SavedStateHandle savedStateHandle;

    private Provider<BillingViewModel> billingViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    private Provider<DetailViewModel> detailViewModelProvider;

    private Provider<DownloadLocalViewModel> downloadLocalViewModelProvider;

    private Provider<DownloadViewModel> downloadViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<HaremViewModel> haremViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InputValidationAutoViewModel> inputValidationAutoViewModelProvider;

    private Provider<MyListViewModel> myListViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<com.aldevel.animeson.screens.home.notification.NotificationViewModel> notificationViewModelProvider2;

    private Provider<ReleaseCalendarViewModel> releaseCalendarViewModelProvider;

    private Provider<RoomViewModel> roomViewModelProvider;

    private Provider<ScratchViewModel> scratchViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SeeAllViewModel> seeAllViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<UserInformationViewModel> userInformationViewModelProvider;

    private Provider<VideoPlayerRoomViewModel> videoPlayerRoomViewModelProvider;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    private Provider<WatchedViewModel> watchedViewModelProvider;

    private Provider<WheelViewModel> wheelViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * Shared by Billing, Chat, Common and InputValidationAuto ViewModels; each call returns a new
     * use case and mapper around the single cached CommonRepository.
     */
    private CommonUseCase commonUseCase() {
      return new CommonUseCase(singletonCImpl.provideCommonRepositoryProvider.get(), new CommonMapper());
    }

    private CommentUseCase commentUseCase() {
      return new CommentUseCase(singletonCImpl.provideCommentRepositoryProvider.get(), new CommentMapper());
    }

    /**
     * Used by DetailViewModel, VideoPlayerViewModel and WatchedViewModel; each receives its own
     * WatchedUseCase instance over one shared WatchedRepository.
     */
    private WatchedUseCase watchedUseCase() {
      return new WatchedUseCase(singletonCImpl.provideWatchedRepositoryProvider.get(), new WatchedListMap());
    }

    /**
     * Wraps the cached DownloadDao in a new repository per call; the DAO and database stay shared
     * across all ViewModels.
     */
    private DownloadRepositoryImpl downloadRepositoryImpl() {
      return new DownloadRepositoryImpl(singletonCImpl.downloadDaoProvider.get());
    }

    /**
     * FilterViewModel receives this together with searchUseCase(), so it holds two separate use
     * cases over two different cached repositories.
     */
    private FilterUseCase filterUseCase() {
      return new FilterUseCase(new FilterMapper(), singletonCImpl.provideFilterRepositoryProvider.get());
    }

    private SearchUseCase searchUseCase() {
      return new SearchUseCase(new SearchMapper(), singletonCImpl.provideSearchRepositoryProvider.get());
    }

    private HaremUseCase haremUseCase() {
      return new HaremUseCase(singletonCImpl.provideHaremRepositoryProvider.get(), new HaremMapper());
    }

    private HomeUseCase homeUseCase() {
      return new HomeUseCase(new HomeMapper(), singletonCImpl.provideHomeRepositoryProvider.get());
    }

    private SignUpUseCase signUpUseCase() {
      return new SignUpUseCase(singletonCImpl.provideSignUpRepositoryProvider.get(), new SignUpMapper());
    }

    private MyListUseCase myListUseCase() {
      return new MyListUseCase(singletonCImpl.provideMyListRepositoryProvider.get(), new MyListMapper());
    }

    private NotificationUseCase notificationUseCase() {
      return new NotificationUseCase(new NotificationMapper(), singletonCImpl.provideNotificationRepositoryProvider.get());
    }

    private ReleaseCalendarUseCase releaseCalendarUseCase() {
      return new ReleaseCalendarUseCase(singletonCImpl.provideReleaseCalendarRepositoryProvider.get(), new ReleaseCalendarMapper());
    }

    /**
     * New repository per call over the shared RecentlySearchedDao, so every RoomViewModel reads
     * and writes through the same DAO.
     */
    private RoomRepositoryImpl roomRepositoryImpl() {
      return new RoomRepositoryImpl(singletonCImpl.getRecentlySearchedDaoProvider.get());
    }

    private ScratchUseCase scratchUseCase() {
      return new ScratchUseCase(singletonCImpl.provideScratchRepositoryProvider.get(), new ScratchMapper());
    }

    private SeeAllUseCase seeAllUseCase() {
      return new SeeAllUseCase(new SeeAllMapper(), singletonCImpl.provideSeaAllRepositoryProvider.get());
    }

    /**
     * Like roomRepositoryImpl, a new wrapper each call around a cached DAO from the one shared
     * database.
     */
    private VideoPlayerRoomImpl videoPlayerRoomImpl() {
      return new VideoPlayerRoomImpl(singletonCImpl.getVideoPlayerDaoProvider.get());
    }

    private WheelUseCase wheelUseCase() {
      return new WheelUseCase(singletonCImpl.provideWheelRepositoryProvider.get(), new WheelMapper());
    }

    /**
     * Ids 0 to 24 are assigned one per ViewModel field, matching the cases in this component's
     * SwitchingProvider; none are wrapped in DoubleCheck, so nothing here is cached.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Diamond inference picks Provider<BillingViewModel> from the field type; the id alone
      // decides which ViewModel get() returns.
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.commentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.commonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.detailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.downloadLocalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.downloadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.filterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.haremViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.inputValidationAutoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.myListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      // The second NotificationViewModel field, for the home-notification class; id 13 keeps it
      // distinct from id 12, though both classes share a simple name.
      this.notificationViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.releaseCalendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.roomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.scratchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.seeAllViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.userInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.videoPlayerRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.videoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.watchedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.wheelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map of exactly 25 entries on each call; keys are full class names, which
      // separate the two NotificationViewModel classes. The raw Provider casts are needed because
      // a provider of a specific ViewModel subtype is not a Provider<ViewModel> under Java
      // generics.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(25).put("com.aldevel.animeson.billing.BillingViewModel", ((Provider) billingViewModelProvider)).put("com.aldevel.animeson.screens.chat.ChatViewModel", ((Provider) chatViewModelProvider)).put("com.aldevel.animeson.screens.detail.comments.CommentsViewModel", ((Provider) commentsViewModelProvider)).put("com.aldevel.animeson.screens.common.CommonViewModel", ((Provider) commonViewModelProvider)).put("com.aldevel.animeson.screens.detail.DetailViewModel", ((Provider) detailViewModelProvider)).put("com.aldevel.animeson.data.local.DownloadLocalViewModel", ((Provider) downloadLocalViewModelProvider)).put("com.aldevel.animeson.screens.download.DownloadViewModel", ((Provider) downloadViewModelProvider)).put("com.aldevel.animeson.screens.search.filter.FilterViewModel", ((Provider) filterViewModelProvider)).put("com.aldevel.animeson.screens.profile.harem.HaremViewModel", ((Provider) haremViewModelProvider)).put("com.aldevel.animeson.screens.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.aldevel.animeson.screens.auth.InputValidationAutoViewModel", ((Provider) inputValidationAutoViewModelProvider)).put("com.aldevel.animeson.screens.mylist.MyListViewModel", ((Provider) myListViewModelProvider)).put("com.aldevel.animeson.data.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("com.aldevel.animeson.screens.home.notification.NotificationViewModel", ((Provider) notificationViewModelProvider2)).put("com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarViewModel", ((Provider) releaseCalendarViewModelProvider)).put("com.aldevel.animeson.data.local.RoomViewModel", ((Provider) roomViewModelProvider)).put("com.aldevel.animeson.screens.profile.games.scratch.ScratchViewModel", ((Provider) scratchViewModelProvider)).put("com.aldevel.animeson.screens.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.aldevel.animeson.screens.home.seeall.SeeAllViewModel", ((Provider) seeAllViewModelProvider)).put("com.aldevel.animeson.screens.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.aldevel.animeson.screens.usersetup.UserInformationViewModel", ((Provider) userInformationViewModelProvider)).put("com.aldevel.animeson.data.local.VideoPlayerRoomViewModel", ((Provider) videoPlayerRoomViewModelProvider)).put("com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel", ((Provider) videoPlayerViewModelProvider)).put("com.aldevel.animeson.screens.profile.watched.WatchedViewModel", ((Provider) watchedViewModelProvider)).put("com.aldevel.animeson.screens.profile.games.wheel.WheelViewModel", ((Provider) wheelViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Empty because no ViewModel here is created through an assisted factory.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Same id-switch pattern as the root provider but with access to this component's use-case
     * helpers and saved state; every get() constructs a new ViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Unchecked cast to T holds because initialize pairs each id with a field of the matching
        // ViewModel type.
        switch (id) {
          case 0: // com.aldevel.animeson.billing.BillingViewModel 
          // Receives the Application object, not an activity Context, plus its own CommonUseCase.
          return (T) new BillingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.commonUseCase());

          case 1: // com.aldevel.animeson.screens.chat.ChatViewModel 
          return (T) new ChatViewModel(viewModelCImpl.commonUseCase());

          case 2: // com.aldevel.animeson.screens.detail.comments.CommentsViewModel 
          return (T) new CommentsViewModel(viewModelCImpl.commentUseCase());

          case 3: // com.aldevel.animeson.screens.common.CommonViewModel 
          return (T) new CommonViewModel(viewModelCImpl.commonUseCase());

          case 4: // com.aldevel.animeson.screens.detail.DetailViewModel 
          // Mixes scopes: DetailUseCase comes from the root component's helper and WatchedUseCase
          // from this component's helper, both newly built per call.
          return (T) new DetailViewModel(singletonCImpl.detailUseCase(), viewModelCImpl.watchedUseCase());

          case 5: // com.aldevel.animeson.data.local.DownloadLocalViewModel 
          return (T) new DownloadLocalViewModel(viewModelCImpl.downloadRepositoryImpl());

          case 6: // com.aldevel.animeson.screens.download.DownloadViewModel 
          // Takes no dependencies, so nothing from the graph is touched when it is created.
          return (T) new DownloadViewModel();

          case 7: // com.aldevel.animeson.screens.search.filter.FilterViewModel 
          return (T) new FilterViewModel(viewModelCImpl.filterUseCase(), viewModelCImpl.searchUseCase());

          case 8: // com.aldevel.animeson.screens.profile.harem.HaremViewModel 
          return (T) new HaremViewModel(viewModelCImpl.haremUseCase());

          case 9: // com.aldevel.animeson.screens.home.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.homeUseCase());

          case 10: // com.aldevel.animeson.screens.auth.InputValidationAutoViewModel 
          // Sole consumer of the stored SavedStateHandle; also gets two use cases, each built
          // anew.
          return (T) new InputValidationAutoViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.signUpUseCase(), viewModelCImpl.commonUseCase());

          case 11: // com.aldevel.animeson.screens.mylist.MyListViewModel 
          return (T) new MyListViewModel(viewModelCImpl.myListUseCase());

          case 12: // com.aldevel.animeson.data.NotificationViewModel 
          // Receives four cached root objects: the two notification builders in id order 18 then
          // 19, the notification manager and the download service.
          return (T) new NotificationViewModel(singletonCImpl.provideNotificationBuilderProvider.get(), singletonCImpl.provideSecondNotificationBuilderProvider.get(), singletonCImpl.provideNotificationManagerProvider.get(), singletonCImpl.provideDownloadServiceProvider.get());

          case 13: // com.aldevel.animeson.screens.home.notification.NotificationViewModel 
          return (T) new com.aldevel.animeson.screens.home.notification.NotificationViewModel(viewModelCImpl.notificationUseCase());

          case 14: // com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarViewModel 
          return (T) new ReleaseCalendarViewModel(viewModelCImpl.releaseCalendarUseCase());

          case 15: // com.aldevel.animeson.data.local.RoomViewModel 
          return (T) new RoomViewModel(viewModelCImpl.roomRepositoryImpl());

          case 16: // com.aldevel.animeson.screens.profile.games.scratch.ScratchViewModel 
          return (T) new ScratchViewModel(viewModelCImpl.scratchUseCase());

          case 17: // com.aldevel.animeson.screens.search.SearchViewModel 
          return (T) new SearchViewModel(viewModelCImpl.searchUseCase());

          case 18: // com.aldevel.animeson.screens.home.seeall.SeeAllViewModel 
          return (T) new SeeAllViewModel(viewModelCImpl.seeAllUseCase());

          case 19: // com.aldevel.animeson.screens.splash.SplashViewModel 
          return (T) new SplashViewModel();

          case 20: // com.aldevel.animeson.screens.usersetup.UserInformationViewModel 
          return (T) new UserInformationViewModel();

          case 21: // com.aldevel.animeson.data.local.VideoPlayerRoomViewModel 
          return (T) new VideoPlayerRoomViewModel(viewModelCImpl.videoPlayerRoomImpl());

          case 22: // com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel 
          // Gets three newly built use cases over shared repositories, two from root helpers and
          // one from this component.
          return (T) new VideoPlayerViewModel(singletonCImpl.videoPlayerUseCase(), viewModelCImpl.watchedUseCase(), singletonCImpl.detailUseCase());

          case 23: // com.aldevel.animeson.screens.profile.watched.WatchedViewModel 
          return (T) new WatchedViewModel(viewModelCImpl.watchedUseCase());

          case 24: // com.aldevel.animeson.screens.profile.games.wheel.WheelViewModel 
          return (T) new WheelViewModel(viewModelCImpl.wheelUseCase());

          // Signals an id outside 0 to 24, which would mean initialize and this switch are out of
          // step.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component: it lives across the activities it builds and keeps one
   * ActivityRetainedLifecycle for all of them.
   */
  private static final class ActivityRetainedCImpl extends CaseStudyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single instance per retained component; a different
      // ActivityRetainedCImpl gets its own.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call builds an activity builder tied to this retained component, so every activity
      // made from it shares the lifecycle cached here.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call runs case 0 and stores the result; later calls return that same object.
      return lifecycleProvider.get();
    }

    /**
     * Single-case provider for this component; any id other than 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtained from the library's lifecycle module with no arguments; caching happens in the
          // DoubleCheck wrapper, not here.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component holding only the root reference; the Service argument is accepted but not
   * stored.
   */
  private static final class ServiceCImpl extends CaseStudyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
