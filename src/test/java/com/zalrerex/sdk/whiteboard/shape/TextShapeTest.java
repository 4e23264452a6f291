/*
 * Robolectric test that a TextShape's text, holding the | separator and a % sequence, survives
 * encode and decode, run with a plain Application.
 */
package com.zalrerex.sdk.whiteboard.shape;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextShapeTest {

    @Test
    public void textWithTheSeparatorOrAnEscapeComesBackWhole() {
        String text = "50%41 off|今天";
        String[] segs = new TextShape(text, 10, 20).encode().split("\\|");
        // Eight fields show that encode escaped the | in the text. segs[1] carries that text into
        // a hand-built record for decode.
        assertEquals(8, segs.length);

        TextShape decoded = new TextShape();
        decoded.decode("7|" + segs[1] + "|255|15|1|0|1,0,0,1,10,20|0");
        assertEquals(text, decoded.text);
    }
}
