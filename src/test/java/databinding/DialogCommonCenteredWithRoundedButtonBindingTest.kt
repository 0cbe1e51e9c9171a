package databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogCommonCenteredWithRoundedButtonBindingTest {
    @Test
    fun bindsTheMessageAndBothButtonsOfTheLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_common_centered_with_rounded_button, null)
        val binding = DialogCommonCenteredWithRoundedButtonBinding(null, root)
        assertSame(root.findViewById(R.id.message), binding.message)
        assertSame(root.findViewById(R.id.btn_positive), binding.btnPositive)
        assertSame(root.findViewById(R.id.btn_negative), binding.btnNegative)
        assertSame(root, binding.root)
    }
}
