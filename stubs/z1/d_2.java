// Stands in for an obfuscated direct Executor: runs each task on the calling thread.
package z1;

import java.util.concurrent.Executor;

public class d_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
