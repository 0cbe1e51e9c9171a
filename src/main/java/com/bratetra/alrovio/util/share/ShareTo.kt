package com.bratetra.alrovio.util.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.ShareDialogLogs
import com.cookpad.puree.Puree
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

/**
 * Shares a question to the services offered in the user's [country] (a lower-case country code):
 * Japan adds LINE; China and Taiwan offer WeChat and Weibo in place of Twitter and Facebook. Each
 * share first logs which service was picked. [shareType] names the screen that shares; this
 * version's share log carries a fixed share type.
 */
class ShareTo(val country: String) {

    fun isJapan(): Boolean = country == "jp"

    fun isChinaOrTaiwan(): Boolean = country == "cn" || country == "tw"

    fun facebook(activity: Activity, shareType: String, link: String, builder: ShareMessageBuilder) {
        log("facebook")
        // The link goes in the content URL and the share text in the quote.
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(link))
            .setQuote(builder.build(activity))
            .build()
        ShareDialog.show(activity, content)
    }

    fun twitter(activity: Context, shareType: String, builder: ShareMessageBuilder) {
        log("twitter")
        view(activity, Uri.parse("https://twitter.com/intent/tweet").buildUpon()
            .appendQueryParameter("text", builder.build(activity)).build())
    }

    fun line(context: Context, shareType: String, builder: ShareMessageBuilder) {
        log("line")
        view(context, Uri.parse("https://line.me/R/msg/text/?" + Uri.encode(builder.build(context))))
    }

    fun instagram() {
        log("instagram")
    }

    fun wechat() {
        log("wechat")
    }

    fun weibo() {
        log("weibo")
    }

    fun other(activity: Context, shareType: String, builder: ShareMessageBuilder) {
        log("other")
        // The chooser offers every app that accepts plain text and is given an empty title.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, builder.build(activity))
        activity.startActivity(Intent.createChooser(send, ""))
    }

    private fun log(sendTo: String) {
        Puree.send(ShareDialogLogs(ShareDialogLogs.Params(sendTo)))
    }

    private fun view(context: Context, uri: Uri) {
        // Any failure to start the intent, such as no app handling the URL, is caught, and the tap
        // then does nothing.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
        }
    }
}
