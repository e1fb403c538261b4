/*
 * Checked exception type with no fields, constructors or messages of its own.
 */
package app.camera.analysis;

public final class ImageAnalysisException extends Exception {
}
