/*
 * Turns the web page's console output into native actions. Each console message is URL-decoded,
 * split at "/" into a command name and a JSON parameter object, and dispatched: "getPremiumData"
 * calls a named JavaScript callback with the fragment's premium data, "goPremium" logs analytics
 * and starts a purchase in the background, and "didScroll" forwards scroll logging. Once a message
 * parses, even as an unknown command, the page is asked for its next command, so commands arrive
 * one at a time.
 */
package com.bratetra.alrovio.ui.introducepremium

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.log.data.event.PremiumLPScrollEventLogs
import com.bratetra.alrovio.util.extension.async

import java.net.URLDecoder

import org.json.JSONObject

class PremiumWebChromeClient(private val fragment: IntroducePremiumFragment, private val view: WebView) : WebChromeClient() {
    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        val message = cm.message()
        Log.d(IntroducePremiumFragment.TAG, message)

        try {
            val msg = URLDecoder.decode(message, "UTF-8")
            Log.d(IntroducePremiumFragment.TAG, msg)
            // Console messages are "<command>/<json parameters>"
            val splitData = msg.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            val commandType = splitData[0]
            // A message with no "/" has no second piece, so the index throws and the catch below
            // ignores it.
            val jsonData = JSONObject(splitData[1])


            when (commandType) {
                "getPremiumData" -> {
                    val callback = jsonData.optString("callback", null)
                    fragment.run {

                        // With callback "onData", this loads
                        // "javascript:window.qaNative.onData(<premiumData()>)".
                        val js = "javascript:window.qaNative.%s(%s)".format(callback, premiumData())
                        view.loadUrl(js)
                    }
                }
                "goPremium" -> {
                    FirebaseEvent.sendEvent("click_registration")
                    FlurryAgent.logEvent("click_registration")
                    // The user id is read here, before the background block starts.
                    val userId = fragment.user.id
                    async { fragment.buySubscription(userId, jsonData.getInt("planMonths")) }
                }
                "didScroll" -> {
                    val section = jsonData.getString("section")
                    val isDown = jsonData.getString("isDown")
                    PremiumLPScrollEventLogs.send(section, isDown)
                }
            }
            // Runs only when decoding and parsing succeeded, which keeps the page sending
            // commands.
            val nextTrick = String.format("javascript:window.qaNative.nextCommand()")
            view.loadUrl(nextTrick)
        } catch (e: Exception) {
            // Messages that are not commands are ignored
        }

        // Reports every console message as handled, including ignored ones.
        return true
    }
}
