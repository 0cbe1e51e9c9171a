package com.bratetra.alrovio.ui.common.dialog

import android.view.View

import androidx.appcompat.app.b_2

import com.bratetra.alrovio.R

class AccountEditDialogOnCreateViewClosure2(val dialog: AccountEditDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The text getters are force-unwrapped, so each edit text must already hold a non-null
        // Editable when the click arrives.
        val show = dialog.binding.nameEditText.text!!.isNotEmpty() || dialog.binding.emailEditText.text!!.isNotEmpty() || dialog.binding.passwordEditText.text!!.isNotEmpty()

        // If any field holds text, the user must confirm before the dialog closes; with all three
        // empty it closes at once.
        if (show) {
            // Ask before discarding entered input
            val builder = b_2.a_2(dialog.context)
            builder.h(R.string.common_confirm)
            builder.b(R.string.discard_confirm_message)
            builder.c(R.string.common_cancel) { di, _ -> di.dismiss() }
            // OK dismisses the account edit dialog itself, not just the confirmation.
            builder.e(R.string.common_ok) { _, _ -> dialog.dismiss() }
            builder.j()
        } else {
            dialog.dismiss()
        }
    }
}
