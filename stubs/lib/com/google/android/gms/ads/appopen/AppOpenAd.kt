// Stand-in for Google Mobile Ads' com.google.android.gms.ads.appopen.AppOpenAd: every load fails
// with a no-fill LoadAdError, so no app-open ad is ever shown.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /** Reports at once that no ad is available. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            // The real SDK calls back later, after a network request; here the callback runs
            // before load returns.
            loadCallback.onAdFailedToLoad(
                LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads")
            )
        }
    }
}
