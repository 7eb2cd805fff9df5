/*
 * Passes the stored input to the owner's executor each time the object is invoked, returning its
 * result.
 */
package app.task

import runner.TaskInput
import runner.TaskRunner

class SuspendCall(
    private val owner: TaskOwner,
    private val input: TaskInput
) {
    suspend operator fun invoke(): Any? {
        val executor: TaskRunner = owner.executor
        return executor.run(input);
    }
}
