/*
 * Shows the results of one poll question as four collapsible lists of voters, one per answer
 * category: natural, a little unnatural, unnatural and not understand. onCreate builds a
 * PollResultsPresenter from the Parceler-wrapped question argument. Once the view exists,
 * presenter.init() runs and the set*SelectionCount callbacks fill each category's backing list and
 * install an empty adapter. Header taps go to the presenter, and the touch*List(open) callbacks
 * then copy the backing list into the adapter or clear it while turning the arrow. Deletion passes
 * through a confirm dialog to the presenter, and deleteChooser removes the voter from both the
 * adapter and the backing list.
 */
package com.bratetra.alrovio.presentation.view.fragment

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.ChooserListResponse
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.databinding.FragmentPollResultsBinding
import com.bratetra.alrovio.domain.usecase.PollResultsUseCaseImpl
import com.bratetra.alrovio.presentation.presenter.PollResultsPresenter
import com.bratetra.alrovio.presentation.view.PollResultsView
import com.bratetra.alrovio.presentation.view.adapter.ChooserListRecyclerAdapter
import com.bratetra.alrovio.ui.common.dialog.PollResultDeleteChoiceConfirmDialog
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.util.extension.toClickable
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.toUnClickable
import org.parceler.Parcels

/**
 * Implements the view contract and the adapter's click listener itself. It takes state(),
 * saveInstanceState and restoreInstanceState from PikkelDelegate by delegation.
 */
class PollResultsFragment : BaseFragment(), PollResultsView, ChooserListRecyclerAdapter.OnChooserListClickListener, Pikkel by PikkelDelegate() {

    private val TAG = PollResultsFragment::class.java.simpleName

    /**
     * Duration in milliseconds given to each list's item animator, for rows added on expand and
     * rows removed on collapse.
     */
    private val DEFAULT_ANIMATION_DURATION: Long = 500

    lateinit var presenter: PollResultsPresenter
    private lateinit var binding: FragmentPollResultsBinding
    lateinit var rootView: View

