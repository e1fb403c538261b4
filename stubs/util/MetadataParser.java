// Stand-in for emoji2's MetadataListReader: finds the 'Emji' data of a font's 'meta' table.
package util;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataParser {
    public static ByteBuffer parse(ByteBuffer buffer) throws IOException {
        for (int i = 0; i < (buffer.getShort(4) & 0xFFFF); i++) {
            if (buffer.getInt(12 + 16 * i) == 0x6D657461) {
                int meta = buffer.getInt(20 + 16 * i);
                for (int j = 0; j < buffer.getInt(meta + 12); j++) {
                    int map = meta + 16 + 12 * j;
                    if (buffer.getInt(map) == 0x456D6A69) {
                        // Returns the raw slice; emoji2 parses it into a MetadataList.
                        return buffer.slice(meta + buffer.getInt(map + 4), buffer.getInt(map + 8));
                    }
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
