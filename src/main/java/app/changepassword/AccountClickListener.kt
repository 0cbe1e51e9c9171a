/*
 * Handles clicks on the activation e-mail screen, with the constructor id choosing the action. Id
 * 0 starts SignInCoroutine on the owner's view model, with the stored user's e-mail as login. Any
 * other id opens ChangeMailAddressActivity.
 */
package app.changepassword

import android.content.Intent
import android.view.View
import app.account.SignInCoroutine
import com.bratetra.alrovio.data.entity.SignInParamsEntity
import com.bratetra.alrovio.data.entity.SignInUserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.setting.account.ChangeMailAddressActivity
import kotlinx.coroutines.launch

class AccountClickListener(private val owner: ActivationEmailFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.id) {
            0 -> {
                val entity = SignInUserEntity(this.owner.requireContext())
                // The e-mail is read from UserPref at click time, so an address changed since the
                // view was built is used.
                entity.login = UserPref.getUser().email
                val viewModel = this.owner.viewModel
                val params = SignInParamsEntity(entity)
                viewModel.launch { SignInCoroutine(viewModel, params, 1).execute() }
            }
            else -> this.owner.startActivity(Intent(this.owner.requireContext(), ChangeMailAddressActivity::class.java))
        }
    }
}
