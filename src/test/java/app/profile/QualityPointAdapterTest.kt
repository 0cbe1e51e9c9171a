/*
 * Binds QualityPointAdapter rows for one language with different top percentages and checks the
 * badge, the point and the language name.
 */
package app.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.data.entity.LanguageEntity
import databinding.RowProfileQualityPointBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A quality-point row shows the top-percentage badge only for the top 20 percent, in hundredths. */
@RunWith(RobolectricTestRunner::class)
class QualityPointAdapterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call makes a new holder and adapter with one item at position 0; only the percentage
     * varies.
     */
    private fun bind(topPercentage: Float): RowProfileQualityPointBinding {
        val holder = QualityPointViewHolder(RowProfileQualityPointBinding.inflate(LayoutInflater.from(context)))
        val adapter = QualityPointAdapter()
        adapter.items = listOf(LanguageEntity(languageId = 3, learningLevelId = 5, qualityPoint = 42, qualityPointTopPercentage = topPercentage))
        adapter.onBindViewHolder(holder, 0)
        return holder.binding
    }

    @Test
    fun topPercentageBadgeFormatsHundredths() {
        val b = bind(12.5f)
        assertEquals(View.VISIBLE, b.quickPointTopPercentageContainer.visibility)
        assertEquals("12.5%", b.topPercentageText.text.toString())
        assertEquals("42", b.qualityPointText.text.toString())
        // languageId 3 is shown with the Arabic string.
        assertEquals(context.getString(com.bratetra.alrovio.R.string.Arabic), b.languageName.text.toString())
        // 0.25 keeps two decimals while 12.5 above shows one, so trailing zeros are dropped.
        assertEquals("0.25%", bind(0.25f).topPercentageText.text.toString())
        // 0.004 shows as 0.01%, not 0.00%.
        assertEquals("0.01%", bind(0.004f).topPercentageText.text.toString())
        // 20.5 is over the limit, so the badge container is GONE.
        assertEquals(View.GONE, bind(20.5f).quickPointTopPercentageContainer.visibility)
    }
}
