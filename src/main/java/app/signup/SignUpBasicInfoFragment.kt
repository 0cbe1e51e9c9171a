/*
 * Shows the first sign-up form, whose fields depend on the sign-up type, fills it from the user
 * entity, and sends the typed values to the view model for a check. onCreate builds the factory,
 * and only then may the activity-scoped view model be used. onCreateView wires the next button,
 * toolbar, observers and caution touches, and onViewCreated attaches field listeners and fills
 * defaults. Each post to messages re-decides whether the next button is enabled. The view model's
 * signUpResult either moves the flow on or puts an error on the matching field.
 */
package app.signup

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.bratetra.alrovio.util.enums.SignUpType
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import tracking.Analytics
import app.viewmodel.factory.ViewModelFactory
import app.api.ApiClientHolder
import app.signin.SessionTokenRepositoryAdapter
import com.bratetra.alrovio.AppController
import javax.inject.Provider
import injection.ComponentHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import databinding.FragmentSignUp1Rev2Binding
import executors.hide
import com.bratetra.alrovio.util.extension.toDisable
import extensions.setupLayout
import app.async2.DrawableTouchListener
import java.util.Locale

class SignUpBasicInfoFragment : Fragment() {

    companion object {
        /**
         * Matches the ASCII punctuation ranges plus "≠"; used to strip symbols from the e-mail's
         * local part when suggesting a user name.
         */
        val symbolPattern = Regex("[!-/:-@≠\\[-`{-~]")

        /**
         * The fields each sign-up type's form asks for (the account settings the provider types
         * list): Twitter only a user name, Facebook and Google e-mail and user name, e-mail and
         * Lang8 sign-ups a password too.
         */
        fun fieldsOf(type: SignUpType): List<SignUpField> = when (type) {
            SignUpType.TWITTER -> listOf(SignUpField.USERNAME)
            SignUpType.FACEBOOK, SignUpType.GOOGLE -> listOf(SignUpField.EMAIL, SignUpField.USERNAME)
            SignUpType.EMAIL, SignUpType.LANG8 -> listOf(SignUpField.EMAIL, SignUpField.USERNAME, SignUpField.PASSWORD)
        }
    }

    /**
     * Set in onCreate and read by the view model delegate's factoryProducer, so the view model
     * must not be touched before onCreate runs.
     */
    lateinit var presenter: ViewModelFactory
    lateinit var binding: FragmentSignUp1Rev2Binding

