package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A user's profile as the server returns it: the user with their languages and countries, the
 * counts shown on the profile screen, quick points, premium state, tickets, coins and diamonds,
 * and the quotas for likes, disagrees, translations and AI requests.
 * Every field has a default, so an empty profile can be built before the first fetch.
 */
@Parcelize
data class ProfileEntity(
    @SerializedName("user_attributes")
    var user: UserEntity = UserEntity(),
    @SerializedName("self_introduction")
    var selfIntroduction: String? = null,
    @SerializedName("country_id")
    var countryId: Int = 0,
    var email: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("big_image_url")
    var bigImageUrl: String? = null,
    var timezone: String? = null,
    var permission: UserPermissionEntity? = null,

    @SerializedName("number_of_questions")
    var numberOfQuestions: Long = 0,
    @SerializedName("number_of_answers")
    var numberOfAnswers: Long = 0,
    @SerializedName("number_of_likes")
    var numberOfLikes: Long = 0,
    @SerializedName("number_of_bookmarks")
    var numberOfBookmarks: Long = 0,
    @SerializedName("number_of_featured_answers")
    var numberOfFeaturedAnswers: Long = 0,
    @SerializedName("number_of_quick_responses")
    var numberOfQuickResponses: Long = 0,
    @SerializedName("number_of_homework")
    var numberOfHomework: Long = 0,
    @SerializedName("received_gifts_count")
    var receivedGiftsCount: Long = 0,
    @SerializedName("following_count")
    var followingCount: Int = 0,
    @SerializedName("followers_count")
    var followersCount: Int = 0,
    var following: Boolean = false,
    @SerializedName("response_rate")
    var responseRate: Float? = null,

    @SerializedName("quick_point")
    var quickPoint: Long = 0,
    @SerializedName("quick_point_level")
    var quickPointLevel: QuickPointLevelEntity = QuickPointLevelEntity(0, 0),
    @SerializedName("next_quick_point_level_threshold_point")
    var nextQuickPointLevelThresholdPoint: Long = 0,
    /** NaN until the server sends a percentage, as 0.0 would be a real value. */
    @SerializedName("quick_point_top_percentage")
    var quickPointTopPercentage: Double = Double.NaN,
    @SerializedName("rank_meter")
    var rankMeter: RankMeterEntity? = null,

    @SerializedName("is_premium")
    var isPremium: Boolean = false,
    @SerializedName("is_premium_pro")
    var isPremiumPro: Boolean = false,
    @SerializedName("premium_platform")
    var premiumPlatform: String? = null,
    @SerializedName("premium_registered")
    var premiumRegistered: Boolean = false,
    @SerializedName("required_premium_trial")
    var requiredPremiumTrial: Boolean = false,
    var subscription: SubscriptionEntity? = null,
    @SerializedName("purchase_info_list")
    var purchaseInfoList: List<PurchaseInfoEntity>? = null,

    @SerializedName("num_tickets")
    var numOfTickets: Long = 0,
    @SerializedName("total_tickets")
    var totalTickets: Long = 0,
    @SerializedName("free_tickets")
    var freeTickets: Long = 0,
    @SerializedName("available_tickets")
    var availableTickets: Long = 0,

    @SerializedName("total_coins")
    var totalCoins: Long = 0,
    @SerializedName("free_coins")
    var freeCoins: Long = 0,
    @SerializedName("paid_coins")
    var paidCoins: Long = 0,
    @SerializedName("total_diamonds")
    var totalDiamonds: Float = 0f,
    @SerializedName("paypal_account")
    var paypalAccount: PaypalAccountEntity? = null,

    var like: LikeEntity = LikeEntity(),
    var disagree: DisagreeEntity = DisagreeEntity(),
    var translation: TranslationEntity = TranslationEntity(),
    @SerializedName("ai_request")
    var aiRequest: AiRequestEntity? = null
) : Parcelable {

    /**
     * The coin balance held in this profile.
     */
    fun getCoin(): UserCoinEntity = UserCoinEntity(totalCoins, freeCoins, paidCoins)
}
