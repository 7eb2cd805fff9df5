package action;

/**
 * A timer step posted to a Handler; kind picks what it does to its target. Kinds: 22 MainActivity
 * (double-back window), 23 OnBoardingActivity (pager auto-advance), 24 WelcomeActivity (route after
 * the splash), 25 CustomTypeWriter (typewriter step). Each kind's case is added with its screen.
 */
public class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
