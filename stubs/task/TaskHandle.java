package task;

// Stand-in for a Play services Task.
public abstract class TaskHandle {
}
