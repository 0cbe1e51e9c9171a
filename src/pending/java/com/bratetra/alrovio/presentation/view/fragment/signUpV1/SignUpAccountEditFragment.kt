/*
 * Drives the sign-up step where the user enters or confirms an email, a user name and a password,
 * acting as the passive view of SignUpAccountEditPresenter. onCreate injects and attaches the
 * presenter. onCreateView inflates the layout and wires the three fields, the next button and the
 * toolbar. onViewCreated hands the stored user and sign-up type to presenter.initViews. Each field
 * keeps its latest validator result in a local Pair, which is shared between its RxTextView stream
 * and its focus listener. Typing only clears errors; an error is shown when the field loses focus.
 * The Rx subscriptions are owned by presenter.compositeSubscription.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.jakewharton.rxbinding.widget.RxTextView
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseSignUpEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.databinding.FragmentSignUp1Rev2Binding
import com.bratetra.alrovio.enums.SignUpType
import com.bratetra.alrovio.kotlin.clear
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.kotlin.setColor
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.presentation.presenter.signUpV1.SignUpAccountEditPresenter
import com.bratetra.alrovio.presentation.view.dialog.EmailAddressSelectDialogFragment
import com.bratetra.alrovio.presentation.view.signUpV1.SignUpAccountEditView
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.SignUp.event.SignUpEventSender
import org.parceler.Parcels

/**
 * Implements SignUpAccountEditView, so the presenter updates the screen only through the overrides
 * below.
 */
class SignUpAccountEditFragment : BaseFragment(), SignUpAccountEditView {

