// Stand-in for datatransport's SynchronizationGuard.
package guard;

public interface Guard {
    Object runCriticalSection(CriticalSection section);
}
