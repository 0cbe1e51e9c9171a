/*
 * Acts as a no-argument function whose fixed provider code picks the action: 0 clears the username
 * field and any unlisted code clears the email field, while 1 to 4 return the fragment's activity,
 * presenter, sign-up user or sign-up type.
 */
package app.signup

import androidx.core.os.BundleCompat
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.data.entity.SignUpUserEntity

class SignUpFieldProvider(
        private val fragment: SignUpBasicInfoFragment,
        private val provider: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (provider) {
            0 -> {
                SignUpField.USERNAME.getEditText(fragment.binding).text?.clear()
                Unit
            }
            1 -> fragment.requireActivity()
            2 -> fragment.presenter
            // With !!, both argument lookups throw NullPointerException if the key is absent or
            // holds another type.
            3 -> BundleCompat.getParcelable(fragment.requireArguments(), "signUpUser", SignUpUserEntity::class.java)!!
            4 -> BundleCompat.getSerializable(fragment.requireArguments(), "signUpType", SignUpType::class.java)!!
            else -> {
                SignUpField.EMAIL.getEditText(fragment.binding).text?.clear()
                Unit
            }
        }
    }
