/*
 * Checks the three-argument setText of UserNameTextView, whose middle argument is a user id. With
 * the id 12 the given name is shown as passed. With null the view shows the
 * common_unsubscribed_user string instead, even though a name was passed.
 */
package com.bratetra.alrovio.util

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.UserNameTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user with an id shows their name; one with no id shows the unsubscribed-user label. */
@RunWith(RobolectricTestRunner::class)
class UserNameTextViewTest {
    @Test
    fun nameShowsOnlyForAUserWithAnId() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = UserNameTextView(context, null)
        view.setText("Mika", 12L, TextView.BufferType.NORMAL)
        assertEquals("Mika", view.text.toString())
        view.setText("Mika", null, TextView.BufferType.NORMAL)
        assertEquals(context.getString(R.string.common_unsubscribed_user), view.text.toString())
    }
}
