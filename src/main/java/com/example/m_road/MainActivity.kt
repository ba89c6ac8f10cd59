/*
 * Connects the Flutter side to native Android through two method channels that are registered when
 * the engine is configured. The SberPay channel forwards an order identifier to the
 * SberbankOnlineManager to open the banking app, and it reports whether that app is installed. The
 * URL channel checks whether any activity can handle a URL and opens URLs in the package
 * com.android.chrome. Each handler compares call.method against fixed names and builds its intents
 * from the string that Dart sends.
 */
package com.example.m_road

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

class MainActivity: FlutterFragmentActivity() {
    /**
     * These names must match the names the Dart side gives its MethodChannel, or no calls reach
     * these handlers.
     */
    private val URL_CHANNEL = "custom.android.launcher/url_launcher"
    private val SBER_PAY_CHANNEL = "android.sberpay.platformChannel"
    /**
     * One manager instance serves both SberPay methods for the lifetime of this activity.
     */
    private val sberbankOnlineManager = SberbankOnlineManager()
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        val activity: Context = this

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, SBER_PAY_CHANNEL).setMethodCallHandler { call, result ->
            if (call.method == "requestSberPay") {
                val orderId = call.arguments<String>()

                // When Dart passes no argument, orderId is null and nothing is opened.
                if (orderId != null) {
                    sberbankOnlineManager.openSberbankOnline(activity, orderId)
                }
            }

            if (call.method == "isSberbankAppInstalled") {
                result.success(sberbankOnlineManager.isSberbankOnlineInstalled(activity))
            }
        }

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, URL_CHANNEL).setMethodCallHandler { call, result ->
            if (call.method == "canLaunch") {
                // Dart must send the URL as a plain string, because any other argument makes this
                // cast throw.
                val url = call.arguments as String
                result.success(canLaunch(url))
            }
            if (call.method == "launchWithChrome") {
                val url = call.arguments as String
                result.success(launchWithChrome(url))
            }
        }
    }

    private fun canLaunch(url: String): Boolean {
        Log.i("TAG", url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        Log.i("TAG", intent.toString())
        // resolveActivity returns the component that would handle the intent, or null when nothing
        // matches.
        val componentName = intent.resolveActivity(
                applicationContext.packageManager
        )
        Log.i("TAG ComponentName", "$componentName")
        // For example, a scheme no app handles gives null and so false, while an http URL resolved
        // to a browser gives a component other than the fallback and so true.
        return if (componentName == null) {
            false
        } else {
            Log.i("TAG", "component name for $url is ${componentName.toShortString()}")
            // Resolving to the system fallback activity means no real handler exists
            val res = "{com.android.fallback/com.android.fallback.Fallback}" !=
                    componentName.toShortString()
            Log.i("Launchable", res.toString())
            res
        }
    }

    private fun launchWithChrome(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Restricting the intent to this package opens the URL only there, and
        // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
        intent.setPackage("com.android.chrome")
        startActivity(intent)

        // The result is true whenever startActivity returns without throwing.
        return true
    }
}
