/*
 * Shows the user's study languages in a list and sends row actions to a presenter. onCreate builds
 * and attaches the presenter, and onCreateView inflates the layout and sets up the recycler view.
 * onViewCreated then asks the presenter for data. setupStudyLanguages must run before
 * updateStudyLanguages because it creates the adapter that the update replaces data on. The two
 * selector launchers record the tapped row's position and start an activity whose result goes to
 * the shared launcher.
 */
package ixbevo

import action.SelectionAction
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import app.binding.ListLayoutBaseBinding
import decoration.DividerDecoration
import app.dispatch2.ActivityResultDispatcher
import gift.ComposeTypeClickListener
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
import module.PresenterModule
import module.RepositoryModule
import presentation.StudyLanguagePresenter
import provider.ModuleProviders
import usecase.StudyLanguageUseCase
import executors.ViewUtils

class EditIxbeVoFragment : Fragment() {
    lateinit var ixbeVoRecyclerAdapter: IxbeVoRecyclerAdapter

    lateinit var binding: ListLayoutBaseBinding

    lateinit var presenter: StudyLanguagePresenter

    /**
     * Registration happens in a property initializer, during construction, because the activity
     * result API must be registered before the fragment is started.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this, 27)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.getInstance().appComponent()
        // Builds the presenter together with its use case and subscription holder.
        val presenterModule = PresenterModule()
        val repository = ViewUtils.provideRepository(RepositoryModule())
        val useCase = StudyLanguageUseCase(repository)
        val compositeSubscription = ModuleProviders.provideCompositeSubscription(presenterModule)
        presenter = StudyLanguagePresenter(useCase, compositeSubscription)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ListLayoutBaseBinding>(
            inflater,
            R.layout.fragment_profile_edit_study_language,
            container,
            false
        )
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.context))
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the subscriptions made while the view existed, including the selection stream
        // added in setupStudyLanguages, so they do not outlive this view.
        presenter.compositeSubscription.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.frameLayout.setOnClickListener(ComposeTypeClickListener(this, 15))
        presenter.setNativeLanguages()
    }

    fun setupStudyLanguages(studyLanguages: List<LanguageParam>) {
        // Each call builds a new adapter with its own selection subject and adds its subscription
        // to the presenter's composite, so onDestroyView releases it.
        ixbeVoRecyclerAdapter = IxbeVoRecyclerAdapter(requireContext(), studyLanguages, this)
        binding.recyclerView.setAdapter(ixbeVoRecyclerAdapter)
        presenter.compositeSubscription.add(
            ixbeVoRecyclerAdapter.selectionSubject.subscribe(SelectionAction(this, 16))
        )
    }

    /**
     * Index of the row whose selector was launched last. Each launch overwrites it, so only the
     * most recent launch's row is remembered.
     */
    var position = 0
    fun launchLevelSelector(language: LanguageParam, position: Int) {
        // The position is stored before the null check, so it changes even when no activity is
        // launched.
        this.position = position
        val intent: Intent? =
            LevelSelectorActivity.getInitialValue(requireContext(), language.id, language, position, null)
        if (intent == null) return
        activityResultLauncher.launch(intent, null)
    }

    fun launchLanguageSelector(userSelectedIxbeVoIds: Array<Int>, selectedId: Int?, position: Int) {
        this.position = position
        val intent: Intent? = LanguageSelectorActivity.createIntent(
            requireContext(),
            userSelectedIxbeVoIds,
            selectedId,
            getString(R.string.profile_label_learningLanguage),
            position
        )
        if (intent == null) return
        activityResultLauncher.launch(intent, null)
    }

    fun updateStudyLanguages(studyLanguages: List<LanguageParam>) {
        // Replaces the whole list and rebinds every row. This throws if setupStudyLanguages has
        // not yet set the lateinit adapter.
        ixbeVoRecyclerAdapter.ixbeVo = studyLanguages
        ixbeVoRecyclerAdapter.notifyDataSetChanged()
    }

    companion object {
        val TAG: String = EditIxbeVoFragment::class.java.getSimpleName()
    }
}
