// Stand-in for emoji2's FontRequestMetadataLoader.
package emoji;

import android.content.Context;

import font.FontResult;
import fontconfig.FontProvider;
import util.LoadCallback;

public class FontRequestLoader {
    public final Object lock = new Object();
    public LoadCallback callback;
    public FontProvider fontProvider;
    public Context context;

    public FontResult fetchFont() {
        FontResult[] fonts = fontProvider.fetchFonts(context);
        // Only an empty array is checked; emoji2 also throws when the provider's status isn't OK
        // or its font array is null.
        if (fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
