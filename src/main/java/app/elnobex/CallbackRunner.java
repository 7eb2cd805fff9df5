package app.elnobex;

/** Runnable that passes the task of a {@link TaskHolder} to the holder's execute method. */
public final class CallbackRunner implements Runnable {
  /** The holder containing the callback task to be executed. */
  public final TaskHolder owner;

  /**
   * Creates an instance of {@link CallbackRunner} with the given {@link TaskHolder}.
   *
   * @param owner the {@link TaskHolder} containing the callback task to be executed
   */
  public CallbackRunner(TaskHolder owner) {
    this.owner = owner;
  }

  /**
   * Reads owner.task when run, not at construction, so a task replaced before running is the one
   * executed.
   */
  @Override
  public final void run() {
    // Execute the callback.
    owner.execute(owner.task);
  }
}
