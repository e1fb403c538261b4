// Stand-in for Play services' DynamiteModule version source.
package modules;

import android.content.Context;

public interface VersionLookup {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
