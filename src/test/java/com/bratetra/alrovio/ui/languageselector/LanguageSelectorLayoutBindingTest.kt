/*
 * Inflates the language selector layout through data binding, attaching it to a parent
 * FrameLayout. It then checks that the binding's root and its three fields are the very views that
 * id lookups find in the inflated tree.
 */
package com.bratetra.alrovio.ui.languageselector

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.FastScrollerBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language selector's layout binds its toolbar, list and fast scroller by id. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectorLayoutBindingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun selectorScreenMapsItsViews() {
        val parent = FrameLayout(context)
        // The theme wrapper gives the inflater AppTheme, so themed attributes in the layout
        // resolve against it rather than against the bare application context.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        val binding = DataBindingUtil.inflate<FastScrollerBinding>(inflater, R.layout.activity_language_selector, parent, true)
        // Because the last inflate argument is true, the inflated root is attached as the parent's
        // first child, so getChildAt(0) is that root.
        val root = parent.getChildAt(0)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.toolbar_language_selector), binding.toolbar)
        assertSame(root.findViewById(R.id.recyclerView), binding.recyclerView)
        assertSame(root.findViewById(R.id.fastScroller), binding.fastScroller)
    }
}
