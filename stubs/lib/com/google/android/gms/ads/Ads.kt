// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not usable here):
// the request, error and callback types the app uses. It never loads or shows an ad.
package com.google.android.gms.ads

/** An ad request; carries nothing, since nothing is ever fetched. */
class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        /** Same code as the real SDK's ERROR_CODE_NO_FILL. */
        const val ERROR_CODE_NO_FILL = 3
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/**
 * The real callback also has onAdClicked and onAdImpression; only these three hooks exist here.
 */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}
