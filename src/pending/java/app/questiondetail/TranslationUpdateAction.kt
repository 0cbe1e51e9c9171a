/*
 * Applies a finished translation to an answer item: kind 0 stores a copy as the item's
 * translation, and any other kind stores the instance itself as the transliteration. Both paths
 * refresh the item. When the status shows the free count is used up and the fragment still has an
 * activity, the billing screen opens for the matching feature.
 */
package app.questiondetail

import billing.BillingFeature
import billing.BillingSource
import billingintent.BillingIntents
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import items.AnswerItemModel
import app.country.TranslationStatus

class TranslationUpdateAction(translation: Translation<*>, fragment: QuestionDetailFragment, kind: Int) :
   Function1<Any?, Any?> {
   @JvmField
   val kind: Int = kind

   @JvmField
   val translation: Translation<*> = translation

   @JvmField
   val fragment: QuestionDetailFragment = fragment

   /**
    * Returns Unit on both paths. The activity check skips billing when the fragment has no
    * activity, so requireContext is only reached after an activity was found.
    */
   override fun invoke(o: Any?): Any? {
      val item = o as AnswerItemModel
      when (kind) {
         0 -> {
            // A new Translation is built from result and status, while the other branch stores the
            // shared instance itself.
            item.translation = Translation(translation.result, translation.status)
            item.notifyChanged()
            val status = translation.status
            // Out of free translations: open the billing screen
            if (status == TranslationStatus.COUNT_OVER) {
               val activity = fragment.activity
               if (activity != null) {
                  val context = fragment.requireContext()
                  activity.startActivity(BillingIntents.createBillingIntent(context,
                        BillingSource(BillingFeature.FREE_TRANSLATION, "google_translate", null, null, null, null, 124),
                        false))
               }
            }
            return Unit
         }
         else -> {
            item.transliteration = translation
            item.notifyChanged()
            val status = translation.status
            if (status == TranslationStatus.COUNT_OVER) {
               val activity = fragment.activity
               if (activity != null) {
                  val context = fragment.requireContext()
                  activity.startActivity(BillingIntents.createBillingIntent(context,
                        BillingSource(BillingFeature.TRANSLITERATION, "transliteration", null, null, null, null, 124),
                        false))
               }
            }
            return Unit
         }
      }
   }
}
