/*
 * Registers one AppMetricaPlugin on the engine. The host activity looks up registerWith by
 * reflection.
 */
package io.flutter.plugins

import com.yandex.appmetrica_plugin.AppMetricaPlugin
import io.flutter.embedding.engine.FlutterEngine

/** As the Flutter tool generates it. */
object GeneratedPluginRegistrant {
    @JvmStatic fun registerWith(flutterEngine: FlutterEngine) = flutterEngine.plugins.add(AppMetricaPlugin())
}
