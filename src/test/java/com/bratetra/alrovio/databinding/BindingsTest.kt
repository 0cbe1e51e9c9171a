/*
 * Checks generated data-binding classes under Robolectric. Each binding is built directly on
 * hand-made views instead of inflating a layout. The test sets its variables, runs
 * executePendingBindings so the values are written at once, and then reads the views back.
 */
package com.bratetra.alrovio.databinding

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.binding.TitleImageBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bindings write bound values into their views. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun titleImageBindsExpansionAndTexts() {
        val title = TextView(context)
        val subtitle = TextView(context)
        val value = TextView(context)
        val root = FrameLayout(context).apply { addView(title); addView(subtitle); addView(value) }
        // Views are passed positionally, with null as the first argument. title, subtitle and
        // value are kept so their state can be read afterwards.
        val binding = TitleImageBinding(null, root, View(context), title, ImageView(context), subtitle, value)

        binding.mIsExpanded = true
        // Both index and count are given a string resource id, so the subtitle shows that string's
        // text.
        binding.mItemIndex = R.string.app_name
        binding.mItemCount = R.string.app_name
        // The fields are assigned directly rather than through setters, so invalidateAll marks
        // them dirty before the bindings run.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(context.getString(R.string.app_name), subtitle.text.toString())

        binding.mIsExpanded = false
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.GONE, title.visibility)
    }

    @Test
    fun questionUserBindsNamePriorIconAndPremiumMark() {
        com.chibatching.kotpref.Kotpref.init(context)
        val icon = ImageView(context)
        val name = TextView(context)
        val binding = app.binding.QuestionUserBinding(FrameLayout(context), icon, name, null)

        val author = com.bratetra.alrovio.data.entity.UserEntity(id = 99, name = "Mika", premium = true)
        // prior 1 with a premium author shows the icon and sets the end compound drawable, which
        // is index 2 of the relative array.
        binding.setQuestion(com.bratetra.alrovio.data.entity.QuestionEntity(prior = 1, user = author))
        binding.executePendingBindings()
        assertEquals("Mika", name.text.toString())
        assertEquals(View.VISIBLE, icon.visibility)
        assertTrue(name.compoundDrawablesRelative[2] != null)

        // prior 0 with a null user makes the icon INVISIBLE, so its space is kept. The name falls
        // back to common_unsubscribed_user and the end drawable is removed.
        binding.setQuestion(com.bratetra.alrovio.data.entity.QuestionEntity(prior = 0, user = null))
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.common_unsubscribed_user), name.text.toString())
        assertEquals(View.INVISIBLE, icon.visibility)
        assertTrue(name.compoundDrawablesRelative[2] == null)
    }

    @Test
    fun pointsShowOnePointApartFromLargerAmounts() {
        val text = TextView(context)
        val container = android.widget.LinearLayout(context).apply { addView(text) }
        // The same container is passed as both the second and third constructor arguments.
        val binding = app.binding.PointsBinding(null, container, container, text)

        // 1 gives the singular "1pt" and 5 gives the plural "5pts", with no space before the unit.
        binding.setPoints(1)
        binding.executePendingBindings()
        assertEquals("1pt", text.text.toString())

        binding.setPoints(5)
        binding.executePendingBindings()
        assertEquals("5pts", text.text.toString())
    }
}
