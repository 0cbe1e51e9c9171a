package com.bratetra.alrovio.util.extension

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

/** Shows [text] with its web addresses made into links that open on tap. */
fun TextView.linkify(text: String) {
    this.text = text
    Linkify.addLinks(this, Linkify.WEB_URLS)
    movementMethod = LinkMovementMethod.getInstance()
}
