// Stand-in for a plugin object whose method handler only checks it is there.
package plugins;

public class PluginHandler {
}
