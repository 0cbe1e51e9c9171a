package app.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.CountryInfo as Country

/**
 * mode fixes what items and source hold: 0 is LayoutInflater and Country array, 1 is
 * LayoutInflater and LanguageInfo array (2, a question list and a ContextHolder, stands in
 * LanguageListAdapterLibraryParts.kt).
 */
class LanguageListAdapter private constructor(
    val mode: Int,
    val context: Context,
    val items: Any,
    val source: Any
) :
    BaseAdapter() {

    constructor(context: Context, inflater: LayoutInflater, countryInfoList: Array<Country>) : this(
        0,
        context,
        inflater,
        countryInfoList
    )

    constructor(context: Context, inflater: LayoutInflater, languageInfoList: Array<LanguageInfo>) : this(
        1,
        context,
        inflater,
        languageInfoList
    )

    override fun getCount() = when (mode) {
        0 -> (source as Array<Country>).size
        1 -> (source as Array<LanguageInfo>).size
        else -> (items as ArrayList<*>).size
    }

    override fun getItem(position: Int) = when (mode) {
        0 -> (source as Array<Country>)[position]
        1 -> (source as Array<LanguageInfo>)[position]
        else -> (items as ArrayList<*>).let { if (position >= 0 && it.size > position) it.get(position) else null }
    }

    override fun getItemId(position: Int) = when (mode) {
        0 -> (source as Array<Country>)[position].id.toLong()
        // A missing language id maps to 0.
        1 -> (source as Array<LanguageInfo>)[position].id?.toLong() ?: 0L
        else -> (items as ArrayList<*>).let { if (position >= 0 && it.size > position) (it.get(position) as QuestionEntity).id else 0L }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = when (mode) {
        0 -> {
            val view = convertView ?: (items as LayoutInflater).inflate(
                R.layout.spinner_row_language_select,
                parent,
                false
            )
            val item = (source as Array<Country>).get(position)
            (view.findViewById<View>(R.id.text) as TextView).text = context.getString(item.resourceId)
            view
        }
        1 -> {
            val view = convertView ?: (items as LayoutInflater).inflate(
                R.layout.spinner_row_language_select,
                parent,
                false
            )
            val item = (source as Array<LanguageInfo>).get(position)
            (view.findViewById<View>(R.id.text) as TextView).text = context.getString(item.resourceId)
            view
        }
        // Mode 2 (a question list under a ContextHolder) is constructed by no file; its
        // constructor and rows stand in LanguageListAdapterLibraryParts.kt.
        else -> throw IllegalArgumentException("mode not built: $mode")
    }

}
