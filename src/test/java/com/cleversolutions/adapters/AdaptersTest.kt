/*
 * Runs every adapter through the shared host and play helpers and checks the ordered event labels
 * its agents record, then tests each adapter's setup on its own. The Chartboost tests cover the
 * credential checks and how the privacy and debug flags reach the SDK's consents and logging
 * level. The PSVTarget test checks the tablet flag against screen qualifiers. The SuperAwesome
 * tests check test mode, initialization that finishes only after the main looper runs, and how
 * settings fields pick placement ids. Results are compared as strings, so any change in order or
 * label text fails them.
 */
package com.cleversolutions.adapters

import com.chartboost.sdk.Chartboost
import com.cleversolutions.adapters.awesome.*
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.*
import com.cleversolutions.targetad.TargetAdManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.setQualifiers
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import tv.superawesome.sdk.publisher.*
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    @Test
    fun agentsLoadAndShow() {
        for (adapter in listOf(ChartboostAdapter(), PSVTargetAdapter(), SuperAwesomeAdapter())) {
            val info = host(adapter, false)
            val reports = listOf(adapter.initInterstitial(info), adapter.initRewarded(info),
                adapter.initBanner(info, AdSize(320, 50))).map(::play)
            // Interstitials close without completing, rewarded ads add completed before closed,
            // and banners never report closed.
            assertEquals("[[loaded, shown, closed], [loaded, shown, completed, closed], [loaded, shown]]", "$reports")
        }
        // The stub's cache fails only for an empty location, so this expected NO_AD_FOUND requires
        // the empty inter_Id to arrive there as the location.
        val empty = MediationInfo("", """{"inter_Id":""}""")
        assertEquals("[failed to load: NO_AD_FOUND]", "${play(ChartboostAdapter().initInterstitial(empty), false)}")
        assertThrows(UnsupportedOperationException::class.java) { ChartboostAdapter().initBanner(empty, AdSize(0, 49)) }
    }

    @Test
    fun chartboostCredentials() {
        // Each JSON is applied in turn to the same adapter, so a later string can keep or override
        // what an earlier one set.
        fun adapter(vararg json: String) =
            ChartboostAdapter().apply { json.forEach { prepareSettings(MediationInfo("", it)) } }
        // ID has 24 characters. The four cases fail in order: no appId, a wrong appId, a missing
        // signature, then a wrong signature.
        val errors = listOf("{}", """{"appId":"x"}""", """{"appId":"$ID"}""", """{"appId":"$ID","signature":"x"}""")
        assertEquals("[App Id is empty, Invalid App Id, App Signature is empty, Invalid App signature Id]",
            "${errors.map { adapter(it).verifyError }}")
        // An empty object after valid SETTINGS must not clear the credentials or early init.
        assertTrue(adapter("""{"appId":"x"}""", SETTINGS, "{}").run { isEarlyInit && verifyError == "" })
    }

    @Test
    fun chartboostInitialize() {
        fun start(test: Boolean, json: String, vararg privacy: Boolean?) = ChartboostAdapter().run {
            host(this, test, PrivacySettings(privacy[0], privacy[1], privacy[2]), json)
            initMain()
            val consents = listOf("GDPR", "CCPA", "COPPA").map { Chartboost.consents[it]?.consent }
            "$initialized $consents ${Chartboost.loggingLevel}"
        }
        assertEquals("failed: INVALID_CREDENTIALS [null, null, null] ALL", start(true, "{}", null, null, null))
        assertEquals("success [BEHAVIORAL, OPT_OUT_SALE, false] NONE", start(false, SETTINGS, true, true, false))
        assertEquals("success [NON_BEHAVIORAL, OPT_IN_SALE, true] ALL", start(true, "{}", false, false, true))
        // Chartboost is one shared object, so this check starts from the ALL level left by the
        // previous call.
        ChartboostAdapter().onDebugModeChanged(false)
        assertEquals("NONE", "${Chartboost.loggingLevel}")
    }

    @Test
    fun psvTargetInitialize() {
        val adapter = PSVTargetAdapter()
        host(adapter, true)
        // Only the xlarge-mdpi qualifier must count as a tablet.
        val tablet = listOf("xlarge-mdpi", "xlarge-xxhdpi", "large-mdpi").map {
            setQualifiers(it)
            adapter.initMain()
            TargetAdManager.tablet
        }
        assertEquals("[true, false, false] success", "$tablet ${adapter.initialized}")
        // The service is compared by identity, so the adapter must pass on its own ContextService
        // instance.
        TargetAdManager.run { assertTrue(debug && demo && started && service === adapter.contextService) }
    }

    @Test
    fun superAwesomeInitialize() {
        val adapter = SuperAwesomeAdapter()
        val testModes = listOf(false, true).map {
            host(adapter, it)
            adapter.initMain()
            listOf(SAVideoAd.testMode, SAInterstitialAd.testMode)
        }
        // initialized is still null right after initMain and turns to success only once the main
        // looper runs.
        assertEquals("[[false, false], [true, true]] null", "$testModes ${adapter.initialized}")
        idleMainLooper(1, SECONDS)
        assertEquals("success", adapter.initialized)
    }

    @Test
    fun superAwesomeUnits() {
        val adapter = SuperAwesomeAdapter()
        val info = MediationInfo("", """{"banner_Id":1,"banner_mpu":2,"banner_IdLEAD":3,"reward_Id":0}""")
        fun bannerId(height: Int) = (adapter.initBanner(info, AdSize(0, height)) as AwesomeBannerAgent).id
        // Heights 50, 90 and 250 read banner_Id, banner_IdLEAD and banner_mpu.
        assertEquals("[1, 3, 2]", "${listOf(50, 90, 250).map(::bannerId)}")
        fun ad(label: String, video: Int) = (adapter.initInterstitial(
            MediationInfo(label, """{"inter_Id":4,"isInterVideo":$video}""")) as AwesomeInterstitialAgent).ad
        // A label of Video or isInterVideo 1 selects SAVideoAd; anything else selects
        // SAInterstitialAd.
        assertEquals(listOf(SAInterstitialAd, SAVideoAd, SAVideoAd), listOf(ad("", 0), ad("Video", 0), ad("", 1)))
        assertEquals("[null, null]", "${listOf(1, 2).map { adapter.initBidding(it, info, null) }}")
        assertNotNull(adapter.initBidding(0, info, null))
        // The stub reports android_8.4.0, and the adapter must strip the prefix.
        assertEquals("8.4.0", adapter.versionAndVerify)
    }
}
