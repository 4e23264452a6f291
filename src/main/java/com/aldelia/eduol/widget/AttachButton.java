/*
 * A custom view that the user can drag around inside its parent and that, when snapping is on,
 * bounces to the parent's left or right edge on release. Two flags read from XML attributes at
 * construction control this. On each press, onTouchEvent stores the parent's measured size and
 * window top. Move events then shift the view by the raw pointer delta, clamped to the parent, and
 * release starts the snap animation. The dragging flag is set once movement passes a small
 * threshold, and it decides whether events also reach View's own click handling.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;

/**
 * 类描述： 可拖拽的按钮，松手后可弹动贴向父布局左右边缘
 */
public class AttachButton extends View {

    public final String TAG = "AttachButton";

    /**
     * Raw screen coordinates of the pointer at the press or at the last move that was applied;
     * each move measures its delta from these.
     */
    public float lastX, lastY;

    public boolean snapToEdge;//布局贴边

    public boolean draggable;//是否可拖拽

    /**
     * Reset on every press and set true only by a move past the threshold; it is not cleared on
     * release, so it still holds when the final check in onTouchEvent runs for ACTION_UP.
     */
    public boolean dragging = false;//是否正在拖拽

    /**
     * Filled in on each ACTION_DOWN from the parent; the move bounds check and the snap target
     * both depend on them.
     */
    public int parentWidth = 0, parentHeight = 0;//父布局的宽度，高度

    public int parentTop = 0;//父布局在窗口中的顶部坐标

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets View.onTouchEvent, reached through super for taps, take the press
        // and perform the click on release.
        setClickable(true);
        initAttributes(context, attrs);
    }

    /**
     * 读取自定义属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AttachButton);
        // Both flags default to true when the attribute is absent.
        snapToEdge = ta.getBoolean(R.styleable.AttachButton_customIsAttach, true);
        draggable = ta.getBoolean(R.styleable.AttachButton_customIsDrag, true);
        ta.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The result of super is ignored and true is returned, so this view stays the target for
        // the rest of the gesture and gets MOVE and UP events.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With draggable off nothing moves and dragging keeps its last value, so events normally
        // fall through to super.
        if (draggable) { //可拖动
            // Raw screen coordinates are used because event coordinates relative to the view shift
            // as the view itself moves.
            float rawX = event.getRawX();//触点在屏幕上的X坐标
            float rawY = event.getRawY();//触点在屏幕上的Y坐标
            switch (event.getAction()) { //获取触屏动作
                case MotionEvent.ACTION_DOWN:
                    dragging = false;//刚点击时 为不弹动
                    lastX = rawX;
                    lastY = rawY;
                    // The parent is read again on every press, so a resized parent is picked up at
                    // the next touch.
                    ViewGroup parent = (ViewGroup) getParent();//获取该布局的父布局
                    if (null != parent) {
                        int[] parentLoc = new int[2];
                        parent.getLocationInWindow(parentLoc);
                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTop = parentLoc[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (rawX >= 0 && rawX <= parentWidth && rawY >= parentTop && rawY <= (parentHeight + parentTop)) {//只在父布局范围内拖动
                        float dx = rawX - lastX;//拖动周期 X轴移动距离
                        float dy = rawY - lastY;//拖动周期Y轴移动距离
                        if (!dragging) {
                            // Under 2 px of movement since the press counts as a tap, e.g. dx=1, dy=1
                            // gives about 1.41. Once dragging is set it stays set until the next press.
                            if (Math.sqrt(dx * dx + dy * dy) < 2) {//拖动距离不大 算点击事件
                                dragging = false;
                                // Leaving the switch here keeps lastX/lastY at the press position,
                                // so small moves add up until the total passes the threshold.
                                break;
                            } else {
                                dragging = true;//距离够大 算拖动
                            }
                        }

                        /**
                         * 目标X坐标和Y坐标
                         */
                        float targetX = getX() + dx;
                        float targetY = getY() + dy;

                        //进行父容器约束检查&校正
                        float maxX = parentWidth - getWidth();
                        float maxY = parentHeight - getHeight();
                        // Clamps the view inside the parent, e.g. parentWidth 1080 and width 120
                        // give maxX 960, so a targetX of 1000 becomes 960 and -5 becomes 0.
                        targetX = targetX < 0 ? 0 : (targetX > maxX ? maxX : targetX);
                        targetY = targetY < 0 ? 0 : (targetY > maxY ? maxY : targetY);

                        //设置控件 可见位置
                        setX(targetX);
                        setY(targetY);

                        //记录本次位置
                        lastX = rawX;
                        lastY = rawY;
                    }
                    break;
                case MotionEvent.ACTION_UP://松手后 贴边
                    if (snapToEdge) {
                        if (dragging) {
                            // The side is chosen from the last applied raw X against half the
                            // parent width in integer division, e.g. width 1080 gives 540, so
                            // lastX 600 snaps right to x = 1080 - getWidth().
                            if (lastX <= parentWidth / 2) {//贴左
                                animate().setInterpolator(new BounceInterpolator())//弹动
                                        .setDuration(500).x(0).start();
                            } else {//贴右
                                animate().setInterpolator(new BounceInterpolator())//弹动
                                        .setDuration(500).x(parentWidth - getWidth()).start();
                            }
                        }
                    }
                    break;
            }
        }
        // A drag returns true without calling super, which suppresses the click; a tap goes to
        // super so the click fires on release.
        if (dragging) { //如果是拖动就拖动处理 如果是点击就分发
            return true;
        }
        return super.onTouchEvent(event);
    }
}
