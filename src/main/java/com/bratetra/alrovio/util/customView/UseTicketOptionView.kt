package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bratetra.alrovio.R

/**
 * The composer's option to spend a priority ticket on the question: a check box with the count of
 * tickets still available, and an about icon that explains the option. With none left the box is
 * cleared and can't be checked.
 */
class UseTicketOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val checkBox: CheckBox
    private val countView: TextView
    private val aboutView: ImageView

    var availableTicketsCount: Int = 0
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_use_ticket_option, this, true)
        checkBox = findViewById(R.id.use_ticket_check_box)
        countView = findViewById(R.id.available_tickets_count)
        aboutView = findViewById(R.id.use_ticket_about)
        setAvailableTicketsCount(0)
    }

    fun setAvailableTicketsCount(count: Int) {
        availableTicketsCount = count
        countView.text = resources.getString(R.string.use_ticket_option_available, count)
        if (count <= 0) {
            checkBox.isChecked = false
        }
        checkBox.isEnabled = count > 0
    }

    /** Runs listener when the about icon is tapped. */
    fun setOnClickAboutView(listener: () -> Unit) {
        aboutView.setOnClickListener { listener() }
    }
}
