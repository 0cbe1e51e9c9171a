/*
 * Shows and edits the user's native languages, with at most two allowed by the add button.
 * onCreate builds an ObserverHolder use case and a CompositeDisposable into the presenter.
 * onViewCreated loads the languages, builds a SelectorAdapter and routes its events to a
 * MultiTypeHandler. It then sets the add button, the restriction text and, when updates are
 * barred, the lock overlay. Each open method records a request code and launches through a shared
 * launcher answered by ResultCallback(this, 1). setNativeLanguages refreshes the rows and the add
 * button together.
 */
package app.profile.language

import android.os.Bundle
import android.support.v4.media.session.GeneralUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MultiTypeHandler
import app.helpers.AppHelper
import app.language.ServiceLocator
import app.listeners.NativeLanguageItem
import app.media.ComponentHolder
import app.playback.ResultCallback
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import databinding.FragmentProfileEditNativeLanguageBinding
import executors.ViewUtils
import modules.RepositoryModule
import app.menu.SelectorAdapter
import providers.RepositoryProviders
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import usecase.ObserverHolder
import java.util.Objects

/**
 * presenter.first holds the ObserverHolder, presenter.second this fragment, presenter.third the
 * CompositeDisposable; listeners and callbacks reach the fragment through presenter.second.
 */
class NativeLanguageFragment : Fragment() {

    lateinit var binding: FragmentProfileEditNativeLanguageBinding

    lateinit var presenter: ComponentHolder

    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallback(this, 1),
        )

    /**
     * Holds the code of the latest launch: 5005 to add a language, 1001 or 3003 to change one,
     * 7007 or 9009 to pick a level.
     */
    var requestCode: Int = 0

    lateinit var nativeLanguageAdapter: SelectorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Component wiring (inlined dependency injection)
        val appController = AppController.instance
        val applicationComponent = appController.applicationComponent
        Objects.requireNonNull(applicationComponent)
        val module = AppHelper(11)
        val repository = RepositoryProviders.provideRepository(RepositoryModule(12))
        val useCase = ObserverHolder(repository)
        // Despite its name this is an RxJava 3 CompositeDisposable, which is cleared in
        // onDestroyView.
        val compositeSubscription = CompositeDisposable()
        presenter = ComponentHolder(useCase, compositeSubscription)
        presenter.second = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_edit_native_language,
            container,
            false,
        )

        binding.recyclerView.apply {
            addItemDecoration(CarouselDecoration(requireContext()))
            layoutManager = LinearLayoutManager(this@NativeLanguageFragment.context)
            isNestedScrollingEnabled = false
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter.third as CompositeDisposable).clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The language list is read synchronously when the view is created.
        val items = (presenter.first as ObserverHolder).getLanguages()
        val languageView = presenter.second as NativeLanguageFragment
        languageView.nativeLanguageAdapter =
            SelectorAdapter(languageView.requireContext(), items, languageView)

        languageView.binding.recyclerView.adapter = languageView.nativeLanguageAdapter
        (languageView.presenter.third as CompositeDisposable).add(
            (languageView.nativeLanguageAdapter.dataSource as PublishSubject<Any>).subscribe(
                MultiTypeHandler(languageView, 1),
            ),
        )
        // Runs with the first load so the button matches the list before any edit.
        languageView.updateAddButtonVisibility(items)

        // The argument 2 in the text matches the size < 2 limit in updateAddButtonVisibility.
        binding.restrictionText.text =
            getString(
                R.string.signup_multiple_native_language_restriction,
                2,
            )

        binding.buttonAddNativeLanguage.setOnClickListener(
            LanguageClickListener(
                this,
                0,
            ),
        )

        // When updates are barred, the overlay is made focusable and clickable. Each tap then
        // shows the alert from LanguageClickListener action 1. Otherwise the overlay keeps its
        // layout defaults.
        if (!ProfileCachePref.canUpdateNativeLanguage()) {
            binding.lockOverlay.apply {
                isFocusable = true
                isClickable = true
                setOnClickListener(LanguageClickListener(this@NativeLanguageFragment, 1))
            }
        }
    }

    fun openLevelSelector(language: NativeLanguageItem, requestCode: Int) {
        this.requestCode = requestCode
        val levelSelectorIntent =
            ServiceLocator.createLevelSelectorIntent(
                requireContext(),
                language.levelId,
                language,
                requestCode,
                null,
            )
        // When no intent is built, nothing is launched, but requestCode has already changed.
        levelSelectorIntent?.let { activityResultLauncher.launch(it) }
    }

    fun openLanguageSelector(
        userSelectedNativeLanguageIds: Array<Int>,
        languageId: Int?,
        requestCode: Int,
    ) {
        this.requestCode = requestCode
        val languageSeletorIntent =
            GeneralUtils.createLanguageSelectorIntent(
                requireContext(),
                userSelectedNativeLanguageIds,
                languageId,
                getString(R.string.profile_label_nativeLanguage),
                requestCode,
            )
        // Same as above: with a null intent, only requestCode changes.
        languageSeletorIntent?.let { activityResultLauncher.launch(it) }
    }

    /**
     * With 0 or 1 languages the add button is shown; with 2 or more it is hidden.
     */
    fun updateAddButtonVisibility(updatedLanguages: List<NativeLanguageItem>) {
        if (updatedLanguages.size < 2) {
            ViewUtils.show(binding.buttonAddNativeLanguage)
        } else {
            ViewUtils.hide(binding.buttonAddNativeLanguage)
        }
    }

    /**
     * Replaces every row, then rechecks the two-language limit, so the add button follows the new
     * list.
     */
    fun setNativeLanguages(nativeLanguages: List<NativeLanguageItem>) {
        nativeLanguageAdapter.items = nativeLanguages
        nativeLanguageAdapter.notifyDataSetChanged()

        updateAddButtonVisibility(nativeLanguages)
    }

    companion object {
        /**
         * The tag is the simple class name, NativeLanguageFragment.
         */
        val TAG = NativeLanguageFragment::class.java.simpleName
    }
}
