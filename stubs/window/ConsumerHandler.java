// Stand-in for androidx.window's ConsumerAdapter.ConsumerHandler.
package window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KClasses;

public final class ConsumerHandler implements InvocationHandler {
    private final KClass type;
    private final Function1 consumer;

    public ConsumerHandler(KClass type, Function1 consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("accept") && args.length == 1) {
            consumer.invoke(KClasses.cast(type, args[0]));
            return null;
        }
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                // Identity hash of the proxy; androidx.window returns the consumer's own hashCode.
                return System.identityHashCode(proxy);
            case "toString":
                // androidx.window returns plain consumer.toString().
                return "Consumer proxy of " + consumer;
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
