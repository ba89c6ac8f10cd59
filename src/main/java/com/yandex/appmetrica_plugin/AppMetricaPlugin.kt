/*
 * Registers the AppMetrica Pigeon host APIs with the Flutter engine and keeps two of them informed
 * of the current activity. On engine attach it creates the implementation and the deep link
 * holder, then sets up four Pigeon handlers on one binary messenger, building the reporter and
 * config converter fresh. The activity callbacks hand over the activity on attach or reattach and
 * null on every detach, so both holders see an activity only while one is bound. Detaching from
 * the engine does nothing.
 */
package com.yandex.appmetrica_plugin

import com.yandex.android.metrica.flutter.pigeon.Pigeon

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class AppMetricaPlugin : FlutterPlugin, ActivityAware {

    /**
     * Both lateinit fields are assigned in onAttachedToEngine, which Flutter calls before any
     * activity callback, and reading them earlier throws.
     */
    private lateinit var implementation: AppMetricaImplementation
    private lateinit var deeplinkHolder: InitialDeepLinkHolderImpl

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val context = flutterPluginBinding.applicationContext
        implementation = AppMetricaImplementation(context)
        deeplinkHolder = InitialDeepLinkHolderImpl()
        Pigeon.AppMetricaPigeon.setup(flutterPluginBinding.binaryMessenger, implementation)
        Pigeon.ReporterPigeon.setup(flutterPluginBinding.binaryMessenger, Reporter(flutterPluginBinding.applicationContext))
        Pigeon.AppMetricaConfigConverterPigeon.setup(flutterPluginBinding.binaryMessenger, AppMetricaConfigConverterImpl())
        Pigeon.InitialDeepLinkHolderPigeon.setup(flutterPluginBinding.binaryMessenger, deeplinkHolder)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) = Unit

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        implementation.setActivity(binding.activity)
        deeplinkHolder.setActivity(binding.activity)
    }

    /**
     * During a configuration change, the activity is cleared here and the new one arrives through
     * onReattachedToActivityForConfigChanges.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        implementation.setActivity(null)
        deeplinkHolder.setActivity(null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        implementation.setActivity(binding.activity)
        deeplinkHolder.setActivity(binding.activity)
    }

    override fun onDetachedFromActivity() {
        implementation.setActivity(null)
        deeplinkHolder.setActivity(null)
    }
}
