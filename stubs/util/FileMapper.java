// Stand-in for androidx TypefaceCompatUtil.mmap.
package util;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {
    public static MappedByteBuffer map(Context context, Uri uri) {
        // Casts to FileInputStream; androidx instead opens a file descriptor.
        try (FileChannel channel = ((FileInputStream) context.getContentResolver().openInputStream(uri)).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
