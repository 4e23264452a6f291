/*
 * Walks the app from a cold start for inspection rather than assertions. LaunchActivity's consent
 * popup is accepted and the activity it starts is built from the intent. The first-launch prompts
 * are closed, a stage and subject are chosen, the update prompt is backed out of, and each
 * ViewPager page is shown in turn. At every step show prints the visible texts and writes a PNG of
 * the window, numbered in visit order. Native graphics and a fixed 360x640dp xhdpi screen give
 * real drawing and stable sizes.
 */
package com.aldelia.eduol;

import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldelia.eduol.feature.common.LaunchActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a user does (README: "Start the program"): the backend stand-in, BaseApplication,
 * LaunchActivity with its consent popup, then MainActivity and each of its five tabs. Prints the visible texts of
 * every screen it reaches and saves a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.startBackend();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show("1-launch-consent", launch);
        tap(launch, "同意并继续");
        Intent next = AppTestSupport.nextStarted(10000);

        // The class is loaded from the intent's component name, so whatever activity
        // LaunchActivity started is the one built.
        Activity main = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the looper until three seconds have passed; the 5000 ms limit is well above the
        // wait.
        waitFor(after(3000), 5000);
        show("2-main-first", main);
        main.findViewById(R.id.iv_pop_alert_login_dismiss).performClick(); // closes the sign-in prompt
        tap(main, "确定"); // the location-permission prompt
        // choose the study stage and subject in the toolbar, as a user does on first launch
        tap(main, "幼儿");
        waitFor(after(2000), 5000);
        show("3-choose-classes", main);
        tap(main, "小学");
        tap(main, "教师资格证");
        // Waits for the update popup before backing out of it.
        waitFor(() -> AppTestSupport.find(main.getWindow().getDecorView(), "立即更新") != null, 10000);
        ((androidx.activity.ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed(); // puts the update prompt off
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vp_main);
        String[] tabs = {"news", "courses", "employment", "questions", "me"};
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i, false);
            waitFor(after(3000), 5000);
            // File names run from 4-main-news to 8-main-me, after the three earlier screens.
            show((i + 4) + "-main-" + tabs[i], main);
        }
    }

    static java.util.function.BooleanSupplier after(long millis) {
        // The deadline is fixed when after is called: after(3000) called at time t yields true
        // from t + 3000 on.
        long end = System.currentTimeMillis() + millis;
        return () -> System.currentTimeMillis() > end;
    }

    static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + String.join(" | ", texts));
        // Math.max(1, …) keeps createBitmap from failing on a window that has zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collect(View view, List<String> texts) {
        // A view counts only if shown and at least partly on screen; getGlobalVisibleRect is false
        // when it is fully clipped, so its children are skipped too.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text stays on the one printed line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts print in drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
