// Stand-in for androidx TypefaceCompatBaseImpl: builds a typeface from a provider's font file.
package util;

import android.content.Context;
import android.graphics.Typeface;

import font.FontResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TypefaceBuilder {
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        File file = null;
        // Uses the first font, ignoring style; androidx picks the best weight and italic match.
        try (InputStream in = context.getContentResolver().openInputStream(fonts[0].uri)) {
            file = File.createTempFile("font", null, context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
