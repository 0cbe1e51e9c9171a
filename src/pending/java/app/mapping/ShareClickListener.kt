/*
 * Shares a question from its detail screen through a channel chosen by type. Type 0 opens the
 * Facebook share dialog, type 1 opens a tweet web intent, and any other value opens the system
 * chooser for plain text. Each path first posts a ShareDialogLogs event naming the channel. It
 * then builds the share text with ImageLoaderHelper.buildShareText from hostActivity and
 * shareBuilder.
 */
package app.mapping

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.ShareDialogLogs
import app.answer2.TaggedHolder
import app.image.ImageLoaderHelper
import app.util5.AppUtils
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

class ShareClickListener(
  val detailState: QuestionDetailItem,
  val shareBuilder: TaggedHolder,
  val type: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (type) {
      0 -> {
        val imageLoaderHelper = detailState.shareHandler
        val activity = detailState.hostActivity
        val url = detailState.question.url
        imageLoaderHelper.javaClass
        AppUtils.postEvent(
          ShareDialogLogs(
            ShareDialogLogs.Params("facebook")
          )
        )
        // The question's url is the shared link, and the built text goes in as the quote shown
        // with it.
        val content = ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).setQuote(
          ImageLoaderHelper.buildShareText(
            activity,
            shareBuilder
          )
        ).build()
        ShareDialog.show(activity, content)
      }
      1 -> {
        val imageLoaderHelper = detailState.shareHandler
        val context = detailState.hostActivity
        imageLoaderHelper.javaClass
        AppUtils.postEvent(ShareDialogLogs(ShareDialogLogs.Params("twitter")))
        try {
          context.startActivity(
            Intent().apply {
              action = Intent.ACTION_VIEW
              // appendQueryParameter percent-encodes the share text, so spaces and symbols in it
              // do not break the query string.
              data = Uri.parse("https://twitter.com/intent/tweet")
                .buildUpon()
                .appendQueryParameter(
                  "text", ImageLoaderHelper.buildShareText(
                    context,
                    shareBuilder
                  )
                ).build()
            }
          )
        } catch (e: Exception) {
        }
      }
      else -> {
        val imageLoaderHelper = detailState.shareHandler
        val context = detailState.hostActivity
        imageLoaderHelper.javaClass
        AppUtils.postEvent(ShareDialogLogs(ShareDialogLogs.Params("other")))
        // Wrapping the send intent in a chooser makes the user pick the target app each time, and
        // the chooser has an empty title.
        context.startActivity(
          Intent.createChooser(
            Intent(Intent.ACTION_SEND).apply {
              type = "text/plain"
              putExtra(
                Intent.EXTRA_TEXT, ImageLoaderHelper.buildShareText(
                  context,
                  shareBuilder
                )
              )
            },
            ""
          )
        )
      }
    }
  }
}
