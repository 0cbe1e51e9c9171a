package com.bratetra.alrovio.ui.search

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search form's clear icon shows only while the field holds more than whitespace, and hides no other icon. */
@RunWith(RobolectricTestRunner::class)
class SearchFormTest {

    @Test
    fun clearIconFollowsTheText() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val form = SearchForm(context, null)
        val icon = form.form.compoundDrawablesRelative[2]
        assertEquals(0, icon.alpha)
        // The hidden icon has a state of its own: the same icon elsewhere (the instant profile's close) keeps showing.
        assertNotSame(context.getDrawable(R.drawable.ic_close)!!.constantState, icon.constantState)

        form.setText("  ")
        assertEquals(0, icon.alpha)
        form.setText("word")
        assertEquals(255, icon.alpha)
        assertEquals("word", form.getText())
        form.setText("")
        assertEquals(0, icon.alpha)
    }
}
