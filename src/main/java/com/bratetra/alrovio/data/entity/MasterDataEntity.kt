/*
 * Holds the master data as a tree of Kotlin data classes that Gson fills from JSON, with
 * @SerializedName mapping snake_case keys onto camelCase properties. The root splits into common
 * catalog data (courses, languages, coin products), per-feature settings, an optional campaign
 * flag and optional Trek card payment plans. Only CoinProduct is Parcelable, so it alone can
 * travel in Android bundles, and its write and read steps must keep the same field order.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data Object for MasterData
 */
data class MasterDataEntity(
    val common: Common,
    val features: Features,
    val campaign: Campaign?,
    /** The Trek courses' card payment plans; absent in master data that offers no Trek course. */
    val trek: Trek? = null
) {

    data class Common(
        val courses: Courses,
        val languages: List<Language>,
        @SerializedName("coin_products")
        val coinProducts: List<CoinProduct>
    )

    data class Courses(
        val premium: Premium
    )

    data class Premium(
        val tickets: Tickets
    )

    /**
     * trial is nullable, so master data without a trial ticket count leaves it null, while default
     * and single are plain ints.
     */
    data class Tickets(
        val default: Int,
        val single: Int,
        val trial: Int? = null
    )

    data class Language(
        val id: Int,
        @SerializedName("interface_flag")
        val interfaceFlag: Boolean
    )

    data class Features(
        val translation: Translation,
        val transliteration: Transliteration,
        val like: Like,
        val disagree: Disagree,
        @SerializedName("audio_answer_playback")
        val audioAnswerPlayback: AudioAnswerPlayback,
        val answer: Answer,
        @SerializedName("answer_feedback")
        val answerFeedback: AnswerFeedback,
        @SerializedName("live_streaming")
        val livestreaming: LiveStreaming,
        @SerializedName("diamond_payout")
        val diamondPayout: DiamondPayout
    )

    /**
     * The flag is a nullable Boolean, so a campaign object without this key yields null, which is
     * distinct from false.
     */
    data class Campaign(
        @SerializedName("free_2_month_premium_for_restricted_old_users")
        val free1MonthPremiumForRestrictedOldUsers: Boolean?
    )

    data class Translation(
        @SerializedName("limit_count")
        val limitCount: Int
    )

    data class Transliteration(
        @SerializedName("limit_count")
        val limitCount: Int
    )

    data class Like(
        @SerializedName("limit_count")
        val limitCount: Int
    )

    data class Disagree(
        @SerializedName("limit_count")
        val limitCount: Int
    )

    data class AudioAnswerPlayback(
        @SerializedName("limit_count")
        val limitCount: Int
    )

    data class Answer(
        @SerializedName("stamp_sets")
        val stampSets: List<StampSet>
    )

    data class StampSet(
        val id: Int,
        val name: String,
        val url: String,
        val stamps: List<Stamp>
    )

    data class Stamp(
        val id: Int,
        val name: String,
        val url: String
    )

    data class AnswerFeedback(
        @SerializedName("not_helpful_detail_options")
        val notHelpfulDetailOptions: List<NotHelpfulDetailOption>
    )

    data class NotHelpfulDetailOption(
        val name: String,
        @SerializedName("lokalise_key")
        val lokaliseKey: String,
        @SerializedName("for_closing_select_form")
        val forClosingSelectForm: Boolean
    )

    /**
     * This type, FirstComments and FeatureHb annotate no properties, so Gson matches their JSON
     * keys to the property names as written, such as countdownTimeInMinutes.
     */
    data class LiveStreaming(
        val firstComments: FirstComments,
        val alrovioBox: FeatureHb
    )

    data class FirstComments(
        val coinReward: Int,
        val dailyLimit: Int
    )

    data class FeatureHb(
        val countdownTimeInMinutes: Int
    )

    data class CoinProduct(
        val id: Int,
        val price: Int
    ) : Parcelable {
        /**
         * Writes id then price, and createFromParcel reads them in the same order, so a product
         * with id 3 and price 120 goes out as 3, 120 and comes back unchanged. Reordering only one
         * side would swap the two fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(price)
        }

        override fun describeContents(): Int {
            // No file descriptors are written, so the content flags are 0.
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CoinProduct> = object : Parcelable.Creator<CoinProduct> {
                override fun createFromParcel(parcel: Parcel): CoinProduct {
                    // Kotlin evaluates arguments left to right, so the first readInt becomes id
                    // and the second becomes price.
                    return CoinProduct(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<CoinProduct?> {
                    // Returns an array of the requested size with every slot null, matching the
                    // nullable element type.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class DiamondPayout(
        @SerializedName("minimum_amount")
        val minimumAmount: Int
    )

    data class Trek(
        @SerializedName("stripe_payment_plans")
        val stripePaymentPlans: List<StripePaymentPlan>
    )

    /** A Trek course plan paid by card: the plan's key, its course, and its price in the currency. */
    data class StripePaymentPlan(
        val plan: String,
        val kind: TrekCourseKind,
        val currency: String,
        val price: Long
    )

    enum class TrekCourseKind {
        /**
         * JSON holds the lowercase strings given here, so "it1" maps to IT1, and the constant
         * names themselves are not matched.
         */
        @SerializedName("business")
        BUSINESS,
        @SerializedName("it1")
        IT1,
        @SerializedName("it2")
        IT2
    }
}
