package databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil reaches the bindings written for the app's screens through the app's mapper. */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))

    @Test
    fun dataBindingUtilMapsTheWrittenLayouts() {
        val sheet = DataBindingUtil.inflate<DialogBottomSheetWithListBinding>(inflater, R.layout.dialog_bottom_sheet_with_list, null, false)
        assertSame(sheet.root.findViewById(R.id.recycler_view), sheet.recyclerView)
    }

    /** An included layout comes with its own binding, reachable from the screen's binding. */
    @Test
    fun includedLayoutsGetTheirBindings() {
        val screen = FragmentQuestionCreateBinding.inflate(inflater)
        val bar = screen.root.findViewById<android.view.View>(R.id.attachment_bar)
        assertSame(bar, screen.attachmentBar.root)
        assertSame(bar.findViewById(R.id.recorder_panel), screen.attachmentBar.recorderPanel.root)
        assertSame(bar.findViewById(R.id.done_button), screen.attachmentBar.recorderPanel.doneButton)
        // The profile includes one count block twice; each binding holds its own block's views.
        val profile = bindings.FragmentProfileBinding.inflate(inflater)
        val follower = profile.root.findViewById<android.view.View>(R.id.follower_count)
        assertSame(follower.findViewById(R.id.count_text), profile.followerCount.countText)
    }

    /** Each sign-up field finds its own input and layout on the basic information step. */
    @Test
    fun signUpFieldsReachTheirInputs() {
        val form = FragmentSignUp1Rev2Binding.inflate(inflater)
        assertSame(form.root.findViewById(R.id.password_edit_text), app.signup.SignUpField.PASSWORD.getEditText(form))
        assertSame(form.userNameEditText, app.signup.SignUpField.USERNAME.getLayout(form).editText)
    }
}
