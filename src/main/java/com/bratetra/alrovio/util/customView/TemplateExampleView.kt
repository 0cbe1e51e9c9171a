/*
 * A compound view that inflates template_explaining_view, keeps references to its example texts,
 * arrow and button, and adds the inflated view as its only child. Both constructors call initViews
 * only when the context is non-null. The notNull-delegated fields are set only there, so reading
 * them first throws IllegalStateException. bind passes the two example TextViews to
 * TemplateExplainType.apply and skips the call when the activity or locale is null.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.bratetra.alrovio.R
import app.template.TemplateExplainType
import com.bratetra.alrovio.util.functions.setIcomoonFont
import java.util.Locale
import kotlin.properties.Delegates

class TemplateExampleView : RelativeLayout {

    /**
     * There is no single-argument constructor, so the view is created with attributes, as from
     * XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (context != null)
            initViews(context)
    }

    private var deviceLocaleExample: TextView by Delegates.notNull()
    private var arrow: TextView by Delegates.notNull()
    private var selectedLocaleExample: TextView by Delegates.notNull()
    /**
     * Public so callers can attach a click listener to the button from the inflated layout.
     */
    var okButton: AppCompatButton by Delegates.notNull()
    private var box: String by Delegates.notNull()

    fun initViews(context: Context) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied, and
        // addView below uses default layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.template_explaining_view, null)
        deviceLocaleExample = view.findViewById(R.id.device_locale_example)
        arrow = view.findViewById(R.id.arrow)
        selectedLocaleExample = view.findViewById(R.id.selected_locale_example)
        okButton = view.findViewById(R.id.button)

        box = context.getString(R.string.walkthrough_ask3)
        arrow.setIcomoonFont(R.string.ic_ar_tutorial_bottom, context)

        addView(view)
    }

    /**
     * Despite its name, fragmentManager is a FragmentActivity; question may be null and is passed
     * to apply as it is.
     */
    public fun bind(fragmentManager: FragmentActivity?,
                               locale: Locale?,
                               templateExplainType: TemplateExplainType,
                               question: String?) {
        fragmentManager?.let { fm ->
            locale?.let {
                templateExplainType.apply(fm, it, deviceLocaleExample, selectedLocaleExample, question)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (context != null)
            initViews(context)
    }
}
