// Stand-in for the mediation host SDK's ad sizes and types.
package com.cleversolutions.ads

class AdSize(width: Int, val height: Int)

enum class AdType { Interstitial, Rewarded }
