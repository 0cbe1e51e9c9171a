package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.Question
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Home → Search: a query typed in the search form lists the server's questions that hold it, and no other. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    private fun question(asker: String, text: String) = Question(s.server.store.newId(), s.other(asker).id, "WhatsayQuestion")
        .apply { languageId = 22; content = text }.also { s.server.store.questions[it.id] = it }

    @Test
    fun queryListsTheMatchingQuestions() {
        question("ren", "How do you say apple pie?")
        question("yuki", "How do you say rainy day?")
        // As the start opens the home for a signed-in user.
        val home = s.open<Activity>(Intent(s.app, HomeActivity::class.java))
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_search
        val form = home.findViewById<EditText>(R.id.form)
        s.until("search form") { form.isShown }
        form.setText("apple")
        form.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        s.until("apple listed") { s.texts(home).any { "apple pie" in it } }
        assertFalse(s.texts(home).any { "rainy day" in it })
    }
}
