// Stand-in for Play services' DynamiteModule version source (a second copy).
package T1;

import android.content.Context;

public interface b_2 {
    int a(Context context, String moduleId);

    int f(Context context, String moduleId, boolean forceStaging);
}
