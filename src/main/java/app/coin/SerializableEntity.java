/*
 * Empty abstract base whose subclasses become Serializable just by extending it.
 */
package app.coin;

import java.io.Serializable;

public abstract class SerializableEntity implements Serializable {
}
