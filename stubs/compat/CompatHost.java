package compat;

// Stand-in for a library host object that is only null-checked.
public class CompatHost {
}
