/*
 * Shows a list of problems grouped under theme rows, with an optional filter header at position 0
 * and an empty-state row when nothing is loaded. Callers pass a ProblemsResponse to updateProblems
 * or addProblems; calculateItemViewType flattens it into viewTypeMap, a position-to-(view type,
 * Problem) map that getItemCount, getItemViewType and onBindViewHolder all read. Header clicks
 * write problemStatus, tell the listener, and repaint the header. Bind code then reads
 * problemStatus for the new-badge, status and empty-state texts. addFooter and removeFooter edit
 * viewTypeMap directly, and any rebuild clears a footer added this way.
 */
package com.bratetra.alrovio.presentation.view.adapter.problem

import a.a.a.a_2
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.data.entity.response.ProblemsResponse
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.databinding.FeedFooterBinding
import com.bratetra.alrovio.databinding.ViewProblemBinding
import com.bratetra.alrovio.databinding.ViewProblemEmptyBinding
import com.bratetra.alrovio.databinding.ViewProblemHeaderBinding
import com.bratetra.alrovio.databinding.ViewProblemThemeBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.visible
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import org.parceler.Parcels
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Adapter whose rows come from viewTypeMap. When isOnlyList is false, position 0 is the filter
 * header and data rows start at 1. When it is true, data rows start at 0 and no header is shown.
 */
