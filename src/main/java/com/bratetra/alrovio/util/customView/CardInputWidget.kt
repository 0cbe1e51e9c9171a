package com.bratetra.alrovio.util.customView

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

import com.bratetra.alrovio.R
import com.stripe.android.model.Card

/**
 * The card form of the card payment screen: the card number, the expiry date (MM/YY) and the CVC
 * in one row. [card] is the entered card, or null while a field is empty or the expiry cannot be
 * read; the card's own checks tell whether it is valid.
 */
class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val numberEditText = field(R.string.card_input_number_hint, 19, 3f)
    private val expiryEditText = field(R.string.card_input_expiry_hint, 5, 1.5f)
    private val cvcEditText = field(R.string.card_input_cvc_hint, 4, 1f)

    init {
        orientation = HORIZONTAL
        addView(numberEditText)
        addView(expiryEditText)
        addView(cvcEditText)
    }

    private fun field(hint: Int, maxLength: Int, weight: Float) = EditText(context).apply {
        setHint(hint)
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        setSingleLine()
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, weight)
    }

    val card: Card?
        get() {
            val number = numberEditText.text.toString().trim()
            val cvc = cvcEditText.text.toString().trim()
            val expiry = expiryEditText.text.toString().split("/")
            if (number.isEmpty() || cvc.isEmpty() || expiry.size != 2) return null
            val month = expiry[0].trim().toIntOrNull() ?: return null
            val year = expiry[1].trim().toIntOrNull() ?: return null
            return Card(number, month, year, cvc)
        }

    fun setCardNumberEditText(number: String?) {
        numberEditText.setText(number)
    }

    /** The expiry as "M/YY" or "MM/YY". */
    fun setExpiryDateEditText(expiry: String?) {
        expiryEditText.setText(expiry)
    }

    fun setCvcNumberEditText(cvc: String?) {
        cvcEditText.setText(cvc)
    }
}
