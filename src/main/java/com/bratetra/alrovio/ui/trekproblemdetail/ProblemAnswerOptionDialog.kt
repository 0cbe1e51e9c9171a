/*
 * Shows a bottom sheet listing actions for one answer to a problem, and an option code passed in
 * decides which rows it holds. newInstance packs the problem and answer as GsonParcels strings
 * into the arguments, together with the option code and a list position, and lazy properties
 * unpack them on first use. onViewCreated builds the menu list, gives it to MenuAdapter and sends
 * each row click back to onClickMenu. That method either opens a delete confirmation or starts
 * AnswerEditActivity, and it closes the sheet afterwards in every case.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import databinding.DialogBottomSheetWithListBinding
import databinding.MenuItemBinding
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.common.dialog.DeleteProblemAnswerConfirmDialog
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.stickers.GsonParcels

class ProblemAnswerOptionDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Option codes are read back through optionId and given to createMenus to choose the rows.
         */
        const val MY_HOMEWORK_MENU = 0
        const val TEACHER_ANSWER_MENU = 1
        const val MY_ANSWER_MENU = 2
        const val MY_STAMP_ANSWER_MENU = 3

        private const val EDITED_ANSWER_POSITION = "edited_answer_position"

        /**
         * The position is not shown anywhere in the sheet; it is only stored when one of the edit
         * actions runs.
         */
        fun newInstance(problem: ProblemEntity, answer: AnswerEntity, position: Int, option: Int) =
            ProblemAnswerOptionDialog().apply {
                arguments = Bundle().apply {
                    putString("problem", GsonParcels.wrap(problem))
                    putString("answer", GsonParcels.wrap(answer))
                    putInt("option", option)
                    putInt(EDITED_ANSWER_POSITION, position)
                }
            }
    }

    lateinit var binding: DialogBottomSheetWithListBinding

    /**
     * Each value is read from the arguments on first access; requireArguments throws if the
     * fragment was created without arguments rather than through newInstance.
     */
    private val optionId: Int by lazy { requireArguments().getInt("option") }
    private val problem: ProblemEntity by lazy { GsonParcels.unwrap(requireArguments().getString("problem").orEmpty(), ProblemEntity::class.java) }
    private val answer: AnswerEntity by lazy { GsonParcels.unwrap(requireArguments().getString("answer").orEmpty(), AnswerEntity::class.java) }

    /**
     * One row of the sheet: the action sent on click, plus resource ids for its icon, its label
     * and its text colour.
     */
    data class Menu(
        val action: Action,
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @ColorRes val textColor: Int
    )

    /**
     * For example, MY_ANSWER_MENU gives two rows, Edit and then a red Delete, while
     * MY_STAMP_ANSWER_MENU gives only Delete. An option with no branch here, such as
     * TEACHER_ANSWER_MENU, returns an empty list.
     */
    private fun createMenus(option: Int): List<Menu> {
        val menus = mutableListOf<Menu>()
        when (option) {
            MY_HOMEWORK_MENU -> {
                menus.add(Menu(Action.EDIT_HOMEWORK, R.drawable.edit, R.string.common_edit, R.color.black))
            }
            MY_ANSWER_MENU -> {
                menus.add(Menu(Action.EDIT, R.drawable.edit, R.string.common_edit, R.color.black))
                menus.add(Menu(Action.DELETE, R.drawable.delete_red, R.string.common_destroy, R.color.errorTextRed))
            }
            MY_STAMP_ANSWER_MENU -> {
                menus.add(Menu(Action.DELETE, R.drawable.delete_red, R.string.common_destroy, R.color.errorTextRed))
            }
        }

        return menus
    }

    enum class Action { EDIT_HOMEWORK, EDIT, DELETE }

    private fun onClickMenu(action: Action) {
        when (action) {
            Action.DELETE -> {
                DeleteProblemAnswerConfirmDialog.newInstance(problem, answer).show(requireFragmentManager(), "option")
            }
            Action.EDIT_HOMEWORK -> {
                // True when there is no homework, or when its audioUrl is null or empty. A
                // homework with a non-empty audioUrl passes false to the editor, while EDIT always
                // passes true.
                val isVoiceOrText = problem.homework?.let {
                    TextUtils.isEmpty(it.audioUrl)
                } ?: true

                val intent = AnswerEditActivity.createIntent(
                    requireContext(),
                    problem,
                    answer,
                    isVoiceOrText
                )
                // Both edit paths store the position before starting the editor; DELETE does not
                // store it.
                PreferencesManager.setUpdatedAnswerPosition(requireArguments().getInt(EDITED_ANSWER_POSITION))
                startActivity(intent)
            }
            Action.EDIT -> {
                val intent = AnswerEditActivity.createIntent(
                    requireContext(),
                    problem,
                    answer,
                    true
                )
                PreferencesManager.setUpdatedAnswerPosition(requireArguments().getInt(EDITED_ANSWER_POSITION))
                startActivity(intent)
            }
        }

        // Runs after every action. On DELETE the confirm dialog has already been shown above,
        // because requireFragmentManager needs this fragment to still be attached.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in the lateinit field because onViewCreated reads
        // binding.recyclerView; reading the field before this runs would throw.
        val params = DialogBottomSheetWithListBinding.inflate(inflater, container, false)
        binding = params
        return params.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val menus = createMenus(optionId)

        val recyclerView = binding.recyclerView
        // The adapter's default no-op callback is replaced here, so each row click ends in
        // onClickMenu with that row's action.
        recyclerView.adapter = MenuAdapter(menus).apply {
            onClick = { action -> onClickMenu(action) }
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // 1 = vertical divider orientation
        recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class MenuAdapter(private val menus: List<Menu>) : RecyclerView.Adapter<MenuAdapter.Holder>() {
        /**
         * Stays a no-op until onViewCreated assigns it, so taps on rows do nothing before then.
         */
        var onClick: (Action) -> Unit = {}

        override fun getItemCount() = menus.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = menus[position]
            holder.binding.apply {
                iconView.setImageResource(item.icon)
                labelView.setText(item.title)
                labelView.setTextColor(ContextCompat.getColor(holder.binding.root.context, item.textColor))
            }
            // The listener is set again on every bind and captures that row's action, so a
            // recycled holder sends the action of the item it currently shows.
            holder.binding.root.setOnClickListener {
                onClick(item.action)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        class Holder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
