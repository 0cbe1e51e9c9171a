/*
 * Drives a contact form that holds a category spinner, a supplement field, an email field and an
 * optional image attachment. onCreate builds the presenter and the view model factory by hand and
 * attaches itself to the presenter. onCreateView then inflates the binding, wires the listeners
 * and starts loading categories, so the factory must exist before the lazy view model is first
 * read. Clicks go through ContactClickListener, and showImageThumbnail records imagePath, which
 * the submit branch reads later. Most ContactSettingView callbacks are left empty.
 */
package app.tormemex

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.doAfterTextChanged

import app.async.ClickHandler
import app.callbacks.MenuCallbacks
import app.callbacks.ObserverFunctionAdapter
import app.controller.CallbackDispatcher
import com.bratetra.alrovio.ui.CountryInfo
import app.binding.EditFormBinding
import app.dialog.TargetCodeDialogFragment
import app.permission.PermissionCallback
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import app.practice.ContactSettingPresenter
import app.practice.ContactSettingView
import executors.gone
import app.extensions.isDisplayed
import executors.visible
import app.viewmodel.factory.ViewModelFactory

import com.bratetra.alrovio.R
import javax.inject.Provider
import repository.AccountRepository
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent

import java.io.File
import java.util.ArrayList

class ContactSettingFragment : Fragment(), ContactSettingView, PermissionCallback {

    /**
     * Assigned in onCreate and detached in onDestroy; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ContactSettingPresenter

    lateinit var permissionHelper: PermissionRequestFragment

    lateinit var contactSettingViewModelFactory: ViewModelFactory

    /**
     * Starts empty and is bound to the spinner; its items arrive through the categories observer
     * set up in onCreateView.
     */
    lateinit var adapter: ArrayAdapter<Any>
    lateinit var binding: EditFormBinding
    /**
     * Registered in a field initializer because activity result callers must be registered before
     * the fragment reaches CREATED; pickImageFromGallery launches it.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 18) as ActivityResultCallback<ActivityResult>)

    /**
     * Lazy: the factory lambda runs on first access, which happens in onCreateView after onCreate
     * has set contactSettingViewModelFactory.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: QuestionEditViewModel by viewModels(
        factoryProducer = ContactSettingLambda(this, 0) as () -> ViewModelProvider.Factory
    )

    /**
     * Nullable; while it is null, updateSubmitState has no visible effect.
     */
    var submitButton: Button? = null
    /**
     * Path of the last thumbnail shown, passed to submitSupplementCategory; null until an image is
     * shown.
     */
    var imagePath: String? = null
    /**
     * Enables submit only when both fields have text. For example, supplement "abc" with email ""
     * gives !(false || true) = false, so the button is disabled.
     */
    fun updateSubmitState() {
        val supplementEmpty = binding.secondInputView.text.isEmpty()
        val emailEmpty = binding.inputView.text.isEmpty()
        submitButton?.isEnabled = !(supplementEmpty || emailEmpty)
    }

    override fun onAudioUrlReceived(audioUrl: String) {
        // no-op
    }

    override fun onConnectionChanged() {
        // no-op
    }

    override fun onContentParsed(
        parsedFormat: ArrayList<*>,
        content: String,
        anonymous: Boolean,
        maxLength: Int?
    ) {
    }

    override fun onCountChanged(count: Int) {
    }

    override fun onCountriesLoaded(countryInfoList: Array<CountryInfo>) {
    }

    override fun onDataReceived(data: Bundle) {
    }

    override fun onDestroy() {
        // Undoes the attachView call made in onCreate, so the two calls bracket the fragment's
        // lifetime.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDismiss() {
    }

    override fun onEmptyStateShown() {
    }

    override fun onFormatCleared(
        parsedFormat: ArrayList<*>,
        name: String?
    ) {
    }

    override fun onFormatChanged(parsedFormat: ArrayList<*>, name: String?) {
    }

    override fun onFormatReset(parsedFormat: ArrayList<*>, name: String?) {
    }

    override fun onFormatShown(parsedFormat: ArrayList<*>, anonymous: String?) {}

    override fun onFormatSubmitted(
        parsedFormat: ArrayList<*>,
        name: String?
    ) {
    }

    override fun onFormatUpdated(parsedFormat: ArrayList<*>, name: String?) {
    }

    override fun onFormatApplied(parsedFormat: ArrayList<*>, name: String?) {
    }

    override fun onFormatsLoaded(parsedFormat: ArrayList<*>) {
    }

    override fun onImageUrlLoaded(imageUrl: String) {
    }

    override fun onImageUrlSelected(imageUrl: String) {
    }

    override fun onImageFileSelected(imageFile: File) {
    }

    override fun onIndexSelected(index: Int) {
    }

    override fun onItemSelected(position: Int) {
    }

    override fun onKeywordsSet(
        parsedFormat: ArrayList<*>,
        conjunction: String,
        keywords: List<*>
    ) {
    }

    override fun onLabelSelected(label: String) {
    }

    override fun onLanguagesLoaded(languageInfoList: Array<LanguageInfo>) {
        // no-op
    }

    override fun onLoaded() {
    }

    override fun onLoadingFinished() {
        // no-op
    }

