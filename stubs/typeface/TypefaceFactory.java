package typeface;

import util.TypefaceBuilder;

// Stand-in for androidx TypefaceCompat.
public final class TypefaceFactory {
    public static final TypefaceBuilder builder = new TypefaceBuilder();
}
