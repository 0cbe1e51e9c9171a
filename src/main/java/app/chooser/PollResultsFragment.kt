/*
 * Shows who voted in each of four categories for a question, as one flat list: a header row per
 * category and, when that category is expanded, a row per chooser. onCreate builds a
 * PollResultsPresenter and attaches this fragment. onViewCreated starts the fetch, whose consumers
 * fill the presenter's model and call renderResults. Header taps toggle expansion in that model,
 * chooser taps open a profile, and language taps open a delete confirmation dialog.
 */
package app.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerFrameBindingBase
import app.dialog.PollResultsDeleteDialogFragment
import app.poll.PollChooserRow
import app.poll.PollHeaderRow
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity.Chooser
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.profile.ProfileActivity
import executors.ViewUtils
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

/**
 * 投票結果を表示する Fragment
 */
class PollResultsFragment : Fragment(), PollResultsView {

    /**
     * A single adapter serves the whole screen, and renderResults clears and refills it on every
     * call.
     */
    private val adapter = GroupAdapter<ViewHolder>()
    /**
     * Read on first use in onViewCreated. A missing "keyword" argument makes requireNotNull throw
     * IllegalArgumentException.
     */
    private val selectedKeyword: String by lazy { requireNotNull(arguments?.getString("keyword")) }
    /**
     * First read in onCreate to build the presenter, so the "question" Parcelable argument must be
     * set before the fragment is created.
     */
    private val question: QuestionEntity by lazy { requireNotNull(arguments?.getParcelable<QuestionEntity>("question")) }

    lateinit var presenter: PollResultsContract
    /**
     * Holds -1 until onCreate copies the id from UserPref. Each chooser row receives it as
     * currentUserId.
     */
    private var userId: Long = -1L
    /**
     * Set to true by ChoiceRemover when a deletion succeeds. Nothing here resets it.
     */
    var choiceDeleted = false

