package com.aldelia.eduol.feature.employment.util;

import android.content.Context;

import com.aldelia.eduol.widget.RoundedCornersTransform;

/**
 * The rounded-corner transformation under the name GlideUtils uses.
 */
public class RoundCornersTransform extends RoundedCornersTransform {

    public RoundCornersTransform(Context context, float radius) {
        super(context, radius);
    }
}
