/*
 * Hosts the editable list of study-language items. onCreate builds the presenter from an AppHelper
 * use case and a CompositeSubscription. onViewCreated reads the items, builds the IxbeVoAdapter
 * and forwards its selections to a Dispatcher. The subscription is kept in the presenter so
 * onDestroyView can drop it. Both open methods record a request code and launch through one shared
 * launcher, whose result goes to ResultCallback(this, 2). setStudyLanguages later swaps the rows
 * in place.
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
import app.campaign.ClickHandler
import app.core2.Dispatcher
import app.helpers.AppHelper
import app.language.ServiceLocator
import app.listeners.NativeLanguageItem
import app.media.ComponentHolder
import app.playback.ResultCallback
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import databinding.FragmentProfileEditIxbeVoBinding
import modules.RepositoryModule
import providers.RepositoryProviders
import rx.subscriptions.CompositeSubscription
import java.util.Objects

class IxbeVoFragment : Fragment() {

    lateinit var binding: FragmentProfileEditIxbeVoBinding

    /**
     * Holds the use case in first, this fragment in second and the subscriptions in third.
     * onViewCreated and onDestroyView cast these slots back, so onCreate must fill them before any
     * view exists.
     */
    lateinit var presenter: ComponentHolder

    lateinit var ixbeVoRecyclerAdapter: IxbeVoAdapter

    /**
     * Registered at construction, since results must be registered before the fragment is created.
     * A StartActivityForResult launcher carries no request code of its own.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallback(this, 2),
        )

    /**
     * Overwritten by each open method just before launching, so it only reflects the most recent
     * launch.
     */
    var requestCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Component wiring (inlined dependency injection)
        val appController = AppController.instance
        val applicationComponent = appController.applicationComponent
        // Throws a NullPointerException here if the application component is missing, so creation
        // fails before anything is wired.
        Objects.requireNonNull(applicationComponent)
        val module = AppHelper(11)
        val repository = RepositoryProviders.provideRepository(RepositoryModule(12))
        // This AppHelper is built from the repository and serves as the use case. It is separate
        // from the AppHelper(11) module object.
        val useCase = AppHelper(repository)
        val compositeSubscription = CompositeSubscription()
        presenter = ComponentHolder(useCase, compositeSubscription)
        // Listeners and onViewCreated reach the fragment through this slot.
        presenter.second = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_edit_study_language,
            container,
            false,
        )
        binding.recyclerView.apply {
            // Keeps the list out of nested scrolling with its parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@IxbeVoFragment.context)
            addItemDecoration(CarouselDecoration(requireContext()))
        }
        return binding.root
    }

    override fun onDestroyView() {
        // clear() unsubscribes everything yet leaves the composite usable, so a recreated view can
        // add new subscriptions to it.
        super.onDestroyView()
        (presenter.third as CompositeSubscription).clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAddIxbeVo.setOnClickListener(ClickHandler(this, 13))
        // Since onCreate set presenter.second to this, languageView is this same fragment.
        val languageView = presenter.second as IxbeVoFragment
        val studyLanguages = (presenter.first as AppHelper).getIxbeVoItems()
        languageView.ixbeVoRecyclerAdapter =
            IxbeVoAdapter(languageView.requireContext(), studyLanguages, languageView)
        // The selection subscription goes into presenter.third, which onDestroyView clears.
        languageView.binding.recyclerView.adapter = languageView.ixbeVoRecyclerAdapter
        (languageView.presenter.third as CompositeSubscription).add(
            languageView.ixbeVoRecyclerAdapter.selections.subscribe(Dispatcher(languageView, 6)),
        )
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
        // When no intent is built, nothing is launched, but requestCode has already been changed.
        levelSelectorIntent?.let { activityResultLauncher.launch(it) }
    }

    fun openLanguageSelector(
        userSelectedIxbeVoIds: Array<Int>,
        languageId: Int?,
        requestCode: Int,
    ) {
        this.requestCode = requestCode
        val languageSelectorIntent =
            GeneralUtils.createLanguageSelectorIntent(
                requireContext(),
                userSelectedIxbeVoIds,
                languageId,
                getString(R.string.profile_label_learningLanguage),
                requestCode,
            )
        languageSelectorIntent?.let { activityResultLauncher.launch(it) }
    }

    fun setStudyLanguages(studyLanguages: List<NativeLanguageItem>) {
        // Replaces the whole list and redraws every row, since no finer change is reported.
        ixbeVoRecyclerAdapter.items = studyLanguages
        ixbeVoRecyclerAdapter.notifyDataSetChanged()
    }

    companion object {
        val TAG = IxbeVoFragment::class.java.simpleName
    }
}
