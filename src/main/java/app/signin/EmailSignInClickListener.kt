/*
 * Builds the three click listeners the sign-in fragment puts on its views. One opens a prefilled
 * support mail, with a fallback dialog. One opens the password reset page in a custom tab picked
 * by locale. One hands both input fields to the view model's email sign-in. Each read of a
 * property creates a new listener, so the fragment reads each one only while wiring its views.
 */
package app.signin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import app.navigation.ActivityNavigator
import app.util5.AppUtils
import com.bratetra.alrovio.util.VersionHelper
import kotlinx.coroutines.launch
import java.util.Locale

val EmailSignInFragment.supportLinkClickListener: View.OnClickListener
    get() = View.OnClickListener {
        activity?.let { activity: FragmentActivity ->
            if (activity.isFinishing) return@OnClickListener
            val intent = Intent(Intent.ACTION_SENDTO)
            // SENDTO with a bare mailto URI keeps the choice to mail apps, and EXTRA_EMAIL takes
            // the recipient as an array.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@qa-service.example"))
            val userId = UserPref.user.id
            // The body starts with ten blank lines for the user's own message. Below a dashed
            // separator come three labeled lines: user ID, the app version name and the numeric
            // SDK level, such as 34.
            val text = "\n\n\n\n\n\n\n\n\n\n----------\nユーザーID: " + userId +
                "\nアプリバージョン: " + VersionHelper.getVersionName(activity.applicationContext) +
                "\nOSバージョン: " + Build.VERSION.SDK_INT
            intent.putExtra(Intent.EXTRA_TEXT, text)
            try {
                ActivityNavigator.startActivity(activity, intent)
            } catch (e: Exception) {
                // Any exception from starting the activity shows a non-cancelable dialog instead.
                // OK just dismisses it, and the other button copies the support address to the
                // clipboard as plain text.
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(R.string.support_mail_no_account)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.common_ok) { dialog, _ -> dialog.dismiss() }
                builder.setNegativeButton(R.string.support_mail_copy_address) { _, _ ->
                    val manager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(
                        "Email",
                        "support@qa-service.example"
                    )
                    manager.setPrimaryClip(clipData)
                }
                builder.show()
            }
        }
    }

val EmailSignInFragment.onForgotLinkSentClickListener: View.OnClickListener
    get() = View.OnClickListener {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.primary))
        val customTab = builder.build()
        val activity = requireActivity()
        // Locale equality is exact, so only ja_JP and plain ja pick the Japanese page. Every other
        // locale, including a null one, gets the English page.
        val locale: Locale? = Locale.getDefault()
        val r = if (locale == null) Locale.ENGLISH
        else if (locale == Locale.JAPAN || locale == Locale.JAPANESE) Locale.JAPAN
        else Locale.ENGLISH
        AppUtils.launchCustomTab(
            customTab,
            activity,
            if (Locale.JAPAN == r) Uri.parse("https://www.qa-service.example/ja/users/password/new")
            else Uri.parse("https://www.qa-service.example/en-US/users/password/new")
        )
    }

val EmailSignInFragment.onSubmitButtonClickListener: View.OnClickListener
    get() = View.OnClickListener {
        // Sign-in runs in the view model's scope, so it is not cancelled with this click or the
        // fragment's view. The first input is the one prefilled with the email argument.
        viewModel.viewModelScope.launch {
            viewModel.signInWithEmail(
                binding.firstInput.text.toString(),
                binding.secondInput.text.toString()
            )
        }
    }
