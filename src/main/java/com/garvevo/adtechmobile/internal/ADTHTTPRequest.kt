/*
 * Sends the SDK's JSON requests to serverURL. postJSON starts a new thread for each call, POSTs
 * the body as JSON and parses the reply. Any exception, from a bad URL, a failed connection, an
 * HTTP error status or a reply that isn't JSON, is logged and becomes a null reply.
 */
package com.garvevo.adtechmobile.internal

import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object ADTHTTPRequest {
    /**
     * The SDK's server. Its default is the stand-in server in stubs/ on this machine.
     */
    @JvmStatic
    var serverURL = "http://localhost:8765/"

    /**
     * POSTs json off the main thread, with the extra request headers given, and calls back on that
     * thread with the reply, or with null when the request fails.
     */
    fun postJSON(json: JSONObject, headers: Map<String, String>?, callback: (JSONObject?) -> Unit) {
        thread {
            val response = try {
                // serverURL is read here, at send time, so a change made between calls (the tests
                // use setServerURL) applies to the next request.
                val connection = URL(serverURL).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.outputStream.use { it.write(json.toString().toByteArray()) }
                JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            } catch (e: Exception) {
                Log.d("ADTSDK", "Request failed: $e")
                null
            }
            callback(response)
        }
    }
}
