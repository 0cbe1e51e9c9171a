/*
 * Declares an abstract implementation of ct.a_2 that adds no members of its own.
 */
package app.serial;

public abstract class BaseSerializer implements ct.a_2 {
}
