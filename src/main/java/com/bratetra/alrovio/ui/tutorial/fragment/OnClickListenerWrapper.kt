/*
 * Adapts a Kotlin function to View.OnClickListener, forwarding each clicked view to it.
 */
package com.bratetra.alrovio.ui.tutorial.fragment

import android.view.View

private class OnClickListenerWrapper(private val function: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function.invoke(v)
    }
}
