// Stand-in for the Chartboost SDK's ad activity.
package com.chartboost.sdk.view

class CBImpressionActivity : android.app.Activity()
