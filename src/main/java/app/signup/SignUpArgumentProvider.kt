/*
 * Supplies the fragment's lazy values by index: 0 reads the sign-up type and 1 the user from the
 * fragment arguments, 2 inflates a new layout binding, 3 returns the host activity, and any other
 * index returns the fragment's view-model factory.
 */
package app.signup

import android.view.LayoutInflater

import androidx.core.os.BundleCompat

import com.bratetra.alrovio.data.entity.SignUpUserEntity

import com.bratetra.alrovio.util.enums.SignUpType
import app.binding.FragmentSignUpLanguageEditBinding

class SignUpArgumentProvider(val fragment: SignUpFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // Both argument reads throw if the fragment has no arguments or the key is
                // missing.
                BundleCompat.getSerializable(fragment.requireArguments(), "signUpType", SignUpType::class.java)!!
            }
            1 -> {
                BundleCompat.getParcelable(fragment.requireArguments(), "signUpUser", SignUpUserEntity::class.java)!!
            }
            2 -> {
                FragmentSignUpLanguageEditBinding.inflate(LayoutInflater.from(fragment.context))
            }
            3 -> {
                fragment.requireActivity()
            }
            else -> {
                fragment.viewModelFactory
            }
        }
    }
}
