/*
 * Supplies ActivationEmailFragment's lazy values by id. 0 returns the view model factory, which
 * onCreate must already have set, and any other id inflates the activation e-mail binding.
 */
package app.changepassword

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import app.binding.ActivationEmailBinding

class ActivationEmailLazyProvider(private val owner: ActivationEmailFragment, private val id: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (this.id) {
        0 -> this.owner.accountSettingViewModelFactory
        else -> DataBindingUtil.inflate<ActivationEmailBinding>(LayoutInflater.from(this.owner.getContext()), R.layout.fragment_activation_email, null, false, null) as ActivationEmailBinding
    }
}
