/*
 * Empty abstract base that makes every subclass Java-serializable through the Serializable marker.
 */
package app.signup;

import java.io.Serializable;

public abstract class SerializableStatus implements Serializable {
}
