package fontconfig;

import android.content.Context;

import font.FontResult;

// Stand-in for emoji2's FontProviderHelper: the fonts a provider returns.
public interface FontProvider {
    FontResult[] fetchFonts(Context context);
}
