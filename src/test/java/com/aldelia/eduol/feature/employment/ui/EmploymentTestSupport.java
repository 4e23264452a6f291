package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;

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

    /** Taps a section or an entry of the resume and opens the editor it starts. */
    static <A extends Activity> A editFromResume(String text, Class<A> editor) {
        tap(resume(), text);
        Intent start = nextStarted(5000);
        assertEquals(editor.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(editor, start).setup().get();
    }

    /** Saves or deletes in an editor (its button, then the confirmation if any) and waits for it to close. */
    static void finishWith(Activity editor, String... taps) {
        for (String text : taps) tap(editor, text);
        waitFor(editor::isFinishing, 10000);
    }

    /** Picks the preset year and month of a time field (the looper runs between clicks: ButterKnife drops a click in the same frame). */
    static void pickTime(Activity editor, android.view.View field) {
        field.performClick();
        AppTestSupport.settle(0);
        editor.findViewById(com.aldelia.eduol.R.id.iv_ok).performClick();
        AppTestSupport.settle(0);
    }

    /** Clicks the view showing that text in a window of its own (a dialog), or the nearest clickable view around it. */
    static void tapIn(android.view.View window, String text) {
        android.view.View view = find(window, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
