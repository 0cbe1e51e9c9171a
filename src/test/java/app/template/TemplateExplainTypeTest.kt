/*
 * Exercises TemplateExplainType's lookups: from and resolve by question code, fromName by
 * QuestionType name. It also tests apply, which writes a template sentence into two TextViews
 * inside a Robolectric FragmentActivity.
 */
package app.template

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** Question type lookups and the example sentences. */
@RunWith(RobolectricTestRunner::class)
class TemplateExplainTypeTest {

    @Before
    fun setUp() {
        // Kotpref needs a context before any preference model is used, so it is bound to
        // Robolectric's application.
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun lookupsByCodeAndName() {
        assertEquals(TemplateExplainType.COUNTRY, TemplateExplainType.from("CountryQuestion"))
        assertEquals(TemplateExplainType.MEANING, TemplateExplainType.resolve("MeaningQuestion"))
        // An unknown code gives null instead of throwing.
        assertNull(TemplateExplainType.from("Error"))
        assertEquals(TemplateExplainType.WHAT_SAY, TemplateExplainType.fromName(question.QuestionType.WHAT_SAY.name))
        // A QuestionType with no template, here DIARY, gives null.
        assertNull(TemplateExplainType.fromName(question.QuestionType.DIARY.name))
    }

    @Test
    fun applyWritesTheTemplateSentenceInBothTexts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val device = TextView(activity)
        val selected = TextView(activity)
        // With Locale.ENGLISH and a null last argument, both TextViews get the same English
        // sentence.
        TemplateExplainType.MEANING.apply(activity, Locale.ENGLISH, device, selected, null)
        assertEquals("What does ___ mean?", device.text.toString())
        assertEquals("What does ___ mean?", selected.text.toString())

        // COUNTRY with "22" is applied to the same views. The device text still holds the MEANING
        // sentence afterwards, which the next assertion checks.
        TemplateExplainType.COUNTRY.apply(activity, Locale.ENGLISH, device, selected, "22")
        assertEquals("What does ___ mean?", device.text.toString())
    }
}