    /**
     * Loaded lazily from activity, so first use must come after the fragment is attached. Played
     * on an arrow when its list opens; rotateOutAnimation is played when it closes.
     */
    val rotateInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.rotate180_right)
    }

    val rotateOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.rotate180_left)
    }

    /**
     * Category key to open on arrival, compared with "natural", "a_little_unnatural", "unnatural"
     * and "not_understand"; an empty value means none was asked for. arguments!! throws if the
     * fragment was made without arguments, which newInstance always sets.
     */
    val selected by lazy { arguments!!.getString("selected", "") }

    /**
     * Declared with the delegate's state(), the same delegate whose saveInstanceState and
     * restoreInstanceState the lifecycle methods call. Every deleteChooser call sets it to true,
     * even one that matches no list.
     */
    var isDeleteChoice by state(false)

    /**
     * Backing lists, one per category, each holding every voter of that category. An adapter holds
     * rows only while its category is expanded, so these lists are what the touch methods copy in
     * and what deleteChooser searches.
     */
    var choosersNatural = mutableListOf<ChooserListResponse.Keyword.Chooser>()
    var choosersALittleAnNatural = mutableListOf<ChooserListResponse.Keyword.Chooser>()
    var choosersUnNatural = mutableListOf<ChooserListResponse.Keyword.Chooser>()
    var choosersNotUnderstand = mutableListOf<ChooserListResponse.Keyword.Chooser>()

    /**
     * Super runs first, then the delegate writes its state into the same bundle that onCreate and
     * onCreateView later pass to restoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        saveInstanceState(outState)
    }

    companion object {
        @JvmStatic
        fun newInstance(question: Parcelable, selected: String): PollResultsFragment {
            return PollResultsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("question", question)
                    putString("selected", selected)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreInstanceState(savedInstanceState)

        // The question is unwrapped with Parceler from its argument. The presenter is attached
        // here, before any view exists, so none of its view callbacks that use binding may run
        // until onCreateView has set it.
        presenter = PollResultsPresenter(Parcels.unwrap<Question>(arguments?.getParcelable<Parcelable>("question")))
        presenter.attachView(this, PollResultsUseCaseImpl())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        StringBuilder("selected ").apply {
            append(selected)
        }

        restoreInstanceState(savedInstanceState)

        // binding is a lateinit set only here; every callback below reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poll_results, container, false)

        return binding.root
    }

    /**
     * Starting state: all four arrows hidden and all four lists visible but without rows.
     * set*SelectionCount later shows an arrow only for a category that has voters. Header taps go
     * to the presenter instead of toggling the lists directly.
     */
    override fun init() {
        binding.voteNatural.visibility = View.INVISIBLE
        binding.voteAlittleAnNatural.visibility = View.INVISIBLE
        binding.voteUnNatural.visibility = View.INVISIBLE
        binding.voteNotUnderstand.visibility = View.INVISIBLE

        binding.recyclerViewNatural.visibility = View.VISIBLE
        binding.recyclerViewAlUN.visibility = View.VISIBLE
        binding.recyclerViewUnnatural.visibility = View.VISIBLE
        binding.recyclerViewNotUnderstand.visibility = View.VISIBLE

        binding.natural.setOnClickListener { presenter.touchNaturalList() }
        binding.aLittleUnnatural.setOnClickListener { presenter.touchLittleUnnaturalList() }
        binding.unnatural.setOnClickListener { presenter.touchUnNaturalList() }
        binding.notUnderstand.setOnClickListener { presenter.touchNotUnderstandList() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter starts only once the view and binding exist.
        presenter.init()
    }

    /**
     * The presenter is detached before the lists are cleared. Calling removeAll with a list as its
     * own argument empties that backing list.
     */
    override fun onDestroy() {
        presenter.detachView()
        dismissCommonLoadingDialog()

        choosersNatural.removeAll(choosersNatural)
        choosersALittleAnNatural.removeAll(choosersALittleAnNatural)
        choosersUnNatural.removeAll(choosersUnNatural)
        choosersNotUnderstand.removeAll(choosersNotUnderstand)

        super.onDestroy()
    }

    /**
     * Not a dialog: the choice area is swapped for the progress area in place, and
     * dismissCommonLoadingDialog swaps them back.
     */
    override fun showCommonLoadingDialog() {
        binding.choiceContainer.visibility = View.INVISIBLE
        binding.progressContainer.visibility = View.VISIBLE
    }

    override fun dismissCommonLoadingDialog() {
        binding.progressContainer.visibility = View.INVISIBLE
        binding.choiceContainer.visibility = View.VISIBLE
    }

    /**
     * Searches the backing lists by id in the order natural, a little unnatural, not understand,
     * unnatural; it handles only the first match, then returns. The row leaves both the adapter
     * and the backing list, so a later expand cannot bring it back. Example: a natural list of one
     * voter shows count "0" afterwards, its arrow is hidden and its header disabled. If no list
     * holds the id, nothing changes except isDeleteChoice.
     */
    override fun deleteChooser(chooser: ChooserListResponse.Keyword.Chooser) {
        isDeleteChoice = true

        val chooserNatural = choosersNatural.filter { it.id == chooser.id }.firstOrNull()

        if (chooserNatural != null) {
            val recyclerAdapter = binding.recyclerViewNatural.adapter as ChooserListRecyclerAdapter
            recyclerAdapter.choosers.remove(chooserNatural)
            recyclerAdapter.notifyDataSetChanged()

            choosersNatural.remove(chooserNatural)

            // The count label shows the adapter's item count after the removal, not the size of
            // the backing list.
            val newCount = recyclerAdapter.itemCount
            binding.countNatural.text = newCount.toString()

            // When the category becomes empty, the arrow's running animation is cleared before the
            // arrow is hidden, and the header stops taking taps.
            if (newCount == 0) {
                binding.voteNatural.clearAnimation()
                binding.voteNatural.visibility = View.INVISIBLE
                binding.natural.toUnClickable().toDisable()
                binding.recyclerViewNatural.visibility = View.VISIBLE
            }

            return
        }

        // Same steps for the a little unnatural category, reached only when no natural voter
        // matched.
        val chooserALittleAnNatural = choosersALittleAnNatural.filter { it.id == chooser.id }.firstOrNull()

        if (chooserALittleAnNatural != null) {
            val recyclerAdapter = binding.recyclerViewAlUN.adapter as ChooserListRecyclerAdapter
            recyclerAdapter.choosers.remove(chooserALittleAnNatural)
            recyclerAdapter.notifyDataSetChanged()

            choosersALittleAnNatural.remove(chooserALittleAnNatural)

            val newCount = recyclerAdapter.itemCount
            binding.countAlUN.text = newCount.toString()

            if (newCount == 0) {
                binding.voteAlittleAnNatural.clearAnimation()
                binding.voteAlittleAnNatural.visibility = View.INVISIBLE
                binding.aLittleUnnatural.toUnClickable().toDisable()
                binding.recyclerViewAlUN.visibility = View.VISIBLE
            }

            return
        }

        // Same steps for not understand, searched before unnatural.
        val chooserNotUnderstand = choosersNotUnderstand.filter { it.id == chooser.id }.firstOrNull()

        if (chooserNotUnderstand != null) {
            val recyclerAdapter = binding.recyclerViewNotUnderstand.adapter as ChooserListRecyclerAdapter
            recyclerAdapter.choosers.remove(chooserNotUnderstand)
            recyclerAdapter.notifyDataSetChanged()

            choosersNotUnderstand.remove(chooserNotUnderstand)

            val newCount = recyclerAdapter.itemCount
            binding.countNotUnderstand.text = newCount.toString()

            if (newCount == 0) {
                binding.voteNotUnderstand.clearAnimation()
                binding.voteNotUnderstand.visibility = View.INVISIBLE
                binding.notUnderstand.toUnClickable().toDisable()
                binding.recyclerViewNotUnderstand.visibility = View.VISIBLE
            }

            return
        }

        // Unnatural is searched last, so it is reached only when no other list holds the id.
        val chooserUnNatural = choosersUnNatural.filter { it.id == chooser.id }.firstOrNull()

        if (chooserUnNatural != null) {
            val recyclerAdapter = binding.recyclerViewUnnatural.adapter as ChooserListRecyclerAdapter
            recyclerAdapter.choosers.remove(chooserUnNatural)
            recyclerAdapter.notifyDataSetChanged()

            choosersUnNatural.remove(chooserUnNatural)

            val newCount = recyclerAdapter.itemCount
            binding.countUnnatural.text = newCount.toString()

            if (newCount == 0) {
                binding.voteUnNatural.clearAnimation()
                binding.voteUnNatural.visibility = View.INVISIBLE
                binding.unnatural.toUnClickable().toDisable()
                binding.recyclerViewUnnatural.visibility = View.VISIBLE
            }

            return
        }
    }

    override fun showMessage(resId: Int) {
        // Resolves the string resource and passes the text on to the String overload.
        showMessage(getString(resId))
    }

    /**
     * Resets the stored edited-answer position, then finishes the host activity rather than only
     * this fragment.
     */
    override fun dismissFragment() {
        PreferencesManager.setEditedAnswerPositionToDefault()
        requireActivity().finish()
    }

    /**
     * A voter without an id is ignored; otherwise that voter's profile is opened.
     */
    override fun onClickChooserList(chooser: ChooserListResponse.Keyword.Chooser) {
        chooser.id?.let {
            startActivity(ProfileActivity.createShowProfileIntent(it))
        }
    }

    /**
     * Deletion waits for the dialog's delete button; closing the dialog any other way leaves the
     * voter in place. The tag lets childFragmentManager find the shown dialog.
     */
    override fun onClickDeleteChooserButton(chooser: ChooserListResponse.Keyword.Chooser) {
        val dialog = PollResultDeleteChoiceConfirmDialog.newInstance()
        dialog.setOnClickListener(object : PollResultDeleteChoiceConfirmDialog.OnClickListener {
            override fun onClickDeleteButton() {
                presenter.deleteChoose(chooser)
            }
        })
        dialog.show(childFragmentManager, "PollResultDeleteChoiceConfirmDialog")
    }

    /**
     * First resets the category to count zero and a disabled header, so an empty list leaves it
     * that way. For a non-empty list it shows the count and notes whether any voter's id equals
     * userId. The new adapter starts without rows, which appear only once the list is opened.
     * Example: three voters, one with id equal to userId, and selected empty give label "3", a
     * visible arrow, an enabled header and a request to the presenter to open the list.
     */
    override fun setNaturalSelectionCount(choosers: List<ChooserListResponse.Keyword.Chooser>, userId: Long) {

        binding.voteNatural.visibility = View.INVISIBLE
        binding.natural.toUnClickable().toDisable()
        binding.countNatural.text = "0"

        if (choosers.size > 0) {
            binding.voteNatural.visibility = View.VISIBLE
            binding.natural.toClickable().toEnable()
            binding.countNatural.text = choosers.size.toString()

            // The list does not run its own nested scrolling and shows no overscroll effect.
            binding.recyclerViewNatural.isNestedScrollingEnabled = false
            binding.recyclerViewNatural.overScrollMode = View.OVER_SCROLL_NEVER

            var isChoise = false
            // Stores what clone() returns for each chooser, at the same index. A chooser with a
            // null id never sets isChoise, because the let yields null and null == true is false.
            choosers.forEachIndexed { index, chooser ->
                choosersNatural.add(index, chooser.clone())
                if (chooser.id?.let { it == userId } == true) {
                    isChoise = true
                }
            }

            binding.recyclerViewNatural.layoutManager = LinearLayoutManager(context)
            binding.recyclerViewNatural.itemAnimator?.addDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewNatural.itemAnimator?.removeDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewNatural.adapter = ChooserListRecyclerAdapter(requireActivity(), this, userId)

            // Open the list when it was pre-selected, or when the user voted here and nothing was pre-selected
            when {
                // A selected key naming another category blocks opening here, even when the user
                // voted in this category.
                selected == "natural" -> {
                    presenter.touchNaturalList()
                }
                isChoise && selected.isEmpty() -> presenter.touchNaturalList()
            }
        }
    }

    /**
     * Same steps as setNaturalSelectionCount, filling choosersALittleAnNatural. The list opens
     * when selected is "a_little_unnatural" or, with nothing selected, when the user voted here.
     */
    override fun setALittleUnnaturalSelectionCount(choosers: List<ChooserListResponse.Keyword.Chooser>, userId: Long) {

        binding.voteAlittleAnNatural.visibility = View.INVISIBLE
        binding.aLittleUnnatural.toUnClickable().toDisable()
        binding.countAlUN.text = "0"

        if (choosers.size > 0) {
            binding.voteAlittleAnNatural.visibility = View.VISIBLE
            binding.aLittleUnnatural.toClickable().toEnable()
            binding.countAlUN.text = choosers.size.toString()

            binding.recyclerViewAlUN.isNestedScrollingEnabled = false
            binding.recyclerViewAlUN.overScrollMode = View.OVER_SCROLL_NEVER

            var isChoise = false
            choosers.forEachIndexed { index, chooser ->
                choosersALittleAnNatural.add(index, chooser.clone())
                if (chooser.id?.let { it == userId } == true) {
                    isChoise = true
                }
            }

            binding.recyclerViewAlUN.layoutManager = LinearLayoutManager(context)
            binding.recyclerViewAlUN.itemAnimator?.addDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewAlUN.itemAnimator?.removeDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewAlUN.adapter = ChooserListRecyclerAdapter(requireActivity(), this, userId)

            when {
                selected == "a_little_unnatural" -> {
                    presenter.touchLittleUnnaturalList()
                }
                isChoise && selected.isEmpty() -> presenter.touchLittleUnnaturalList()
            }
        }
    }

    /**
     * Same steps for the unnatural category, filling choosersUnNatural, with "unnatural" as the
     * key that opens it.
     */
    override fun setUnNaturalSelectionCount(choosers: List<ChooserListResponse.Keyword.Chooser>, userId: Long) {

        binding.voteUnNatural.visibility = View.INVISIBLE
        binding.unnatural.toUnClickable().toDisable()
        binding.countUnnatural.text = "0"

        if (choosers.size > 0) {
            binding.voteUnNatural.visibility = View.VISIBLE
            binding.unnatural.toClickable().toEnable()
            binding.countUnnatural.text = choosers.size.toString()

            binding.recyclerViewUnnatural.isNestedScrollingEnabled = false
            binding.recyclerViewUnnatural.overScrollMode = View.OVER_SCROLL_NEVER

            var isChoise = false
            choosers.forEachIndexed { index, chooser ->
                choosersUnNatural.add(index, chooser.clone())
                if (chooser.id?.let { it == userId } == true) {
                    isChoise = true
                }
            }

            binding.recyclerViewUnnatural.layoutManager = LinearLayoutManager(context)
            binding.recyclerViewUnnatural.itemAnimator?.addDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewUnnatural.itemAnimator?.removeDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewUnnatural.adapter = ChooserListRecyclerAdapter(requireActivity(), this, userId)

            when {
                selected == "unnatural" -> {
                    presenter.touchUnNaturalList()
                }
                isChoise && selected.isEmpty() -> presenter.touchUnNaturalList()
            }
        }
    }

    /**
     * Same steps for the not understand category, filling choosersNotUnderstand, with
     * "not_understand" as the key that opens it.
     */
    override fun setNotUnderstandSelectionCount(choosers: List<ChooserListResponse.Keyword.Chooser>, userId: Long) {

        binding.voteNotUnderstand.visibility = View.INVISIBLE
        binding.notUnderstand.toUnClickable().toDisable()
        binding.countNotUnderstand.text = "0"

        if (choosers.size > 0) {
            binding.voteNotUnderstand.visibility = View.VISIBLE
            binding.notUnderstand.toClickable().toEnable()
            binding.countNotUnderstand.text = choosers.size.toString()

            binding.recyclerViewNotUnderstand.isNestedScrollingEnabled = false
            binding.recyclerViewNotUnderstand.overScrollMode = View.OVER_SCROLL_NEVER

            var isChoise = false
            choosers.forEachIndexed { index, chooser ->
                choosersNotUnderstand.add(index, chooser.clone())
                if (chooser.id?.let { it == userId } == true) {
                    isChoise = true
                }
            }

            binding.recyclerViewNotUnderstand.layoutManager = LinearLayoutManager(context)
            binding.recyclerViewNotUnderstand.itemAnimator?.addDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewNotUnderstand.itemAnimator?.removeDuration = DEFAULT_ANIMATION_DURATION
            binding.recyclerViewNotUnderstand.adapter = ChooserListRecyclerAdapter(requireActivity(), this, userId)

            when {
                selected == "not_understand" -> {
                    presenter.touchNotUnderstandList()
                }
                isChoise && selected.isEmpty() -> presenter.touchNotUnderstandList()
            }
        }
    }

    /**
     * Does nothing while the backing list is empty or no adapter is set yet, which is the case
     * before setNaturalSelectionCount has added voters. Opening turns the arrow with
     * rotateInAnimation, shows the upward arrow image and copies every backing voter into the
     * adapter. Closing turns the arrow back and empties the adapter, leaving choosersNatural
     * intact for the next open.
     */
    override fun touchNaturalList(open: Boolean) {

        if (choosersNatural.size > 0 && binding.recyclerViewNatural.adapter != null) {
            if (open && binding.recyclerViewNatural.adapter != null) {
                // Clearing first cancels any turn still running on the arrow, so the new animation
                // starts from its beginning.
                binding.voteNatural.clearAnimation()
                binding.voteNatural.startAnimation(rotateInAnimation)
                binding.voteNatural.setImageResource(R.drawable.arrow_top_hover)
                (binding.recyclerViewNatural.adapter as ChooserListRecyclerAdapter).addAll(choosersNatural)
            } else if (!open && binding.recyclerViewNatural.adapter != null) {
                // Collapsing removes only the adapter's rows; the count label and header state
                // stay as set before.
                binding.voteNatural.clearAnimation()
                binding.voteNatural.startAnimation(rotateOutAnimation)
                binding.voteNatural.setImageResource(R.drawable.arrow_bottom)
                (binding.recyclerViewNatural.adapter as ChooserListRecyclerAdapter).removeAll()
            }
        }
    }

    /**
     * Same open and close as touchNaturalList, on the a little unnatural arrow, its list and
     * choosersALittleAnNatural.
     */
    override fun touchLittleUnnaturalList(open: Boolean) {

        if (choosersALittleAnNatural.size > 0 && binding.recyclerViewAlUN.adapter != null) {
            if (open && binding.recyclerViewAlUN.adapter != null) {
                binding.voteAlittleAnNatural.clearAnimation()
                binding.voteAlittleAnNatural.startAnimation(rotateInAnimation)
                binding.voteAlittleAnNatural.setImageResource(R.drawable.arrow_top_hover)
                (binding.recyclerViewAlUN.adapter as ChooserListRecyclerAdapter).addAll(choosersALittleAnNatural)
            } else if (!open && binding.recyclerViewAlUN.adapter != null) {
                binding.voteAlittleAnNatural.clearAnimation()
                binding.voteAlittleAnNatural.startAnimation(rotateOutAnimation)
                binding.voteAlittleAnNatural.setImageResource(R.drawable.arrow_bottom)
                (binding.recyclerViewAlUN.adapter as ChooserListRecyclerAdapter).removeAll()
            }
        }
    }

    /**
     * Same open and close as touchNaturalList, on the unnatural arrow, its list and
     * choosersUnNatural.
     */
    override fun touchUnNaturalList(open: Boolean) {

        if (choosersUnNatural.size > 0 && binding.recyclerViewUnnatural.adapter != null) {
            if (open && binding.recyclerViewUnnatural.adapter != null) {
                binding.voteUnNatural.clearAnimation()
                binding.voteUnNatural.startAnimation(rotateInAnimation)
                binding.voteUnNatural.setImageResource(R.drawable.arrow_top_hover)
                (binding.recyclerViewUnnatural.adapter as ChooserListRecyclerAdapter).addAll(choosersUnNatural)
            } else if (!open && binding.recyclerViewUnnatural.adapter != null) {
                binding.voteUnNatural.clearAnimation()
                binding.voteUnNatural.startAnimation(rotateOutAnimation)
                binding.voteUnNatural.setImageResource(R.drawable.arrow_bottom)
                (binding.recyclerViewUnnatural.adapter as ChooserListRecyclerAdapter).removeAll()
            }
        }
    }

    /**
     * Same open and close as touchNaturalList, on the not understand arrow, its list and
     * choosersNotUnderstand.
     */
    override fun touchNotUnderstandList(open: Boolean) {

        if (choosersNotUnderstand.size > 0 && binding.recyclerViewNotUnderstand.adapter != null) {
            if (open && binding.recyclerViewNotUnderstand.adapter != null) {
                binding.voteNotUnderstand.clearAnimation()
                binding.voteNotUnderstand.startAnimation(rotateInAnimation)
                binding.voteNotUnderstand.setImageResource(R.drawable.arrow_top_hover)
                (binding.recyclerViewNotUnderstand.adapter as ChooserListRecyclerAdapter).addAll(choosersNotUnderstand)
            } else if (!open && binding.recyclerViewNotUnderstand.adapter != null) {
                binding.voteNotUnderstand.clearAnimation()
                binding.voteNotUnderstand.startAnimation(rotateOutAnimation)
                binding.voteNotUnderstand.setImageResource(R.drawable.arrow_bottom)
                (binding.recyclerViewNotUnderstand.adapter as ChooserListRecyclerAdapter).removeAll()
            }
        }
    }
}
