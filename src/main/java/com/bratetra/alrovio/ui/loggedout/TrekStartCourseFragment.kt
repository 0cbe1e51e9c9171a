/*
 * Drives one logged-out screen where a user picks how to sign up or sign in for a trek course,
 * using a course string and course kind passed in as fragment arguments. The fragment inflates its
 * layout and creates a presenter that owns the flow, then forwards lifecycle events and activity
 * results to it. The presenter calls back through the view methods to show course text, toggle
 * buttons and a loading dialog, open a browser tab or account chooser, and launch SignUpActivity
 * with Twitter, Facebook or email intents. The presenter is attached in onCreate, initialised in
 * onViewCreated once the binding exists, and detached in onDestroy.
 */
package com.bratetra.alrovio.ui.loggedout

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.databinding.FragmentTrekStartCourseBinding
import com.bratetra.alrovio.di.component.gson
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.common.dialog.AccountPermissionRequestDialog
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import com.bratetra.alrovio.presentation.view.dialog.EmailAddressSelectDialogFragment
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import java.util.ArrayList
import rx.Observable
import timber.log.Timber

class TrekStartCourseFragment : BaseFragment(), TrekStartCourseView {

    /*--------------------------------------------------
     * Members
     --------------------------------------------------*/

    private lateinit var binding: FragmentTrekStartCourseBinding

    /**
     * Read lazily from the arguments on first access; the cast to a non-null String throws if the
     * argument is absent.
     */
    private val trekCourse: String by lazy { requireArguments().getString(TREK_COURSE) as String }

    /**
     * Also lazy, so it only works once newInstance has set the arguments; a missing or wrong-typed
     * value makes the cast throw.
     */
    private val trekCourseKind: MasterDataEntity.TrekCourseKind by lazy { requireArguments().getSerializable(TREK_COURSE_KIND) as MasterDataEntity.TrekCourseKind }

    /**
     * Created in onCreate, so any view callback before that would hit an uninitialised lateinit
     * property.
     */
    private lateinit var presenter: TrekStartCoursePresenter

    /**
     * Assigned only by showLoading, so hideLoading depends on showLoading having run first.
     */
    private lateinit var loading: CommonLoadingDialog

    /*--------------------------------------------------
     * Fragment LifeCycle
     --------------------------------------------------*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        Timber.d("onCreateView()")
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trek_start_course, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.d("onActivityCreated()")
    }

    companion object {
        /**
         * Request code handed to AccountPermissionRequestDialog together with this fragment when
         * the sign-up button is tapped.
         */
        private const val REQ_ACCOUNT_PERMISSION = 10

        val TAG: String = TrekStartCourseFragment::class.java.simpleName

        private const val TREK_COURSE = "trek_course"
        private const val TREK_COURSE_KIND = "trek_course_type"

        @JvmStatic
        fun newInstance(course: String, kind: MasterDataEntity.TrekCourseKind): TrekStartCourseFragment {
            val fragment = TrekStartCourseFragment().apply {
                arguments = Bundle().apply {
                    putString(TREK_COURSE, course)
                    putSerializable(TREK_COURSE_KIND, kind)
                }
            }
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        // The presenter exists before any view is inflated, and attachView gives it this fragment
        // as its view.
        presenter = TrekStartCoursePresenter()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated()")

        // Runs after onCreateView has assigned binding, so presenter work that touches the binding
        // is safe to start here.
        presenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded, including the one used by openNewChooseAccountIntent.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState()")
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // fragment.
        presenter.detachView()
        super.onDestroy()
    }

    /*--------------------------------------------------
     * View methods
     --------------------------------------------------*/

    override fun init() {

        // The when is used as an expression with no else branch, so adding a value to
        // TrekCourseKind stops this from compiling until a string is chosen for it.
        binding.textCourse.setText(
            when (trekCourseKind) {
                MasterDataEntity.TrekCourseKind.BUSINESS -> R.string.signUp_trek_summary_business
                MasterDataEntity.TrekCourseKind.IT1 -> R.string.signUp_trek_summary_it
                MasterDataEntity.TrekCourseKind.IT2 -> R.string.signUp_trek_summary_it2
            }
        )

        binding.twitterLoginButton.setOnClickListener {
            presenter.signUpOrSignInWithTwitter()
        }
        binding.facebookLoginButton.setOnClickListener {
            presenter.signUpOrSignInWithFacebook()
        }
        binding.signUpButton.setOnClickListener {
            val transaction = parentFragmentManager.beginTransaction()
            // The dialog gets this fragment and REQ_ACCOUNT_PERMISSION, and is added to the parent
            // manager with an empty tag.
            val dialog: AccountPermissionRequestDialog = AccountPermissionRequestDialog.newInstance(this, REQ_ACCOUNT_PERMISSION)
            transaction.add(dialog, "")
            transaction.commit()
        }
        binding.lang8LoginButton.setOnClickListener {
            presenter.signUpOrSignInWithLang8()
        }
    }

