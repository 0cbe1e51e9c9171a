package app.password

/**
 * Email address that passed validation and is ready to be applied.
 */
data class PassValidateState(val email: String) : ChangeMailState() {
    /**
     * Labels the state as "PassValidate" instead of the class name.
     */
    override fun toString() = "PassValidate(email=$email)"
}
