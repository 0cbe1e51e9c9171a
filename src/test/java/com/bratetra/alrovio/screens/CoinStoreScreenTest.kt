package com.bratetra.alrovio.screens

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.AppPreferences
import app.worker.CoinIntents
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.CoinProductPref
import com.bratetra.alrovio.di.component.newApiClient
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import injection.ComponentHolder
import localserver.Answer
import localserver.Question
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The coin store and the gift sheet that leads to it, for a user with no coins: the store's units are listed, nothing is paid. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoinStoreScreenTest {
    private val s = Screens()
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        home?.pause()?.stop()?.destroy()
        s.stop()
    }

    /** A click on the shown text [text] under [root], as a finger lands on it (its clickable parent takes it). */
    private fun tap(root: View, text: String) {
        var view = s.find(root) { it is TextView && it.text.toString() == text && it.isShown }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    @Test
    fun storeListsTheCoinUnitsAndAPurchaseStaysUnpaid() {
        // As the gift sheet opens it: a purchase flow.
        val screen = s.open<Activity>(CoinIntents.createCoinIntent(s.app, FlowContext(), CoinHistoryFrom.SETTING))
        s.until("the units with their coins and prices") { s.texts(screen).containsAll(listOf("100", "¥120", "520", "¥600")) }
        tap(screen.window.decorView, "¥120")
        val failed = screen.getString(R.string.landing_status_failureInPurchasing)
        s.until("the app's message") { shownDialog()?.let { failed in s.texts(it) } == true }
        assertEquals(0L, s.me.freeCoins + s.me.paidCoins)
    }

    @Test
    fun giftSheetFromAnAnswerLeadsToTheCoinStore() {
        // The coin products of a test before this one in the same JVM go, as in a new process.
        CoinProductPref::class.java.getDeclaredField("coinProductEntity").apply { isAccessible = true }.set(null, null)
        val ren = s.other("ren")
        val ana = s.other("ana")
        val (q, answer) = synchronized(s.server.store) {
            val st = s.server.store
            val q = Question(st.newId(), ren.id, "FreeQuestion").also { it.content = "How do I say hello?"; it.languageId = 22; st.questions[it.id] = it }
            q to Answer(st.newId(), q.id, ana.id).also { it.content = "Say hello."; st.answers[it.id] = it }
        }
        // The home's refresh stores the gifts' coin products.
        home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(s.app)).setup()
        s.until("the home's refresh") { CoinProductPref.getCoinProducts() != null }
        AppPreferences.setTutorialFinished(true)
        val entity = ComponentHolder.applicationComponent().newApiClient.getQuestion(q.id).execute().body()!!.question
        val detail = s.open<QuestionDetailActivity>(QuestionDetailIntents.createIntent(s.app, entity, "feed", 0, 0, false, false))
        val list = detail.findViewById<RecyclerView>(R.id.question_detail_answers)
        s.until("the answer's gift button") { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.gift_button)?.isShown == true } }
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.gift_button)?.takeIf(View::isShown) }.performClick()
        // The sheet lists its gift at its price in coins; with no coins, the gift offers the coin purchase.
        s.until("the gift listed") { shownDialog()?.let { s.find(it) { v -> v.id == R.id.price_text && (v as TextView).text.toString() == "10" } } != null }
        tap(shownDialog()!!, "10")
        s.until("the offer") { shownDialog()?.let { detail.getString(R.string.charge_coin) in s.texts(it) } == true }
        tap(shownDialog()!!, detail.getString(R.string.charge_coin))
        s.until("the coin store") { shadowOf(detail).peekNextStartedActivity()?.component?.className == CoinActivity::class.java.name }
        // The store is opened for this answer's gift.
        assertEquals(answer.id, shadowOf(detail).nextStartedActivity.getParcelableExtra<FlowContext>(FlowContext.KEY)!!.answerId)
    }
}