    override fun openNewChooseAccountIntent() {
        // Limits the chooser to "com.google" accounts; passing true for alwaysPromptForAccount
        // shows the chooser even when only one account exists.
        val intent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"),
            true, null, null, null, null)
        // The chosen account comes back through onActivityResult with this request code and is
        // passed on to the presenter.
        startActivityForResult(intent, 550)
    }

    override fun toast(id: Int) {
        // Skips the message while the activity is finishing or absent, because null compared with
        // true is false.
        if (activity?.isFinishing?.not() == true)  super.showMessage(getString(id))
    }

    override fun getViewActivity(): AppCompatActivity? {
        // isActiveView has already confirmed the activity is non-null, so the cast cannot fail on
        // null.
        return if (isActiveView()) activity as AppCompatActivity else null
    }

    override fun showLoading() {
        if (activity?.isFinishing?.not() == true) {
            // Each call builds a new dialog and overwrites the field, so a later hideLoading
            // dismisses only the newest one.
            loading = CommonLoadingDialog.newInstance(getString(R.string.signIn_button_normal_signUp))
            // Allowing state loss lets the dialog show even after the state has been saved.
            loading.showAllowingStateLoss(parentFragmentManager, "CommonLoadingDialog")
        }
    }

    override fun hideLoading() {
        // Guarded the same way as showLoading, so a dialog shown while finishing is not dismissed
        // here.
        if (activity?.isFinishing?.not() == true) loading.dismissAllowingStateLoss()
    }

    override fun enableButtons() {
        // Re-enables all four entry buttons, undoing disableButtons.
        binding.twitterLoginButton.isEnabled = true
        binding.facebookLoginButton.isEnabled = true
        binding.signUpButton.isEnabled = true
        binding.lang8LoginButton.isEnabled = true
    }

    override fun disableButtons() {
        // Disabling all four buttons keeps a second sign-in path from starting while one is in
        // progress.
        binding.twitterLoginButton.isEnabled = false
        binding.facebookLoginButton.isEnabled = false
        binding.signUpButton.isEnabled = false
        binding.lang8LoginButton.isEnabled = false
    }

    override fun <T> getBindToLifecycle(): Observable.Transformer<T, T> {
        // Exposes the base fragment's lifecycle transformer so the presenter's Rx streams end with
        // this fragment.
        return this.bindToLifecycle<T>()
    }

    override fun showRequestedPage(url: Uri) {
        if (activity?.isFinishing?.not() == true) {
            val builder = CustomTabsIntent.Builder()
            // The toolbar is tinted with the app's primary colour before the URL opens in a Custom
            // Tab.
            builder.setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.primary))
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireActivity(), url)
        }
    }

    override fun startSignUp(signUpUser: SignUpUserEntity, isViaFacebook: Boolean) {
        // Resets the tutorial flag before moving on to sign-up.
        PreferencesManager.setIsTutorialFinish(false)

        // The branches differ only in which SignUpActivity intent factory builds the intent; both
        // then re-enable the buttons and finish the host activity.
        if (isViaFacebook) {
            startActivity(
                SignUpActivity.createFacebookSignUpIntent(
                    requireContext(),
                    AppController.instance.applicationComponent.gson,
                    signUpUser
                )
            )
            enableButtons()
            getViewActivity()?.finish()
        } else {
            startActivity(
                SignUpActivity.createTwitterSignUpIntent(
                    requireContext(),
                    AppController.instance.applicationComponent.gson,
                    signUpUser
                )
            )
            enableButtons()
            getViewActivity()?.finish()
        }
    }

    override fun showEmailAddressSelectDialog(emails: ArrayList<String>) {
        val fragment = EmailAddressSelectDialogFragment.newInstance(emails, this)
        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        transaction.add(fragment, "EmailAddressSelectDialogFragment")
        transaction.commit()
    }

    override fun isActiveView(): Boolean {
        val activity = activity
        return if (activity != null) {
            // The view counts as active only while the activity exists, is not finishing and the
            // fragment is not detached.
            !(activity.isFinishing || isDetached)
        } else {
            false
        }
    }

    // The account's name and email are edited on the built sign-up's first step (SignUpActivity).
    override fun showAccountInfoEditDialogTwitter(name: String) {
        // Only the name is pre-filled; the email is left to the sign-up screen.
        startActivity(SignUpActivity.createTwitterSignUpIntent(requireContext(), AppController.instance.applicationComponent.gson, SignUpUserEntity(name = name)))
    }

    override fun showAccountInfoEditDialogEmail() {
        // Starts email sign-up with an empty entity, so no fields are pre-filled.
        startActivity(SignUpActivity.createEmailSignUpIntent(requireContext(), AppController.instance.applicationComponent.gson, SignUpUserEntity()))
    }

    override fun showAccountInfoEditDialogFacebook(email: String, name: String) {
        startActivity(SignUpActivity.createFacebookSignUpIntent(requireContext(), AppController.instance.applicationComponent.gson, SignUpUserEntity(name = name, email = email)))
    }

    override fun intentToSignUpActivity(signUpUser: SignUpUserEntity) {
        val intent = SignUpActivity.createEmailSignUpIntent(
            requireContext(), AppController.instance.applicationComponent.gson, signUpUser)
        // FLAG_ACTIVITY_NEW_TASK starts SignUpActivity in a new task before this screen's activity
        // is finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        // Finishes the host only when isActiveView holds, so a finishing or detached state skips
        // this.
        getViewActivity()?.finish()
    }
}
