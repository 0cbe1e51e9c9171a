/*
 * Inflates the selector row's binding inside a Robolectric activity and binds one
 * SymeRoLanguageSelectorItem to it. It then checks the shown name and which language the item's
 * click callback receives.
 */
package app.symero

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.ItemSymeRoLanguageSelectorBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SymeRoLanguageSelectorItemTest {
    /** The row shows the language's name, and tapping it reports that language. */
    @Test
    fun showsNameAndReportsTappedLanguage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated with no parent and not attached, so only the binding's own views are checked.
        val binding = DataBindingUtil.inflate<ItemSymeRoLanguageSelectorBinding>(
            LayoutInflater.from(activity), R.layout.item_question_composer_language_selector, null, false
        )
        // Only the name is read here; the remaining constructor values are zero or null.
        val french = LanguageInfo("19", "French", "fr", 0, 0, null)
        var picked: LanguageInfo? = null
        SymeRoLanguageSelectorItem(french) { picked = it }.bind(binding, 0)

        assertEquals("French", binding.languageName.text.toString())
        binding.root.performClick()
        // assertSame: the callback must pass the very instance the item was built with, not just
        // an equal one.
        assertSame(french, picked)
    }
}
