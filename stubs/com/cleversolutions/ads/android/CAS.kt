// Stand-in for the mediation host SDK's entry point.
package com.cleversolutions.ads.android

object CAS { fun getSDKVersion() = "3.9.0" }
