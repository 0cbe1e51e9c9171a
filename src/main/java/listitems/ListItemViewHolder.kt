package listitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R

/** A row holder of the search language selector: binds its item and reports a tap on the row. */
abstract class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem, onItemClicked: (ListItem) -> Unit)
}

/** A section header; a header without title or description (0) hides that line. */
class SectionHeaderViewHolder(parent: ViewGroup) : ListItemViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_search_language_section_header, parent, false)
) {
    override fun bind(item: ListItem, onItemClicked: (ListItem) -> Unit) {
        val header = item as SectionHeader
        val title = itemView.findViewById<TextView>(R.id.title)
        val description = itemView.findViewById<TextView>(R.id.description)
        if (header.titleRes != 0) title.setText(header.titleRes)
        title.visibility = if (header.titleRes != 0) View.VISIBLE else View.GONE
        if (header.descriptionRes != 0) description.setText(header.descriptionRes)
        description.visibility = if (header.descriptionRes != 0) View.VISIBLE else View.GONE
        itemView.setOnClickListener { onItemClicked(item) }
    }
}

/** A language row, or the empty-state row of a search that matched nothing. */
class LanguageItemViewHolder(parent: ViewGroup) : ListItemViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_search_language_selector, parent, false)
) {
    override fun bind(item: ListItem, onItemClicked: (ListItem) -> Unit) {
        val languageName = itemView.findViewById<TextView>(R.id.language_name)
        if (item is LanguageItem) {
            languageName.setText(item.titleRes)
        } else {
            languageName.setText(R.string.languageList_search_empty)
        }
        itemView.setOnClickListener { onItemClicked(item) }
    }
}
