// Stand-in for a library host object that is only null-checked.
package compat;

public class CompatHost {
}
