/*
 * Shows the user's native languages and lets them add or change one through selector activities.
 * onCreate builds a NativeLanguagePresenter and points its view back at this fragment, and the
 * click listeners reach the fragment through that view. onCreateView inflates the layout, and
 * onViewCreated fills a LanguageListAdapter from NativeLanguageUseCase and wires the listeners.
 * Both open methods store a request code and then launch through one shared launcher.
 * setNativeLanguages replaces the list and updates the add button. onViewCreated needs presenter
 * from onCreate and binding from onCreateView, so the lifecycle order matters.
 */
package ixbevo

import adapters.BindingAdapters
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FrameRecyclerBinding
import app.contract.LanguageListAdapter
import app.countryselector.NativeLanguagePresenter
import app.dispatch2.ActivityResultDispatcher
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
import app.profile3.UserNameCache
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import decoration.ItemDividerDecoration
import module.CoinHistoryKind
import app.worker.CoinIntents
import navigation.NotificationLogger
import provider.DrawableUtils
import androidx.databinding.DataBindingUtil
import usecase.NativeLanguageUseCase
import executors.ViewUtils
import executors.hide
import executors.show

class NativeLanguageFragment : Fragment() {

companion object {
    val TAG = NativeLanguageFragment::class.java.simpleName
}

    lateinit var binding: FrameRecyclerBinding
    lateinit var presenter: NativeLanguagePresenter
    lateinit var nativeLanguageAdapter: LanguageListAdapter

    /**
     * Each open method overwrites this before launching, so it always holds the code of the most
     * recent selector request, even when no intent was produced.
     */
    var requestCode: Int = 0
    /**
     * registerForActivityResult must be called before the fragment is created, which this property
     * initializer does; results go to ActivityResultDispatcher.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 26))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppController.instance.appComponent
        val subscriber = CoinIntents()
        val coinHistoryMenuAdapter = ViewUtils.createRepository(CoinHistoryKind())
        val useCase = NativeLanguageUseCase()
        val compositeSubscription = DrawableUtils.createSubscription(subscriber)
        val nativePresenter = NativeLanguagePresenter(useCase, compositeSubscription)
        // presenter.view must be set here, because onViewCreated and both click listeners reach
        // the fragment through it.
        presenter = nativePresenter
        presenter.view = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so updateAddButtonVisibility and the other methods that touch it
        // fail if called before this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_native_language, container, false)

        val context = requireContext()
        binding.run {
            recyclerView.i(ItemDividerDecoration(context))
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.isNestedScrollingEnabled = false
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.compositeSubscription.d()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView.
        val languages = (presenter.useCase as NativeLanguageUseCase).getNativeLanguages()

        // presenter.view is this same fragment, so inside run, this and its members refer back to
        // it.
        presenter.view.run {
            val context = this.requireContext()
            this.nativeLanguageAdapter = LanguageListAdapter(context, languages, this)
            this.binding.recyclerView.adapter = nativeLanguageAdapter

            val adapterSubscription = this.nativeLanguageAdapter.inflater.subscribe(UserNameCache(this, 19))
            this.presenter.compositeSubscription.b(adapterSubscription)

            // Show the add button while fewer than two native languages are selected.
            this.updateAddButtonVisibility(languages)
        }

        // Show alert message.
        val alert = getString(R.string.signup_multiple_native_language_restriction, 2)
        // The limit of 2 written into the message matches the threshold in
        // updateAddButtonVisibility.
        binding.textView.text = alert

        binding.apply {
            buttonAddNativeLanguage.setOnClickListener(ActionClickListener(this@NativeLanguageFragment, 0))

            // Only when ProfileCachePref forbids updating does rightFrame become clickable, and a
            // click then shows the alert from kind 1 of ActionClickListener.
            if (!ProfileCachePref.canUpdateNativeLanguage()) {
                rightFrame.isFocusable = true
                rightFrame.isClickable = true
                rightFrame.setOnClickListener(ActionClickListener(this@NativeLanguageFragment, 1))
            }
        }
    }

    /**
     * Takes List<*> so it accepts both the use case's list and a LanguageParam list. With 0 or 1
     * languages the button shows, with 2 or more it hides.
     */
    fun updateAddButtonVisibility(languages: List<*>) {
        if(languages.size < 2) {
            binding.buttonAddNativeLanguage.show()
        } else {
            binding.buttonAddNativeLanguage.hide()
        }
    }

    fun openLevelSelector(language: LanguageParam, requestCode: Int) {
        this.requestCode = requestCode
        val context = requireContext()

        val intent = NotificationLogger.createLevelSelectorIntent(
            context,
            language.languageId,
            language,
            requestCode,
            null)

        // A null intent launches nothing, but requestCode has already been updated.
        intent?.apply { activityResultLauncher.launch(this, null) }
    }

    fun openLanguageSelector(
        userSelectedNativeLanguageIds: Array<Int?>,
        qualificationLanguage: Int? = null,
        requestCode: Int) {

        this.requestCode = requestCode
        val context = requireContext()

        val alreadySelectedIds: Array<Int?> = userSelectedNativeLanguageIds
        val title = getString(R.string.profile_label_nativeLanguage)

        val intent = BindingAdapters.createLanguageSelectorIntent(
            context,
            alreadySelectedIds,
            qualificationLanguage,
            title,
            requestCode)

        // As in openLevelSelector, nothing launches when the intent is null.
        intent?.apply { activityResultLauncher.launch(this, null) }
    }

    fun setNativeLanguages(nativeLanguages: List<LanguageParam>) {
        // The adapter's list is replaced wholesale.
        nativeLanguageAdapter.items = nativeLanguages
        nativeLanguageAdapter.n()
        // The button is checked again so it disappears once a second language is set.
        updateAddButtonVisibility(nativeLanguages)
    }
}
