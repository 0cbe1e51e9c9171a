package com.bratetra.alrovio.build

import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The libraries' res link with the app's: an AppCompatActivity in the app's Material theme inflates Material views. */
@RunWith(RobolectricTestRunner::class)
class LibraryResourcesTest {
    @Test
    fun materialViewInflatesInTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = MaterialButton(activity).apply { text = activity.getString(R.string.app_name) }
        activity.setContentView(button)
        assertEquals("Alrovio", (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as MaterialButton).text)
    }
}
