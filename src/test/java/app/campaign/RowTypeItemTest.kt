/*
 * Checks the layout each RowTypeItem type picks, with unlisted values falling back to voice type
 * B. It also checks that binding the graph row sets the probability value's text colour and leaves
 * no bindings pending.
 */
package app.campaign

import android.app.Activity
import android.view.LayoutInflater
import app.binding.AnswerCountBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RowTypeItemTest {
    @Test
    fun typesPickTheirRowsAndAnyOtherValueIsVoiceTypeB() {
        assertEquals(R.layout.row_section_spacing_item, RowTypeItem(0).getLayout())
        assertEquals(R.layout.row_lp_graph, RowTypeItem(8).getLayout())
        assertEquals(R.layout.row_lp_user_voice_type_a, RowTypeItem(11).getLayout())
        assertEquals(R.layout.row_lp_user_voice_type_b, RowTypeItem(12).getLayout())
        // -1 matches no listed type, so it takes the voice type B fallback, the same layout as
        // type 12.
        assertEquals(R.layout.row_lp_user_voice_type_b, RowTypeItem(-1).getLayout())
    }

    @Test
    fun graphRowBindsItsViewsAndColoursThemOnBind() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.row_lp_graph, null)
        // AnswerCountBinding is built from an already inflated view rather than through
        // DataBindingUtil.
        val binding = AnswerCountBinding(view)
        binding.executePendingBindings()
        // The text colour is first set to 0, so the later check can only pass if bind changed it.
        binding.probabilityValue.setTextColor(0)

        RowTypeItem(8).bind(binding, 0)
        binding.executePendingBindings()

        assertEquals(view.findViewById(R.id.probability_header), binding.probabilityHeader)
        // The expected colour is black_alpha_87, resolved from the activity's resources.
        assertEquals(activity.getColor(R.color.black_alpha_87), binding.probabilityValue.currentTextColor)
        assertFalse(binding.hasPendingBindings())
    }
}
