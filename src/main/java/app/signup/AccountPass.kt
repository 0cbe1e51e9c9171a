/*
 * Holds one SignUpField as a serializable status whose equality rests on that field's identity.
 */
package app.signup

class AccountPass(@JvmField val accountParam: SignUpField) : SerializableStatus() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountPass) {
            return false
        }
        // Reference comparison; identical fields share a hash, so hashCode stays consistent.
        return accountParam === other.accountParam
    }

    override fun hashCode(): Int {
        return accountParam.hashCode()
    }

    override fun toString(): String {
        return "Pass(accountParam=$accountParam)"
    }
}
