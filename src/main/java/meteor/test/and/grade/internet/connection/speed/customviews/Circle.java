/*
 * Draws a result as a grey track ring with a coloured arc over it, while the inherited TextView
 * draws the label and value centred inside; showValue sets the value that both the text and the
 * arc use.
 */
package meteor.test.and.grade.internet.connection.speed.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A result in a ring: the label and value inside, the ring filled by the value's share of the max. */
public class Circle extends TextView {
    public int trackColor = Color.LTGRAY;
    private int color = Color.DKGRAY;
    /**
     * A default of 1 keeps the share division meaningful before setMaxValue is called.
     */
    private float maxValue = 1f;
    private float value;
    private String label = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        setGravity(Gravity.CENTER);
    }

    public void applyColors(int color, int trackColor) {
        this.color = color;
        this.trackColor = trackColor;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * The label shows only at the next showValue, because this neither sets text nor redraws.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void showValue(float value) {
        this.value = value;
        setText(label + "\n" + String.format("%.1f", value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke from being clipped at the view's edges.
        float inset = paint.getStrokeWidth();
        paint.setColor(trackColor);
        canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        paint.setColor(color);
        // A value of 50 with a max of 100 gives 0.5, a half-ring arc starting at the top (-90
        // degrees); 150 clamps to a full ring, and a max of 0 or less draws no arc.
        float share = maxValue > 0f ? Math.min(value / maxValue, 1f) : 0f;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90f, 360f * share, false, paint);
        // Called last, so the text is drawn on top of the rings.
        super.onDraw(canvas);
    }
}
