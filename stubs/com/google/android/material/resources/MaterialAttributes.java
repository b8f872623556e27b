// Stand-in for Material's MaterialAttributes: only what this project calls; see README.
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialAttributes {
    private MaterialAttributes() {}

    /**
     * The theme's value for the attribute; throws IllegalArgumentException naming the component
     * that needs it when the theme has none.
     */
    public static int resolveOrThrow(Context context, int attributeResId, String errorMessageComponent) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, value, true)) {
            throw new IllegalArgumentException(errorMessageComponent + " requires a value for the "
                    + context.getResources().getResourceName(attributeResId) + " attribute to be set in your app theme.");
        }
        return value.data;
    }
}