    /**
     * Argument keys shared by newInstance and the lazy fields that read the arguments back.
     */
    companion object {
        @JvmStatic
        val SIGN_UP_USER = "signUpUser"
        @JvmStatic
        val SIGN_UP_TYPE = "signUpType"

        /**
         * Stores the user as a Parcelable and the type as a Serializable, so the fragment must be
         * created here for the lazy fields to find them.
         */
        @JvmStatic
        fun newInstance(signUpUser: Parcelable, signUpType: SignUpType): SignUpAccountEditFragment {
            val fragment = SignUpAccountEditFragment()
            val bundle = Bundle()
            bundle.putParcelable(SIGN_UP_USER, signUpUser)
            bundle.putSerializable(SIGN_UP_TYPE, signUpType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Unwrapped with Parceler on first access, so it is read after the arguments bundle has been
     * set.
     */
    private val signUpUser by lazy { Parcels.unwrap<SignUpUser>(arguments.getParcelable(SIGN_UP_USER)) }
    /**
     * The cast needs SIGN_UP_TYPE to be present in the arguments.
     */
    private val signUpType: SignUpType by lazy { arguments.getSerializable(SIGN_UP_TYPE) as SignUpType }
    /**
     * Assigned by the application component in onCreate; any use before injection throws because
     * of lateinit.
     */
    lateinit var presenter: SignUpAccountEditPresenter
    private lateinit var binding: FragmentSignUp1Rev2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity.application as AppController).applicationComponent.inject(this)
        presenter.attachView(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be assigned first, because every setUp* call below reads it.
        binding = (DataBindingUtil.inflate<FragmentSignUp1Rev2Binding>(inflater, R.layout.fragment_sign_up_1_rev2, container, false))
        setUpEmailEditText()
        setUpUserNameEditText()
        setUpPasswordEditText()
        setUpToolbar()
        // Starts all three fields with no error text and untinted icons.
        setEmailValidationPassed()
        setUserNameValidationPassed()
        setPasswordValidationPassed()
        // Returns contentContainer rather than the binding root as the fragment's view.
        return binding.contentContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ログ測定
        FirebaseSignUpEvent.from(signUpUser.oauthFrom).logEditInformation(1L)
        val signUpParams = SignUpParams()
        signUpParams.user = signUpUser
        // The presenter receives a fresh SignUpParams that wraps the unwrapped user, plus the
        // sign-up type.
        presenter.initViews(signUpParams, signUpType)
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter stops calling into a view that is being torn
        // down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun init() {
    }

    /**
     * The email flow shows all three inputs; a null email is passed on as "".
     */
    override fun initEmailSignUpView(email: String?) {
        binding.emailInputLayout.visible()
        binding.nameInputLayout.visible()
        binding.passwordInputLayout.visible()
        presenter.setUserNameAndEmail(email ?: "")
    }

    /**
     * The Facebook flow hides the password input, but its empty text is still sent by the next
     * button.
     */
    override fun initFacebookSignUpView(email: String?) {
        binding.emailInputLayout.visible()
        binding.nameInputLayout.visible()
        binding.passwordInputLayout.gone()
        presenter.setUserNameAndEmail(email ?: "")
    }

    /**
     * The Twitter flow shows only the name input and fills it directly, without going through the
     * presenter.
     */
    override fun initTwitterSignUpView(name: String) {
        binding.emailInputLayout.gone()
        binding.nameInputLayout.visible()
        binding.passwordInputLayout.gone()
        binding.nameEditText.setText(name)
    }

    override fun showEmailSelectDialog(emails: Array<String>) {
        // Copies the array into an ArrayList<String?>, the list type passed to the dialog's
        // newInstance.
        val emailList: ArrayList<String?> = ArrayList()
        emails.forEach { emailList.add(it) }
        // commitAllowingStateLoss lets the dialog be added even after state is saved; in that case
        // it may not survive a restore.
        fragmentManager.beginTransaction()
            .add(EmailAddressSelectDialogFragment.newInstance(emailList, this), "EmailAddressSelectDialogFragment")
            .commitAllowingStateLoss()
    }

    override fun setUserNameAndEmail(name: String, email: String) {
        if (binding.nameEditText.text.toString().isEmpty() || binding.nameInputLayout.error != null) binding.nameEditText.setText(name)
        if (binding.emailEditText.text.toString().isEmpty() && email.isNotEmpty()) binding.emailEditText.setText(email)
    }

    /**
     * Clears the error text, collapses the error space and removes the tint from the left compound
     * drawable (index 0).
     */
    override fun setUserNameValidationPassed() {
        binding.nameInputLayout.error = null
        binding.nameInputLayout.isErrorEnabled = false
        binding.nameEditText.compoundDrawables[0]?.clearColorFilter()
    }

    override fun setEmailValidationPassed() {
        binding.emailInputLayout.error = null
        binding.emailInputLayout.isErrorEnabled = false
        binding.emailEditText.compoundDrawables[0]?.clearColorFilter()
    }

    override fun setPasswordValidationPassed() {
        binding.passwordInputLayout.error = null
        binding.passwordInputLayout.isErrorEnabled = false
        binding.passwordEditText.compoundDrawables[0]?.clearColorFilter()
    }

    override fun setErrorToUserNameEditText(error: String) {
        // Posted to the UI thread so it can be called from non-main threads. Tints the left icon
        // red and shakes the layout.
        activity.runOnUiThread {
            binding.nameInputLayout.isErrorEnabled = true
            binding.nameInputLayout.error = error
            binding.nameEditText.compoundDrawables[0].setColor(context, R.color.errorTextRed)
            binding.nameInputLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
        }
    }

    override fun setErrorToUserEmailEditText(error: String) {
        activity.runOnUiThread {
            binding.emailInputLayout.isErrorEnabled = true
            binding.emailInputLayout.error = error
            binding.emailEditText.compoundDrawables[0].setColor(context, R.color.errorTextRed)
            binding.emailInputLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
        }
    }

    /**
     * Unlike the name and email errors, this marks the field activated and plays no shake
     * animation.
     */
    override fun setErrorToPasswordEditText(message: String) {
        activity.runOnUiThread {
            binding.passwordInputLayout.isErrorEnabled = true
            binding.passwordInputLayout.error = message
            binding.passwordEditText.isActivated = true
            binding.passwordEditText.compoundDrawables[0].setColor(context, R.color.errorTextRed)
        }
    }

    /**
     * Resolves the string resource and forwards it to the String overload of showMessage.
     */
    override fun showMessage(message: Int) = activity.runOnUiThread { showMessage(context.getString(message)) }

    /**
     * Only sends the user-name-edited event with signUpParams.user; nothing is shown.
     */
    override fun showLanguageSelectView(signUpParams: SignUpParams) {
        // UserName 編集したことのログ
        SignUpEventSender.sendUserNameEditedEvent(signUpParams.user)
    }

    override fun showLoading() {
        activity.runOnUiThread { binding.progressBar.visible() }
    }

    override fun hideLoading() {
        activity.runOnUiThread { binding.progressBar.gone() }
    }

    /**
     * Both button toggles run on the UI thread, like the other presenter callbacks.
     */
    override fun disableNextButton() = activity.runOnUiThread { binding.buttonNext.toDisable() }

    override fun enableNextButton() = activity.runOnUiThread { binding.buttonNext.toEnable() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the email-select request with RESULT_OK; a missing "email" extra becomes
        // "".
        if (requestCode == EmailAddressSelectDialogFragment.REQ_SET_EMAIL && resultCode == Activity.RESULT_OK) {
            presenter.setUserNameAndEmail(data?.getStringExtra("email") ?: "")
        }
    }

    private fun setUpEmailEditText() {
        // Holds the latest checkEmail result (message, passed). Until the stream emits, it reads
        // as a failed check with an empty message.
        var mailErrorPair: Pair<String, Boolean> = Pair("", false)

        val emailEditTextObservable = RxTextView.textChanges(binding.emailEditText)
            .map(::emailEditTextMapper)
            .filter(::emailEditTextFilter)
            .map {
                // Only text containing "@" is handed to the presenter to derive a user name.
                if (it.contains("@")) presenter.setUserNameOnInputEmail(it)
                it
            }
            .map { mailErrorPair = presenter.validator.checkEmail(it); mailErrorPair }

        // After onError, Rx ends this subscription, so live validation stops for the rest of the
        // view's life.
        presenter.compositeSubscription.add(

            emailEditTextObservable
                .onNext { if (it.second) setEmailValidationPassed() }
                .onError { showMessage(R.string.error_common_message) }
                .subscribe()
        )

        binding.emailInputLayout.editText?.setOnFocusChangeListener { view, focus ->
            when {
                // Leaving an empty field clears the error instead of flagging it.
                !focus && binding.emailEditText.text.isEmpty() -> setEmailValidationPassed()

                // On focus loss the last result decides pass or error. Only a passed, non-empty
                // email goes on to presenter.checkEmail.
                !focus -> {
                    if (mailErrorPair.second) setEmailValidationPassed()
                    else setErrorToUserEmailEditText(mailErrorPair.first)
                    if (mailErrorPair.second) {
                        val email = (view as EditText).text.toString()
                        if (email.isNotEmpty()) {
                            presenter.checkEmail(email)
                        }
                    }
                }
            }
        }
        // A tap released at or right of the right-hand drawable's left edge clears the field.
        // Example: right 1000 and icon width 60 means rawX at or above 940. Returns false so
        // normal touch handling still runs.
        binding.emailEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP
                && event.rawX >= binding.emailEditText.right - binding.emailEditText.compoundDrawables[2].bounds.width()) {
                binding.emailEditText.clear()
            }
            false
        }
    }

