/*
 * Checked exception carrying a message and an optional underlying cause.
 */
package action;

import androidx.annotation.Nullable;

public final class DecoderQueryException extends Exception {

  public DecoderQueryException(String message, @Nullable Throwable cause) {
    super(message, cause);
  }

}
