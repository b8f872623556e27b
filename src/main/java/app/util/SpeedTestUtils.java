package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;

import app.ui.SpeedTestFragment;
import meteor.test.and.grade.internet.connection.speed.customviews.Circle;

public final class SpeedTestUtils {

    /** Whether the fragment is on a live screen, so changing its views is worth it. */
    public static boolean isActive(SpeedTestFragment fragment) {
        Activity activity = fragment.getActivity();
        return fragment.isAdded() && activity != null && !activity.isFinishing();
    }

    /** Shows value times scale in the circle, counting up from 0 when animate is set. */
    public static void animateCircle(Context context, Circle circle, float scale, float value, boolean animate) {
        if (!animate) {
            circle.showValue(value * scale);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value * scale);
        animator.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.addUpdateListener(a -> circle.showValue((float) a.getAnimatedValue()));
        animator.start();
    }
}
