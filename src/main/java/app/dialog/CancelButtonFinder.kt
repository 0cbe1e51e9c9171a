/*
 * Looks up a button in the dialog's root view: kind 0 returns the OK button, and any other kind
 * returns the cancel button.
 */
package app.dialog

import android.widget.Button
import com.bratetra.alrovio.R

class CancelButtonFinder(val thisRef: ComposeTypeSelectDialog, val kind: Int) :
    Function0<Button> {
    override fun invoke(): Button {
        return if (kind != 0) thisRef.rootView.findViewById(R.id.button_cancel) else
            thisRef.rootView.findViewById(R.id.button_ok)
    }

}
