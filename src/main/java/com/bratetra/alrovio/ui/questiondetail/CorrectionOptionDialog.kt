/*
 * Shows a bottom sheet that lists two actions, delete and cancel, and reports only a delete choice
 * back to the caller. newInstance stores the listener. onViewCreated then builds the rows with
 * createMenus and hands them to MenuAdapter, whose row clicks go to onClickMenu. onClickMenu calls
 * the listener's onFinished only for DELETE, then dismisses the sheet for either choice. Callers
 * must create the dialog through newInstance, because the listener has no other setter.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratetra.alrovio.R
import databinding.DialogBottomSheetWithListBinding
import databinding.MenuItemBinding
import com.bratetra.alrovio.util.extension.onShow

class CorrectionOptionDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogBottomSheetWithListBinding
    /**
     * Null unless newInstance set it. Because onClickMenu uses ?. on it, a delete with no listener
     * just closes the sheet.
     */
    private var onCorrectListener: OnCorrectListener? = null

    companion object {
        fun newInstance(onCorrectListener: OnCorrectListener): CorrectionOptionDialog {
            return CorrectionOptionDialog().apply {
                this.onCorrectListener = onCorrectListener
            }
        }
    }

    enum class Action {
        DELETE,
        CANCEL
    }

    /**
     * icon, title and textColor hold resource ids for a drawable, a string and a color.
     * MenuAdapter.onBindViewHolder resolves them.
     */
    data class Menu(val action: Action, val icon: Int, val title: Int, val textColor: Int)

    interface OnCorrectListener {
        fun onFinished()
    }

    /**
     * Only DELETE fires the callback; CANCEL and any other action do nothing here. dismiss comes
     * after the listener call, so the callback runs while the sheet is still shown.
     */
    private fun onClickMenu(action: Action) {
        when (action) {
            Action.DELETE -> {
                onCorrectListener?.onFinished()
            }
            else -> {
            }
        }
        dismiss()
    }

    /**
     * The list order is the on-screen order: delete on top in red, cancel below in black.
     */
    private fun createMenus(): ArrayList<Menu> {
        val menus = arrayListOf<Menu>()
        menus.add(Menu(Action.DELETE, R.drawable.ic_bottom_nav_icon_delete_red, R.string.common_destroy, R.color.errorTextRed))
        menus.add(Menu(Action.CANCEL, R.drawable.ic_cancel, R.string.common_cancel, R.color.black))
        return menus
    }

    class MenuAdapter(private val menus: List<Menu>) : RecyclerView.Adapter<MenuAdapter.Holder>() {
        /**
         * Starts as a no-op, so a click before assignment does nothing. onViewCreated assigns it
         * before the adapter is attached.
         */
        var onClick: (Action) -> Unit = {}

        class Holder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return menus.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val menu = menus[position]
            val binding = holder.binding
            binding.iconView.setImageResource(menu.icon)
            binding.labelView.setText(menu.title)
            // getColor resolves the color resource id through the row's own context.
            binding.labelView.setTextColor(ContextCompat.getColor(holder.binding.root.context, menu.textColor))
            // The listener is replaced on every bind. A recycled row therefore reports the action
            // of its current position, not its previous one.
            binding.root.setOnClickListener { onClick(menu.action) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding = MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomSheetWithListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onShow()

        binding.recyclerView.apply {
            val adapter = MenuAdapter(createMenus())
            // A bound reference, so row clicks call this dialog instance's onClickMenu.
            adapter.onClick = ::onClickMenu
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(context)
            // 1 = vertical divider orientation
            this.addItemDecoration(DividerItemDecoration(activity, 1))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
