/*
 * Shows how far the running phase has got as a horizontal progress bar, tinted in the phase's
 * colour.
 */
package meteor.test.and.grade.internet.connection.speed.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The progress of the running phase, in the phase's colour. */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context, AttributeSet attrs) {
        // The explicit style makes the bar horizontal.
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
    }

    public void setColor(int color) {
        // Tints only the progress part of the bar.
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
