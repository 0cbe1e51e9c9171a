/*
 * Inflates activity_like_ddisagrees through DataBindingUtil as a TabbedToolbarBinding, attaching
 * it to a FrameLayout. The binding's root must be the parent's first child. toolbar, tabLayout and
 * viewPager must be the same objects that findViewById returns for their ids. The themed context
 * lets views that read theme attributes inflate.
 */
package daltevex

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.TabbedToolbarBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The likes/disagrees screen's layout binds its toolbar, tabs and pager by id. */
@RunWith(RobolectricTestRunner::class)
class LikeDisagreesLayoutBindingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun likesScreenMapsItsViews() {
        val parent = FrameLayout(context)
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        // With attachToParent true the root is added to parent, which is why getChildAt(0) returns
        // it.
        val binding = DataBindingUtil.inflate<TabbedToolbarBinding>(inflater, R.layout.activity_like_ddisagrees, parent, true)
        val root = parent.getChildAt(0)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.toolbar_like_dislike), binding.toolbar)
        assertSame(root.findViewById(R.id.like_dislike_tabs), binding.tabLayout)
        assertSame(root.findViewById(R.id.like_dislike_view_pager), binding.viewPager)
    }
}
