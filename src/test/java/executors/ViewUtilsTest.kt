package executors

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
    private val view = View(ApplicationProvider.getApplicationContext())

    @Test
    fun hideTakesTheViewOutOfTheLayoutAndMakeInvisibleKeepsItsSpace() {
        ViewUtils.hide(view)
        assertEquals(View.GONE, view.visibility)
        assertFalse(ViewUtils.isVisible(view))
        ViewUtils.makeInvisible(view)
        assertEquals(View.INVISIBLE, view.visibility)
        ViewUtils.show(view)
        assertTrue(ViewUtils.isVisible(view))
    }

    @Test
    fun disableAndEnableToggleTheEnabledState() {
        ViewUtils.disable(view)
        assertFalse(view.isEnabled)
        ViewUtils.enable(view)
        assertTrue(view.isEnabled)
    }
}
