// Stand-in for Material's MaterialResources: only what this project calls; see README.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class MaterialResources {
    private MaterialResources() {}

    /** The colour list at the index (a colour or a colour resource); null when it is not set. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
