/*
 * Click listener that starts TrekLPActivity from the fragment's activity, passing the language id
 * read at click time and the tag profile.
 */
package com.bratetra.alrovio.ui.profile

import android.view.View

import com.bratetra.alrovio.presentation.view.activity.setting.TrekLPActivity

import java.util.concurrent.atomic.AtomicReference

internal class ProfileFragmentOnCreateViewInlinedApplyLambda14(
    private val languageId: AtomicReference<Long?>,
    private val fragment: ProfileFragment
)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens when the fragment has no activity.
        fragment.activity?.let { activity ->
            activity.startActivity(TrekLPActivity.createIntent(fragment.context, languageId.get()!!, "profile"))
        }
    }
}
