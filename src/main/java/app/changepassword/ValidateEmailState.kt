package app.changepassword

/**
 * Sent when email address pass validation successfully.
 * Receiving this state starts the update of the address.
 *
 * @property email
 */
data class ValidateEmailState(val email: String) : ChangeEmailState() {
    /**
     * Labels the state PassValidate instead of using the class name.
     */
    override fun toString() = "PassValidate(email=$email)"
}
