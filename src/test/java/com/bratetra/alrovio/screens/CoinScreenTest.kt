package com.bratetra.alrovio.screens

import android.app.Activity
import app.worker.CoinIntents
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.R
import localserver.CoinEvent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Profile → Coins: the history lists the coins the server credited, with what they were for. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoinScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun historyShowsTheServersCredits() {
        s.server.store.coinEvents += CoinEvent(s.me.id, "sign_up_bonus", "free", 37)
        // As the profile's coin count opens it.
        val screen = s.open<Activity>(CoinIntents.createCoinIntent(s.app, null, CoinHistoryFrom.PROFILE))
        s.until("credit listed") { "37" in s.texts(screen) }
        assertTrue(screen.getString(R.string.coinHistory_label_signUpBonus) in s.texts(screen))
    }
}
