/*
 * Static helpers for view sizing, dp/pixel conversion, screen and bar measurements, and running
 * work on the main thread. The conversions read the current display density from the context's
 * resources. showToast and runOnUiThread share the static mainHandler. Off the main thread,
 * runOnUiThread posts through that handler, so it depends on showToast having assigned it first.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 通用工具
 */
public class ViewUtils {

    /**
     * Handler on the main looper, assigned anew on every showToast call and null until the first
     * one.
     */
    public static Handler mainHandler;

    /**
     * Throws on construction, so the class is used only through its static members.
     */
    public ViewUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 修改View大小
     *
     * @param v      需要修改的View
     * @param width  修改后View的宽
     * @param height 修改后View的高
     */
    public static void setViewSize(View v, int width, int height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // A view that has no layout params yet is left unchanged.
        if (params == null) {
            return;
        }
        params.width = width;
        params.height = height;
        v.setLayoutParams(params);
        v.requestLayout();
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest dp, for example 100 px at density
        // 2.625 gives 38.6, which truncates to 38.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId;
        try {
            // Reads the status_bar_height dimension id from the platform's internal R$dimen class
            // by reflection. If any step throws, the error is printed and -1 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return 像素
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding as px2dp in the other direction: 50 dp at density 3.0 gives
        // 150.5, which truncates to 150.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }


    /**
     * 获取当前屏幕的高度信息
     *
     * @param context 上下文
     * @param isDp    是否转 DP
     * @return int
     */

    public static int getScreenHeight(Context context, boolean isDp) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        if (!isDp) {
            return heightPixels;
        }
        // Unlike px2dp this truncates without rounding, for example 2340 px at density 2.75 gives
        // 850.
        return (int) (heightPixels / metrics.density);
    }

    public static int getTitleBarHeight(Activity activity) {
        Rect outRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int statusBarHeight = outRect.top;
        int contentViewTop = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        // Distance from the top of the visible window frame to the top of the content view. Both
        // values come from the laid-out window, so the result is meaningful only after layout.
        int titleBarHeight = contentViewTop - statusBarHeight;
        return titleBarHeight;
    }

    public static void showToast(final Context context, final String message) {
        // A new main-looper handler replaces the shared one on every call, before the toast is
        // scheduled.
        mainHandler = new Handler(Looper.getMainLooper());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs immediately and synchronously; on any other thread
        // it is queued on mainHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

}
