// Stand-in for the SuperAwesome SDK.
package tv.superawesome.sdk.publisher

import android.app.Application
import android.content.Context
import android.view.View

/**
 * Empty here; the real init sets up the SDK.
 */
object AwesomeAds { fun init(application: Application, loggingEnabled: Boolean) {} }

object SAVersion { fun getSDKVersion(pluginName: String?) = "android_8.4.0" }

enum class SAEvent { adLoaded, adFailedToLoad, adShown, adClicked, adEnded, adClosed }

interface SAInterface { fun onEvent(placementId: Int, event: SAEvent) }

/**
 * Answers at once, failing ids of zero or below; the real SDK fetches over the network.
 */
private fun SAInterface.load(placementId: Int) =
    onEvent(placementId, if (placementId > 0) SAEvent.adLoaded else SAEvent.adFailedToLoad)

open class SAFullscreenAd {
    var testMode = false; private set
    private var listener: SAInterface? = null

    fun setListener(listener: SAInterface) { this.listener = listener }
    fun setTestMode(enabled: Boolean) { testMode = enabled }
    fun load(placementId: Int, context: Context) { listener?.load(placementId) }

    fun play(placementId: Int, context: Context) {
        for (event in listOf(SAEvent.adShown, SAEvent.adEnded, SAEvent.adClosed)) listener?.onEvent(placementId, event)
    }
}

object SAInterstitialAd : SAFullscreenAd()

object SAVideoAd : SAFullscreenAd() {
    fun setSmallClick(enabled: Boolean) {}
    fun setCloseAtEnd(enabled: Boolean) {}
    fun setCloseButton(enabled: Boolean) {}
}

class SABannerAd(context: Context) : View(context) {
    private var placementId = 0
    private var listener: SAInterface? = null
    fun setListener(listener: SAInterface) { this.listener = listener }

    fun load(placementId: Int) {
        this.placementId = placementId
        listener?.load(placementId)
    }

    fun play(context: Context) { listener?.onEvent(placementId, SAEvent.adShown) }
}