    /**
     * Owned by the activity, so the same instance and its signUpResult and event outlive this
     * fragment's view.
     */
    private val viewModel: SignUpViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { presenter }
    )

    /**
     * Each field posted here as typed (its error shown or cleared already); the next button takes clicks once
     * every field of the sign-up type is filled.
     */
    val messages = MutableLiveData<SignUpField>()

    /**
     * Evaluated once and cast, so the next button writes into the same entity that onViewCreated
     * reads for pre-filling.
     */
    private val signUpUser by lazy { SignUpFieldProvider(this, 3).invoke() as SignUpUserEntity }
    val signUpType by lazy { SignUpFieldProvider(this, 4).invoke() as SignUpType }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the view model factory from the application component
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        val apiClient = component.getNewApiClient()
        presenter = ViewModelFactory(Provider {
            SignUpViewModel(AppController.instance, SessionTokenRepositoryAdapter(apiClient, 0), ApiClientHolder(apiClient, 0))
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_1_rev2, container, false)
        // The result of the check is handled by the signUpResult observer below, not by this click
        // handler.
        binding.buttonNext.setOnClickListener {
            // The form's fields as typed go with the check and, once it passes, with the sign-up.
            fieldsOf(signUpType).forEach { field ->
                val text = field.getEditText(binding).text.toString()
                when (field) {
                    SignUpField.EMAIL -> signUpUser.email = text
                    SignUpField.USERNAME -> signUpUser.name = text
                    SignUpField.PASSWORD -> signUpUser.password = text
                }
            }
            val entity = SignUpParamsEntity(signUpUser)
            // Twitter forms have no e-mail field, so only the user name is checked; every other
            // type checks the e-mail.
            if (signUpType == SignUpType.TWITTER) {
                viewModel.checkUserNameExist(entity.user)
            } else {
                viewModel.checkEmailExist(entity.user)
            }
        }
        (activity as? AppCompatActivity)?.apply {
            // Applied only when the host is an AppCompatActivity, but the back navigation below is
            // set either way.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        val emailText = SignUpField.EMAIL.getEditText(binding)
        // The listener's callback puts the caution text on the field as its error, with no shake.
        emailText.setOnTouchListener(DrawableTouchListener(emailText) {
            showErrorMessage(SignUpField.EMAIL, getString(R.string.error_email_caution))
        })
        val userNameText = SignUpField.USERNAME.getEditText(binding)
        userNameText.setOnTouchListener(DrawableTouchListener(userNameText) {
            showErrorMessage(SignUpField.USERNAME, getString(R.string.error_username_caution))
        })

        // Fires only once messages holds a value, so the button stays as toDisable leaves it until
        // then; every field's isValid must be true.
        messages.observe(viewLifecycleOwner) { binding.buttonNext.isEnabled = fieldsOf(signUpType).all { field -> field.isValid } }
        viewModel.signUpResult.observe(viewLifecycleOwner) {
            // Other states are ignored here.
            when (it) {
                // The account step is done: on to the languages.
                is AccountPass -> viewModel.event.value = SignUpStarted(signUpUser, signUpType)
                is AccountErrorState -> {
                    // A null message falls back to the common text in showErrorMessage; the
                    // default empty string is passed through as is.
                    showErrorMessage(it.accountParam, it.errorMessage)
                }
                is AccountExceptionState -> {
                    // Exceptions carry no user text, so the field gets the common error message.
                    showErrorMessage(it.accountParam, null)
                }
            }
        }

        // Starts disabled until every required field is filled.
        binding.buttonNext.toDisable()
        // The content container, not the binding root, becomes the fragment's view, and
        // onViewCreated receives it.
        return binding.contentContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Provider, country, language and device uuid tag this funnel step in analytics.
        val provider = SignUpProvider.from(signUpUser.oauthFrom)
        val uuid = AppRouter.getUuid(requireContext())
        Analytics.log(
            SignUpFunnelLogs(
                "sign_up_edit_information",
                provider.logName,
                Locale.getDefault().country,
                Locale.getDefault().language,
                uuid
            )
        )

        val entity = SignUpParamsEntity(signUpUser)

        // map is used only for its side effects and its list is dropped; each shown field gets its
        // layout set up, focus and text listeners tied to this fragment, and its error cleared.
        fieldsOf(signUpType).map {
            it.getLayout(binding).setupLayout()
            it.getLayout(binding).editText?.setOnFocusChangeListener(BlankTextFocusListener(it, this@SignUpBasicInfoFragment))
            it.getEditText(binding).addTextChangedListener(NonBlankTextWatcher(it, this@SignUpBasicInfoFragment))
            clearError(it)
        }
        if (signUpType == SignUpType.TWITTER) {
            // Twitter always overwrites the user name field with the entity's name, or empty text
            // when there is none.
            SignUpField.USERNAME.getEditText(binding).setText(entity.user.name?:"")
        } else {
            val email = entity.user.email ?: ""
            // The part before "@" without symbols is suggested as user name
            val userName = Regex("@").split(email)[0].replace(symbolPattern, "")
            // Suggestions fill only empty fields, so text already there is kept; an empty
            // suggestion is never set.
            if (SignUpField.USERNAME.getEditText(binding).text.toString().isEmpty() && userName.isNotEmpty()) {
                SignUpField.USERNAME.getEditText(binding).setText(userName)
            }
            if (SignUpField.EMAIL.getEditText(binding).text.toString().isEmpty() && email.isNotEmpty()) {
                SignUpField.EMAIL.getEditText(binding).setText(email)
            }
        }
        binding.errorEmailLayout.hide()
    }

    /**
     * The when has no else branch, so it names every SignUpField value, and each field gets its
     * own required message.
     */
    fun showError(field: SignUpField) {
        field.getLayout(binding).error = when (field){
            SignUpField.PASSWORD -> getString(R.string.signupBasicInfo_error_password_require)
            SignUpField.EMAIL -> getString(R.string.signupBasicInfo_error_email_require)
            SignUpField.USERNAME -> getString(R.string.signupBasicInfo_error_name_require)
        }
        field.getLayout(binding).startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
        // Index 0 of compoundDrawables is the left drawable, null when none is set.
        tintError(field.getEditText(binding).compoundDrawables[0])
    }

    /** Colours the field's start drawable in the error red (a missing drawable is skipped). */
    private fun tintError(drawable: Drawable?) {
        // Returns without tinting when the fragment is detached and has no context.
        val context = context ?: return
        drawable?.setColorFilter(context.getColor(R.color.errorTextRed), PorterDuff.Mode.SRC_IN)
    }

    fun clearError(field: SignUpField) {
        field.getLayout(binding).error = null
        // Removes the red tint that showError or showErrorMessage put on the left drawable.
        field.getEditText(binding).compoundDrawables[0]?.clearColorFilter()
    }

    /**
     * Unlike showError, this shows the given message, or the common one when null, marks the edit
     * text activated and does not shake.
     */
    fun showErrorMessage(field: SignUpField, message: String?) {
        field.getLayout(binding).error = message ?: getString(R.string.error_common_message)
        field.getEditText(binding).isActivated = true
        tintError(field.getEditText(binding).compoundDrawables[0])
    }
}
