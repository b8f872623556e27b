/*
 * Shows one measured result as text whose colour can fade to a new one.
 */
package meteor.test.and.grade.internet.connection.speed.customviews;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows one measured result. */
public class ResultView extends TextView {

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the text to the colour over the duration. */
    public void animateColor(int color, int durationMs) {
        // Starts from the colour currently shown and drives setTextColor, which the animator finds
        // from the property name.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "textColor", getCurrentTextColor(), color);
        // Blends each colour channel separately; interpolating the packed integer would pass
        // through unrelated colours.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(durationMs).start();
    }
}
