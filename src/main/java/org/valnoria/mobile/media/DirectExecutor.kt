/*
 * Runs each submitted task at once on the calling thread, with no queue or thread switch.
 */
package org.valnoria.mobile.media

public class DirectExecutor : java.util.concurrent.Executor {
    public override fun execute(command: Runnable) {
        command.run()
    }
}
