// Stand-in for the AppMetrica SDK (not served here): it sends nothing and logs each call under the tag AppMetrica.
package com.yandex.metrica

import android.app.Activity
import android.content.Context
import android.util.Log

object YandexMetrica {
    private fun log(message: String) { Log.i("AppMetrica", message) }
    /**
     * Only logs the key here, unlike the AppMetrica SDK's activate, which starts sending data.
     */
    fun activate(context: Context, config: YandexMetricaConfig) = log("activate ${config.apiKey}")
    fun resumeSession(activity: Activity) = log("resumeSession ${activity.javaClass.name}")
    fun reportEvent(eventName: String) = log("reportEvent $eventName")
    fun getReporter(context: Context, apiKey: String) = IReporter { log("reporter $apiKey: reportEvent $it") }
}

fun interface IReporter { fun reportEvent(eventName: String) }

class YandexMetricaConfig(val apiKey: String) {
    class Builder(val apiKey: String) { fun build() = YandexMetricaConfig(apiKey) }
    companion object { fun newConfigBuilder(apiKey: String) = Builder(apiKey) }
}
