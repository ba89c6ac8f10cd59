// Stand-in for the Flutter engine's host activity (the engine is not served here).
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/**
 * Extends Activity here, unlike Flutter's FlutterFragmentActivity, which extends AndroidX
 * FragmentActivity and hosts its engine in a FlutterFragment.
 */
open class FlutterFragmentActivity : Activity() {
    lateinit var flutterEngine: FlutterEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine(this)
        configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.filterIsInstance<ActivityAware>().forEach { it.onAttachedToActivity(ActivityPluginBinding(this)) }
    }

    override fun onDestroy() {
        flutterEngine.plugins.forEach {
            if (it is ActivityAware) if (isChangingConfigurations) it.onDetachedFromActivityForConfigChanges() else it.onDetachedFromActivity()
            it.onDetachedFromEngine(flutterEngine.plugins.binding)
        }
        super.onDestroy()
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Class.forName("io.flutter.plugins.GeneratedPluginRegistrant").getMethod("registerWith", FlutterEngine::class.java).invoke(null, flutterEngine)
    }
}
