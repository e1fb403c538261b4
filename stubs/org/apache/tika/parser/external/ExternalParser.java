// Stand-in for Apache Tika's ExternalParser: ignoreStream drains a stream.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

public class ExternalParser {
    public static void ignoreStream(InputStream stream) {
        try (InputStream in = stream) {
            byte[] buffer = new byte[4096];
            while (in.read(buffer) != -1) {
            }
        } catch (IOException e) {
        }
    }
}
