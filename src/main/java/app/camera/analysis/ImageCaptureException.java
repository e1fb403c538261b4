/*
 * Checked exception type that adds no fields, constructors or messages.
 */
package app.camera.analysis;

public final class ImageCaptureException extends Exception {
}
