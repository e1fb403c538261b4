package util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import font.FontResult;

import java.io.IOException;

// Stand-in for androidx TypefaceCompatBaseImpl: builds a typeface from a provider's font file.
public class TypefaceBuilder {
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return new Typeface.Builder(file.getFileDescriptor()).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
