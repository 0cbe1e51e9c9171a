package com.bratetra.alrovio.screens

import android.app.Activity
import android.widget.TextView
import app.worker.CoinIntents
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.CoinProductPref
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The coin store and the gift sheet that leads to it, for a user with no coins: the store's units are listed, nothing is paid. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoinStoreScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    @Test
    fun storeListsTheCoinUnitsAndAPurchaseStaysUnpaid() {
        // As the gift sheet opens it: a purchase flow.
        val screen = s.open<Activity>(CoinIntents.createCoinIntent(s.app, FlowContext(), CoinHistoryFrom.SETTING))
        s.until("the units with their coins and prices") { s.texts(screen).containsAll(listOf("100", "¥120", "520", "¥600")) }
        s.tap(screen.window.decorView, "¥120")
        val failed = screen.getString(R.string.landing_status_failureInPurchasing)
        s.until("the app's message") { shownDialog()?.let { failed in s.texts(it) } == true }
        assertEquals(0L, s.me.freeCoins + s.me.paidCoins)
    }

    @Test
    fun giftSheetFromAnAnswerLeadsToTheCoinStore() {
        // The coin products of a test before this one in the same JVM go, as in a new process.
        CoinProductPref::class.java.getDeclaredField("coinProductEntity").apply { isAccessible = true }.set(null, null)
        val q = s.question(s.other("ren").id, "How do I say hello?")
        val answer = s.answer(q, s.other("ana").id, "Say hello.")
        // The home's refresh stores the gifts' coin products.
        s.home()
        s.until("the home's refresh") { CoinProductPref.getCoinProducts() != null }
        val detail = s.detail(q.id)
        val gift = { s.find(detail.findViewById(R.id.question_detail_answers)) { it.id == R.id.gift_button && it.isShown } }
        s.until("the answer's gift button") { gift() != null }
        gift()!!.performClick()
        // The sheet lists its gift at its price in coins; with no coins, the gift offers the coin purchase.
        s.until("the gift listed") { shownDialog()?.let { s.find(it) { v -> v.id == R.id.price_text && (v as TextView).text.toString() == "10" } } != null }
        s.tap(shownDialog()!!, "10")
        s.until("the offer") { shownDialog()?.let { detail.getString(R.string.charge_coin) in s.texts(it) } == true }
        s.tap(shownDialog()!!, detail.getString(R.string.charge_coin))
        s.until("the coin store") { shadowOf(detail).peekNextStartedActivity()?.component?.className == CoinActivity::class.java.name }
        // The store is opened for this answer's gift.
        assertEquals(answer.id, shadowOf(detail).nextStartedActivity.getParcelableExtra<FlowContext>(FlowContext.KEY)!!.answerId)
    }
}
