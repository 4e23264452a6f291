package com.aldelia.eduol.utils;

import app.util.RoundedCornersTransformation;

/**
 * Rounds all corners by the given dp, under the name the older helpers use.
 */
public class GlideRoundTransform extends RoundedCornersTransformation {

    public GlideRoundTransform(int dp) {
        super(dp);
    }
}
