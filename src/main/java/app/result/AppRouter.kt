package app.result

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bratetra.alrovio.util.UuidProvider

/**
 * Static helpers for moving between screens and for the device's identity.
 */
object AppRouter {

    /** The device id this install keeps in its files (made and stored on first use). */
    @JvmStatic
    fun getUuid(context: Context): String = UuidProvider.get(context)

    /** Puts the fragment into the container, optionally onto the back stack under its tag. */
    @JvmStatic
    fun replaceFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean
    ) {
        val transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    @JvmStatic
    fun showToastResId(resId: Int, context: Context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
