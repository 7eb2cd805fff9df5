package listener;

/** Told when CustomTypeWriter has typed its whole text. */
public interface AnimationCompleteListener {
    void onAnimationComplete();
}
