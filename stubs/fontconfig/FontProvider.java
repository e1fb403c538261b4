// Stand-in for emoji2's FontProviderHelper: the fonts a provider returns.
package fontconfig;

import android.content.Context;

import font.FontResult;

public interface FontProvider {
    FontResult[] fetchFonts(Context context);
}
