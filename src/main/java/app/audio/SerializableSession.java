/*
 * Empty abstract base that makes every subclass Serializable through inheritance.
 */
package app.audio;

import java.io.Serializable;

public abstract class SerializableSession implements Serializable {
}
