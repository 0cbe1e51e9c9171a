/*
 * Exception for a failed decoder setup that records the decoder name, whether no decoder was
 * found, related decoder info and a diagnostic tag.
 */
package action;

import androidx.annotation.Nullable;
import androidx.media3.common.b_2;

/** Thrown when a failure occurs initializing a decoder. */
public final class DecoderInitException extends Exception {

  @Nullable public final String diagnosticInfo;
  public final boolean isDecoderNotFound;
  @Nullable public final String decoderName;
  @Nullable public final DecoderInfo format;


  /**
   * Builds the message "Decoder init failed: [code], format", stores format.p as decoderName and
   * null as the decoder info, and derives diagnosticInfo from the code: -5 gives the prefix plus
   * "neg_5", 3 gives the prefix plus "3".
   */
  public DecoderInitException(
      b_2 format, @Nullable DecoderQueryException cause, boolean isDecoderNotFound, int errorCode) {
    this(
        "Decoder init failed: ["
            + errorCode
            + "], "
            + format,
        cause,
        format.p,
        isDecoderNotFound,
        null,
          "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_"
                  + (errorCode < 0 ? "neg_" : "")
                  + Math.abs(errorCode));
  }

  public DecoderInitException(
      @Nullable String message,
      @Nullable Throwable cause,
      @Nullable String decoderName,
      boolean isDecoderNotFound,
      @Nullable DecoderInfo format,
      @Nullable String diagnosticInfo) {
    super(message, cause);
    this.decoderName = decoderName;
    this.isDecoderNotFound = isDecoderNotFound;
    this.format = format;
    this.diagnosticInfo = diagnosticInfo;
  }

}
