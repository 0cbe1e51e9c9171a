/*
 * Wraps a DomError as a CredentialError whose type is a fixed prefix, a slash, and the DomError's
 * own type. The message is passed through unchanged.
 */
package app.credentials2

import credentials.CredentialError
import domerror.DomError

class PublicKeyCredentialDomException(
    domError: DomError,
    errorMessage: String?,
) : CredentialError(
    typeFor(domError),
    errorMessage,
) {
  init {
    if (typeFor(domError).length <= 0) {
      throw IllegalArgumentException("type must not be empty")
    }
  }

  public companion object {
    public const val DEFAULT_CODE: Int = 0
    public const val DOM_ERROR_CODE: Int = 0
    private const val TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION: String = "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION"

    /**
     * For a DomError whose type is "Foo", the result is the prefix followed by "/Foo".
     */
    private fun typeFor(domError: DomError): String {
      return TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION + "/" + domError.type
    }
  }
}
