package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.worker.CoinIntents
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.UserDiamondEntity
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.ui.diamond.DiamondActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import app.profile2.ProfileFragment
import app.country.ErrorResult
import app.diamond.HelpFragment
import injection.ComponentHolder
import kotlinx.coroutines.runBlocking
import localserver.CoinEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Profile → Coins: the balance and the history of the coins the server credited, with what they were for; Settings →
 * Diamonds: the diamonds' total in its row, a withdrawal that the server refuses and the PayPal account saved there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoinScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun historyShowsTheServersCredits() {
        s.server.store.coinEvents += CoinEvent(s.me.id, "sign_up_bonus", "free", 37)
        s.me.freeCoins = 40
        // As the profile's coin count opens it.
        val screen = s.open<Activity>(CoinIntents.createCoinIntent(s.app, null, CoinHistoryFrom.PROFILE))
        s.until("credit listed") { "37" in s.texts(screen) }
        assertTrue(screen.getString(R.string.coinHistory_label_signUpBonus) in s.texts(screen))
        // The balance above the history is the server's.
        s.until("balance shown") { screen.findViewById<TextView>(R.id.coin_count_text).text.toString() == "40" }
    }

    @Test
    fun historyKeepsItsPagesPastTheLast() {
        repeat(25) { s.server.store.coinEvents += CoinEvent(s.me.id, "sign_up_bonus", "free", it + 1L) }
        val screen = s.open<Activity>(CoinIntents.createCoinIntent(s.app, null, CoinHistoryFrom.PROFILE))
        val list = screen.findViewById<RecyclerView>(R.id.list)
        s.until("the first page") { list.adapter?.itemCount == 20 }
        // Scrolled to the end, the second (last) page goes below the first.
        list.scrollBy(0, 100_000)
        s.until("the second page") { list.adapter?.itemCount == 25 }
        // Scrolled to the end again: both pages stay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.scrollBy(0, -50)
        list.scrollBy(0, 100_000)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(25, list.adapter?.itemCount)
    }

    @Test
    fun storeShowsTheStoredBalance() {
        s.me.freeCoins = 30
        s.me.paidCoins = 7
        // As the profile stores the balance the server sends for the signed-in user.
        runBlocking { ComponentHolder.applicationComponent().provideUserRepository().getUserCoin(s.me.id) }
        // As a purchase flow (a FlowContext, as the gift sheet sends it) opens the coin store.
        val screen = s.open<Activity>(CoinIntents.createCoinIntent(s.app, FlowContext(), CoinHistoryFrom.PROFILE))
        s.until("store shown") { screen.findViewById<TextView>(R.id.total_coins) != null }
        assertEquals("37", screen.findViewById<TextView>(R.id.total_coins).text.toString())
    }

    @Test
    fun diamondTotalShowsInItsRow() {
        // As the own profile stores the diamonds that the server sends.
        DiamondPref.putDiamond(UserDiamondEntity(1250f))
        // As the settings list's diamond row opens it.
        val screen = s.open<DiamondActivity>(Intent(s.app, DiamondActivity::class.java))
        s.until("balance shown") { screen.findViewById<View>(R.id.balance_container)?.let { "1,250" in s.texts(it) } == true }
        assertTrue(screen.getString(R.string.diamond_balance_label) in s.texts(screen.findViewById<View>(R.id.balance_container)))
    }

    @Test
    fun refusedWithdrawalShowsTheServersReason() {
        s.me.residence = AddressEntity(AddressCountry.OTHERS, "", "", "", "", "")
        val screen = s.open<DiamondActivity>(Intent(s.app, DiamondActivity::class.java))
        val withdraw = screen.findViewById<View>(R.id.withdraw_button)
        screen.findViewById<TextView>(R.id.amount_input).text = "500"
        screen.findViewById<CheckBox>(R.id.residence_confirmation_check).isChecked = true
        s.until("withdraw enabled") { withdraw.isEnabled }
        withdraw.performClick()
        // No PayPal account is saved: the server's reason shows in the screen's message dialog.
        s.until("the server's reason") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Save a PayPal account first" in s.texts(it.window.decorView) } == true
        }
    }

    @Test
    fun failureWithAnEmptyBodyShowsTheCommonMessage() {
        val screen = s.open<DiamondActivity>(Intent(s.app, DiamondActivity::class.java))
        val diamonds = screen.supportFragmentManager.fragments.first { it is HelpFragment } as HelpFragment
        s.until("screen shown") { screen.findViewById<View>(R.id.withdraw_button) != null }
        // A gateway's failure: an HTTP error whose body is empty.
        diamonds.viewModel.error.value = ErrorResult(null, 502, "Bad Gateway", "")
        s.until("the common message") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { screen.getString(R.string.error_common_message) in s.texts(it.window.decorView) } == true
        }
    }

    @Test
    fun savedPaypalAccountShowsWhenItsScreenOpensAgain() {
        val screen = s.open<DiamondActivity>(Intent(s.app, DiamondActivity::class.java))
        screen.findViewById<View>(R.id.info_button).performClick()
        s.until("save shown") { screen.findViewById<View>(R.id.save_button) != null }
        screen.findViewById<EditText>(R.id.paypal_email).setText("mika@posta.example")
        screen.findViewById<View>(R.id.save_button).performClick()
        s.until("saved") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.common_messsage_updated) }
        // Reopened from the diamond screen, then again after the own profile was shown.
        screen.onBackPressedDispatcher.onBackPressed()
        s.until("diamond screen back") { screen.findViewById<View>(R.id.info_button) != null }
        screen.findViewById<View>(R.id.info_button).performClick()
        s.until("address shown") { screen.findViewById<EditText>(R.id.paypal_email)?.text.toString() == "mika@posta.example" }
        val home = s.home()
        home.binding.bottomNavigation.selectedItemId = R.id.nav_profile
        val profile = home.supportFragmentManager.findFragmentByTag("profileFragment") as ProfileFragment
        s.until("profile shown") { profile.presenter.profile != null && "mika" in s.texts(home) }
        val again = s.open<DiamondActivity>(Intent(s.app, DiamondActivity::class.java))
        again.findViewById<View>(R.id.info_button).performClick()
        s.until("address shown after the profile") { again.findViewById<EditText>(R.id.paypal_email)?.text.toString() == "mika@posta.example" }
    }
}
