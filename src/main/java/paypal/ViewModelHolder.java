/*
 * Declares an abstract class with no members of its own, only for subclassing.
 */
package paypal;

public abstract class ViewModelHolder {
}
