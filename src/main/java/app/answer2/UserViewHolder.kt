/*
 * Holds the avatar image and the name view of one user row, looked up once when the holder is
 * created.
 */
package app.answer2

import android.view.View
import android.widget.ImageView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.UserNameTextView
import androidx.recyclerview.widget.RecyclerView

internal class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These casts throw if the layout's view with this id has another type.
     */
    val userImage : ImageView = view.findViewById<View>(R.id.userImage) as ImageView
    val userName : UserNameTextView = view.findViewById<View>(R.id.userName) as UserNameTextView
}
