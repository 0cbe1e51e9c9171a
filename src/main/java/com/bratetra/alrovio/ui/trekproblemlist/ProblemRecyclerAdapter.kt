/*
 * Lays out a RecyclerView list of problems grouped under themes, with an optional filter header at
 * position 0, an empty-state row and a footer row. calculateItemViewType turns the incoming
 * ProblemListResponseEntity into viewTypeMap, a position-sorted map of (view type, entity) pairs.
 * getItemCount, getItemViewType and onBindViewHolder all read that map, so it is rebuilt before
 * each notify. problemStatus and unansweredCount are shared by the header row, the status labels
 * on problem rows and the empty view. Header taps change problemStatus and report it to
 * OnProblemItemClickListener, which is also told when a load comes back empty.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.databinding.FeedFooterBinding
import com.bratetra.alrovio.databinding.ViewProblemBinding
import com.bratetra.alrovio.databinding.ViewProblemEmptyBinding
import com.bratetra.alrovio.databinding.ViewProblemHeaderBinding
import com.bratetra.alrovio.databinding.ViewProblemThemeBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.visible

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap

import kotlin.math.max
import kotlin.math.min

import rx.Subscription
import rx.subscriptions.Subscriptions

import l2.BadgeDrawable

import util.AppUtils

/**
 * isOnlyList drops the header row, so rows start at position 0 instead of 1. problems and
 * problemStatus are reassigned later through updateProblems, addProblems and the header buttons.
 */
