package app.password

/**
 * Email address that was applied to the account.
 */
data class UpdateState(val email: String) : ChangeMailState() {
    /**
     * Labels the state as "Update" instead of the class name.
     */
    override fun toString() = "Update(email=$email)"
}
