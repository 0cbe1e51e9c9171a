package com.bratetra.alrovio.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.binding.TitleImageBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Generated bindings map their layout's views and write bound values into them. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun globalNavigationMapsItsLayoutViewsById() {
        val root = LayoutInflater.from(context).inflate(R.layout.global_navigation, null, false)
        val binding = GlobalNavigationBindingImpl(null, root)

        assertSame(root, binding.root)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding<GlobalNavigationBinding>(root))
        assertSame(root.findViewById<TextView>(R.id.home_text), binding.homeText)
        assertSame(root.findViewById<View>(R.id.tutorial_compose_overlay), binding.tutorialComposeOverlay)
        binding.activityCount.text = "3"
        assertEquals("3", root.findViewById<TextView>(R.id.activityCount).text.toString())
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun eachLayoutHoldsTheViewsOfItsBinding() {
        val themed = android.view.ContextThemeWrapper(context, R.style.AppTheme)
        val bindings = mapOf<Int, (View) -> androidx.databinding.ViewDataBinding>(
            R.layout.activity_logged_out_home2 to { ActivityLoggedOutHome2BindingImpl(null, it) },
            R.layout.activity_problem_detail to { ActivityProblemDetailBindingImpl(null, it) },
            R.layout.dialog_recording_tutorial to { DialogRecordingTutorialBindingImpl(null, it) },
            R.layout.fragment_introduce_premium to { FragmentIntroducePremiumBindingImpl(null, it) },
            R.layout.fragment_trek_lp to { FragmentTrekLpBindingImpl(null, it) },
            R.layout.view_problem to { ViewProblemBindingImpl(null, it) },
            R.layout.view_problem_empty to { ViewProblemEmptyBindingImpl(null, it) },
            R.layout.view_problem_header to { ViewProblemHeaderBindingImpl(null, it) },
            R.layout.view_problem_theme to { ViewProblemThemeBindingImpl(null, it) },
        )
        for ((layout, bind) in bindings) {
            val root = LayoutInflater.from(themed).inflate(layout, null, false)
            val binding = bind(root)
            binding.executePendingBindings()
            assertSame(root, binding.root)
            assertFalse(binding.hasPendingBindings())
        }
    }

    @Test
    fun titleImageBindsExpansionAndTexts() {
        val title = TextView(context)
        val subtitle = TextView(context)
        val value = TextView(context)
        val root = FrameLayout(context).apply { addView(title); addView(subtitle); addView(value) }
        val binding = TitleImageBinding(null, root, View(context), title, ImageView(context), subtitle, value)

        binding.mIsExpanded = true
        binding.mItemIndex = R.string.app_name
        binding.mItemCount = R.string.app_name
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(context.getString(R.string.app_name), subtitle.text.toString())

        binding.mIsExpanded = false
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.GONE, title.visibility)
    }
}
