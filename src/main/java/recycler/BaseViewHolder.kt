package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list rows: a RecyclerView holder around the row's root view; subclasses keep
 * the row's binding or looked-up views.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
