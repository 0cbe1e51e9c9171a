package database

import androidx.room.RoomDatabase
import app.countryselector.CountryDividerDecoration
import app.data.DataComponent
import com.bratetra.alrovio.R

/**
 * A deferred builder for lazy members, by [caseIndex]: 6 builds the search history DAO over the
 * database [target]; 12 is the left inset of the interested-country dividers of the decoration
 * [target], the width of the rows' flag column, so that a divider starts under the country name.
 */
class ClickCallback(private val target: Any, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        6 -> DataComponent(target as RoomDatabase)
        12 -> (target as CountryDividerDecoration).context.resources
            .getDimensionPixelSize(R.dimen.interested_country_name_start)
        else -> throw IllegalArgumentException("no lazy member for case $caseIndex")
    }
}
