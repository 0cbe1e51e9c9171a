/*
 * Inflates each layout against a throwaway FrameLayout without attaching it and runs
 * executePendingBindings, so every binding expression that reads an include or a variable runs
 * once during the test. The assertions then check an include's or a binding's class with is, or
 * that a field holding an include is non-null.
 */
package databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Layouts that bind through the build's mapper, each with its includes, and each include of the class that its
 * binding casts it to.
 */
@RunWith(RobolectricTestRunner::class)
class MapperIncludeBindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))

    private fun <T : ViewDataBinding> inflate(layout: Int): T {
        // The FrameLayout only supplies layout params for the root; the null check names the
        // layout, and executePendingBindings makes the expressions run now instead of on the next
        // frame.
        val binding = DataBindingUtil.inflate<T>(inflater, layout, FrameLayout(inflater.context), false)
        assertNotNull(context.resources.getResourceEntryName(layout), binding)
        binding!!.executePendingBindings()
        return binding
    }

    @Test
    fun deleteAccountDialogBindsTheHeaderAsItsUserItem() {
        val binding = inflate<app.binding.DeleteAccountBindingImpl>(R.layout.dialog_delete_account_confirmation)
        assertTrue(binding.includedLayout is bindings.ProfileHeaderBinding)
        assertNotNull(binding.includedLayout.avatarImage)
    }

    @Test
    fun includesSitUnderTheViewsTheirBindingsReadThemFrom() {
        assertNotNull(inflate<com.bratetra.alrovio.databinding.FragmentProfileV2Binding>(R.layout.fragment_profile_v2).inquiry)
        assertNotNull(inflate<com.bratetra.alrovio.databinding.FragmentComposerBinding>(R.layout.fragment_composer).composerAttachment)
        // This layout only has to inflate and bind without throwing.
        inflate<com.bratetra.alrovio.databinding.ActivitySignUp2NativeLanguageSelectBinding>(R.layout.activity_sign_up2_native_language_select)
    }

    @Test
    fun rowsBindAsTheClassesTheirItemsRead() {
        // Each row's binding must be an instance of the class its item code casts it to; is lets a
        // subclass pass, unlike the exact-class checks elsewhere.
        assertTrue(inflate<ViewDataBinding>(R.layout.item_user_feedback) is app.binding.UserInfoBindingBase)
        assertTrue(inflate<ViewDataBinding>(R.layout.view_gift_item) is app.binding.TextImageLayoutBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.item_question_composer_language_selector) is app.binding.LanguageItemBinding2)
        assertTrue(inflate<ViewDataBinding>(R.layout.fragment_plus_button) is app.binding.ButtonBindingBase)
        assertTrue(inflate<ViewDataBinding>(R.layout.dialog_common_centered_with_rounded_button) is app.binding.AbstractTextButtonBinding)
    }

    /** Font icon views read the icon font that the app sets at start. */
    @Test
    fun fontIconViewsInflate() {
        // Both layouts hold font icon views; the test passes if inflating and binding don't throw.
        inflate<ViewDataBinding>(R.layout.fragment_change_password)
        inflate<ViewDataBinding>(R.layout.setting_change_mail_edittext)
    }
}
