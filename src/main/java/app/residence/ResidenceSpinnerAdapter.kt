/*
 * Spinner adapter for the residence choices that shows the entry at position 0 in the disabled
 * color and every other entry in the primary dark color, using the fragment to resolve the colors.
 */
package app.residence

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.kotlin.getColor

class ResidenceSpinnerAdapter(
    private val fragment: ResidenceSettingsFragment,
    context: Context,
    objects: Array<out String>,
) : ArrayAdapter<String>(context, R.layout.item_residence_settings_spinner, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The color is set only when the row is a TextView; any other view is returned unchanged.
        if (view is TextView) {
            view.setTextColor(
                fragment.getColor(
                    if (position == 0) R.color.disable else R.color.primaryDark
                )
            )
        }
        return view
    }

}
