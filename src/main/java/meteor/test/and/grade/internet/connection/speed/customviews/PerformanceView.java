/*
 * Shows a result's rating as text.
 */
package meteor.test.and.grade.internet.connection.speed.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.result.Performance;

/** Shows how a result rates. */
public class PerformanceView extends TextView {

    public PerformanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPerformance(Performance performance) {
        // Shows the enum constant's declared name as it is.
        setText(performance.name());
    }
}
