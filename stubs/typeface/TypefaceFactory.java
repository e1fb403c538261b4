// Stand-in for androidx TypefaceCompat.
package typeface;

import util.TypefaceBuilder;

public final class TypefaceFactory {
    public static final TypefaceBuilder builder = new TypefaceBuilder();
}
