/*
 * Each connect builds a new client from the string resource and fixed host/port options, stores it
 * in pusher, and registers a channel named after the question. An "answer" handler on that channel
 * passes its three strings to subscriber. Only after that does the connection step run. disconnect
 * calls a() on the current client but leaves the reference in place.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Context
import b.e_2
import com.bratetra.alrovio.R
import fi.a_2
import fi.b_2
import java.util.Objects

class PusherHelper(val context: Context) {
    var pusher: a_2? = null

    fun connect(questionId: Long, subscriber: (String, String, String) -> Unit) {
        val options = b_2().apply {
            this.a = "ws-mt1.pusher.com"
            this.b = 443
        }
        pusher?.a()
        val newPusher = a_2(context.getString(R.string.pusher_id), options)
        pusher = newPusher

        // Subscribe to the public channel named after the question
        val channelFactory = newPusher.c
        Objects.requireNonNull(channelFactory)
        val channel = hi.a_2(questionId.toString(), channelFactory)
        val channelManager = newPusher.b
        Objects.requireNonNull(channelManager)
        // The channel name is the decimal question id, so 42 becomes "42". A name already in the
        // map throws IllegalArgumentException before anything is stored or queued.
        if (channelManager.a.containsKey(channel.a)) {
            throw IllegalArgumentException(
                e_2.a("Already subscribed to a channel with name ").append(channel.a).toString()
            )
        }
        channel.e = null
        channelManager.a.put(channel.a, channel)
        channelManager.b.c(hi.b_2(channelManager, channel))

        channel.a("answer") { s1, s2, s3 ->
            subscriber(s1, s2, s3)
        }

        // Open the connection
        pusher?.let {
            val connection = it.a as ki.e_2
            connection.a.c(ki.b_2(connection))
        }
    }

    fun disconnect() {
        pusher?.a()
    }
}
