/*
 * Empty final class with no fields, constructors or methods declared.
 */
package premium.dialog;

public final class Placeholder {
}
