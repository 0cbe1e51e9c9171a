/*
 * On every text change, marks the sign-up field valid only when it holds non-blank text, shows or
 * clears the view's field error to match, then passes the item to uiEvents.i.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher

class BlankTextWatcher(
    val listItem: AccountParam,
    val view: SignUpBasicInfoFragment
) :
    TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Text made only of whitespace counts as blank and is invalid.
        val isValid =
            charSequence.toString().trim { it <= ' ' }.isBlank().not()
        if (isValid) {
            view.clearFieldError(listItem)
        } else {
            view.showFieldError(listItem)
        }
        listItem.setValid(isValid)
        view.uiEvents.i(listItem)
    }

    override fun afterTextChanged(editable: Editable?) {

    }

}