    lateinit var binding: RecyclerFrameBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is created and attached before any view exists. The fetch waits until
        // onViewCreated because showProgress needs binding.
        presenter = PollResultsPresenter(question)
        presenter.attachView(this, Tag())
        userId = UserPref.user.id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and first assigned here. showProgress and showList touch it, so they
        // must not run before this point.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_poll_results,
            container,
            false
        )
        return binding.root
    }

    /**
     * Disposing stops pending fetch callbacks from reaching this fragment. A CompositeDisposable
     * that is already disposed also disposes anything added to it later.
     */
    override fun onDestroy() {
        (presenter as PollResultsPresenter).disposables.dispose()
        showList()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // リスト設定
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@PollResultsFragment.context)
            adapter = this@PollResultsFragment.adapter
        }

        // Shows progress. The presenter's consumers then fill the model and render on the main
        // thread.
        presenter.fetchChooserList(selectedKeyword)

        // Bound to viewLifecycleOwner with RESUMED, so the provider acts only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    // The Up button finishes the whole activity rather than popping this fragment.
                    android.R.id.home -> {
                        requireActivity().finish()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * 読み込み中はリストを隠してプログレスを表示する
     */
    fun showProgress() {
        // The presenter calls this before each fetch, and showList reverses it on success or
        // failure.
        ViewUtils.hide(binding.list)
        ViewUtils.show(binding.frame)
    }

    /**
     * プロフィール画面を開く。
     */
    fun onClickChooserList(chooser: Chooser) {
        // A chooser with a null id opens nothing. Otherwise the id is widened to Long for the
        // intent.
        chooser.id?.let {
            startActivity(ProfileActivity.createIntent(it.toLong()))
        }
    }

    // ----------------------------------------------------
    // PollResultsView
    // ----------------------------------------------------
    override fun renderResults(viewModel: PollResultsViewState) {
        // The question's language decides which choosers count as native in every category.
        val nativeLanguageId = question.languageId
        // The list is rebuilt from scratch, so calling this again with the same model redraws the
        // same rows.
        adapter.clear()

        val nativeNaturalChoosers = viewModel.naturalChoosers.filter {
            it.isNative(nativeLanguageId)
        }
        // The header gets the full count as voteState and the native-only count as voteCount. For
        // example, five natural choosers of whom two are native give voteState 5 and voteCount 2.
        adapter.add(PollHeaderRow(
            titleRes = R.string.questions_show_choice_keyword_natural,
            voteState = viewModel.naturalChoosers.count(),
            voteCount = nativeNaturalChoosers.count(),
            highlighted = viewModel.naturalHighlighted
        ).apply {
            // Flips the flag on the presenter's model and redraws everything from it, so header
            // taps and fetch results share one state object.
            onVoteClick = {
                val model = (presenter as PollResultsPresenter).model
                model.naturalHighlighted = !model.naturalHighlighted
                renderResults(model)
            }
        })
        // リストを展開しているときは子どもを追加する
        if (viewModel.naturalHighlighted) {
            // Child rows list every chooser in the category, native or not. selectedChoiceId
            // receives the question's languageId.
            val children = viewModel.naturalChoosers.map { chooser ->
                PollChooserRow(
                    currentUserId = userId,
                    selectedChoiceId = nativeLanguageId,
                    chooser = chooser
                ).apply {
                    // Rows hand back their chooser as an untyped value, hence the cast.
                    onChooserClick = { onClickChooserList(it as Chooser) }
                    // A language tap opens the delete confirmation dialog for this chooser.
                    onLanguageClick = { onClickDeleteChooserButton(it as Chooser) }
                }
            }
            adapter.addAll(children)
        }

        val nativeALittleUnnaturalChoosers = viewModel.aLittleUnnaturalChoosers.filter {
            it.isNative(nativeLanguageId)
        }
        // Follows the same pattern as the natural block, and categories always appear in this
        // fixed order: natural, a little unnatural, unnatural, not understand.
        adapter.add(PollHeaderRow(
            titleRes = R.string.questions_show_choice_keyword_a_little_unnatural,
            voteState = viewModel.aLittleUnnaturalChoosers.count(),
            voteCount = nativeALittleUnnaturalChoosers.count(),
            highlighted = viewModel.aLittleUnnaturalHighlighted
        ).apply {
            onVoteClick = {
                val model = (presenter as PollResultsPresenter).model
                model.aLittleUnnaturalHighlighted = !model.aLittleUnnaturalHighlighted
                renderResults(model)
            }
        })
        // リストを展開しているときは子どもを追加する
        if (viewModel.aLittleUnnaturalHighlighted) {
            val children = viewModel.aLittleUnnaturalChoosers.map { chooser ->
                PollChooserRow(
                    currentUserId = userId,
                    selectedChoiceId = nativeLanguageId,
                    chooser = chooser
                ).apply {
                    onChooserClick = { onClickChooserList(it as Chooser) }
                    onLanguageClick = { onClickDeleteChooserButton(it as Chooser) }
                }
            }
            adapter.addAll(children)
        }

        val nativeUnnaturalChoosers = viewModel.unnaturalChoosers.filter {
            it.isNative(nativeLanguageId)
        }
        adapter.add(PollHeaderRow(
            titleRes = R.string.questions_show_choice_keyword_unnatural,
            voteState = viewModel.unnaturalChoosers.count(),
            voteCount = nativeUnnaturalChoosers.count(),
            highlighted = viewModel.unnaturalHighlighted
        ).apply {
            onVoteClick = {
                val model = (presenter as PollResultsPresenter).model
                model.unnaturalHighlighted = !model.unnaturalHighlighted
                renderResults(model)
            }
        })
        // リストを展開しているときは子どもを追加する
        if (viewModel.unnaturalHighlighted) {
            val children = viewModel.unnaturalChoosers.map { chooser ->
                PollChooserRow(
                    currentUserId = userId,
                    selectedChoiceId = nativeLanguageId,
                    chooser = chooser
                ).apply {
                    onChooserClick = { onClickChooserList(it as Chooser) }
                    onLanguageClick = { onClickDeleteChooserButton(it as Chooser) }
                }
            }
            adapter.addAll(children)
        }

        val nativeNotUnderstandChoosers = viewModel.notUnderstandChoosers.filter {
            it.isNative(nativeLanguageId)
        }
        adapter.add(PollHeaderRow(
            titleRes = R.string.questions_show_choice_keyword_not_understand,
            voteState = viewModel.notUnderstandChoosers.count(),
            voteCount = nativeNotUnderstandChoosers.count(),
            highlighted = viewModel.notUnderstandHighlighted
        ).apply {
            onVoteClick = {
                val model = (presenter as PollResultsPresenter).model
                model.notUnderstandHighlighted = !model.notUnderstandHighlighted
                renderResults(model)
            }
        })
        // リストを展開しているときは子どもを追加する
        if (viewModel.notUnderstandHighlighted) {
            // This last category is built the same way, so its rows always end the list.
            val children = viewModel.notUnderstandChoosers.map { chooser ->
                PollChooserRow(
                    currentUserId = userId,
                    selectedChoiceId = nativeLanguageId,
                    chooser = chooser
                ).apply {
                    onChooserClick = { onClickChooserList(it as Chooser) }
                    onLanguageClick = { onClickDeleteChooserButton(it as Chooser) }
                }
            }
            adapter.addAll(children)
        }
    }

    /**
     * Hides the progress frame and shows the list. It is called after a fetch succeeds or fails,
     * and from onDestroy.
     */
    override fun showList() {
        ViewUtils.hide(binding.frame)
        ViewUtils.show(binding.list)
    }

    /**
     * 選択肢を削除するか確認するダイアログを表示する。
     */
    fun onClickDeleteChooserButton(chooser: Chooser) {
        // The dialog holds a ChooserHolder wrapping this fragment and the chooser. It is shown
        // through childFragmentManager so that it belongs to this fragment.
        PollResultsDeleteDialogFragment().apply {
            chooserHolder = ChooserHolder(this@PollResultsFragment, chooser)
        }
            .show(childFragmentManager, "PollResultDeleteChoiceConfirmDialog")
    }
}
