/*
 * Turns the config map from a channel call into a JSON object string.
 */
package com.yandex.appmetrica_plugin

import com.yandex.android.metrica.flutter.pigeon.Pigeon
import org.json.JSONObject

class AppMetricaConfigConverterImpl : Pigeon.AppMetricaConfigConverterPigeon {

    override fun toJson(config: Map<String, Any?>) = JSONObject(config).toString()
}
