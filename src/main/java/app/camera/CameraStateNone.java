/*
 * CameraStateBase subtype with no members; it inherits identity-based equals.
 */
package app.camera;

public final class CameraStateNone extends CameraStateBase {
}
