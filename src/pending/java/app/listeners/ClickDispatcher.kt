package app.listeners

import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.PaymentIssueAction
import app.analytics.PaymentIssueLogs
import app.campaign.HomeFragment
import app.util5.AppUtils
import app.dialog.MessageDialogFragment
import app.dialog.Params
import androidx.browser.customtabs.CustomTabsIntent
import coin.gift.GiftProductRow
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.TranslatedBy
import sendgift.GiftSentDialog
import ui.search.result.TranslationResultItem
import java.util.Locale

// Shared click listener; `which` selects the action performed on `arg`.
// The library parts that the shrinker merged into this class stand in ClickDispatcherLibraryParts.kt.
class ClickDispatcher(arg: Any, which: Int) : View.OnClickListener {

    private val arg: Any; private val which: Int
    init { this.arg = arg; this.which = which }

    /**
     * Each branch casts arg to the type it expects. If arg does not match which, the cast throws
     * ClassCastException at click time.
     */
    override fun onClick(v: View) {
        val target = arg
        when (which) {
                    7 -> {
                        val modelFx = target as GiftProductRow
                        modelFx.onItemClicked.invoke(modelFx.item)
                        return
                        }
                    13 -> {
                        val item = target as TranslationResultItem
                        val result = item.translationResult
                        // Only Google results open a page. A Deepl result does nothing on click.
                        when (result.translatedBy) {
                            TranslatedBy.Deepl -> {}
                            TranslatedBy.Google -> {
                            // Searchの結果をGoogle Translateするときに開く
                            val listener = item.listener
                            val toLanguage = result.toLanguage.locale
                            val fragment = listener.target as androidx.fragment.app.Fragment
                            // The address comes from the google_translation_result template,
                            // filled with the target locale and the current search text.
                            val url =
                                fragment.getString(
                                    R.string.google_translation_result,
                                    toLanguage,
                                    fragment.searchForm.text
                                )
                            val builder = CustomTabsIntent.Builder()
                            builder.setToolbarColor(fragment.requireContext().getColor(R.color.primary))
                            AppUtils.launchCustomTab(
                                builder.build(),
                                fragment.requireActivity(),
                                Uri.parse(url)
                            )
                        }
                        }
                        return
                        }
                    14 -> {
                        val fragment = target as GiftSentDialog
                        fragment.dismiss()
                        return
                        }
                    else -> {
                        // Every which value outside 0 to 28 lands here, so arg must be a
                        // HomeFragment.
                        val fragment = target as HomeFragment
                        // Action names are lowercased with Locale.ROOT, so the logged value does
                        // not depend on the device locale. The click is logged before the dialog
                        // is built.
                        AppUtils.postEvent(PaymentIssueLogs(PaymentIssueLogs.Params("feed_banner", PaymentIssueAction.CLICK.name.lowercase(Locale.ROOT))))
                        val title = fragment.getString(R.string.payment_method_fix_request_alert_title)
                        val message =
                            fragment.getString(R.string.payment_method_fix_request_alert_message)
                        val posStr =
                            fragment.getString(R.string.payment_method_fix_request_alert_positive_button)
                        val negStr =
                            fragment.getString(R.string.payment_method_fix_request_alert_negative_button)

                        val params =
                            Params("PAYMENT_ISSUE", title, message, posStr, negStr)
                        val dialog = MessageDialogFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("params", params)
                        dialog.arguments = bundle
                        dialog.show(
                            fragment.parentFragmentManager,
                            MessageDialogFragment::class.java.simpleName
                        )
                            // The pop_up impression is logged right after show() is called.
                            AppUtils.postEvent(PaymentIssueLogs(PaymentIssueLogs.Params("pop_up", PaymentIssueAction.IMP.name.lowercase(Locale.ROOT))))
                        return
                        }
                }
    }
}
