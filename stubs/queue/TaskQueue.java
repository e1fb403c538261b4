// Stand-in for Flutter's BinaryMessenger.TaskQueue.
package queue;

public interface TaskQueue {
}
