/*
 * Empty abstract root for camera state types; it adds no members.
 */
package app.camera;

public abstract class CameraStateBase {
}
