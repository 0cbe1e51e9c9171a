/*
 * Supplies values for a sign-up edit fragment, chosen by type: the sign-up type and user read from
 * its arguments, a layout binding, the host activity, or the view model factory.
 */
package app.signup

import android.view.LayoutInflater
import app.auth.SignUpType
import app.util.AbstractAppHelper
import binding.BindingInflater
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import app.signup.FragmentSignUpLanguageEditBinding

class SignUpSupplier(@JvmField val fragment: SignUpEditFragment, @JvmField val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val signUpType = AbstractAppHelper.getSerializableCompat(fragment.requireArguments(), "signUpType", SignUpType::class.java)
                // The !! throws if the argument is absent, so the fragment must be created with
                // "signUpType" set.
                signUpType!! as SignUpType
            }
            1 -> {
                val signUpUserEntity = AbstractAppHelper.getParcelableCompat(fragment.requireArguments(), "signUpUser", SignUpUserEntity::class.java)
                signUpUserEntity!! as SignUpUserEntity
            }
            2 -> {
                val from = LayoutInflater.from(fragment.context)
                // Inflated without a parent or attachment; the caller places the root view.
                BindingInflater.inflate(from, R.layout.fragment_sign_up_language_edit, null, false, null) as FragmentSignUpLanguageEditBinding
            }
            3 -> fragment.requireActivity()
            else -> fragment.viewModelFactory
        }
    }
}
