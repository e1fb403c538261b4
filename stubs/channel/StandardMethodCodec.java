// Stand-in for Flutter's StandardMethodCodec, over Java serialization.
package channel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    public ByteBuffer encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Values are written with Java object serialization, unlike Flutter's codec, which
            // writes its own binary format.
            out.writeObject(value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decode(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
