/*
 * Adds a UserQabFragment to a Robolectric FragmentActivity so its views exist. It then calls
 * updateFooter with an empty list and with a filled list, and reads the footer, empty view and
 * empty text.
 */
package app.ui.qab

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserQabFragmentTest {
    /** An empty list shows the empty state with its message; a filled list shows the footer. */
    @Test
    fun emptyListShowsEmptyStateAndFilledListTheFooter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserQabFragment()
        // commitNow runs the transaction at once; without it the fragment's views would not exist
        // yet when updateFooter is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val footer = fragment.moreLoadingFooter

        // Empty list with a message id: the footer becomes INVISIBLE, not GONE, and the empty text
        // shows that string ("Report").
        fragment.updateFooter(emptyList<Any>(), footer, R.string.common_report)
        assertEquals(View.INVISIBLE, footer.visibility)
        assertEquals(View.VISIBLE, fragment.emptyView!!.visibility)
        assertEquals("Report", fragment.emptyText!!.text.toString())

        // With a filled list, a null message id is passed, since no empty text is shown.
        fragment.updateFooter(listOf(1), footer, null)
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals(View.GONE, fragment.emptyView!!.visibility)
    }
}
