/*
 * Checked exception with a message and optional cause, thrown by ServiceBinder.bindComponent.
 */
package service;

public final class ServiceBindException extends Exception {
    public ServiceBindException(String message) {
        super(message);
    }

    public ServiceBindException(String message, Throwable cause) {
        super(message, cause);
    }
}
