package meteor.test.and.grade.internet.connection.speed.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the live value of one test phase; the active gauge is the one whose phase runs. */
public class Gauge extends TextView {

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void activate() {
        setActivated(true);
    }

    public void deactivate() {
        setActivated(false);
    }

    public void setValue(float value) {
        setText(String.format("%.1f", value));
    }
}
