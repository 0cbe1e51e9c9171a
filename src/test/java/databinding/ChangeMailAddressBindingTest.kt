/*
 * Inflates fragment_change_mail_address with the application context and no parent. emailEditText
 * and buttonUpdateEmail must be the same views that findViewById returns for email_edit_text and
 * button_update_email, not other views that share those ids.
 */
package databinding

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The change-mail screen's layout inflates, through the app's mapper, to its binding with its field and button bound. */
@RunWith(RobolectricTestRunner::class)
class ChangeMailAddressBindingTest {
    @Test
    fun layoutBindsTheAddressFieldAndTheUpdateButton() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val binding = DataBindingUtil.inflate<FragmentChangeMailAddressBinding>(
            LayoutInflater.from(context), R.layout.fragment_change_mail_address, null, false
        )
        assertSame(binding.root.findViewById(R.id.email_edit_text), binding.emailEditText)
        assertSame(binding.root.findViewById(R.id.button_update_email), binding.buttonUpdateEmail)
    }
}
