/*
 * A singleton click listener whose `onClick` does nothing, so these clicks are ignored.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.view.View

object ProblemDetailFragmentSetUpPickerItemListenerClosure2 : View.OnClickListener
{
    override fun onClick(view: View?) {
    }
}