class ProblemRecyclerAdapter(
        val user: User,
        var problemStatus: ProblemStatus = ProblemRepository.ProblemStatus.ALL,
        var unansweredCount: Long = 0,
        var problems: ProblemsResponse = ProblemsResponse(),
        val listener: ProblemRecyclerAdapter.OnProblemItemClickListener,
        val isOnlyList: Boolean)
    : RecyclerView.Adapter<ProblemRecyclerAdapter.ViewHolder<out ViewDataBinding>>() {

    /**
     * Keys run without gaps from topPosition upward. Each value pairs a view type with a Problem.
     * Theme rows hold a Problem built from the theme's id, year, month and content, and the footer
     * row holds a placeholder with id -1.
     */
    val viewTypeMap = TreeMap<Int, Pair<Int, Problem>>()
    /**
     * Maps a theme row's position to the first and last positions of the problem rows under it. A
     * theme with no problem rows gets no entry.
     */
    val themeRange = TreeMap<Int, Pair<Int, Int>>()
    private var subscription: Subscription = Subscriptions.unsubscribed()
    /**
     * -1 means no footer row is in viewTypeMap. Any other value is the position the footer was put
     * at.
     */
    private var footerIndex = -1

    /**
     * Callbacks from the rows. The three filter clicks fire after problemStatus is set, and
     * onEmptyProblemsLoaded fires after a load that maps no rows.
     */
    interface OnProblemItemClickListener {
        fun onClickItem(problem: Problem)
        fun onClickAll()
        fun onClickUnanswered()
        fun onClickCorrected()
        fun onClickSupport()
        fun onEmptyProblemsLoaded()
    }

    companion object {
        val TAG = "ProblemRecyclerAdapter"
        /**
         * View types. HEADER and THEME also serve as positions: topPosition returns one of them,
         * and getItemViewType compares position with HEADER.
         */
        const val HEADER = 0
        const val THEME = 1
        const val PROBLEM = 2
        const val ERROR = 3
        const val FOOTER = 4

        /**
         * Bundle key under which onSaveInstanceState stores the wrapped ProblemsResponse.
         */
        const val SAVE_PROBLEMS = "problems"
    }

    abstract class ViewHolder<out T : ViewDataBinding>(binding: T) : RecyclerView.ViewHolder(binding.root) {

        /** Shows or hides the item, collapsing its layout size while hidden. */
        fun setVisibility(visible: Boolean) {
            // Returns early when the item is already in the requested state, so layoutParams are
            // not reassigned for nothing.
            if (visible && (itemView.visibility == View.VISIBLE) || !visible && (itemView.visibility == View.GONE)) {
                return
            }
            // A hidden item gets zero width and height as well as GONE, so it takes no space in
            // the RecyclerView. Showing it restores WRAP_CONTENT height and MATCH_PARENT width.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            if (visible) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                params.width = RecyclerView.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
                params.height = 0
                params.width = 0
            }
            itemView.layoutParams = params

        }

        /**
         * Reports GONE if the view is GONE or either layout dimension is 0, which matches the
         * state setVisibility(false) leaves behind.
         */
        fun getVisibility(): Int {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            return if (itemView.visibility == View.GONE || params.width == 0 || params.height == 0) {
                View.GONE
            } else View.VISIBLE
        }

    }


    private class ProblemHeaderViewHolder constructor(val binding: ViewProblemHeaderBinding) : ViewHolder<ViewProblemHeaderBinding>(binding) {

        /**
         * Clears bold and selection on all three segments, then marks only the one for status. Any
         * status other than UNANSWERED or CORRECTED selects the "all" segment.
         */
        fun updateSelection(status: ProblemStatus) {
            binding.segmentedButtonCorrectedText.typeface = Typeface.DEFAULT
            binding.segmentedButtonCorrectedText.isSelected = false
            binding.segmentedButtonUnansweredText.typeface = Typeface.DEFAULT
            binding.segmentedButtonUnansweredText.isSelected = false
            binding.segmentedButtonUnanswered.isSelected = false
            binding.segmentedButtonAllText.typeface = Typeface.DEFAULT
            binding.segmentedButtonAllText.isSelected = false
            when (status) {
                ProblemStatus.UNANSWERED -> {
                    binding.segmentedButtonUnansweredText.typeface = Typeface.DEFAULT_BOLD
                    binding.segmentedButtonUnansweredText.isSelected = true
                    binding.segmentedButtonUnanswered.isSelected = true
                }
                ProblemStatus.CORRECTED -> {
                    binding.segmentedButtonCorrectedText.typeface = Typeface.DEFAULT_BOLD
                    binding.segmentedButtonCorrectedText.isSelected = true
                }
                else -> {
                    binding.segmentedButtonAllText.typeface = Typeface.DEFAULT_BOLD
                    binding.segmentedButtonAllText.isSelected = true
                }
            }
        }

        /**
         * Builds the unanswered-count badge from dimension resources and colors. The colors are
         * the selected pair only when type is UNANSWERED. The count goes in as an Int.
         */
        fun changeViewUnanswered(type: ProblemStatus, unansweredCount: Long) {
            val context = binding.root.context

            val mMarginPaddingTB = context.resources.getDimension(R.dimen.problem_unanswered_padding_top_bottom)
            val mMarginPaddingLR = context.resources.getDimension(R.dimen.problem_unanswered_padding_left_right)
            val mRadius = context.resources.getDimension(R.dimen.problem_unanswered_radius)
            val mTextSize = context.resources.getDimension(R.dimen.problem_unanswered_text_size)
            val mColorText: Int
            val mColorbg: Int
            if (type == ProblemStatus.UNANSWERED) {
                mColorText = ContextCompat.getColor(context, R.color.problem_filter_selected_text)
                mColorbg = ContextCompat.getColor(context, R.color.problem_filter_selected_bg)

            } else {
                mColorText = ContextCompat.getColor(context, R.color.problem_filter_border)
                mColorbg = ContextCompat.getColor(context, R.color.problem_filter_unselected_text)

            }

            val ringDrawableBuilder = a_2.a_3().a().b(mColorText).c(mColorbg).a(mTextSize)
                    .a(mMarginPaddingLR, mMarginPaddingTB, mMarginPaddingLR, mMarginPaddingTB)
                    .b(mRadius)
                    .a(unansweredCount.toInt())

            val textDrawableRing = ringDrawableBuilder.b()

            // API 17 and later place the badge in the end slot, which follows layout direction.
            // Older versions use the right slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                binding.segmentedButtonUnansweredText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, textDrawableRing, null)
            } else {
                binding.segmentedButtonUnansweredText.setCompoundDrawablesWithIntrinsicBounds(null, null, textDrawableRing, null)
            }

        }

    }

    private class ProblemThemeViewHolder constructor(val binding: ViewProblemThemeBinding) : ViewHolder<ViewProblemThemeBinding>(binding)
    private class ProblemViewHolder constructor(val binding: ViewProblemBinding) : ViewHolder<ViewProblemBinding>(binding)
    private class EmptyViewHolder constructor(val binding: ViewProblemEmptyBinding) : ViewHolder<ViewProblemEmptyBinding>(binding)
    private class FooterViewHolder constructor(binding: FeedFooterBinding) : ViewHolder<FeedFooterBinding>(binding)


    /**
     * Each view type inflates its own layout. Types not listed, including PROBLEM, fall to the
     * else branch and get the problem row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<out ViewDataBinding> {
        return when (viewType) {
            HEADER -> {
                val binding: ViewProblemHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_problem_header, parent, false)
                ProblemHeaderViewHolder(binding)
            }
            THEME -> {
                val binding: ViewProblemThemeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_problem_theme, parent, false)
                ProblemThemeViewHolder(binding)
            }
            ERROR -> {
                val binding: ViewProblemEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_problem_empty, parent, false)
                EmptyViewHolder(binding)
            }
            FOOTER -> {
                val footerBinding: FeedFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.feed_footer, parent, false)
                FooterViewHolder(footerBinding)
            }

            else -> {
                val binding: ViewProblemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_problem, parent, false)
                ProblemViewHolder(binding)
            }
        }
    }

    /**
     * First data position: 0 when isOnlyList, otherwise 1, leaving 0 for the header.
     */
    private val topPosition: Int
        get() = if (isOnlyList) {
            HEADER
        } else THEME

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        if (holder is ProblemHeaderViewHolder) {
            // Header rows are rebound on every bind, so click listeners are replaced rather than
            // stacked.
            val binding = holder.binding.layoutMailToSupport!!
            binding.invalidateAll()
            binding.inquiry.setOnClickListener { listener.onClickSupport() }

            holder.updateSelection(problemStatus)
            holder.changeViewUnanswered(problemStatus, unansweredCount)

            // Each segment sets problemStatus before calling the listener, so the listener sees
            // the new value. It then repaints the selection and badge on this holder only; other
            // rows change only when the adapter is notified.
            holder.binding.segmentedButtonAll.setOnClickListener {
                problemStatus = ProblemStatus.ALL
                listener.onClickAll()
                holder.updateSelection(problemStatus)
                holder.changeViewUnanswered(problemStatus, unansweredCount)
            }

            holder.binding.segmentedButtonUnanswered.setOnClickListener {
                problemStatus = ProblemStatus.UNANSWERED
                listener.onClickUnanswered()
                holder.updateSelection(problemStatus)
                holder.changeViewUnanswered(problemStatus, unansweredCount)
            }

            holder.binding.segmentedButtonCorrected.setOnClickListener {
                problemStatus = ProblemStatus.CORRECTED
                listener.onClickCorrected()
                holder.updateSelection(problemStatus)
                holder.changeViewUnanswered(problemStatus, unansweredCount)
            }
        } else if (holder is ProblemThemeViewHolder) {
            // Returns without binding if the position has no map entry.
            val item = viewTypeMap[position]?.second
            if (item == null) {
                return
            }
            // Shows year/month with no zero padding.
            holder.binding.dateText.text = item.year.toString() + "/" + item.month.toString()
            holder.binding.contentText.text = item.content
        } else if (holder is ProblemViewHolder) {
            val item = viewTypeMap[position]?.second
            if (item == null) {
                return
            }
            // Rebuilds the date as text and parses it with "yyyy/MM/dd" so DateFormat can give the
            // short weekday name ("E") in the default locale. The day number itself is shown
            // unpadded.
            val string = item.year.toString() + "/" +
                         item.month.toString() + "/" + item.day.toString()
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            val date = sdf.parse(string)
            val dayOfTheWeek = DateFormat.format("E", date)
            holder.binding.dateText.text = item.day.toString() + ""
            holder.binding.weekdayText.text = dayOfTheWeek

            // A null problem_type and an unknown type string both get the "special" background and
            // label.
            val problemType = item.problem_type
            if (problemType == null) {
                holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_special)
                holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_special_label)
            } else {
                when (problemType) {
                    "answer_problem" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_answer_problem)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_answer_problem_label)
                    }
                    "short_writing" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_short_writing)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_short_writing_label)
                    }
                    "translate_and_answer" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_translate_and_answer)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_translate_and_answer_label)
                    }
                    "conversation" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_conversation)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_conversation_label)
                    }
                    "paragraph_writing" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_paragraph_writing)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_paragraph_writing_label)
                    }
                    else -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_special)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_special_label)
                    }
                }
            }
            // The new icon replaces the status block only under the ALL filter and only when isNew
            // is true. Otherwise the status is shown from item.status, and any value that is
            // neither ANSWERED nor CORRECTED is shown as unanswered.
            if (problemStatus == ProblemStatus.ALL && item.isNew != null && item.isNew!!) {
                holder.binding.statusLayout.invisible()
                holder.binding.newIcon.visible()
            } else {
                holder.binding.newIcon.invisible()
                holder.binding.statusLayout.visible()

                when (ProblemStatus.from(item.status)) {
                    ProblemStatus.ANSWERED -> {
                        holder.binding.statusText.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.problem_filter_border))
                        holder.binding.statusText.setText(R.string.curriculum_problem_answered)
                        holder.binding.statusIcon.setImageResource(R.drawable.icon_submitted)
                    }
                    ProblemStatus.CORRECTED -> {
                        holder.binding.statusText.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.problem_filter_border))
                        holder.binding.statusText.setText(R.string.curriculum_problem_corrected)
                        holder.binding.statusIcon.setImageResource(R.drawable.icon_corrected)
                    }
                    else -> {
                        holder.binding.statusText.setTextColor(ContextCompat.getColor(AppController.getInstance(), R.color.problem_type_conversation))
                        holder.binding.statusText.setText(R.string.curriculum_problem_unanswered)
                        holder.binding.statusIcon.setImageResource(R.drawable.icon_unsubmitted)
                    }
                }
            }
            holder.binding.contentText.text = item.content

            // Hide the bottom border when the next row starts a new theme
            val nextHolder = viewTypeMap[position + 1]
            // For the last row there is no next entry, so the border is shown.
            if (nextHolder != null) {
                if (nextHolder.first == THEME) {
                    holder.binding.bottomBorder.gone()
                } else {
                    holder.binding.bottomBorder.visible()
                }
            } else {
                holder.binding.bottomBorder.visible()
            }
            // The click handler is built from the bound item, this adapter, the holder and the
            // position.
            holder.binding.root.setOnClickListener(ProblemRecyclerAdapterOnBindViewHolderInlinedLetLambda1(item, this, holder, position))

        } else if (holder is EmptyViewHolder) {
            // The empty-state message follows the active filter. The UNANSWERED case uses the
            // "unanswered" texts and switches its image and subtext on whether the user has any
            // homework.
            when (problemStatus) {
                ProblemStatus.UNANSWERED -> {
                    if (user.numberOfHomework > 0) {
                        holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_gj_gray)
                        holder.binding.emptyTitleText.setText(R.string.curriculum_problems_no_problems_unanswered)
                        holder.binding.emptyDetailText.setText(R.string.curriculum_problems_no_problems_unanswered_sub_text_gj)
                    } else {
                        holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_serious_gray)
                        holder.binding.emptyTitleText.setText(R.string.curriculum_problems_no_problems_unanswered)
                        holder.binding.emptyDetailText.setText(R.string.curriculum_problems_no_problems_unanswered_sub_text)
                    }
                }
                ProblemStatus.CORRECTED -> {
                    holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_serious_gray)
                    holder.binding.emptyTitleText.setText(R.string.curriculum_problems_no_problems_corrected)
                    holder.binding.emptyDetailText.setText(R.string.curriculum_problems_no_problems_corrected_sub_text)
                }
                else -> {
                    holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_serious_gray)
                    holder.binding.emptyTitleText.setText(R.string.curriculum_problems_no_problems_all)
                    holder.binding.emptyDetailText.setText(R.string.curriculum_problems_no_problems_all_sub_text)
                }
            }
        }
    }

    /**
     * In list-only mode every position without a map entry, including position 0 of an empty list,
     * is the empty-state row. Otherwise position 0 is always the header, and every other position
     * without an entry is the empty-state row.
     */
    override fun getItemViewType(position: Int): Int {
        if (isOnlyList) {
            return when {
                viewTypeMap.isEmpty() -> ERROR
                viewTypeMap[position] != null -> viewTypeMap[position]!!.first
                else -> ERROR
            }
        } else {
            when {

                viewTypeMap.isEmpty() -> return if (position != HEADER) ERROR else HEADER

                position == HEADER -> return HEADER

                viewTypeMap[position] != null -> return viewTypeMap[position]!!.first

                else -> return ERROR
            }
        }
    }

    /**
     * An empty map gives 1 row in list-only mode (the empty row) and 2 otherwise (header plus
     * empty row). A map of 5 entries with topPosition 1 gives 6 rows.
     */
    override fun getItemCount(): Int {
        return calculateTotalCount()
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun calculateTotalCount(): Int {
        return when {
            viewTypeMap.isEmpty() -> topPosition + 1
            else -> viewTypeMap.size + topPosition
        }
    }

    /**
     * Rebuilds viewTypeMap from problems.problemThemes. A theme whose id was already seen gets no
     * second theme row, but its unseen problems are still appended under the last theme row. A
     * problem id already seen in any theme is skipped.
     */
    private fun calculateItemViewType() {
        // A footer added through addFooter is dropped here, and footerIndex is reset.
        viewTypeMap.clear()
        footerIndex = -1
        // Example with isOnlyList false and themes T1{p1,p2}, T2{p3}: 1→T1, 2→p1, 3→p2, 4→T2,
        // 5→p3.
        var position = topPosition
        // The id sets only dedupe within this pass and are emptied afterwards.
        val themeSets = HashSet<Long>()
        val problemSets = HashSet<Long>()

        for (theme in problems.problemThemes) {
            if (!themeSets.contains(theme.id)) {
                val problem = Problem()
                problem.id = theme.id
                problem.year = theme.year
                problem.month = theme.month
                problem.content = theme.content
                viewTypeMap[position] = Pair(THEME, problem)
                themeSets.add(theme.id)
                position++
            }

            for (problem in theme.problems) {

                if (!problemSets.contains(problem.id)) {
                    viewTypeMap[position] = Pair(PROBLEM, problem)
                    problemSets.add(problem.id)
                    position++
                }
            }
        }

        themeSets.clear()
        problemSets.clear()
        themeRange.clear()

        // Map each theme position to the first and last position of its problems
        var current = -1
        // Continuing the example, the loop below yields themeRange {1→(2,3), 4→(5,5)}. min and max
        // reset at each theme row, and each problem row widens the current theme's range.
        var min = Integer.MAX_VALUE
        var max = -1

        val set = viewTypeMap.entries
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val (key, pair) = iterator.next()
            if (pair.first == THEME) {
                current = key
                min = Integer.MAX_VALUE
                max = -1
            } else {
                min = Math.min(key, min)
                max = Math.max(key, max)
                themeRange[current] = Pair<Int, Int>(min, max)
            }
        }
    }

    /**
     * Only one footer at a time: while footerIndex is set, the call does nothing.
     */
    fun addFooter() {
        if (footerIndex == -1) {
            // The map keys start at topPosition, so the next free position is map size plus
            // topPosition.
            footerIndex = viewTypeMap.size + topPosition
            // Placeholder Problem so the entry fits the map's value type. The footer binds no data
            // from it.
            val problem = Problem()
            problem.id = -1
            problem.year = -1
            problem.month = -1
            problem.content = ""
            viewTypeMap[footerIndex] = Pair(
                    FOOTER,
                    problem)
        }
    }

    /**
     * Removes the footer entry by its saved position and marks it absent. The call does not notify
     * the RecyclerView.
     */
    fun removeFooter() {
        if (footerIndex != -1) {
            viewTypeMap.remove(footerIndex)
            footerIndex = -1
        }
    }


    /**
     * Replaces the data, rebuilds the positions, and redraws every row. The empty callback fires
     * after the redraw when no row was mapped, for example when the response has no themes.
     */
    fun updateProblems(problems: ProblemsResponse) {
        this.problems = problems
        calculateItemViewType()
        this.notifyDataSetChanged()
        if (viewTypeMap.isEmpty()) {
            listener.onEmptyProblemsLoaded()
        }
    }

    /**
     * Appends the new themes to the list held in this.problems, changing that response object,
     * then rebuilds from the whole list. Themes and problems whose ids are already present gain no
     * new rows.
     */
    fun addProblems(problems: ProblemsResponse) {
        this.problems.problemThemes.addAll(problems.problemThemes)
        calculateItemViewType()
        this.notifyDataSetChanged()
        if (viewTypeMap.isEmpty()) {
            listener.onEmptyProblemsLoaded()
        }
    }

    /**
     * Refreshes only position 0, the header when isOnlyList is false, so the badge picks up the
     * new count.
     */
    fun updateUnansweredCount(unansweredCount: Long) {
        this.unansweredCount = unansweredCount
        notifyItemRangeChanged(0, 1)
    }

    /**
     * A null Bundle saves nothing.
     */
    fun onSaveInstanceState(outState: Bundle?) {

        if (outState != null) {
            outState.putParcelable(SAVE_PROBLEMS, Parcels.wrap(this.problems))
        }
    }

    /**
     * Returns false when there is no Bundle or no saved entry, so the caller can load fresh data
     * instead. Otherwise it goes through updateProblems, which notifies and may fire
     * onEmptyProblemsLoaded.
     */
    fun onRestoreSaveInstanceState(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null || !savedInstanceState.containsKey(SAVE_PROBLEMS))
            return false

        val problems = Parcels.unwrap<Any>(savedInstanceState.getParcelable<Parcelable>(SAVE_PROBLEMS)) as ProblemsResponse
        updateProblems(problems)
        return true
    }

    /**
     * Rebinds position 0 so the header redraws with the current filter and count.
     */
    fun onResume() {
        notifyItemRangeChanged(0, 1)
    }

    fun onPause() {
        subscription!!.unsubscribe()
    }
}
