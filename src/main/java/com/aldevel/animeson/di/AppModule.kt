/*
 * Supplies the app-wide dependency graph to Hilt: one qualified OkHttpClient, Retrofit service
 * interfaces built from it, and bindings from each repository interface to its implementation.
 * When a service is first requested, Hilt builds the client through provideOkHttpClient, then that
 * service's Retrofit instance with its own base URL and converter. The JSON API uses Gson, while
 * the video, photo and download services use the scalars converter, so their responses arrive as
 * raw strings or primitives. Every provider is scoped @Singleton, so each object is built once and
 * shared for the life of the application component.
 */
package com.aldevel.animeson.di

import android.content.Context
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.network.DownloadServicesApi
import com.aldevel.animeson.data.network.Mp4Service
import com.aldevel.animeson.data.network.NetworkInterceptor
import com.aldevel.animeson.data.network.PhotoService
import com.aldevel.animeson.screens.auth.signup.SignUpRepository
import com.aldevel.animeson.screens.auth.signup.SignUpRepositoryImpl
import com.aldevel.animeson.screens.common.CommonRepository
import com.aldevel.animeson.screens.common.CommonRepositoryImpl
import com.aldevel.animeson.screens.detail.DetailRepository
import com.aldevel.animeson.screens.detail.DetailRepositoryImpl
import com.aldevel.animeson.screens.detail.comments.CommentRepository
import com.aldevel.animeson.screens.detail.comments.CommentsRepositoryImpl
import com.aldevel.animeson.screens.home.HomeRepository
import com.aldevel.animeson.screens.home.HomeRepositoryImpl
import com.aldevel.animeson.screens.home.notification.NotificationRepository
import com.aldevel.animeson.screens.home.notification.NotificationRepositoryImpl
import com.aldevel.animeson.screens.home.seeall.SeeAllRepository
import com.aldevel.animeson.screens.home.seeall.SeeAllRepositoryImpl
import com.aldevel.animeson.screens.mylist.MyListRepository
import com.aldevel.animeson.screens.mylist.MyListRepositoryImpl
import com.aldevel.animeson.screens.profile.games.scratch.ScratchRepository
import com.aldevel.animeson.screens.profile.games.scratch.ScratchRepositoryImpl
import com.aldevel.animeson.screens.profile.games.wheel.WheelRepository
import com.aldevel.animeson.screens.profile.games.wheel.WheelRepositoryImpl
import com.aldevel.animeson.screens.profile.harem.HaremRepository
import com.aldevel.animeson.screens.profile.harem.HaremRepositoryImpl
import com.aldevel.animeson.screens.profile.watched.WatchedRepository
import com.aldevel.animeson.screens.profile.watched.WatchedRepositoryImpl
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarRepository
import com.aldevel.animeson.screens.releasecalendar.ReleaseCalendarRepositoryImpl
import com.aldevel.animeson.screens.search.SearchRepository
import com.aldevel.animeson.screens.search.SearchRepositoryImpl
import com.aldevel.animeson.screens.search.filter.FilterRepository
import com.aldevel.animeson.screens.search.filter.FilterRepositoryImpl
import com.aldevel.animeson.screens.videoplayer.VideoPlayerRepository
import com.aldevel.animeson.screens.videoplayer.VideoPlayerRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Installing in SingletonComponent ties every binding here to the application's lifetime; because
 * this is an object, Hilt calls its providers without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The cast throws ClassCastException at injection time if the application class registered in
     * the manifest is not CaseStudyApplication, so every consumer of this binding depends on that
     * class being registered.
     */
    @Provides
    @Singleton
    fun provideApplication(@ApplicationContext app: Context) = app as CaseStudyApplication

    @Provides
    @Singleton
    fun providePokeService(@PpOkHttpClient ppOkHttpClient: OkHttpClient) =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("animeson.api.url", "https://api.animeson.example/"))
            .client(ppOkHttpClient)
            .build()
            .create(AnimeService::class.java)

    @Provides
    @Singleton
    fun provideMp4Service(@PpOkHttpClient ppOkHttpClient: OkHttpClient): Mp4Service {
        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BASIC
        // Scalars conversion returns bodies as String or primitive values instead of parsed
        // objects. The client is the shared qualified instance, so its interceptors and timeouts
        // apply.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("animeson.mp4.url", "https://mp4.videohost.example/"))
            .client(ppOkHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(Mp4Service::class.java)
    }

    @Provides
    @Singleton
    fun providePhotoService(@PpOkHttpClient ppOkHttpClient: OkHttpClient): PhotoService {
        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BASIC
        // This provider has the same shape as provideMp4Service: the shared client, scalars
        // conversion, and a base URL that its own system property can override.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("animeson.photo.url", "https://catbox.moe/user/"))
            .client(ppOkHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(PhotoService::class.java)
    }

    @Provides
    @Singleton
    fun provideDownloadService(@PpOkHttpClient ppOkHttpClient: OkHttpClient): DownloadServicesApi {
        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BASIC
        // There is no client() call here, so Retrofit creates its own default OkHttpClient. These
        // requests skip NetworkInterceptor and logging, and they use OkHttp's default timeouts
        // rather than the ones set in provideOkHttpClient.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("animeson.download.url", "https://sibnet.ru"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(DownloadServicesApi::class.java)
    }

    @Provides
    @Singleton
    fun provideHomeRepository(homeRepository: HomeRepositoryImpl): HomeRepository = homeRepository

    @Provides
    @Singleton
    fun provideCommentRepository(commentRepository: CommentsRepositoryImpl): CommentRepository =
        commentRepository

    @Provides
    @Singleton
    fun provideCommonRepository(commonRepository: CommonRepositoryImpl): CommonRepository =
        commonRepository

    @Provides
    @Singleton
    fun provideSearchRepository(searchRepository: SearchRepositoryImpl): SearchRepository =
        searchRepository

    @Provides
    @Singleton
    fun provideDetailRepository(detailRepository: DetailRepositoryImpl): DetailRepository =
        detailRepository

    @Provides
    @Singleton
    fun provideVideoPlayerRepository(videoPlayerRepository: VideoPlayerRepositoryImpl): VideoPlayerRepository =
        videoPlayerRepository

    @Provides
    @Singleton
    fun provideHaremRepository(haremRepository: HaremRepositoryImpl): HaremRepository =
        haremRepository

    @Provides
    @Singleton
    fun provideWheelRepository(wheelRepository: WheelRepositoryImpl): WheelRepository =
        wheelRepository

    @Provides
    @Singleton
    fun provideWatchedRepository(watchedRepository: WatchedRepositoryImpl): WatchedRepository =
        watchedRepository

    @Provides
    @Singleton
    fun provideNotificationRepository(notificationRepository: NotificationRepositoryImpl): NotificationRepository =
        notificationRepository

    @Provides
    @Singleton
    fun provideFilterRepository(filterRepository: FilterRepositoryImpl): FilterRepository =
        filterRepository

    /**
     * This uses the same binding pattern; Hilt resolves it by return type, so the function name
     * plays no part in injection.
     */
    @Provides
    @Singleton
    fun provideSeaAllRepository(seeAllRepository: SeeAllRepositoryImpl): SeeAllRepository =
        seeAllRepository

    @Provides
    @Singleton
    fun provideSignUpRepository(signUpRepository: SignUpRepositoryImpl): SignUpRepository =
        signUpRepository

    @Provides
    @Singleton
    fun provideReleaseCalendarRepository(releaseCalendarRepository: ReleaseCalendarRepositoryImpl): ReleaseCalendarRepository =
        releaseCalendarRepository

    @Provides
    @Singleton
    fun provideMyListRepository(myListRepository: MyListRepositoryImpl): MyListRepository =
        myListRepository

    @Provides
    @Singleton
    fun provideScratchRepository(scratchRepository: ScratchRepositoryImpl): ScratchRepository =
        scratchRepository

    @PpOkHttpClient
    @Provides
    @Singleton
    fun provideOkHttpClient(networkInterceptor: NetworkInterceptor): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        return OkHttpClient.Builder().apply {
            // Passing null disables the HTTP disk cache, so every call goes to the network.
            cache(null)
            connectTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            // readTimeout is set twice, and the builder keeps the last value, so reads time out
            // after 10 s, not 30 s. The connect timeout is 10 s and the write timeout is 30 s.
            readTimeout(30L, TimeUnit.SECONDS)
            readTimeout(10L, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so NetworkInterceptor is
            // outermost. The logger therefore records the request after any changes
            // NetworkInterceptor makes, and it sees the response before NetworkInterceptor does.
            // BASIC level logs only the request and response lines with timing and body size, not
            // headers or bodies.
            addInterceptor(networkInterceptor)
            addInterceptor(loggingInterceptor)
        }.build()
    }
}
