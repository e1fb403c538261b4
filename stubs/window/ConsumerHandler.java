// Stand-in for androidx.window's ConsumerAdapter.ConsumerHandler.
package window;

import checks.ClassRef;

import consumer.ValueConsumer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ConsumerHandler implements InvocationHandler {
    private final ClassRef type;
    private final ValueConsumer consumer;

    public ConsumerHandler(ClassRef type, ValueConsumer consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("accept") && args.length == 1) {
            consumer.invoke(type.cast(args[0]));
            return null;
        }
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "Consumer proxy of " + consumer;
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
