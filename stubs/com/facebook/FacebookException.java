// Stand-in for the Facebook SDK's FacebookException (com.facebook, not among the served libraries).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
