/*
 * Gives the data URI of the attached activity's launch intent, or null when there is no activity
 * or no data.
 */
package com.yandex.appmetrica_plugin

import android.app.Activity
import com.yandex.android.metrica.flutter.pigeon.Pigeon

class InitialDeepLinkHolderImpl : Pigeon.InitialDeepLinkHolderPigeon {

    private var activity: Activity? = null

    fun setActivity(activity: Activity?) { this.activity = activity }

    override fun getInitialDeepLink() = activity?.intent?.dataString
}
