/*
 * Slides a view horizontally from its current translationX to a target value over 300 ms.
 */
package cn.veldelin.home.utils;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimationUtils {
    public static void startTranslate(final View v, float trX) {

        ValueAnimator translationX = ValueAnimator.ofFloat(v.getTranslationX(), trX);
        translationX.setTarget(v);
        translationX.setDuration(300).start();

        // A plain ValueAnimator writes no property itself, so this listener copies each animated
        // value into the view's translationX.
        translationX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();
                v.setTranslationX(animValue);
            }
        });

        translationX.start();

    }
}
