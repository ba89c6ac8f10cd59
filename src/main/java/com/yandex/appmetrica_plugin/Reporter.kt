/*
 * Reports each event through the reporter that YandexMetrica returns for the API key passed with
 * that call.
 */
package com.yandex.appmetrica_plugin

import android.content.Context
import com.yandex.android.metrica.flutter.pigeon.Pigeon
import com.yandex.metrica.YandexMetrica

class Reporter(private val context: Context) : Pigeon.ReporterPigeon {

    override fun reportEvent(apiKey: String, eventName: String) =
        YandexMetrica.getReporter(context, apiKey).reportEvent(eventName)
}
