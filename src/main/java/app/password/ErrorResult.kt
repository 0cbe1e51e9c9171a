package app.password

/**
 * Failed result of the mail address change flow.
 */
data class ErrorResult(val throwable: Exception) : ChangeMailState() {
    /**
     * Labels the state as "Error" instead of the class name.
     */
    override fun toString() = "Error(throwable=$throwable)"
}
