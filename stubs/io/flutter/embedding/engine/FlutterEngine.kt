// Stand-in for the Flutter engine (not served here): the Dart side's messenger and the app's plugins.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) {
    class DartExecutor { val binaryMessenger = BinaryMessenger() }
    val dartExecutor = DartExecutor()
    val plugins = Plugins(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor.binaryMessenger))

    /**
     * Adding a plugin class twice attaches it again here, whereas Flutter's registry skips it.
     */
    class Plugins(val binding: FlutterPlugin.FlutterPluginBinding) : ArrayList<FlutterPlugin>() {
        override fun add(element: FlutterPlugin) = super.add(element).also { element.onAttachedToEngine(binding) }
    }
}
