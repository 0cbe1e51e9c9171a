/*
 * Holds one row's binding and the normal and large text sizes in pixels, read once per holder for
 * the adapter's language spans.
 */
package daltevex

import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import app.binding.UserInfoBindingBase

class UserViewHolder(val binding: UserInfoBindingBase): RecyclerView.ViewHolder(binding.root) {
    val textSize = itemView.resources.getDimensionPixelSize(R.dimen.text)
    val textLargeSize = itemView.resources.getDimensionPixelSize(R.dimen.text_large)
}
