// Stand-in for a Play services Task.
package task;

public abstract class TaskHandle {
}
