// Stand-in for the mediation host SDK's base of an adapter.
package com.cleversolutions.ads.mediation;

import android.os.*;
import com.cleversolutions.ads.*;
import com.cleversolutions.ads.bidding.BiddingUnit;
import kotlin.reflect.KClass;

public abstract class MediationAdapter {
    public String appID = "";
    public ContextService contextService;
    public AdsSettings settings;
    public PrivacySettings privacySettings;
    public boolean isDemoAdMode;
    public String initialized;

    public MediationAdapter(String net) {}

    public abstract String getAdapterVersion();
    public abstract KClass<?> getNetworkClass();
    public abstract String getRequiredVersion();
    public abstract String getVersionAndVerify();
    public abstract void initMain();
    public abstract MediationAgent initInterstitial(MediationInfo info);
    public abstract MediationAgent initRewarded(MediationInfo info);
    public String getVerifyError() { return ""; }
    public boolean isEarlyInit() { return false; }
    public void prepareSettings(MediationInfo info) {}
    public void onDebugModeChanged(boolean debug) {}
    public BiddingUnit initBidding(int adType, MediationInfo info, AdSize adSize) { return null; }

    public MediationBannerAgent initBanner(MediationInfo info) { throw new UnsupportedOperationException(); }
    public MediationBannerAgent initBanner(MediationInfo info, AdSize size) { return initBanner(info); }
    public void onInitialized(boolean success, String error) { initialized = success ? "success" : "failed: " + error; }

    public void onInitializeDelayed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> onInitialized(true, ""), 100);
    }

    public String getRemoteField(int adType, AdSize size, boolean bySize, boolean bidding) {
        if (adType != 0) return adType == 1 ? "inter_Id" : "reward_Id";
        int height = size == null ? 0 : size.getHeight();
        return height < 90 ? "banner_Id" : height < 250 ? "banner_IdLEAD" : "banner_IdMREC";
    }
}
