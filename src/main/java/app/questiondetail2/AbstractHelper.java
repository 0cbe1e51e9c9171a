/*
 * Empty abstract class with no members, usable only as a base type.
 */
package app.questiondetail2;

public abstract class AbstractHelper {
}
