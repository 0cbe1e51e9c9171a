/*
 * Checks both ClickableLinkSpan constructors. One takes a click action and the other a Compose
 * LinkAnnotation.Url; each is clicked on a bare View and then styles a fresh TextPaint.
 */
package app.ui.wrappers

import android.text.TextPaint
import android.view.View
import androidx.compose.ui.text.LinkAnnotation
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickableLinkSpanTest {

    @Test
    fun actionSpanRunsItsActionAndIsDrawnWithoutUnderlineButLinkSpanIsUnderlined() {
        val view = View(ApplicationProvider.getApplicationContext())
        var clicks = 0
        // The action counts its calls, so one click must give exactly 1.
        val action = ClickableLinkSpan { clicks++ }
        action.onClick(view)
        assertEquals(1, clicks)
        val actionPaint = TextPaint()
        action.updateDrawState(actionPaint)
        assertFalse(actionPaint.isUnderlineText)

        val link = ClickableLinkSpan(LinkAnnotation.Url("https://example.com"))
        // Only run, not asserted: the URL span's click just has to complete without throwing.
        link.onClick(view)
        val linkPaint = TextPaint()
        link.updateDrawState(linkPaint)
        assertTrue(linkPaint.isUnderlineText)
    }
}
