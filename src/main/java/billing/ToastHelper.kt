/*
 * Shows short toasts from a fragment and resolves colour resources. The toast methods do nothing
 * while the fragment has no context. showMessage is the same call as the text toast.
 */
package billing

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Short toasts shown from a fragment (skipped once the fragment has no context), and colour lookups.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(fragment: Fragment, resId: Int) {
        val context = fragment.context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(fragment: Fragment, text: String?) {
        val context = fragment.context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, text: String?) = showToast(fragment, text)

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * requireContext throws IllegalStateException when the fragment is detached, whereas the toast
     * methods simply skip.
     */
    @JvmStatic
    fun getColor(fragment: Fragment, colorRes: Int): Int = getColor(fragment.requireContext(), colorRes)
}
