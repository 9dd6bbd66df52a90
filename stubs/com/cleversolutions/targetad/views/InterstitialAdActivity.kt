// Stand-in for the PSV Target ad SDK's ad activity.
package com.cleversolutions.targetad.views

class InterstitialAdActivity : android.app.Activity()