class ProblemRecyclerAdapter(
    val user: UserPrefEntity,
    var problemStatus: ProblemStatus = ProblemStatus.ALL,
    var unansweredCount: Long = 0,
    var problems: ProblemListResponseEntity = ProblemListResponseEntity(),
    val listener: OnProblemItemClickListener,
    val isOnlyList: Boolean,
) : RecyclerView.Adapter<ProblemRecyclerAdapter.ViewHolder<*>>() {
    /**
     * Ids are positions, so an id names a slot in the list, not the problem currently shown there.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Maps each adapter position to its view type and entity, and the TreeMap keeps keys sorted so
     * calculateItemViewType can walk the rows top to bottom. Theme rows hold a ProblemEntity built
     * from the theme's fields, and the footer holds a placeholder entity with id -1.
     */
    val viewTypeMap = TreeMap<Int, Pair<Int, ProblemEntity?>>()
    /**
     * Maps a theme row's position to the first and last positions of the problem rows under it.
     * For example, a theme at 1 with problems at 2 and 3 maps 1 to (2, 3).
     */
    val themeRange = TreeMap<Int, Pair<Int, Int>>()
    /**
     * Starts out already unsubscribed, so onPause can unsubscribe it even before anything has been
     * assigned.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    companion object {
        val TAG = ProblemRecyclerAdapter::class.java.simpleName
        // View type ids returned by getItemViewType and matched in onCreateViewHolder; ERROR
        // selects the empty-state layout.
        const val HEADER = 0
        const val THEME = 1
        const val PROBLEM = 2
        const val ERROR = 3
        const val FOOTER = 4
        // Problem content longer than this many characters is cut and given an ellipsis in the
        // row.
        const val TRUNCATE_LENGTH = 80
    }

    /**
     * Position of the footer entry in viewTypeMap, or -1 while there is no footer; addFooter and
     * removeFooter check it so that repeated calls do nothing.
     */
    private var footerIndex = -1

    /**
     * Inflates the layout for each view type through data binding; PROBLEM and any unmatched type
     * fall to the else branch and get a problem row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        THEME -> {
            val binding = DataBindingUtil.inflate<ViewProblemThemeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_problem_theme,
                parent,
                false,
            )
            ProblemThemeViewHolder(binding)
        }
        HEADER -> {
            val binding = DataBindingUtil.inflate<ViewProblemHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_problem_header,
                parent,
                false,
            )
            ProblemHeaderViewHolder(binding)
        }
        ERROR -> {
            val binding = DataBindingUtil.inflate<ViewProblemEmptyBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_problem_empty,
                parent,
                false,
            )
            EmptyViewHolder(binding)
        }
        FOOTER -> {
            val binding = DataBindingUtil.inflate<FeedFooterBinding>(
                LayoutInflater.from(parent.context),
                R.layout.feed_footer,
                parent,
                false,
            )
            FooterViewHolder(binding)
        }
        else -> {
            val binding = DataBindingUtil.inflate<ViewProblemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_problem,
                parent,
                false,
            )
            ProblemViewHolder(binding)
        }
    }

    /**
     * Binds by holder class rather than by position. Theme and problem rows read their entity from
     * viewTypeMap, and the header and empty view read the shared problemStatus.
     */
    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
        if (holder is ProblemHeaderViewHolder) {
            // In a right-to-left layout, the rounded corners are swapped between the All and Corrected
            // buttons so the shape matches the mirrored button order.
            if (AppUtils.isRtl()) {
                holder.binding.segmentedButtonAll.setBackgroundResource(R.drawable.button_right_radius_rounded)
                holder.binding.segmentedButtonCorrected.setBackgroundResource(R.drawable.button_left_radius_rounded)
            } else {
                holder.binding.segmentedButtonAll.setBackgroundResource(R.drawable.button_left_radius_rounded)
                holder.binding.segmentedButtonCorrected.setBackgroundResource(R.drawable.button_right_radius_rounded)
            }
            // The header is redrawn from adapter state on every bind, so rebinding position 0
            // shows the current filter and unanswered count.
            holder.updateSelection(problemStatus)
            holder.changeViewUnanswered(problemStatus, unansweredCount)

            holder.binding.segmentedButtonAll.setOnClickListener {
                // problemStatus is set before the listener runs, so the listener already sees the
                // new filter. The header is then restyled in place, without notifying the adapter.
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
            // Theme rows carry a synthetic ProblemEntity in which only id, year, month and content
            // are filled.
            val problem = viewTypeMap[position]?.second
            if (problem != null) {
                // Position 1 is where the first theme lands when the header occupies position 0,
                // so that row hides the middle and lower top dividers.
                if (position == 1) {
                    holder.binding.dividerTopTop.visible()
                    holder.binding.dividerTopMiddle.gone()
                    holder.binding.dividerTopBottom.gone()
                    holder.binding.dividerBottom.visible()
                } else {
                    holder.binding.dividerTopTop.visible()
                    holder.binding.dividerTopMiddle.visible()
                    holder.binding.dividerTopBottom.visible()
                    holder.binding.dividerBottom.visible()
                }
                holder.binding.dateText.text = "${problem.year}/${problem.month}"
                holder.binding.contentText.text = problem.content
            }
        } else if (holder is ProblemViewHolder) {
            val problem = viewTypeMap[position]?.second
            if (problem != null) {
                // 日付を取得
                val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse("${problem.year}/${problem.month}/${problem.day}")
                // The date is rebuilt from the problem's year, month and day only to derive the
                // weekday. DateFormat.format with pattern E gives the abbreviated weekday name in
                // the device locale.
                val weekday = DateFormat.format("E", date)
                holder.binding.dateText.text = problem.day.toString()
                holder.binding.weekdayText.text = weekday

                // Problem Typeに応じて、テキストを変える
                when (problem.problemType) {
                    "answer_problem" -> {
                        // Six known problemType strings each get their own background and label.
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_answer_problem)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_answerProblem_label)
                    }
                    "short_writing" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_short_writing)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_shortWriting_label)
                    }
                    "read_and_answer" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_read_and_answer)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_readAndAnswer_label)
                    }
                    "translate_and_answer" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_translate_and_answer)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_translateAndAnswer_label)
                    }
                    "conversation" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_conversation)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_conversation_label)
                    }
                    "paragraph_writing" -> {
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_paragraph_writing)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_paragraphWriting_label)
                    }
                    else -> {
                        // Any problemType not matched above, null included, gets the special
                        // style.
                        holder.binding.problemTypeText.setBackgroundResource(R.drawable.rounded_problem_type_special)
                        holder.binding.problemTypeText.setText(R.string.curriculum_problem_type_special_label)
                    }
                }

                // ステータスに応じて、Problem Statusのテキストを変える
                if (problemStatus == ProblemStatus.ALL &&
                    problem.isNew != null &&
                    problem.isNew == true
                ) {
                    // Under the ALL filter, a new problem shows only the new icon in place of its
                    // status. Under UNANSWERED or CORRECTED, the status is shown even for new
                    // problems.
                    holder.binding.statusLayout.invisible()
                    holder.binding.newIcon.visible()
                } else {
                    holder.binding.newIcon.invisible()
                    holder.binding.statusLayout.visible()
                    // Requires status to be set on each problem that reaches this branch, since a
                    // null status throws here. Answered and corrected share one text color, and
                    // every other status, unanswered included, gets the unanswered label and icon.
                    when (ProblemStatus.from(problem.status!!)) {
                        ProblemStatus.ANSWERED -> {
                            holder.binding.statusText.setTextColor(ContextCompat.getColor(AppController.instance, R.color.problem_filter_border))
                            holder.binding.statusText.setText(R.string.curriculum_problem_answered)
                            holder.binding.statusIcon.setImageResource(R.drawable.icon_submitted)
                        }
                        ProblemStatus.CORRECTED -> {
                            holder.binding.statusText.setTextColor(ContextCompat.getColor(AppController.instance, R.color.problem_filter_border))
                            holder.binding.statusText.setText(R.string.curriculum_problem_corrected)
                            holder.binding.statusIcon.setImageResource(R.drawable.icon_corrected)
                        }
                        else -> {
                            holder.binding.statusText.setTextColor(ContextCompat.getColor(AppController.instance, R.color.problem_type_conversation))
                            holder.binding.statusText.setText(R.string.curriculum_problem_unanswered)
                            holder.binding.statusIcon.setImageResource(R.drawable.icon_unsubmitted)
                        }
                    }
                }
                // Content must be non-null here. Text longer than TRUNCATE_LENGTH keeps its first
                // 80 characters plus three dots, so a 100-character text shows as 83 characters.
                // Text of exactly 80 characters is shown whole.
                holder.binding.contentText.text = if (problem.content!!.length > TRUNCATE_LENGTH) "${problem.content?.take(TRUNCATE_LENGTH)}..." else problem.content

                // When the next row is a theme the bottom border is hidden, since the theme row
                // draws its own dividers; the last row shows it.
                if (viewTypeMap[position + 1]?.first != null) {
                    if (viewTypeMap[position + 1]?.first == THEME) {
                        holder.binding.bottomBorder.gone()
                    } else {
                        holder.binding.bottomBorder.visible()
                    }
                } else {
                    holder.binding.bottomBorder.visible()
                }
                // The click listener is built on each bind from the problem, this adapter, the
                // holder and the position, so it captures the data of that bind.
                holder.binding.root.setOnClickListener(ProblemRecyclerAdapterOnBindViewHolderInlinedLetLambda1(problem, this, holder, position))
            }
        } else if (holder is EmptyViewHolder) {
            // The empty-state text follows the active filter: CORRECTED and UNANSWERED have their
            // own messages, and ALL or any other status uses the general one.
            when (problemStatus) {
                ProblemStatus.CORRECTED -> {
                    holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_serious_gray)
                    holder.binding.emptyTitleText.setText(R.string.curriculum_problems_noProblemsCorrected)
                    holder.binding.emptyDetailText.setText(R.string.curriculum_problems_noProblemsCorrected_subText)
                }
                ProblemStatus.UNANSWERED -> {
                    // Under UNANSWERED, a user with a positive numberOfHomework gets the other
                    // image and sub text; zero or less gets the serious face.
                    if (user.numberOfHomework > 0) {
                        holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_gj_gray)
                        holder.binding.emptyTitleText.setText(R.string.curriculum_problems_noProblemsUnanswered)
                        holder.binding.emptyDetailText.setText(R.string.curriculum_problems_noProblemsUnanswered_subTextGJ)
                    } else {
                        holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_serious_gray)
                        holder.binding.emptyTitleText.setText(R.string.curriculum_problems_noProblemsUnanswered)
                        holder.binding.emptyDetailText.setText(R.string.curriculum_problems_noProblemsUnanswered_subText)
                    }
                }
                else -> {
                    holder.binding.mongasamaImage.setImageResource(R.drawable.mongasama_face_serious_gray)
                    holder.binding.emptyTitleText.setText(R.string.curriculum_problems_noProblemsAll)
                    holder.binding.emptyDetailText.setText(R.string.curriculum_problems_noProblemsAll_subText)
                }
            }
        } else if (holder is FooterViewHolder) {
            // nop
        }
    }

    /**
     * Rebuilds viewTypeMap from problems.problemThemes, starting at getTopPosition, with each
     * theme row followed by its problem rows. A repeated theme id adds no second heading, but its
     * unseen problems still follow the last row; a repeated problem id is dropped. Example with
     * the header: theme A with p1 and p2, then theme B with p3, gives 1=A, 2=p1, 3=p2, 4=B, 5=p3.
     */
    private fun calculateItemViewType() {
        viewTypeMap.clear()
        var i = getTopPosition()
        val usedThTheme = HashSet<Long>()
        val usedProblem = HashSet<Long>()
        problems.problemThemes.forEach { theme ->
            if (!usedThTheme.contains(theme.id)) {
                // A new theme needs a non-null id, since it is recorded with !! just below; the
                // same holds for each new problem id.
                viewTypeMap[i] = Pair(THEME, ProblemEntity().apply {
                    this.id = theme.id
                    this.year = theme.year
                    this.month = theme.month
                    this.content = theme.content
                })
                i++
                usedThTheme.add(theme.id!!)
            }
            theme.problems.forEach { problem ->
                if (!usedProblem.contains(problem.id)) {
                    viewTypeMap[i] = Pair(PROBLEM, problem)
                    i++
                    usedProblem.add(problem.id!!)
                }
            }
        }
        usedThTheme.clear()
        usedProblem.clear()

        // 上から順番に見ていき、THEMEタイプの座標を基準にして、
        // 先の問題リストの最小・最大位置を算出する
        var minProblemIndex = Int.MAX_VALUE
        var maxProblemIndex = -1
        var themeIndex = -1
        // Each THEME row resets the minimum and maximum. Each following problem entry widens them
        // and rewrites that theme's themeRange entry, so the example above ends with 1=(2, 3) and
        // 4=(5, 5).
        for (entry in viewTypeMap.entries) {
            if (entry.value.first == THEME) {
                themeIndex = entry.key
                maxProblemIndex = -1
                minProblemIndex = Int.MAX_VALUE
            } else {
                minProblemIndex = min(minProblemIndex, entry.key)
                maxProblemIndex = max(maxProblemIndex, entry.key)
                themeRange[themeIndex] = Pair(minProblemIndex, maxProblemIndex)
            }
        }
    }

    /**
     * Recomputed on every call from viewTypeMap, so the count changes as soon as the map does.
     */
    override fun getItemCount() = calculateTotalCount()

    /**
     * An empty map still yields one row for the empty view: 2 with the header, 1 without.
     * Otherwise, with the header and 5 entries, the count is 1 + 5 = 6, for positions 0 to 5; a
     * footer entry counts as one of the entries.
     */
    private fun calculateTotalCount(): Int {
        return if (viewTypeMap.isEmpty()) {
            getTopPosition() + 1
        } else {
            getTopPosition() + viewTypeMap.size
        }
    }

    /**
     * Neither this method nor addFooter notifies the adapter, so the caller must notify it for the
     * list on screen to change.
     */
    fun removeFooter() {
        if (footerIndex != -1) {
            viewTypeMap.remove(footerIndex)
            footerIndex = -1
        }
    }

    fun addFooter() {
        // A second call while a footer exists is ignored.
        if (footerIndex == -1) {
            // The footer takes the position after the last row: the rows start below the header,
            // so with a header and rows at 1..N it goes to N + 1.
            footerIndex = getTopPosition() + viewTypeMap.size
            viewTypeMap[footerIndex] = Pair(FOOTER, ProblemEntity().apply { this.id = -1; this.year = -1; this.month = -1; this.content = "" })
        }
    }

    /**
     * Positions missing from viewTypeMap get ERROR, which shows the empty view. Example without
     * the header and with an empty map: getItemCount is 1, and position 0 is ERROR.
     */
    override fun getItemViewType(position: Int) =
        if (isOnlyList) {
            when {
                viewTypeMap.isEmpty() -> {
                    ERROR
                }

                viewTypeMap[position] != null -> {
                    viewTypeMap[position]!!.first
                }

                else -> {
                    ERROR
                }
            }
        } else {
            when {
                // With an empty map and the header, position 0 is the header and position 1 the
                // empty view, which matches the count of 2.
                viewTypeMap.isEmpty() -> {
                    if (position == 0) {
                        HEADER
                    } else {
                        ERROR
                    }
                }
                // Position 0 is checked before the map so the header always takes it; in this mode
                // row keys start at 1.
                position == 0 -> {
                    HEADER
                }
                viewTypeMap[position] != null -> {
                    viewTypeMap[position]!!.first
                }
                else -> {
                    ERROR
                }
            }
        }

    // ヘッダーを表示する場合は問題リストを1つ下にずらす
    private fun getTopPosition() = if (isOnlyList) 0 else 1

    /**
     * Replaces the list rather than appending to it, so rows from earlier pages are dropped.
     */
    fun updateProblems(problems: ProblemListResponseEntity) {
        this.problems = problems
        calculateItemViewType()
        // On an empty result the listener is told, and the rows then give way to the empty view.
        if (viewTypeMap.isEmpty()) {
            listener.onEmptyProblemsLoaded()
        }
        // A full refresh, since the new list can have another number of rows and other row types.
        notifyDataSetChanged()
    }

    fun onPause() {
        // Unsubscribing a subscription that is already unsubscribed has no effect, so repeated
        // pauses change nothing.
        subscription.unsubscribe()
    }

    fun onResume() {
        // Rebinds only position 0, which is the header when it is shown, so the filter buttons and
        // badge are redrawn from current state.
        notifyItemRangeChanged(0, 1)
    }

    fun onRestoreSaveInstanceState(savedInstanceState: Bundle?): Boolean {
        return false
    }

    fun addProblems(problems: ProblemListResponseEntity) {
        // New themes are appended after the old ones and the whole map is rebuilt. A theme or
        // problem repeated across pages is therefore shown once, in its first place.
        this.problems.problemThemes = this.problems.problemThemes + problems.problemThemes
        calculateItemViewType()
        // Here the adapter is notified before the listener, the reverse of the order in
        // updateProblems.
        notifyDataSetChanged()
        // 問題が0件のときはリスナーに通知する
        if (viewTypeMap.isEmpty()) {
            listener.onEmptyProblemsLoaded()
        }
    }

    fun updateUnansweredCount(unansweredCount: Long) {
        // An unchanged count returns early, which avoids a header rebind.
        if (this.unansweredCount == unansweredCount) return
        this.unansweredCount = unansweredCount
        notifyItemRangeChanged(0, 1)
    }

    /**
     * Base holder for all row types. Its two methods hide a row by both setting GONE and shrinking
     * its layout params to 0 by 0, and show it by undoing both.
     */
    abstract class ViewHolder<T : ViewDataBinding>(binding: T) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The item view must already carry RecyclerView.LayoutParams, or the cast throws. Returns
         * GONE when the view is GONE or either layout dimension is 0, so a row collapsed by
         * setVisibility(false) reads as hidden.
         */
        fun getVisibility(): Int {
            val param = itemView.layoutParams as RecyclerView.LayoutParams
            return if (itemView.visibility != View.GONE &&
                param.width != 0 &&
                param.height != 0
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * Returns early when the visibility flag already matches; the layout size is not checked.
         * Showing restores match-parent width and wrap-content height, hiding sets 0 by 0, and the
         * params are assigned back so the new size takes effect.
         */
        fun setVisibility(isVisible: Boolean) {
            if (isVisible) {
                if (itemView.visibility == View.VISIBLE) {
                    return
                }
            }

            if (!isVisible) {
                if (itemView.visibility == View.GONE) {
                    return
                }
            }

            val param = itemView.layoutParams as RecyclerView.LayoutParams
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
                param.height = 0
                param.width = 0
            }
            itemView.layoutParams = param
        }
    }

    class EmptyViewHolder(val binding: ViewProblemEmptyBinding) : ViewHolder<ViewProblemEmptyBinding>(binding)
    class ProblemViewHolder(val binding: ViewProblemBinding) : ViewHolder<ViewProblemBinding>(binding)
    class ProblemThemeViewHolder(val binding: ViewProblemThemeBinding) : ViewHolder<ViewProblemThemeBinding>(binding)

    class ProblemHeaderViewHolder(val binding: ViewProblemHeaderBinding) : ViewHolder<ViewProblemHeaderBinding>(binding) {
        /**
         * Clears bold and selected state on all three buttons and their texts first, then marks
         * only the one for status. ALL and any other status select the All button.
         */
        fun updateSelection(status: ProblemStatus) {
            with(binding) {
                segmentedButtonCorrectedText.typeface = Typeface.DEFAULT
                segmentedButtonCorrectedText.isSelected = false
                segmentedButtonCorrected.isSelected = false
                segmentedButtonUnansweredText.typeface = Typeface.DEFAULT
                segmentedButtonUnansweredText.isSelected = false
                segmentedButtonUnanswered.isSelected = false
                segmentedButtonAllText.typeface = Typeface.DEFAULT
                segmentedButtonAllText.isSelected = false
                segmentedButtonAll.isSelected = false

                when (status) {
                    ProblemStatus.CORRECTED -> {
                        segmentedButtonCorrectedText.typeface = Typeface.DEFAULT_BOLD
                        segmentedButtonCorrectedText.isSelected = true
                        segmentedButtonCorrected.isSelected = true
                    }
                    ProblemStatus.UNANSWERED -> {
                        segmentedButtonUnansweredText.typeface = Typeface.DEFAULT_BOLD
                        segmentedButtonUnansweredText.isSelected = true
                        segmentedButtonUnanswered.isSelected = true
                    }
                    else -> {
                        segmentedButtonAllText.typeface = Typeface.DEFAULT_BOLD
                        segmentedButtonAllText.isSelected = true
                        segmentedButtonAll.isSelected = true
                    }
                }
            }
        }

        /**
         * Builds a new badge for the Unanswered button text on each call from the given count. It
         * switches to the selected colors only when type is UNANSWERED.
         */
        fun changeViewUnanswered(type: ProblemStatus, unansweredCount: Long) {
            val context = binding.root.context
            val unansweredPaddingTopBottom = context.resources.getDimension(R.dimen.problem_unanswered_padding_top_bottom)
            val unansweredPaddingLeftRight = context.resources.getDimension(R.dimen.problem_unanswered_padding_left_right)
            val unansweredRadius = context.resources.getDimension(R.dimen.problem_unanswered_radius)
            val unansweredTextSize = context.resources.getDimension(R.dimen.problem_unanswered_text_size)
            var unansweredTextColor: Int = ContextCompat.getColor(context, R.color.problem_filter_border)
            var unansweredBackgroundColor: Int = ContextCompat.getColor(context, R.color.problem_filter_unselected_text)

            if (type == ProblemStatus.UNANSWERED) {
                unansweredTextColor = ContextCompat.getColor(context, R.color.problem_filter_selected_text)
                unansweredBackgroundColor = ContextCompat.getColor(context, R.color.problem_filter_selected_bg)
            }

            val badgeDrawable = BadgeDrawable.Builder().apply {
                position = 1
                cornerRadius = unansweredRadius
                textColor = unansweredTextColor
                backgroundColor = unansweredBackgroundColor
                textSize = unansweredTextSize
                number = unansweredCount.toInt()
                paddingLeft = unansweredPaddingLeftRight
                paddingTop = unansweredPaddingTopBottom
                paddingRight = unansweredPaddingLeftRight
                paddingBottom = unansweredPaddingTopBottom
                strokeWidth = 0.0f
            }.build()
            // Setting the drawable in the end slot puts the badge after the text: on the right in
            // left-to-right layouts and on the left in right-to-left ones.
            binding.segmentedButtonUnansweredText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, badgeDrawable, null)
        }
    }

    class FooterViewHolder(binding: FeedFooterBinding) : ViewHolder<FeedFooterBinding>(binding)

    /**
     * The three filter callbacks are called from the header buttons after problemStatus has been
     * updated. onEmptyProblemsLoaded is called from updateProblems and addProblems when the
     * rebuilt map is empty.
     */
    interface OnProblemItemClickListener {
        fun onEmptyProblemsLoaded()
        fun onClickAll()
        fun onClickUnanswered()
        fun onClickCorrected()
        fun onClickItem(problem: ProblemEntity)
        fun onClickSupport()
    }
}
