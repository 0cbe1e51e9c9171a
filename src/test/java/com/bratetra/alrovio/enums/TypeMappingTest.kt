package com.bratetra.alrovio.enums

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server codes and ids map to the app's question and activity kinds. */
@RunWith(RobolectricTestRunner::class)
class TypeMappingTest {
    @Test
    fun questionTypeFromIdOrCodeFallsBackToError() {
        assertEquals(QuestionType.WHICH, QuestionType.from(1L))
        assertEquals(QuestionType.COUNTRY, QuestionType.from("CountryQuestion"))
        assertEquals(QuestionType.ERROR, QuestionType.from("countryquestion"))
        assertEquals(QuestionType.ERROR, QuestionType.from(null as Long?))
        assertEquals(QuestionType.ERROR, QuestionType.from(99L))
    }

    @Test
    fun activityTypeFromCodeAndItsNotificationIcon() {
        assertEquals(ActivityType.FEATURED, ActivityType.from("CylaVan"))
        assertEquals(ActivityType.MENTION, ActivityType.from(4))
        assertNull(ActivityType.from("Unknown"))

        val context: Context = ApplicationProvider.getApplicationContext()
        val icons = List(6) { View(context).apply { visibility = View.GONE } }
        ActivityType.QUICK_POINT_LEVEL.setNotificationIcon(icons)
        assertEquals(listOf(5), icons.indices.filter { icons[it].visibility == View.VISIBLE })
    }
}
