/*
 * Provides static helpers shared across the app through a companion object on an abstract class:
 * user-ownership checks against the signed-in user from UserPref, price and currency formatting
 * for Play Billing ProductDetails, a LiveData observer shortcut, intent building for the country
 * selector, and analytics sending. The billing helpers depend on one another: currencyCode,
 * priceAmountMicros and formattedPrice choose the one-time offer or, for subscriptions, the phase
 * picked by findLatestSubscription, and getMonthlyPrice and formattedMonthlyPrice build on those.
 */
package app.util6

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import billing.Plan
import billing.ProductType
import com.android.billingclient.api.ProductDetails
import com.bratetra.alrovio.AppController
import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import java.util.Currency
import kotlin.math.ceil

abstract class AppUtils {

    companion object {

        /**
         * Reads the system-wide configuration rather than the app's own resources, so it follows
         * the device layout direction.
         */
        fun isRtl(): Boolean = Resources.getSystem()
            .configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        fun isOwnAnswer(answer: AnswerEntity): Boolean {
            // An answer with no answering user is never counted as the user's own.
            val answeredUser = answer.answeredUser ?: return false
            return answeredUser.id == UserPref.getUser().id
        }

        fun isOwnQuestion(question: QuestionEntity): Boolean = question.user?.id == UserPref.getUser().id

        /**
         * Both sides are null-checked first, so two answers or questions without users do not
         * count as the same user.
         */
        fun isSameUser(questionEntity: QuestionEntity, answerEntity: AnswerEntity): Boolean =
            questionEntity.user != null && answerEntity.answeredUser != null &&
                    questionEntity.user?.id == answerEntity.answeredUser?.id

        fun getCylaVanScore(
            questionEntity: QuestionEntity,
            answerEntity: AnswerEntity
        ): Int = when {
            // Only a question with no cylaVanId that belongs to someone else reaches the else
            // branch and scores 8.
            isOwnQuestion(questionEntity) && questionEntity.cylaVanId == null -> 0
            questionEntity.cylaVanId != null -> 0
            questionEntity.cylaVanId == answerEntity.id -> 0
            else -> 8
        }

        fun currencyCode(item: ProductDetails): String? {
            return when (item.productType) {
                "inapp" -> item.oneTimePurchaseOfferDetails?.priceCurrencyCode
                "subs" -> findLatestSubscription(item)?.priceCurrencyCode
                else -> null
            }
        }

        fun priceAmountMicros(item: ProductDetails): Long? {
            return when (item.productType) {
                "inapp" -> item.oneTimePurchaseOfferDetails?.priceAmountMicros
                "subs" -> findLatestSubscription(item)?.priceAmountMicros
                else -> null
            }
        }

        fun formattedPrice(item: ProductDetails): String? {
            return when (item.productType) {
                "inapp" -> item.oneTimePurchaseOfferDetails?.formattedPrice
                "subs" -> findLatestSubscription(item)?.formattedPrice
                else -> null
            }
        }

        fun getMonthlyPrice(item: ProductDetails): Double {
            val product = Plan.fromProductId(item.productId)
            // Throws IllegalStateException for one-time products or unknown product ids.
            if (product == null || product.type != ProductType.Subscription) {
                throw IllegalStateException("sku type is not subscription!!!")
            }

            val period = findLatestSubscription(item)?.billingPeriod.orEmpty()
            // The digits of the billing period set the number of months: "P6M" gives 6, "P1Y"
            // gives 1 * 12 = 12, and any other period, including an empty one when no phase is
            // found, falls back to 12.
            val monthPeriod: Int = when {
                period.endsWith("M") -> period.replace(Regex("[^\\d]"), "").toInt()
                period.endsWith("Y") -> period.replace(Regex("[^\\d]"), "").toInt() * 12
                else -> 12
            }

            val price = priceAmountMicros(item)
            // Micros are divided by months times one million: a yearly price of 120000000 micros
            // gives 120000000 / (12 * 1E6) = 10.0, and a missing price gives 0.0.
            return if (price != null) price / (monthPeriod * 1E6) else 0.0
        }

        fun currencySymbol(product: ProductDetails): String {
            // currencyCode returns null for product types other than "inapp" and "subs", or
            // when no offer is found. In those cases the !! throws NullPointerException.
            return Currency.getInstance(currencyCode(product)!!).symbol
        }

        fun formattedMonthlyPrice(product: ProductDetails): String {
            // Currencies with minor units show two decimals, so 10.0 becomes "10.00". Currencies
            // without them, such as JPY, are rounded up and grouped, so 1000.3 becomes "1,001".
            // Both forms use the default locale.
            return if (Currency.getInstance(currencyCode(product)!!).defaultFractionDigits > 0) {
                "%.2f".format(getMonthlyPrice(product))
            } else {
                "%1\$,d".format(getMonthlyPrice(product).let {
                    ceil(it)
                }.toInt())
            }
        }

        // Prefers the first offer with an offer id (an offer on a base plan), then the first one
        // without (the base plan itself).
        fun findPreferredOffer(item: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
            val list = item.subscriptionOfferDetails ?: return null
            for (offer in list) {
                if (offer.offerId != null) {
                    return offer
                }
            }
            for (offer in list) {
                if (offer.offerId == null) {
                    return offer
                }
            }
            return null
        }

        fun findLatestSubscription(item: ProductDetails): ProductDetails.PricingPhase? {
            // Among the preferred offer's phases, the one with the largest price wins. Missing
            // offers or phases give null.
            return findPreferredOffer(item)?.let { it.pricingPhases.pricingPhaseList.sortedByDescending { it.priceAmountMicros }.firstOrNull() }
        }

        fun <T> observeWith(liveData: MutableLiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) {
            // The observer is bound to the owner's lifecycle, so LiveData removes it when the
            // owner is destroyed.
            liveData.observe(owner) { callback(it) }
        }

        fun createCountrySelectorIntent(
            context: Context,
            countryIds: Array<Int>?,
            countryId: Int?,
            title: String,
            requestType: Int
        ): Intent? {
            // Each request code maps to its own action and extras. Any other code returns null, so
            // callers must handle a missing intent.
            return when (requestType) {
                2003 -> Intent(context, CountrySelectorActivity::class.java).apply {
                    // A null countryId is sent as -1, so the extra is always present.
                    putExtra("countryId", countryId ?: -1)
                    putExtra("title", title)
                    action = "REQUEST_CHANGE_WELL_KNOWN_COUNTRY"
                }
                2005 -> Intent(context, CountrySelectorActivity::class.java).apply {
                    // A null countryIds list puts a null array under "countryIds".
                    putExtra("countryIds", countryIds?.toIntArray())
                    putExtra("title", title)
                    action = "REQUEST_ADD_INTERESTED_COUNTRY"
                }
                2004 -> Intent(context, CountrySelectorActivity::class.java).apply {
                    putExtra("countryId", countryId ?: -1)
                    // The change request carries both the current country and the list, while the
                    // add request carries only the list.
                    putExtra("countryIds", countryIds?.toIntArray())
                    putExtra("title", title)
                    action = "REQUEST_CHANGE_INTERESTED_COUNTRY"
                }
                else -> null
            }
        }

        fun getAppController(): AppController = AppController.instance

        /** Sends an analytics log through Puree. */
        fun postEvent(event: PureeLog) {
            Puree.send(event)
        }
    }
}
