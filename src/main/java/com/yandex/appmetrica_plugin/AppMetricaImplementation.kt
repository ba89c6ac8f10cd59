/*
 * Activates AppMetrica from a channel's config map and reports events under the main key. The
 * activity that the plugin sets lets activate resume a session on it straight away.
 */
package com.yandex.appmetrica_plugin

import android.app.Activity
import android.content.Context
import com.yandex.android.metrica.flutter.pigeon.Pigeon
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class AppMetricaImplementation(private val context: Context) : Pigeon.AppMetricaPigeon {

    private var activity: Activity? = null

    fun setActivity(activity: Activity?) { this.activity = activity }

    // The activity resumed before activate.
    override fun activate(config: Map<String, Any?>) {
        // Only apiKey is read, and it must be a String. A missing key or another type throws on
        // the cast.
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder(config["apiKey"] as String).build())
        // When no activity is set, activation happens but no session is resumed here.
        activity?.let(YandexMetrica::resumeSession)
    }

    override fun reportEvent(eventName: String) = YandexMetrica.reportEvent(eventName)
}
