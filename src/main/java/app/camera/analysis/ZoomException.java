/*
 * Checked exception type with no fields, constructors or messages of its own.
 */
package app.camera.analysis;

public final class ZoomException extends Exception {
}
