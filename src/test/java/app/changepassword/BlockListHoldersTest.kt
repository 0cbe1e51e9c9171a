/*
 * Inflates the blocked-user row and the list header through DataBindingUtil into a detached
 * FrameLayout. It checks that each holder's itemView is its binding's root and that each binding
 * field is the view with the matching id.
 */
package app.changepassword

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.BlockedUserItemBinding
import com.bratetra.alrovio.R
import databinding.RowBlockListHeaderBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The blocked-user list inflates its header and rows through data binding, as its adapter does. */
@RunWith(RobolectricTestRunner::class)
class BlockListHoldersTest {
    @Test
    fun holdersWrapTheBoundRowsOfTheirLayouts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)

        // With attach false, the parent only supplies layout params and the row is not added to
        // it, as happens when a RecyclerView creates a row.
        val row = DataBindingUtil.inflate<BlockedUserItemBinding>(inflater, R.layout.row_block_user, parent, false)
        val rowHolder = BlockUserHolder(row)
        assertSame(row.root, rowHolder.itemView)
        assertSame(row.root.findViewById(R.id.block_name_text_view), row.nameView)
        // The binding property named subtitle holds the unblock button.
        assertSame(row.root.findViewById(R.id.unblock_button), row.subtitle)
        assertSame(row.root.findViewById(R.id.user_icon_image_view), row.avatar)

        val header = DataBindingUtil.inflate<RowBlockListHeaderBinding>(inflater, R.layout.row_block_list_header, parent, false)
        // The header of this list is held by ChangeMailHeaderHolder.
        val headerHolder = ChangeMailHeaderHolder(header)
        assertSame(header.root, headerHolder.itemView)
        assertSame(header.root.findViewById(R.id.header_view), header.headerView)
    }
}
