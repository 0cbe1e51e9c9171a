/*
 * Lists blocked users in a RecyclerView under one header row. Position 0 always gets the header
 * view type and a header holder, and every later position maps to the entry at that position minus
 * one in the user list, so the item count is the list size plus one. User rows show the name, load
 * an avatar with Picasso, and attach a click dispatcher that carries the row's user.
 */
package app.changepassword

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.campaign.ClickHandler
import app.core3.MultiFactory
import app.menu.ClickDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import databinding.RowBlockListHeaderBinding
import app.binding.BlockedUserItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import androidx.databinding.DataBindingUtil

/**
 * Adapter to display Blocked User.
 */
class BlockUserAdapter(context: Context?, val blockUserList: List<UserEntity>, val listener: MultiFactory) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context);

    private val userList: List<UserEntity> by lazy {
        blockUserList
    }

    private val type = 1

    override fun getItemCount(): Int {
        // For example, three blocked users give four rows: the header at 0 and the users at 1 to
        // 3.
        return userList.size + 1 // due to the header
    }

    override fun getItemViewType(position: Int) = if (position == 0) TYPE_HEADER else type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate(inflater, R.layout.row_block_list_header, parent, false) as RowBlockListHeaderBinding
            ChangeMailHeaderHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate(inflater, R.layout.row_block_user, parent, false) as BlockedUserItemBinding
            BlockUserHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type check mirrors getItemViewType, so the holder casts below match the holders that
        // onCreateViewHolder made for the same position.
        if (getItemViewType(position) == TYPE_HEADER) {
            val headerBinding = (holder as ChangeMailHeaderHolder).binding
            headerBinding.headerView.setOnClickListener(ClickHandler(this, 4))
        } else {
            val binding = (holder as BlockUserHolder).binding
            // Shift by one for the header: position 1 reads the first user.
            val user = userList[position - 1]
            val textView = binding.nameView
            val imageView = binding.avatar
            textView.text = user.name
            if (user.imageUrl != null) {
                // Empty and the two placeholder file names fall back to the bundled default
                // avatar; any other value is loaded as a URL.
                when (user.imageUrl) {
                    "", "missing_large.png", "missing_thumb.png" -> Picasso.get().load(R.drawable.default_avatar).into(
                        imageView,
                        null
                    )
                    else -> Picasso.get().load(user.imageUrl).into(imageView, null)
                }
            } else {
                Picasso.get().load(user.imageUrl).into(imageView, null)
            }
            binding.subtitle.setOnClickListener(ClickDispatcher(this, user, 9))
        }
    }

    companion object {
        /* Type of view */
        private const val TYPE_HEADER = 0
    }
}
