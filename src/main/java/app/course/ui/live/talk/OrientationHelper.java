/*
 * Drives screen rotation for one activity at a time from accelerometer readings, using two
 * listeners that share the helper's flags. While attached, SensorHandlerListener turns each
 * reading into an angle from 0 to 359, or -1, and posts it to the handler. The handler switches to
 * landscape or back to portrait when the angle enters a range and portraitMode, sensorEnabled and
 * ScreenUtils2.canAutoRotate allow it. toggleOrientation switches by hand and swaps in
 * OrientationSensorListener, which blocks the automatic path until the device is held to match the
 * chosen mode, then swaps back. attach must come before any toggle, and release unregisters both
 * listeners.
 */
package app.course.ui.live.talk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

public class OrientationHelper {
    public static final String TAG = "h";
    /**
     * Shared instance from getInstance, volatile so the double-checked locking sees a fully built
     * helper.
     */
    public volatile static OrientationHelper instance = null;
    /**
     * Set by attach and cleared by detach and release. The handler drops readings while it is
     * null.
     */
    public Activity activity;
    public SensorManager orientationManager;
    public final InputMethodManager inputMethodManager;
    public Sensor orientationSensor;
    public OrientationListener sensorListener;
    /**
     * Used only after a manual toggle. It stays registered on orientationSensor until the device
     * matches the new mode.
     */
    public OrientationSensorListener orientationListener;
    public SensorManager accelerometerManager;
    /**
     * The automatic listener on accelerometer, which posts each angle to handler.
     */
    public SensorHandlerListener accelerometerListener;
    public Sensor accelerometer;
    /**
     * The current mode as the helper sees it. Both listeners and toggleOrientation read it to
     * decide which way to switch.
     */
    public boolean portraitMode = true;
    /**
     * Set only by a sensor-driven switch to landscape, and cleared by every switch back to
     * portrait.
     */
    public boolean autoRotating = false;
    /**
     * Guards attach and release, so listeners are registered and unregistered once per attach.
     */
    public boolean listening = false;
    public boolean keepOrientation = false;
    /**
     * Gates only the automatic switches; manual toggles ignore it.
     */
    public boolean sensorEnabled = false;

