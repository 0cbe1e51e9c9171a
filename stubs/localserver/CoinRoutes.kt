/*
 * Stand-in for the app's own API server (see LocalApiServer): coins, gifts, diamonds and payouts,
 * and the store purchases, which no store can confirm here, so they stay unpaid.
 */
package localserver

import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.data.entity.CoinHistoryEntity
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.CurrentPremiumResponseEntity
import com.bratetra.alrovio.data.entity.DataPaypalAccountEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutDataEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutEntity
import com.bratetra.alrovio.data.entity.DiamondPayoutResponseEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.entity.OneTimeProductUnit
import com.bratetra.alrovio.data.entity.OneTimeProductUnitsResponse
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.entity.SavePaypalAccountResponseEntity
import com.bratetra.alrovio.data.entity.SentGiftResponseEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity
import com.bratetra.alrovio.data.entity.SubscriptionStateResponseEntity

/** The gifts one can send: id and price in coins. */
val GIFT_PRODUCTS = listOf(1 to 10, 2 to 50, 3 to 100, 4 to 500)

/** Diamonds the receiver gets for each coin a gift costs. */
const val DIAMONDS_PER_COIN = 0.5f

/** The smallest payout, in diamonds. */
const val MINIMUM_PAYOUT = 1000

/** Coin packs offered for sale through the store (which stays unpaid), under the store's product ids that the app sells. */
val COIN_PACKS = listOf(
    OneTimeProductUnit(1, "consumable_120_20210521", 100, 0, "120", "JPY"),
    OneTimeProductUnit(2, "consumable_600_20210521", 500, 20, "600", "JPY"),
    OneTimeProductUnit(3, "consumable_1100_20210521", 1000, 50, "1100", "JPY"),
    OneTimeProductUnit(4, "consumable_5500_20210521", 5000, 300, "5500", "JPY"),
    OneTimeProductUnit(5, "consumable_11000_20210521", 10000, 800, "11000", "JPY"),
    OneTimeProductUnit(6, "consumable_30400_20210521", 28000, 2500, "30400", "JPY"),
)

private fun refused(): Nothing = throw ApiError(422, "receipt_invalid", "The purchase could not be verified with the store")

