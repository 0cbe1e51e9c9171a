/*
 * Serializable base type for sign-up results; it declares no members itself.
 */
package app.signup;

import java.io.Serializable;

public abstract class SignUpResult implements Serializable {
}
