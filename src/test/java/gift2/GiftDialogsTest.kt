package gift2

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.chibatching.kotpref.Kotpref
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The question detail's gift dialogs: the receive dialog names the sender and opens the gift; the animation closes on OK. */
@RunWith(RobolectricTestRunner::class)
class GiftDialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun receiveDialogNamesTheSenderAndOpensTheGift() {
        val gift = GiftEntity(1, 1, null, UserEntity(), UserEntity(name = "Mia"), "")
        val dialog = GiftReceiveDialog().apply {
            arguments = Bundle().apply { putParcelable("question", QuestionEntity().apply { justOpenedGifts = listOf(gift) }) }
        }
        dialog.show(activity.supportFragmentManager, "receive")
        idle()
        val root = dialog.binding.root
        assertEquals(activity.getString(R.string.received_first_gift_from, "Mia"), dialog.binding.subTitleTextView.text.toString())

        root.findViewById<View>(R.id.receive_button).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.animation_view).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.close_button).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.receive_button).visibility)
    }

    @Test
    fun animationDialogClosesOnOk() {
        val dialog = CoinProductDialog().apply { arguments = Bundle().apply { putInt("coin_product_id", 1) } }
        dialog.show(activity.supportFragmentManager, "animation")
        idle()
        dialog.binding.actionButton.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("animation"))
    }
}
