/*
 * Runs a contact form where the user picks a category, writes a message, gives an email and may
 * attach one image. onCreate builds the presenter and the view model factory, attaches this
 * fragment as the presenter's view, and adds or reuses a child permission helper. onCreateView
 * wires the form, fills the category spinner from the view model and keeps the submit button
 * enabled only while both text fields hold text. renderImageFile shows a chosen image and stores
 * imagePath, which SettingsClickListener reads when it sends the form. Many PostQuestionView
 * callbacks are left empty here.
 */
package app.contact

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import callback.ResultCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.UserPref
import country.Country
import databinding.FragmentSettingsContactBinding
import app.di.providers.ComponentProvider
import dialog.DeleteAttachmentDialog
import executors.ViewUtils
import app.di.ProviderFactory
import injection.Injector
import kotlinx.coroutines.launch
import app.callbacks2.FragmentMenuProvider
import module.ContextModule
import permission.AttachmentOption
import permission.PermissionCallbacks
import permission.PermissionRequestFragment
import provider.ContactViewModelProvider
import app.pronounce.PostQuestionView
import app.pronounce.QuestionEditView
import viewmodel.ViewModelFactory
import java.io.File

class ContactSettingFragment : Fragment(), PostQuestionView, PermissionCallbacks {

    lateinit var binding: FragmentSettingsContactBinding
    lateinit var contactSettingViewModelFactory: ViewModelFactory
    /**
     * Created lazily, so the factory lambda first runs when viewModel is first read
     * (onCreateView); contactSettingViewModelFactory must already be set by onCreate, or the
     * lateinit read throws.
     */
    val viewModel: EditQuestionViewModel by viewModels { contactSettingViewModelFactory }
    lateinit var adapter: ArrayAdapter<Any>
    lateinit var presenter: QuestionEditView
    lateinit var permissionHelper: PermissionRequestFragment
    /**
     * Stays null until renderImageFile stores a path; SettingsClickListener passes whatever is
     * here, null included, to sendContact.
     */
    var imagePath: String? = null

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it can start.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 12))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the presenter and the view model factory for this screen.
        val component = Injector.applicationComponent()
        val contextModule = ContextModule(requireContext(), 2)
        val presenterProvider = vr.a_2.a(ProviderFactory(contextModule, 16))
        val componentProvider = ComponentProvider(component, 12)
        val dependencyProvider = ProviderFactory(componentProvider, 17)
        val viewModelProvider = ContactViewModelProvider(contextModule, dependencyProvider)
        presenter = (presenterProvider as vr.a_2).get() as QuestionEditView
        contactSettingViewModelFactory = ViewModelFactory(viewModelProvider)
        // The presenter must be set here, before onCreateView calls dismissDialogs on it;
        // detachView in onDestroy undoes this.
        presenter.attachView(this)
        val fragmentManager = childFragmentManager
        // Looking the helper up by tag first lets a recreated fragment reuse the child already
        // held by childFragmentManager instead of adding a second one.
        var helper = fragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment
        if (helper == null) {
            helper = PermissionRequestFragment()
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.d(0, helper, "PermissionHelperFragment", 1)
            transaction.h()
        }
        permissionHelper = helper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = w5.d_2.c(inflater, R.layout.fragment_settings_contact, container, false)
        (activity as? k.i_2)?.also {
            it.o(binding.toolbarLayout.toolbar)
            it.m()?.also {
                it.x0(R.string.settings_label_contact)
                it.s0(true)
                it.r0(true)
                it.t0(true)
            }
        }

        presenter.dismissDialogs()

        binding.supplementEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })

        // The field is prefilled with the stored email; it stays editable only when no email is
        // stored, so a known address can't be changed here.
        binding.emailEditText.setText(UserPref.getUser().getEmail() ?: "")
        binding.emailEditText.isEnabled = UserPref.getUser().getEmail() == null
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })

        binding.imageAttachmentButton.setOnClickListener(SettingsClickListener(this, 0))

        binding.attachmentLayout.deleteAttachmentButton.setOnClickListener(SettingsClickListener(this, 1))

        // A new adapter is made for each view, starting empty until category labels arrive.
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, ArrayList())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.categorySpinner.setAdapter(adapter)
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // labels never reach an adapter from an earlier view.
        viewModel.categoryLabels.observe(viewLifecycleOwner) { labels ->
            adapter.clear()
            adapter.addAll(labels)
        }

        // Categories are fetched again each time the view is created; the spinner fills when
        // categoryLabels emits.
        viewModel.launch { viewModel.fetchCategories() }

        return binding.root
    }

    companion object {
        val TAG: String = ContactSettingFragment::class.java.simpleName

        /**
         * Enables submit only when both fields have text. Example: message "hi" with an empty
         * email gives enabled = true, so setEnabled(false). With both filled, enabled = false, so
         * setEnabled(true).
         */
        private fun ContactSettingFragment.updateSubmitEnabled() {
            val enabled = binding.supplementEditText.text.isEmpty() || binding.emailEditText.text.isEmpty()
            // Does nothing while submitButton is null.
            submitButton?.setEnabled(enabled.not())
        }
    }

    /**
     * Returns the attachment area to its empty state: the image thumbnail is hidden and the attach
     * button is shown again.
     */
    override fun openCamera() {
        ViewUtils.hide(binding.attachmentLayout.imageThumbnailContainer)
        ViewUtils.show(binding.imageAttachmentButton)
    }

    override fun showAnswers(parsedFormat: ArrayList<*>, answerType: String?) {
    }

    override fun showTags(parsedFormat: ArrayList<*>, label: String?) {
    }

    override fun showAddImage() {
    }

    override fun showCountries(countryInfoList: Array<Country>) {
    }

    override fun showAudio(audioUrl: String) {
    }

    override fun showVideo(path: String) {
    }

    override fun showQuestionType(questionType: String) {
    }

    override fun showLabel(label: String) {
    }

    override fun showEmptyState() {
    }

    override fun showHistory(parsedFormat: ArrayList<*>, label: String?) {
    }

    override fun setImageLimit(imageLimit: Int) {
    }

    override fun showDiscardDialog() {
    }

    override fun showParams(data: Bundle) {
    }

    override fun showImage(imageUrl: String) {
    }

    override fun showThumbnail(imageUrl: String) {
    }

    override fun hideProgressDialog() {
    }

    override fun openGallery() {
    }

    override fun showConfirm() {
    }

    override fun showPostDialog(parsedFormat: ArrayList<*>, content: String, onlyNative: Boolean, tab: Int?) {
    }

    override fun enableSubmit() {
    }

    override fun showSuccess() {
    }

    override fun setResultCode(resultCode: Int) {
    }

    /**
     * Starts the system content picker limited to image MIME types; the result goes to
     * imagePickerLauncher's callback.
     */
    override fun showError() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.setType("image/*")
        imagePickerLauncher.b(intent, null)
    }

    override fun finishActivity() {
    }

    override fun showRelated(parsedFormat: ArrayList<*>, type: String?) {
    }

    override fun renderImageFile(imageFile: File) {
        // Resets first so that only the image thumbnail ends up visible, even if a video or audio
        // thumbnail was showing.
        resetAttachmentViews()
        ViewUtils.show(binding.attachmentLayout.imageThumbnailContainer)
        ViewUtils.hide(binding.imageAttachmentButton)
        rr.w_2.d().f(imageFile).apply {
            d(2)
            c(2)
        }.b(binding.attachmentLayout.imageThumbnail, null)
        // Recorded after the thumbnail is set, so the next send attaches this file.
        imagePath = imageFile.path
    }

    override fun showPreviewMode() {
    }

    override fun setSubmitVisible(visible: Boolean) {
    }

    override fun showNetworkError() {
    }

    override fun showFormat(parsedFormat: ArrayList<*>) {
    }

    override fun setActionBar() {
    }

    override fun clearForm() {
    }

    override fun setProgress(progress: Int) {
    }

    override fun setLanguages(languageInfoList: Array<LanguageInfo>) {
    }

    override fun showCandidates(parsedFormat: ArrayList<*>, label: String?) {
    }

    override fun showDrafts(parsedFormat: ArrayList<*>, label: String?) {
    }

    override fun showSuggestions(parsedFormat: ArrayList<*>, label: String?) {
    }

    override fun setQuestionType(questionType: String) {
    }

    override fun showSupplement(supplement: String) {
    }

    override fun showFilters(parsedFormat: ArrayList<*>, conjunction: String, keywords: List<*>) {
    }

    override fun setCharacterCount(count: Int) {
    }

    /**
     * Hides all three thumbnail kinds and shows the attach button. Used before rendering an image
     * and by ReportResultHandler after a successful send.
     */
    fun resetAttachmentViews() {
        ViewUtils.hide(binding.attachmentLayout.imageThumbnailContainer)
        ViewUtils.hide(binding.attachmentLayout.videoThumbnailContainer)
        ViewUtils.hide(binding.attachmentLayout.audioThumbnailView)
        ViewUtils.show(binding.imageAttachmentButton)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 10 belongs to the delete-attachment confirmation dialog.
        if (requestCode == 10) {
            presenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into this fragment once
        // it is gone.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Nullable: updateSubmitEnabled skips the button while it is null.
     */
    var submitButton: Button? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner with RESUMED, so menu items show only while the fragment is
        // resumed and are removed with the view.
        requireActivity().addMenuProvider(FragmentMenuProvider(this, 3), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun showImageFile(imageFile: File) {

    }

    override fun showProgressDialog() {
        val fragment = DeleteAttachmentDialog()
        // Request code 10 sends the dialog's result back to onActivityResult, which passes only
        // that code on to the presenter.
        fragment.setTargetFragment(this, 10)
        fragment.show(requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
    }

    override fun onPermissionGranted(type: AttachmentOption, shouldPerformAction: Boolean) {
        // Nothing happens when the helper reports a grant without asking for the action.
        if (shouldPerformAction) {
            when (type) {
                AttachmentOption.TakePhoto, AttachmentOption.RecordVideo -> {}
                // For a picked photo, submit is enabled only if an image thumbnail is currently
                // showing.
                AttachmentOption.PickPhoto -> presenter.setSubmitEnabled(
                    ViewUtils.isShown(binding.attachmentLayout.imageThumbnailContainer)
                )
                AttachmentOption.RecordAudio -> {}
            }
        }
    }
}
