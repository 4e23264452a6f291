// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the base of the whiteboard shapes drawn from a bounding box (RectShape). Their encoded form is
// id|isShow|left|top|right|bottom|width|color|alpha; this reads the common fields and leaves the box
// to the subclass.
package com.zalrerex.sdk.presenter;

import app.stats.PortalCallback;

import com.zalrerex.sdk.whiteboard.shape.BaseShape;

public abstract class CShape extends BaseShape {

    @Override
    public void decode(String string) throws IllegalArgumentException {
        decode(string.split("\\|"));
    }

    public void decode(String[] segs) throws IllegalArgumentException {
        setId(segs[0]);
        setIsShow(Integer.parseInt(segs[1]) == 1);
        if (segs.length > 8) {
            setStrokeWidth(Float.parseFloat(segs[6]));
            setColor(PortalCallback.toColor(Integer.parseInt(segs[7])));
            setAlpha(convertAlpha(segs[8]));
        }
    }
}
