/*
 * Application startup: after Hilt injection it initialises AppPreferences and OneSignal, and it
 * gives WorkManager a factory that builds workers through Hilt. It also keeps one app-open ad at a
 * time. loadAdIfAvailable fills appOpenAd and showAdIfAvailable displays and clears it, while two
 * flags stop a second load or show from overlapping. Callers load before showing; a show with
 * nothing loaded just calls the listener.
 */
package com.aldevel.animeson.di

import android.app.Activity
import android.content.Intent
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.aldevel.animeson.MainActivity
import com.aldevel.animeson.data.preference.AppPreferences
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.json.JSONObject

/**
 * The app's Application: root of the Hilt graph, WorkManager configuration (workers are built by
 * Hilt), OneSignal's push opens and holder of the app-open ad the splash screen shows.
 */
@HiltAndroidApp
class CaseStudyApplication : Hilt_CaseStudyApplication(), Configuration.Provider {

    /**
     * Set by Hilt_CaseStudyApplication.onCreate before this class's onCreate body runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Holds at most one loaded, unshown ad. It is cleared once the ad is dismissed or fails to
     * show, which lets the next load start.
     */
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    override fun onCreate() {
        super.onCreate()
        // Runs before the push handler is registered, because that handler writes to
        // AppPreferences.
        AppPreferences.init(this)
        // Push: OneSignal's app id is a setting, none is built in. Opening a push stores its deep link
        // (and the episode a "videoScreen" link plays) for the splash, then starts it.
        OneSignal.initWithContext(this)
        OneSignal.setAppId(System.getProperty("animeson.onesignal.appId", ""))
        OneSignal.setNotificationOpenedHandler { opened ->
            val data = opened.notification.additionalData ?: JSONObject()
            // optString returns empty text for a missing key, so fields absent from a push
            // overwrite earlier stored values.
            AppPreferences.deepLink = data.optString("deepLink")
            AppPreferences.animeId = data.optString("animeId")
            AppPreferences.animeImage = data.optString("animeImage")
            AppPreferences.animeName = data.optString("animeName")
            AppPreferences.episode = data.optString("episode")
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // Application context, not from an activity.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Reads workerFactory, so WorkManager must not be initialised before injection has run in
     * onCreate.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    /** Starts loading an app-open ad unless one is loaded or loading. */
    fun loadAdIfAvailable(activity: Activity) {
        // A call made while an ad is loading or already held does nothing, so at most one request
        // is in flight.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(activity, AD_UNIT_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Only the loading flag is reset and appOpenAd stays null. A later show then calls
                // its listener at once, and a later load may retry.
                isLoadingAd = false
            }
        })
    }

    /** Shows the loaded ad; the listener is called once it is closed, or at once when there is none. */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // A call during a show returns without calling its own listener; only the caller of the
        // show in progress is notified.
        if (isShowingAd) return
        val ad = appOpenAd ?: run {
            onShowAdCompleteListener.onShowAdComplete()
            return
        }
        // Set before show so that both dismissal and failure are seen. Each clears the ad, so it
        // is shown only once, and then notifies the listener.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
            }
        }
        // Marked before show so that a second call arriving while the ad opens is ignored.
        isShowingAd = true
        ad.show(activity)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    private companion object {
        /** Google's sample app-open ad unit. */
        const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
    }
}
