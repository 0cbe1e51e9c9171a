package app.questiondetail

import android.view.View
import android.widget.ImageView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.UserNameTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the avatar and name views looked up once when the holder is created, so binding does not
 * repeat findViewById.
 */
class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val userImageView: ImageView = view.findViewById<View>(R.id.userImage) as ImageView
    val userNameView: UserNameTextView = view.findViewById<View>(R.id.userName) as UserNameTextView
}
