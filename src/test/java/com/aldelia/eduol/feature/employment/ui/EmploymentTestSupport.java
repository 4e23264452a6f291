package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** What the employment tests share: a picker screen answering its caller, and the resume as the app shows it. */
final class EmploymentTestSupport {
    private EmploymentTestSupport() {
    }

    /** Runs the picker the caller just started, taps the texts in turn and hands its result back to the caller. */
    static void pick(Activity caller, Class<? extends Activity> picker, String... taps) {
        Intent start = nextStarted(5000);
        assertEquals(picker.getName(), start.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, start).setup().get();
        for (String text : taps) {
            waitFor(() -> find(screen.getWindow().getDecorView(), text) != null, 10000);
            tap(screen, text);
        }
        shadowOf(caller).receiveResult(start, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The resume screen, once the stand-in's resume has arrived. */
    static PersonalResumeActivity resume() {
        PersonalResumeActivity resume = Robolectric.buildActivity(PersonalResumeActivity.class).setup().get();
        waitFor(() -> resume.resumeInfo != null, 10000);
        return resume;
    }
}
