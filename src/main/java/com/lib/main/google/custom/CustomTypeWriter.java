/*
 * A text view that holds the state for a typewriter-style reveal: the text, the current index, a
 * per-character delay, a Handler with a DelayedAction bound to this view, and a listener to call
 * when the animation finishes.
 */
package com.lib.main.google.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import action.DelayedAction;

import listener.AnimationCompleteListener;

public class CustomTypeWriter extends AppCompatTextView {
    public CharSequence text;
    public int index;
    /**
     * Milliseconds between characters; it stays 500 unless setCharacterDelay is called.
     */
    public long characterDelay = 500;
    public final Handler handler = new Handler();
    public final DelayedAction typeRunnable =
            new DelayedAction(this, 25);

    public AnimationCompleteListener animationCompleteListener;

    public CustomTypeWriter(Context context) {
        super(context);
    }

    public CustomTypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long delay) {
        characterDelay = delay;
    }

    public void setOnAnimationCompleteListener(AnimationCompleteListener listener) {
        animationCompleteListener = listener;
    }
}
