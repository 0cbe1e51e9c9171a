package databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coin screen's binding maps the back button, the history tabs and their pager by id. */
@RunWith(RobolectricTestRunner::class)
class FragmentCoinBindingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun coinScreenMapsItsViews() {
        val parent = FrameLayout(context)
        val binding = FragmentCoinBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)), parent, true)
        val root = parent.getChildAt(0)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.back_button), binding.backButton)
        assertSame(root.findViewById(R.id.tab_layout), binding.tabLayout)
        assertSame(root.findViewById(R.id.view_pager), binding.viewPager)
    }
}
