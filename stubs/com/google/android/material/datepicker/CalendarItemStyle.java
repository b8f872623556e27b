// Stand-in for Material's CalendarItemStyle: only what this project calls; see README.
package com.google.android.material.datepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;

/** The colours of one calendar item (a day or a year), read from its style. */
public final class CalendarItemStyle {
    public final ColorStateList fillColor;
    public final ColorStateList textColor;

    private CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor) {
        this.fillColor = fillColor;
        this.textColor = textColor;
    }

    /** Reads the MaterialCalendarItem attributes of the style; a style id of 0 is refused. */
    public static CalendarItemStyle create(Context context, int itemStyle) {
        if (itemStyle == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray attributes = context.obtainStyledAttributes(itemStyle, R.styleable.MaterialCalendarItem);
        CalendarItemStyle style = new CalendarItemStyle(
                MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemFillColor),
                MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemTextColor));
        attributes.recycle();
        return style;
    }
}
