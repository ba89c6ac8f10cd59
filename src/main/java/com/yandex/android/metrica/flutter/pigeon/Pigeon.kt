/*
 * Binds each of four interfaces to its own method channel, named after the interface, such as
 * AppMetricaPigeon. Setup registers the implementation on the messenger. From then on, each
 * channel call is sent by reflection to the implementation's method with the call's name, and that
 * method's return value becomes the reply.
 */
package com.yandex.android.metrica.flutter.pigeon

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

object Pigeon {
    interface AppMetricaPigeon {
        fun activate(config: Map<String, Any?>)
        fun reportEvent(eventName: String)

        companion object { fun setup(messenger: BinaryMessenger, api: AppMetricaPigeon) = serve(messenger, api) }
    }

    interface ReporterPigeon {
        fun reportEvent(apiKey: String, eventName: String)

        companion object { fun setup(messenger: BinaryMessenger, api: ReporterPigeon) = serve(messenger, api) }
    }

    interface AppMetricaConfigConverterPigeon {
        fun toJson(config: Map<String, Any?>): String

        companion object { fun setup(messenger: BinaryMessenger, api: AppMetricaConfigConverterPigeon) = serve(messenger, api) }
    }

    interface InitialDeepLinkHolderPigeon {
        fun getInitialDeepLink(): String?

        companion object { fun setup(messenger: BinaryMessenger, api: InitialDeepLinkHolderPigeon) = serve(messenger, api) }
    }

    // Serves the channel named after T: a call runs the api method that it names; several arguments come as a list.
    private inline fun <reified T : Any> serve(messenger: BinaryMessenger, api: T) =
        MethodChannel(messenger, T::class.java.simpleName).setMethodCallHandler { call, result ->
            val method = T::class.java.methods.first { it.name == call.method }
            // A method with one parameter gets the bare argument, and a null argument becomes an
            // empty list for a method without parameters. A method with two or more parameters
            // needs a list in parameter order, such as listOf(apiKey, eventName).
            val arguments = if (method.parameterCount > 1) call.arguments as List<*> else listOfNotNull(call.arguments)
            result.success(method.invoke(api, *arguments.toTypedArray()))
        }
}
