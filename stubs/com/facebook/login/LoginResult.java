// Stand-in for the Facebook SDK's LoginResult (com.facebook.login, not among the served libraries):
// the outcome of a successful Facebook login, which this stand-in never produces.
package com.facebook.login;

public final class LoginResult {
    private LoginResult() {
    }
}
