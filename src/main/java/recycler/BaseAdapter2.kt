package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters whose rows are BaseViewHolders; subclasses create, bind and count
 * the rows.
 */
abstract class BaseAdapter2 : RecyclerView.Adapter<BaseViewHolder>()
