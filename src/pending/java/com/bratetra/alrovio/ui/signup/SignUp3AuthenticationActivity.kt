/*
 * Sign-up screen that offers email, Twitter and Facebook sign-up and hands each choice to the
 * injected SignUp3Presenter. The presenter answers through the SignUp3View methods here, which
 * show account-edit dialogs, a loading overlay, snackbar messages, or move on to the feed or the
 * finish-registration dialog. The presenter is injected and attached in onCreate and detached in
 * onDestroy. The Twitter client and the Facebook callback manager are created on button clicks and
 * kept in fields, because onActivityResult later routes the login results to them.
 */
package com.bratetra.alrovio.ui.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivitySignUp3AccountInformationEditBinding
import com.bratetra.alrovio.presentation.view.dialog.AccountEditDialog
import com.bratetra.alrovio.presentation.view.dialog.FinishRegistrationDialog
import com.bratetra.alrovio.service.GcmIntentService
import com.bratetra.alrovio.ui.HomeActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.setTextColor
import com.bratetra.alrovio.util.extension.visible
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import javax.inject.Inject

class SignUp3AuthenticationActivity : AppCompatActivity(), SignUp3View {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SignUp3AuthenticationActivity::class.java)
        }
    }

    /**
     * Lazy, so the first read calls setContentView; every later read returns the same bound views.
     */
    val binding: ActivitySignUp3AccountInformationEditBinding by lazy {
        DataBindingUtil.setContentView<ActivitySignUp3AccountInformationEditBinding>(this, R.layout.activity_sign_up3_account_information_edit)
    }
    @Inject lateinit var presenter: SignUp3Presenter
    /**
     * Assigned only when the Twitter button is clicked; onActivityResult reads it for request code
     * 140, so a click must come before that result.
     */
    private lateinit var twAuthClient: TwitterAuthClient
    /**
     * Null until the first Facebook click; each click replaces it with a new manager.
     */
    private var fbCallbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view
        binding
        FirebaseEvent.sendEvent("sign_up_auth")

        (application as AppController).applicationComponent.inject(this)
        startService(Intent(this, GcmIntentService::class.java))
        presenter.attachView(this)

        setSupportActionBar(binding.toolbarSignUp3)
        supportActionBar?.a()
        supportActionBar?.a(true)
        supportActionBar?.b(true)

        binding.emailSignUpButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.onClickEmailSignUp()
            }
        })
        binding.twSignUpButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A new client is made on each click and stored so onActivityResult can hand the
                // Twitter result to the same instance that started the login.
                twAuthClient = TwitterAuthClient()
                presenter.onClickTwitterLogin(twAuthClient, this@SignUp3AuthenticationActivity)
            }
        })
        binding.fbSignUpButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The manager is created before the login starts, so it exists when the result
                // comes back through onActivityResult.
                fbCallbackManager = CallbackManager.Factory.create()
                LoginManager.getInstance().logInWithReadPermissions(this@SignUp3AuthenticationActivity, listOf("email"))
                // Copied to a local val because the field is a mutable var, which Kotlin cannot
                // smart-cast after the null check.
                val fbCallbackManager = fbCallbackManager
                if (fbCallbackManager != null) {
                    presenter.onClickFacebookLogin(fbCallbackManager)
                } else {
                    showMessage(R.string.error_common_message)
                }
            }
        })
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling this view once it is
        // being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showAccountInfoEditDialogTwitter(name: String?) {
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_all")
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_tw")

        // All three account-edit dialogs use the same fragment tag.
        AccountEditDialog.newInstanceForTwitter(name).show(supportFragmentManager, "AccountEditDialog")
    }

    override fun showAccountInfoEditDialogFacebook(email: String?, name: String) {
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_all")
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_fb")

        AccountEditDialog.newInstanceForFacebook(email, name).show(supportFragmentManager, "AccountEditDialog")
    }

    override fun showAccountInfoEditDialogEmail() {
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_all")
        FirebaseEvent.sendEvent("sign_up_show_edit_dialog_em")

        AccountEditDialog.newInstanceForEmail().show(supportFragmentManager, "AccountEditDialog")
    }

    override fun showLoading() {
        binding.progressContainer.visible()
    }

    override fun hideLoading() {
        binding.progressContainer.gone()
    }

    override fun showMessage(id: Int) {
        // The snackbar anchors to the root view from the binding, with its text colour set to
        // white.
        Snackbar.make(binding.activitySignUp2NativeLanguageSelect, id, Snackbar.LENGTH_LONG).setTextColor(R.color.white).show()
    }


    override fun intentToFeed() {
        startActivity(HomeActivity.createShowHomeFeedIntent(this))
        // Finishing removes this screen from the back stack, so Back from the feed does not return
        // to sign-up.
        finish()
    }

    override fun intentToTutorial() {
        // The tutorial preferences are reset before the dialog appears: the tutorial is marked
        // unfinished, the passed-tutorial value is set to 1 and the country dialog flag is
        // cleared.
        PreferencesManager.setIsTutorialFinish(false)
        PreferencesManager.setPassedTutorial(1)
        PreferencesManager.resetCountryDialogFlag()
        FinishRegistrationDialog.newInstance().show(supportFragmentManager, "FinishRegistrationDialog")
    }

    override fun context(): Context {
        return this
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item gives a null id, which falls through to the else branch and the superclass.
        val id: Int? = item?.itemId
        return when (id) {
            // The toolbar's home arrow acts the same as the Back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // For request code 140, results are forwarded to the Twitter client only when data is
            // non-null and the result is cancel or OK; any other result code is dropped.
            140 -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        data?.let {
                            twAuthClient.onActivityResult(requestCode, resultCode, data)
                        }
                    }
                    Activity.RESULT_OK -> {
                        data?.let {
                            twAuthClient.onActivityResult(requestCode, resultCode, data)
                        }
                    }
                }
            }
            // Loading is shown before the Facebook manager handles the result; when data is null,
            // nothing is forwarded and the overlay stays hidden.
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() -> {
                if (data != null) {
                    showLoading()
                    fbCallbackManager?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }
}
