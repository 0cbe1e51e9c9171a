/*
 * Shows GiftReceiveDialog for a question with one just-opened gift, then checks the sender text,
 * the view changes on receiving, and that closing dismisses the dialog.
 */
package app.gift

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.chibatching.kotpref.Kotpref
import org.robolectric.Shadows.shadowOf

/** The gift receive dialog: names the first just-opened gift's sender; receiving swaps the gift for its animation and leaves only close. */
@RunWith(RobolectricTestRunner::class)
class GiftReceiveDialogTest {
    @Test
    fun receivingPlaysTheAnimationAndLeavesOnlyClose() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The gifter is the fifth GiftEntity argument; the user with id 8 is not the one named.
        val gifter = UserEntity(id = 7, name = "Mika")
        val question = QuestionEntity().apply {
            justOpenedGifts = listOf(GiftEntity(1, 1, null, UserEntity(id = 8), gifter, "2024-01-01"))
        }
        // bundleOf only accepts the question as a Parcelable or Serializable value, so
        // QuestionEntity must be one of them.
        val dialog = GiftReceiveDialog().apply { arguments = bundleOf("question" to question) }
        dialog.show(activity.supportFragmentManager, "gift")
        activity.supportFragmentManager.executePendingTransactions()
        // executePendingTransactions and idling make the view exist before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()

        // The name comes from the gifter: the string is formatted with Mika.
        assertEquals(activity.getString(R.string.received_first_gift_from, "Mika"),
            root.findViewById<TextView>(R.id.user_name).text.toString())
        // No idle follows this click, so the visibility changes below are made during the click
        // itself.
        root.findViewById<Button>(R.id.receive_button).performClick()

        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.animation_view).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.receive_button).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.img_gift).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.close_button).visibility)
        root.findViewById<Button>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After close, the dialog may be gone or just hidden; either passes.
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)
    }
}
