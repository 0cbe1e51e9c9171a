/*
 * Declares a single method, getKeys, which returns an untyped Set.
 */
package app.serial;

import java.util.Set;

public interface HasKeys {
	Set getKeys();
}
