package app.ui.dialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MenuItemEqualityTest {
    @Test
    fun equalMenuItemsHashAlikeAndEnabledCounts() {
        val a = MenuItem2(MenuAction.REPORT, 1, "Report", 2, true)
        val b = MenuItem2(MenuAction.REPORT, 1, "Report", 2, true)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, MenuItem2(MenuAction.REPORT, 1, "Report", 2, false))
        assertNotEquals(a.hashCode(), MenuItem2(MenuAction.BLOCK, 1, "Report", 2, true).hashCode())
    }

    @Test
    fun reportItemsAreAllEqual() {
        assertEquals(ReportMenuItem(), ReportMenuItem())
        assertEquals(ReportMenuItem().hashCode(), ReportMenuItem().hashCode())
    }
}
