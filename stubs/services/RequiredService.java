package services;

// Stand-in for an ML Kit component that a factory depends on.
public final class RequiredService {
}