    private fun setUpUserNameEditText() {
        // Latest checkName result, read by the focus listener below.
        var nameErrorPair: Pair<String, Boolean> = Pair("", false)

        val nameEditTextObservable = RxTextView.textChanges(binding.nameEditText)
            .map(::nameEditTextMapper)
            .filter(::nameEditTextFilter)
            .map {
                nameErrorPair = presenter.validator.checkName(it)
                nameErrorPair
            }

        presenter.compositeSubscription.add(
            nameEditTextObservable
                .onNext {
                    if (it.second) setUserNameValidationPassed()
                }
                .onError { showMessage(R.string.error_common_message) }
                .subscribe()
        )

        binding.nameInputLayout.editText?.setOnFocusChangeListener { view, focus ->
            if (!presenter.handleNameEditTextOnFocusChangeListener(focus, binding.nameEditText.text.toString())) {
                if (!focus) {
                    // An error is shown only when the last check failed and the text is non-empty;
                    // otherwise the error is cleared.
                    if (!nameErrorPair.second && binding.nameEditText.text.isNotEmpty()) setErrorToUserNameEditText(nameErrorPair.first)
                    else setUserNameValidationPassed()
                    // A passed check also sends the non-empty name to presenter.checkUserName.
                    if (nameErrorPair.second) {
                        val userName = (view as EditText).text.toString()
                        if (userName.isNotEmpty()) {
                            presenter.checkUserName(userName)
                        }
                    }
                }
            }
        }
        // Same clear-on-right-icon behavior as the email field.
        binding.nameEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP
                && event.rawX >= binding.nameEditText.right - binding.nameEditText.compoundDrawables[2].bounds.width()) {
                binding.nameEditText.clear()
            }
            false
        }
    }

    private fun setUpPasswordEditText() {
        // Latest checkPassword result, read when the password field loses focus.
        var passErrorPair: Pair<String, Boolean> = Pair("", false)

        val passwordEditTextObservable = RxTextView.textChanges(binding.passwordEditText)
            .map(::passwordEditTextMapper)
            .filter(::passwordEditTextFilter)
            .map {
                passErrorPair = presenter.validator.checkPassword(it)
                passErrorPair
            }

        presenter.compositeSubscription.add(

            passwordEditTextObservable
                .onNext {
                    if (it.second) setPasswordValidationPassed()
                }
                .onError { showMessage(R.string.error_common_message) }
                .subscribe()
        )
        // Acts only on focus loss: an empty or passing field is cleared, and a failing one shows
        // its stored message.
        binding.passwordInputLayout.editText?.setOnFocusChangeListener { _, focus ->
            when {
                !focus && binding.passwordEditText.text.isEmpty() -> setPasswordValidationPassed()
                !focus && passErrorPair.second -> setPasswordValidationPassed()

                !focus && !passErrorPair.second -> setErrorToPasswordEditText(passErrorPair.first)
            }
        }
    }

    /**
     * Reads all three fields at click time, including hidden ones, and passes them with signUpType
     * to the presenter.
     */
    private fun setUpNextButton() {
        binding.buttonNext.setOnClickListener {
            presenter.onClickNextButton(binding.nameEditText.text.toString(), signUpType, binding.emailEditText.text.toString(),
                binding.passwordEditText.text.toString())
        }
    }

    private fun setUpToolbar() {
        // The next button is wired from here, so it is only wired if setUpToolbar runs.
        setUpNextButton()
        binding.toolbarSignUp1Rev2.navigationIcon?.setColor(context, R.color.primary)
        binding.toolbarSignUp1Rev2.setNavigationOnClickListener {
            // Moving focus to the root makes the focused field fire its focus-loss listener first.
            // The three clears that follow remove any error that listener showed before going
            // back.
            binding.root.isFocusable = true
            binding.root.requestFocus()
            setEmailValidationPassed()
            setUserNameValidationPassed()
            setPasswordValidationPassed()
            activity.onBackPressed()
        }
    }
}
