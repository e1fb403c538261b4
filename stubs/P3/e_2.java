// Stand-in for kotlinx.coroutines' Dispatchers.IO: runs each block on a background thread.
package P3;

import java.util.concurrent.Executor;

public final class e_2 implements Executor {
    public static final e_2 T = new e_2();

    @Override
    public void execute(Runnable block) {
        Thread thread = new Thread(block, "io");
        thread.setDaemon(true);
        thread.start();
    }
}