fun coinRoutes(router: Router, s: Store) = with(router) {
    get("/api/v1/coin_histories") { r ->
        val me = r.me()
        val credit = when (r.q("type")) {
            "credit" -> true
            "debit" -> false
            else -> throw ApiError(422, "inclusion", "Type is not included in the list")
        }
        val mine = s.coinEvents.filter { it.userId == me.id && (it.quantity > 0) == credit }.reversed()
        val (list, p) = Store.page(mine, r.qLong("page", 1))
        CoinHistoriesResponseEntity(list.map { CoinHistoryEntity(it.eventType, it.coinType, kotlin.math.abs(it.quantity), it.createdAt) }, p)
    }
    get("/rest/live_streaming/coin_products", open = true) {
        CoinProductResponseEntity(CoinProductResponseEntity.CoinProductEntity(GIFT_PRODUCTS.map { (id, price) -> CoinProductResponseEntity.CoinProductEntity.CoinProduct(id, price, null, null) }))
    }
    get("/rest/one_time_product_units", open = true) { r ->
        OneTimeProductUnitsResponse(if (r.q("product_type") == "coin") COIN_PACKS else emptyList())
    }
    get("/api/v2/answers/{answer_id}/gifts") { r ->
        val me = r.me()
        val answer = s.answers[r.id("answer_id")] ?: throw ApiError(404, "not_found", "No such answer")
        val list = s.gifts.values.filter { it.answerId == answer.id }.sortedByDescending { it.id }
        if (answer.userId == me.id) list.filter { it.openedAt == null }.forEach { it.openedAt = Store.now() }
        val page = r.q("page")?.toLongOrNull()
        val (shown, p) = if (page == null) list to Store.page(list, 1, list.size.coerceAtLeast(1)).second else Store.page(list, page)
        GiftResponseEntity(shown.map { s.giftEntity(it, me) }, p)
    }
    post("/api/v2/answers/{answer_id}/gifts") { r ->
        val me = r.me()
        val answer = s.answers[r.id("answer_id")] ?: throw ApiError(404, "not_found", "No such answer")
        if (answer.userId == me.id) throw ApiError(422, "invalid", "You can't send a gift to your own answer")
        val productId = r.json().obj("gift")?.long("coin_product_id")?.toInt()
        val price = GIFT_PRODUCTS.firstOrNull { it.first == productId }?.second ?: throw ApiError(422, "inclusion", "No such gift")
        if (me.freeCoins + me.paidCoins < price) throw ApiError(422, "insufficient_coins", "Not enough coins")
        val fromFree = minOf(me.freeCoins, price.toLong())
        me.freeCoins -= fromFree
        me.paidCoins -= price - fromFree
        if (fromFree > 0) s.coinEvents += CoinEvent(me.id, "gift", "free", -fromFree)
        if (price - fromFree > 0) s.coinEvents += CoinEvent(me.id, "gift", "paid", -(price - fromFree))
        val receiver = s.account(answer.userId)
        receiver.diamonds += price * DIAMONDS_PER_COIN
        val gift = Gift(s.newId(), productId!!, me.id, receiver.id, answer.id)
        s.gifts[gift.id] = gift
        s.notify(receiver.id, me.id, "received_gift", answer.questionId, answer.id)
        SentGiftResponseEntity(s.giftEntity(gift, me))
    }

    // Store purchases: no store can be asked, so every receipt is refused and nothing is credited.
    post("/api/v1/android/subscriptions/receipts") { refused() }
    post("/api/v1/android/one_time_products/coin_status") { refused() }
    post("/api/v1/android/one_time_products/receipts") { refused() }
    get("/api/v1/me/android/subscriptions") { SubscriptionStateResponseEntity(emptyList()) }
    get("/api/v1/memberships/current_premium") { CurrentPremiumResponseEntity() }
    get("/api/v1/memberships/current_trek") { r -> r.me().trek ?: throw ApiError(404, "not_found", "No course membership") }
    // The Trek course's card payment (Account.trek): the course language can change; cancelling sets canceled_at,
    // the course runs on to its end (a second cancel is 410, as the app reads it). No other card subscription is held.
    patch("/api/v1/memberships") { r ->
        val trek = r.me().trek ?: throw ApiError(404, "not_found", "No course membership")
        trek.lang = r.json().long("lang") ?: throw ApiError(422, "blank", "Lang can't be blank")
        StripesResponseEntity(status = "OK", last4 = trek.last4)
    }
    delete("/api/v1/stripes") { r ->
        val trek = r.me().trek?.takeIf { r.json().str("plan") == "trek" } ?: throw ApiError(404, "not_found", "No card subscription to cancel")
        if (trek.canceledAt.isNotEmpty()) throw ApiError(410, "gone", "Already canceled")
        trek.canceledAt = Store.now()
        StripesResponseEntity(status = "OK", last4 = trek.last4)
    }

    post("/api/v2/paypal_account", h = messages { r ->
        val email = r.json().str("email")
        if (email == null || !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) throw ApiError(422, "invalid", "Email is invalid")
        r.me().paypalEmail = email
        SavePaypalAccountResponseEntity(DataPaypalAccountEntity(PaypalAccountEntity(email)))
    })
    get("/api/v2/diamond_payouts", h = messages { r ->
        val last = s.payouts.lastOrNull { it.first == r.me().id }
        DiamondPayoutResponseEntity(DiamondPayoutDataEntity(last?.let { DiamondPayoutEntity(it.second.toFloat(), false) }))
    })
    post("/api/v2/diamond_payouts", h = messages { r ->
        val me = r.me()
        val body = r.json()
        val quantity = body.obj("diamond_payout")?.long("quantity")?.toInt() ?: throw ApiError(422, "blank", "Quantity can't be blank")
        if (body.str("residence_confirmed") != "true" || me.residence == null) throw ApiError(422, "residence", "Confirm your residence first")
        if (me.paypalEmail == null) throw ApiError(422, "paypal", "Save a PayPal account first")
        if (quantity < MINIMUM_PAYOUT) throw ApiError(422, "too_small", "The smallest payout is $MINIMUM_PAYOUT diamonds")
        if (quantity > me.diamonds) throw ApiError(422, "insufficient_diamonds", "Not enough diamonds")
        me.diamonds -= quantity
        s.payouts += me.id to quantity
        DiamondPayoutResponseEntity(DiamondPayoutDataEntity(DiamondPayoutEntity(quantity.toFloat(), false)))
    })
}
