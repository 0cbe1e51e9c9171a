/*
 * Callback applied to a question detail item when a translation result arrives. Kind 0 stores a
 * copy of the result as the item's translation, and any other kind stores the given object as its
 * transliteration; both then refresh the item. When the status is COUNT_OVER, the billing screen
 * opens for the matching premium feature, unless the fragment has no activity.
 */
package app.answer2

import app.billing2.PremiumFeature
import app.billing2.PremiumParams
import app.mapping.QuestionDetailItem
import app.translation.TranslationStatus
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

/**
 * 翻訳完了時の処理
 */
class TranslationUpdater(
            val translation: Translation<String>,
            val fragment: QuestionDetailFragment,
            val kind: Int)
    : (QuestionDetailItem) -> Unit {
    /**
     * Lambda Invoke
     * @param item QuestionDetailItem
     */
    override fun invoke(item: QuestionDetailItem) {
        when (kind) {
            0 -> {
                // Kind 0 builds a new Translation from result and status, while the else branch
                // stores the passed object itself.
                item.translation = Translation(translation.result, translation.status)
                item.refresh()
                if (translation.status == TranslationStatus.COUNT_OVER) {
                    val activity = fragment.activity ?: return
                    activity.startActivity(BillingActivity.createIntent(fragment.requireContext(),
                            PremiumParams(PremiumFeature.GOOGLE_TRANSLATE, "google_translate"), false))
                }
            }
            else -> {
                item.transliteration = translation
                item.refresh()
                if (translation.status == TranslationStatus.COUNT_OVER) {
                    val activity = fragment.activity ?: return
                    activity.startActivity(BillingActivity.createIntent(fragment.requireContext(),
                            PremiumParams(PremiumFeature.TRANSLITERATION, "transliteration"), false))
                }
            }
        }
    }
}
