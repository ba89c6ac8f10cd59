// Stand-in for the Flutter engine's channels (the engine is not served here): calls go in-process.
package io.flutter.plugin.common

class BinaryMessenger : HashMap<String, MethodChannel.MethodCallHandler>()

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }
    fun interface Result { fun success(result: Any?) }

    fun setMethodCallHandler(handler: MethodCallHandler) { messenger[name] = handler }
    /**
     * Runs the handler synchronously here, whereas Flutter delivers replies asynchronously.
     */
    fun invokeMethod(method: String, arguments: Any?, callback: Result) = messenger.getValue(name).onMethodCall(MethodCall(method, arguments), callback)
}

class MethodCall(val method: String, val arguments: Any?) {
    fun <T> arguments() = arguments as T?
}
