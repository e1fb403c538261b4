// Stand-in for a Kotlin function of one value.
package consumer;

public interface ValueConsumer {
    Object invoke(Object value);
}
