/*
 * Empty abstract base that gives its subclasses Serializable through inheritance.
 */
package app.gift;

import java.io.Serializable;

public abstract class SerializableModel implements Serializable {
}