    public OrientationHelper(Context context) {
        // Services come from the application context, and the constructor stores no reference to
        // the passed-in context.
        context = context.getApplicationContext();
        accelerometerManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // 初始化加速传感器
        accelerometer = accelerometerManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // handler is a field initializer, so it already exists when the constructor body passes it
        // here.
        accelerometerListener = new SensorHandlerListener(handler);
        orientationManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // Both managers come from the same service, and both sensors are the default
        // accelerometer. They differ only in which listener is registered on them.
        orientationSensor = orientationManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        orientationListener = new OrientationSensorListener();
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OrientationListener {
        void onOrientationChanged(boolean landscape);
    }

    public void setOnSensorChangedListener(OrientationListener onSensorChangedListener) {
        this.sensorListener = onSensorChangedListener;
    }

    /**
     * Handler() binds to the looper of the thread that builds the helper, so switches and the
     * delayed orientation requests run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888:
                    // Readings that arrive after detach have no activity to act on.
                    if (activity == null) break;
                    int orientation = msg.arg1;
                    // The ranges are open: a reading of exactly 0, 45, 135, 225 or 315, or -1 for
                    // an untrusted reading, matches no branch and changes nothing.
                    if ((orientation > 45 && orientation < 135)
                            || (orientation > 135 && orientation < 225)) {
                        // these angle ranges are ignored
                    } else if (orientation > 225 && orientation < 315) {// 如果切换到横屏
                        // Landscape needs portrait mode now, ScreenUtils2.canAutoRotate(activity)
                        // and sensorEnabled. The keyboard is hidden first, and the orientation
                        // request is posted 100 ms later.
                        if (portraitMode && ScreenUtils2.canAutoRotate(activity) && sensorEnabled) {
                            portraitMode = false;
                            autoRotating = true;
                            keepOrientation = false;
                            if (activity.getCurrentFocus() != null) {
                                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                        0);
                            }
                            // 主动切换横竖屏
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                            }, 100);
                        }
                    } else if (!portraitMode //如果切换到竖屏
                            && ((orientation > 315 && orientation < 360 || orientation > 0 && orientation < 45)) && sensorEnabled) {
                        // Switching back to portrait clears autoRotating and keepOrientation and
                        // tells the listener false. The landscape branch never calls the listener.
                        portraitMode = true;
                        autoRotating = false;
                        keepOrientation = false;
                        if (sensorListener != null) {
                            sensorListener.onOrientationChanged(false);
                        }
                        if (activity.getCurrentFocus() != null) {
                            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                    0);
                        }
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }, 100);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Only the first caller's context builds the helper; later contexts are ignored.
     */
    public static OrientationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OrientationHelper.class) {
                if (instance == null) {
                    instance = new OrientationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 横竖屏切换
     **/
    public void toggleOrientation() {
        // Stops the automatic path and starts the manual listener, so a reading that still shows
        // the old posture cannot undo the flip below.
        accelerometerManager.unregisterListener(accelerometerListener);
        orientationManager.registerListener(orientationListener, orientationSensor,
                SensorManager.SENSOR_DELAY_UI);
        // 主动切换横竖屏
        if (portraitMode) {
            // Going from portrait to landscape leaves autoRotating and keepOrientation as they
            // were.
            portraitMode = false;
            // Precondition: attach has run, since activity is used directly here and in the
            // delayed request.
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        0);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }, 100);
        } else {
            // Going from landscape to portrait clears both auto flags.
            portraitMode = true;
            keepOrientation = false;
            autoRotating = false;
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        0);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }, 100);
        }
    }

    public void setKeepOrientation(boolean keepOrientation) {
        this.keepOrientation = keepOrientation;
    }

    public boolean isPortrait() {
        return portraitMode;
    }

    public boolean isKeepOrientation() {
        return keepOrientation;
    }

    /**
     * Sets the mode without requesting any orientation. The next reading or toggle acts on the new
     * value.
     */
    public void setPortraitMode(boolean portraitMode) {
        this.portraitMode = portraitMode;
    }

    public boolean isAutoRotating() {
        return autoRotating;
    }

    /**
     * True while a sensor-driven landscape is in effect and keepOrientation has not been set.
     */
    public boolean isAutoRotateActive() {
        return autoRotating && !isKeepOrientation();
    }

    /**
     * The manual-mode listener computes the same angle as SensorHandlerListener but only waits for
     * the device to match portraitMode before handing control back.
     */
    public class OrientationSensorListener implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;
        public static final int ORIENTATION_PORTRAIT = 0;
        public static final int ORIENTATION_LANDSCAPE = 1;
        public static final int ORIENTATION_REVERSE = 2;

        @Override
        public void onAccuracyChanged(Sensor arg0, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            int orientation = ORIENTATION_UNKNOWN;
            float X = -event.values[0];
            float Y = -event.values[1];
            float Z = -event.values[2];
            // This is the squared tilt in the screen plane. The angle is trusted only when four
            // times this value reaches Z squared, so a device lying near flat keeps -1.
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the y value
            if (magnitude * 4 >= Z * Z) {
                float oneEightyOverPi = 57.29577957855f;
                // atan2 returns -180 to 180 degrees, and 90 minus the rounded result is shifted
                // into 0 to 359 below. X = 0, Y = -9.8 gives 90 and angle 0. X = -9.8, Y = 0 gives
                // 180, then -90, normalized to 270, which falls in the landscape range.
                float angle = oneEightyOverPi * (float) Math.atan2(-Y, X);
                angle = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (angle >= 360) {
                    angle -= 360;
                }
                while (angle < 0) {
                    angle += 360;
                }
                orientation = (int) angle;
            }

            // 切换到横屏
            if (orientation > 225 && orientation < 315) {
                // restore the automatic listener
                if (!portraitMode) {
                    // The device is held in landscape while landscape is set, so automatic
                    // listening resumes and this listener removes itself.
                    accelerometerManager.registerListener(accelerometerListener, accelerometer,
                            SensorManager.SENSOR_DELAY_UI);
                    orientationManager.unregisterListener(orientationListener);
                }
            }// 切换到竖屏
            else if ((orientation > 315 && orientation < 360 || orientation > 0 && orientation < 45) && portraitMode) {
                // restore the automatic listener
                accelerometerManager.registerListener(accelerometerListener, accelerometer,
                        SensorManager.SENSOR_DELAY_UI);
                // The same hand-back happens once the device is upright while portrait is set.
                orientationManager.unregisterListener(orientationListener);
            }
        }
    }

    /**
     * The automatic-mode listener turns each reading into an angle and posts it to the handler as
     * message 888, with the angle in arg1.
     */
    public class SensorHandlerListener implements SensorEventListener {
        /**
         * Held weakly, so this listener does not by itself keep the handler alive.
         */
        public WeakReference<Handler> handlerRef;
        public static final int ORIENTATION_UNKNOWN = -1;
        public static final int ORIENTATION_PORTRAIT = 0;
        public static final int ORIENTATION_LANDSCAPE = 1;
        public static final int ORIENTATION_REVERSE = 2;

        public SensorHandlerListener(Handler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            int orientation = ORIENTATION_UNKNOWN;
            float X = -event.values[0];
            float Y = -event.values[1];
            float Z = -event.values[2];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the y value
            if (magnitude * 4 >= Z * Z) {
                float oneEightyOverPi = 57.29577957855f;
                float angle = oneEightyOverPi * (float) Math.atan2(-Y, X);
                angle = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (angle >= 360) {
                    angle -= 360;
                }
                while (angle < 0) {
                    angle += 360;
                }
                orientation = (int) angle;
            }
            if (handlerRef != null) {
                handlerRef.get().obtainMessage(888, orientation, 0).sendToTarget();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {
        }
    }

    /**
     * The value is written before toggleOrientation flips it, so true ends in landscape and false
     * in portrait.
     */
    public void setPortraitLocked(boolean portraitLocked) {
        portraitMode = portraitLocked;
        this.toggleOrientation();
    }

    public void setSensorEnabled(boolean sensorEnabled) {
        this.sensorEnabled = sensorEnabled;
    }

    /**
     * A second attach while listening keeps the first activity, so release must run before another
     * activity can attach.
     */
    public void attach(Activity activity) {
        if (!listening) {
            this.activity = activity;
            accelerometerManager.registerListener(accelerometerListener, accelerometer,
                    SensorManager.SENSOR_DELAY_UI);
            listening = true;
        }
    }

    /**
     * Unlike detach, this also unregisters both listeners, so a later attach starts fresh.
     */
    public void release() {
        if (listening) {
            accelerometerManager.unregisterListener(accelerometerListener);
            orientationManager.unregisterListener(orientationListener);
            activity = null;
            listening = false;
        }
    }

    public void detach() {
        // Clears only the activity; sensor listeners stay registered, and their readings are
        // ignored until the next attach.
        activity = null;
    }
}
