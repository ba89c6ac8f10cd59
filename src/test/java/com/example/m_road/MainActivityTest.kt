/*
 * Robolectric tests drive MainActivity through its method channels as the Dart side would. Each
 * call goes in-process to the registered handler, and its reply is read back at once. Helpers
 * launch the activity, call a channel and read the next activity it started as an intent URI.
 * AppMetrica calls are checked through the lines logged under the tag AppMetrica. AppExample
 * prints one call of each method with its reply and any activity it started.
 */
package com.example.m_road

import android.content.*
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageInfo
import android.net.Uri
import com.yandex.appmetrica_plugin.AppMetricaPlugin
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

const val URL = "custom.android.launcher/url_launcher"
const val SBER_PAY = "android.sberpay.platformChannel"
const val DEEP_LINK = "InitialDeepLinkHolderPigeon"

/**
 * setup runs create, start and resume, so onCreate has built the engine and attached the plugins
 * before any call.
 */
fun launch(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

fun MainActivity.call(channel: String, method: String, arguments: Any? = null): Any? {
    var reply: Any? = null
    // The reply is read right after invokeMethod returns. It holds the answer only if the handler
    // replied before that, and is null otherwise.
    MethodChannel(flutterEngine.dartExecutor.binaryMessenger, channel).invokeMethod(method, arguments) { reply = it }
    return reply
}

/**
 * nextStartedActivity removes the intent it returns, so a later call sees the next intent, or
 * null.
 */
fun MainActivity.started(): String? = shadowOf(this).nextStartedActivity?.toUri(0)

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Lazy, so tests that never touch it launch no extra activity.
    private val activity by lazy { launch().get() }

    @Test
    fun startsFromTheLauncherWithThePlugin() {
        val app = RuntimeEnvironment.getApplication()
        // single() also fails if more than one plugin was registered.
        assertTrue(launch(app.packageManager.getLaunchIntentForPackage(app.packageName)).get().flutterEngine.plugins.single() is AppMetricaPlugin)
    }

    @Test
    fun canLaunchOnlyWithARealHandler() {
        val packages = shadowOf(activity.packageManager)
        fun handle(component: ComponentName, scheme: String) = packages.addIntentFilterForActivity(component,
            IntentFilter(ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        val fallback = ComponentName("com.android.fallback", "com.android.fallback.Fallback")
        packages.addActivityIfNotPresent(fallback)
        handle(fallback, "http")
        handle(activity.componentName, "https")
        // http resolves only to the fallback component, https resolves to this activity and ftp
        // resolves to nothing, so the expected answers are false, false, true.
        assertEquals(listOf(false, false, true), listOf("ftp://a", "http://a", "https://a").map { activity.call(URL, "canLaunch", it) })
    }

    @Test
    fun launchWithChromeStartsChromeInANewTask() {
        assertEquals(true, activity.call(URL, "launchWithChrome", "https://a.org"))
        // The started intent must name Chrome's package and carry a new-task launch flag.
        assertEquals("https://a.org#Intent;launchFlags=0x10000000;package=com.android.chrome;end", activity.started())
    }

    @Test
    fun sberPayFindsAndOpensTheBankAppForAnOrder() {
        assertEquals(false, activity.call(SBER_PAY, "isSberbankAppInstalled"))
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "ru.sberbankmobile" })
        assertEquals(true, activity.call(SBER_PAY, "isSberbankAppInstalled"))
        // With a null order id, no activity may be started.
        activity.call(SBER_PAY, "requestSberPay", null)
        assertNull(activity.started())
        activity.call(SBER_PAY, "requestSberPay", "order-42")
        assertEquals("sberbankonline://pay?orderId=order-42#Intent;package=ru.sberbankmobile;end", activity.started())
    }

    @Test
    fun appMetricaResumesTheSessionOnActivateAndReportsUnderEachKey() {
        // activate runs first, so the session is resumed on this activity before any event, as the
        // expected log order shows.
        activity.call("AppMetricaPigeon", "activate", mapOf("apiKey" to "key-1"))
        activity.call("AppMetricaPigeon", "reportEvent", "opened")
        // ReporterPigeon's method has two parameters, so its arguments go as a list in order.
        activity.call("ReporterPigeon", "reportEvent", listOf("key-2", "paid"))
        assertEquals(listOf("activate key-1", "resumeSession com.example.m_road.MainActivity", "reportEvent opened",
            "reporter key-2: reportEvent paid"), ShadowLog.getLogsForTag("AppMetrica").map { it.msg })
    }

    @Test
    fun toJsonWritesTheConfig() {
        assertEquals("{\"apiKey\":\"key-3\",\"logs\":true}",
            activity.call("AppMetricaConfigConverterPigeon", "toJson", mapOf("apiKey" to "key-3", "logs" to true)))
    }

    @Test
    fun initialDeepLinkIsTheLaunchDataWhileTheActivityLives() {
        // The launch intent carries data, so its data string is the initial deep link.
        val linked = launch(Intent(ACTION_VIEW, Uri.parse("mroad://order/7")))
        assertEquals("mroad://order/7", linked.get().call(DEEP_LINK, "getInitialDeepLink"))
        linked.destroy()
        // Once destroyed, the activity's plugins are detached, and the same call must give null.
        assertNull(linked.get().call(DEEP_LINK, "getInitialDeepLink"))
        // The shared activity was launched without data, so it gives null as well.
        assertNull(activity.call(DEEP_LINK, "getInitialDeepLink"))
    }
}

// The start: calls each channel method once, as the Dart side.
@RunWith(RobolectricTestRunner::class)
class AppExample {
    @Test
    fun start() {
        val activity = launch(Intent(ACTION_VIEW, Uri.parse("mroad://order/7"))).get()
        fun show(channel: String, method: String, arguments: Any? = null) =
            println("$channel $method($arguments) -> ${activity.call(channel, method, arguments)} ${activity.started() ?: ""}")
        show(URL, "canLaunch", "https://a.org")
        show(URL, "launchWithChrome", "https://a.org")
        show(SBER_PAY, "isSberbankAppInstalled")
        show(SBER_PAY, "requestSberPay", "order-42")
        show("AppMetricaPigeon", "activate", mapOf("apiKey" to "key"))
        show("AppMetricaPigeon", "reportEvent", "started")
        show("ReporterPigeon", "reportEvent", listOf("key", "paid"))
        show("AppMetricaConfigConverterPigeon", "toJson", mapOf("apiKey" to "key"))
        show(DEEP_LINK, "getInitialDeepLink")
    }
}
