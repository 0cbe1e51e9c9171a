package app.changepassword

/**
 * Sent when changing email address update successfully.
 *
 * @property email
 */
data class UpdateEmailState(val email: String) : ChangeEmailState() {
    /**
     * Labels the state Update instead of using the class name.
     */
    override fun toString() = "Update(email=$email)"
}