    override fun onPathReceived(path: String) {
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onQuestionTypeChanged(questionType: String) {
    }

    override fun onQuestionTypeSelected(questionType: String) {
    }

    override fun onRetry() {
    }

    override fun onSaveComplete() {
    }

    override fun onStarted() {
    }

    override fun onStopped() {
    }

    override fun onCancelled() {
    }

    override fun onCompleted() {
    }

    override fun onRefreshed() {
    }

    override fun onSupplementSet(supplement: String) {
    }

    override fun onTimeout() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu provider is tied to the view lifecycle, so it is removed when the view is
        // destroyed, and it is active only while the fragment is at least RESUMED.
        requireActivity().addMenuProvider(MenuCallbacks(this, 1), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        imagePickerLauncher.launch(
            intent,
            null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 10, the code the delete confirmation dialog is targeted with, is
        // forwarded to the presenter; other results are dropped.
        if (requestCode == 10) {
            presenter.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the presenter and the view model factory by hand
        val component: ApplicationComponent = injection.ComponentHolder.applicationComponent()
        val apiClient = component.getNewApiClient()
        presenter = ContactSettingPresenter(requireContext())
        // The Provider builds a new QuestionEditViewModel, wrapping an AccountRepository on the
        // apiClient fetched above, each time it is asked.
        contactSettingViewModelFactory = ViewModelFactory(Provider { QuestionEditViewModel(AccountRepository(apiClient)) })

        // Attached here, before onCreateView calls presenter.start().
        presenter.attachView(this)

        // Looks up the helper by tag before adding one, so a recreated fragment reuses the helper
        // its FragmentManager restored instead of stacking a second one.
        permissionHelper = childFragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment
            ?: PermissionRequestFragment().also { helper ->
                childFragmentManager.beginTransaction().apply {
                    add(helper, "PermissionHelperFragment")
                    commit()
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment system adds the returned root
        // itself.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_settings_contact, container, false) as EditFormBinding
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setTitle(R.string.settings_label_contact)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        presenter.start()
        // Each change of the supplement or the email re-checks the submit button.
        binding.secondInputView.doAfterTextChanged { updateSubmitState() }

        binding.inputView.apply {
            // Prefills the stored email, or empty text when there is none. The field is editable
            // only when no email is stored, so a known email can't be changed here.
            setText(UserPref.user.email ?: "")
            isEnabled = UserPref.user.email == null
            doAfterTextChanged { updateSubmitState() }
        }

        // Code 0 requests the photo permission; the code 1 listener below forwards the thumbnail's
        // view id to the presenter.
        binding.imageAttachmentButton.setOnClickListener(ContactClickListener(this, 0))

        binding.categoryView.thumbnailImage.setOnClickListener(ContactClickListener(this, 1))

        adapter = ArrayAdapter<Any>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            ArrayList<Any>()
        )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.spinner.adapter = adapter
        // Bound to viewLifecycleOwner, so a recreated view doesn't stack observers.
        viewModel.categories.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter { ClickHandler(this, 10).invoke(it) }
        )
        // Called after the observer is attached, so the loaded list feeds the adapter.
        viewModel.loadCategories()

        return binding.root
    }

    override fun onPermissionResult(
        type: PermissionType,
        isGranted: Boolean
    ) {
        // Denied results are ignored.
        if (isGranted) {
            // Only the third permission type leads to a presenter action
            when (type.ordinal) {
                // Ordinals 0, 1 and 3 are accepted with no action; any ordinal above 3 throws
                // NoWhenBranchMatchedException.
                0, 1, 3 -> {}
                // Ordinals follow PermissionType declaration order, so reordering that enum
                // changes which type reaches the presenter. The flag tells the presenter whether
                // the thumbnail container is showing.
                2 -> {
                    presenter.onPhotoPermissionGranted(
                        binding.categoryView.container.isDisplayed()
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Toggles only the container and the button. Unlike hideAttachmentViews, it leaves the overlay
     * and audio thumbnail as they are.
     */
    override fun showAttachmentButton() {
        binding.categoryView.container.gone()
        binding.imageAttachmentButton.visible()
    }

    /**
     * Resets the attachment area to just the attach button. It also runs after a successful submit
     * and before a thumbnail is shown.
     */
    fun hideAttachmentViews() {
        binding.categoryView.container.gone()
        binding.categoryView.overlayContainer.gone()
        binding.categoryView.audioThumbnail.gone()
        binding.imageAttachmentButton.visible()
    }

    override fun showImageThumbnail(imageFile: File) {
        // Resets the area first, then shows only the image container.
        hideAttachmentViews()
        binding.categoryView.container.visible()
        binding.imageAttachmentButton.gone()
        // NO_STORE on both policies keeps the loaded file out of Picasso's memory and disk caches.
        val request = Picasso.get().load(imageFile).memoryPolicy(MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_STORE)
        val imageView = binding.categoryView.iconImage
        request.into(imageView, null)
        // Recorded for the submit branch in ContactClickListener.
        imagePath = imageFile.path
    }

    override fun showDeleteAttachmentDialog() {
        val confirmationDialog = TargetCodeDialogFragment()
        // Request code 10 matches the check in onActivityResult.
        confirmationDialog.setTargetFragment(this, 10)
        confirmationDialog.show(
            requireActivity().supportFragmentManager,
            "DeleteAttachmentConfirmationDialog"
        )
    }

    companion object {
        const val defaultCode = 0
    }
}
