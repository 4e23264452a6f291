/*
 * Draws a sign-in progress board: a thick rounded track runs across the top, down the right side
 * and back along the bottom, with five day nodes on the top run and four on the bottom run. Every
 * constructor ends in initView, which loads each node's credit amount from the user's sign list
 * held by UserManager, using fixed amounts when that list is too short, and builds the paints and
 * coin bitmaps. onDraw derives node spacing from the current width on each pass and colours the
 * track progress and every node's badge and labels by comparing signDay with that node's day.
 * setSignDay stores a new day and requests a redraw.
 */
package com.aldelia.eduol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;

import app.util.UserManager;

import java.util.List;

public class SignView extends View {
    /**
     * Day of each top node, left to right; a node counts as reached when signDay is at least its
     * day.
     */
    public int[] topDays = {
            1, 2, 3, 4, 5};
    /**
     * Parallel to topDays and filled once in initView.
     */
    public int[] topCredits;  //顶部五天对应的积分

    /**
     * Bottom nodes left to right, so the 30-day node is leftmost and the 6-day node rightmost,
     * which matches the progress path travelling right to left along the bottom run.
     */
    public int[] bottomDays = {
            30, 14, 7, 6};
    /**
     * Parallel to bottomDays and filled once in initView.
     */
    public int[] bottomCredits;   //底部四个节点对应的积分

    /**
     * Number of signed days; it chooses where the progress path ends and which nodes are drawn as
     * reached.
     */
    public int signDay;

    /**
     * Both spacings are recomputed at the start of each onDraw from getWidth(), so they hold 0
     * until the first draw.
     */
    public int topSpacing; //顶部节点间距
    public int bottomSpacing; //底部节点间距

    public int topLineY; //线的位置 两条线的
    public int bottomLineY;
    public int horizontalPadding; //横线的padding

    public Paint trackPaint, dotPaint, textPaint, bitmapPaint, progressPaint; //画笔


    @SuppressLint("DrawAllocation")
    public Bitmap goldSmallIcon, goldMediumIcon, goldLargeIcon; //图片

    public int viewWidth;

    public SignView(Context context) {
        super(context, null);
        initView();
    }

    /**
     * Reads signDay from the SignInView styleable with a default of 0 and recycles the TypedArray
     * before initView runs.
     */
    public SignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attribute = context.obtainStyledAttributes(attrs,
                R.styleable.SignInView);
        signDay = attribute.getInt(R.styleable.SignInView_signDay, 0);
        attribute.recycle();
        initView();
    }

    /**
     * Does not read the signDay attribute, so signDay stays 0 here until setSignDay is called.
     */
    public SignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        topCredits = getTopCredit();

        bottomCredits = getBottomCredit();

        viewWidth = ConvertUtils.dp2px(200);
        horizontalPadding = ConvertUtils.dp2px(15);

        // All badges, coins and labels are placed at fixed offsets from these two line heights.
        topLineY = ConvertUtils.dp2px(65);
        bottomLineY = ConvertUtils.dp2px(150);

        //初始化画笔
        trackPaint = new Paint();
        trackPaint.setStrokeWidth(ConvertUtils.dp2px(8));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint = new Paint();
        dotPaint.setStrokeWidth(ConvertUtils.dp2px(1));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);    //设置圆点
        dotPaint.setColor(getResources().getColor(R.color.white));    //设置圆点白色

        progressPaint = new Paint();
        // A 30dp stroke with round caps turns each short vertical segment drawn in onDraw into a
        // pill-shaped badge behind a credit amount.
        progressPaint.setStrokeWidth(ConvertUtils.dp2px(30));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        //用于防抖动
        progressPaint.setDither(true);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.userLightGray));     //设置圆 灰色

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ConvertUtils.sp2px(12));     //天数 字体大小12

        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setAntiAlias(true);

        //初始化图片 金币
        goldSmallIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sign_view_gold_one_to_six, null);
        goldMediumIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sign_view_gold_seven_to_fourteen, null);
        goldLargeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sign_view_gold_thrity, null);
    }

    /**
     * bottom 的积分
     */
    private int[] getBottomCredit() {
        // Picks entries 30, 14, 7 and 6 of the sign list (zero-based 29, 13, 6, 5) in the same
        // order as bottomDays; a list with fewer than 30 entries gives the fixed amounts 288, 100,
        // 20, 10 instead.
        UserSignInfoRsBean userSignInfoRsBean = UserManager.getInstance().getUserSignList();
        if (userSignInfoRsBean.getV().size() >= 30) {
            List<UserSignInfoRsBean.VBean> v = userSignInfoRsBean.getV();
            return new int[]{v.get(30 - 1).getCredit(), v.get(14 - 1).getCredit(), v.get(7 - 1).getCredit(), v.get(6 - 1).getCredit()};
        } else {
            return new int[]{288, 100, 20, 10};
        }
    }

    /**
     * top 的积分
     */
    private int[] getTopCredit() {
        // Picks the first five entries in day order when the list holds at least five, otherwise
        // the fixed amounts 5, 5, 5, 10, 10.
        UserSignInfoRsBean userSignInfoRsBean = UserManager.getInstance().getUserSignList();
        if (userSignInfoRsBean.getV().size() >= 5) {
            List<UserSignInfoRsBean.VBean> v = userSignInfoRsBean.getV();
            return new int[]{v.get(1 - 1).getCredit(), v.get(2 - 1).getCredit(), v.get(3 - 1).getCredit(), v.get(4 - 1).getCredit(), v.get(5 - 1).getCredit()};
        } else {
            return new int[]{5, 5, 5, 10, 10};
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each run is split into equal slots between the paddings; for a 630px width with 30px
        // padding, top slots are 570 / 5 = 114px and bottom slots 570 / 4 = 142px after integer
        // division.
        topSpacing = (getWidth() - horizontalPadding * 2) / 5;
        bottomSpacing = (getWidth() - horizontalPadding * 2) / 4;

        /*画底部主的灰色道*/
        trackPaint.setColor(getResources().getColor(R.color.userLightGray));    //设置线 灰色
        // Grey full track, drawn first so the themed progress path drawn afterwards with the same
        // paint lies over it.
        Path track = new Path();
        track.moveTo(horizontalPadding, topLineY);
        track.lineTo(getWidth() - horizontalPadding, topLineY);
        track.lineTo(getWidth() - horizontalPadding, bottomLineY);
        track.lineTo(horizontalPadding, bottomLineY);
        canvas.drawPath(track, trackPaint);

        //画已签到进度
        Path trackProgress = new Path();
        trackProgress.moveTo(horizontalPadding, topLineY);//从左上开始画
        // Up to day 5 the progress covers whole top slots: signDay 3 with 114px slots ends at 30 +
        // 342 = 372px; later days fill the whole top run and the right side, then cover bottom
        // slots from the right.
        if (signDay <= 5) {
            trackProgress.lineTo(horizontalPadding + topSpacing * signDay, topLineY);
        } else {
            trackProgress.lineTo(getWidth() - horizontalPadding, topLineY);
            trackProgress.lineTo(getWidth() - horizontalPadding, bottomLineY);
            // Day 6 covers only the rightmost bottom slot, the one holding the 6-day node.
            if (signDay == 6) {
                trackProgress.lineTo(getWidth() - horizontalPadding - bottomSpacing, bottomLineY);
            }
            // Days 7 to 13 cover two bottom slots, reaching past the 7-day node; days 14 to 29
            // cover three, and 30 or more reach the left end.
            if (signDay >= 7 && signDay < 14) {
                trackProgress.lineTo(getWidth() - horizontalPadding - bottomSpacing * 2, bottomLineY);
            }
            if (signDay >= 14 && signDay < 30) {
                trackProgress.lineTo(getWidth() - horizontalPadding - bottomSpacing * 3, bottomLineY);
            }
            if (signDay >= 30) {
                trackProgress.lineTo(horizontalPadding, bottomLineY);
            }
        }
        // trackPaint is shared by both paths, so its colour has to be set before each drawPath.
        trackPaint.setColor(getResources().getColor(R.color.themeColor));       //进度使用主题色
        canvas.drawPath(trackProgress, trackPaint);


        /*绘制顶部五天的签到节点*/
        for (int i = 0; i < topDays.length; i++) {
            //绘制连接处的小圆点
            canvas.drawCircle(horizontalPadding + topSpacing * (i + 1) - topSpacing / 2, topLineY, ConvertUtils.dp2px(1.5f), dotPaint);
            //绘制进度显示
            Path progress = new Path();
            // Node centre is the middle of slot i, e.g. 30 + 114 * 1 - 57 = 87px for i = 0; the
            // segment from 30dp to 40dp, widened by the round-capped 30dp stroke, forms the badge.
            progress.moveTo(horizontalPadding + topSpacing * (i + 1) - topSpacing / 2, ConvertUtils.dp2px(30));
            progress.lineTo(horizontalPadding + topSpacing * (i + 1) - topSpacing / 2, ConvertUtils.dp2px(40));

            // Reached nodes get a themed badge with white text, others a grey badge with black
            // text.
            if (signDay >= topDays[i]) {
                progressPaint.setColor(getResources().getColor(R.color.themeColor));
            } else {
                progressPaint.setColor(getResources().getColor(R.color.userLightGray));
            }
            canvas.drawPath(progress, progressPaint);
            if (signDay >= topDays[i]) {
                textPaint.setColor(getResources().getColor(R.color.white));
            } else {
                textPaint.setColor(getResources().getColor(R.color.appBlack));
            }
            // Subtracting half the measured text width centres the credit amount on the node, with
            // its baseline at 30dp.
            canvas.drawText(String.valueOf(topCredits[i]), horizontalPadding + topSpacing * (i + 1) - topSpacing / 2 - textPaint.measureText(String.valueOf(topCredits[i])) / 2, ConvertUtils.dp2px(30), textPaint);


            //绘制icon
            canvas.drawBitmap(goldSmallIcon, horizontalPadding + topSpacing * (i + 1) - topSpacing / 2 - goldSmallIcon.getWidth() / 2, ConvertUtils.dp2px(37), bitmapPaint);

            //绘制签到天数
            if (signDay >= topDays[i]) {
                // Day labels use the theme colour once reached, otherwise the unselected tab
                // colour.
                textPaint.setColor(getResources().getColor(R.color.themeColor));
            } else {
                textPaint.setColor(getResources().getColor(R.color.mainTabUnSelectedColor));
            }
            // Day labels sit 20dp below the top run.
            canvas.drawText(topDays[i] + "天", horizontalPadding + topSpacing * (i + 1) - topSpacing / 2 - textPaint.measureText(topDays[i] + "天") / 2, topLineY + ConvertUtils.dp2px(20), textPaint);
        }

        /*绘制底部四个签到节点*/
        for (int i = 0; i < bottomDays.length; i++) {
            //绘制连接处的小圆点
            canvas.drawCircle(horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2, bottomLineY, ConvertUtils.dp2px(1.5f), dotPaint);
            /*第一个节点绘制大号金币*/
            if (i == 0) {
                // The 30-day node shows the large coin in place of a badge, its bottom edge 10dp
                // above the bottom run.
                canvas.drawBitmap(goldLargeIcon, horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2 - goldLargeIcon.getWidth() / 2, bottomLineY - goldLargeIcon.getHeight() - ConvertUtils.dp2px(10), bitmapPaint);/*绘制大icon*/
            } else {
                //绘制进度显示
                Path progress = new Path();
                // The other bottom badges span 35dp to 25dp above the bottom run, before the round
                // caps widen them.
                progress.moveTo(horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2, bottomLineY - ConvertUtils.dp2px(35));
                progress.lineTo(horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2, bottomLineY - ConvertUtils.dp2px(25));
                if (signDay >= bottomDays[i]) {
                    progressPaint.setColor(getResources().getColor(R.color.themeColor));
                } else {
                    progressPaint.setColor(getResources().getColor(R.color.userLightGray));
                }
                canvas.drawPath(progress, progressPaint);
            }

            //绘制签到积分
            if (i == 0) {
                // The 30-day amount has no badge behind it, so it is always drawn in the theme
                // colour, above the large coin.
                textPaint.setColor(getResources().getColor(R.color.themeColor));
                canvas.drawText(String.valueOf(bottomCredits[i]), horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2 - textPaint.measureText(String.valueOf(bottomCredits[i])) / 2, bottomLineY - ConvertUtils.dp2px(35), textPaint);   //进度线上方
            } else {
                if (signDay >= bottomDays[i]) {
                    textPaint.setColor(getResources().getColor(R.color.white));
                } else {
                    textPaint.setColor(getResources().getColor(R.color.appBlack));
                }
                canvas.drawText(String.valueOf(bottomCredits[i]), horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2 - textPaint.measureText(String.valueOf(bottomCredits[i])) / 2, bottomLineY - ConvertUtils.dp2px(35), textPaint);
            }

            //绘制icon
            if (i == 1 || i == 2) {
                // Coins are drawn after the badges so they appear on top of them.
                canvas.drawBitmap(goldMediumIcon, horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2 - goldMediumIcon.getWidth() / 2, bottomLineY - ConvertUtils.dp2px(28), bitmapPaint);    //14天和7天使用中号
            }
            if (i == 3) {
                canvas.drawBitmap(goldSmallIcon, horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2 - goldSmallIcon.getWidth() / 2, bottomLineY - ConvertUtils.dp2px(28), bitmapPaint);    //6天使用小号
            }

            //绘制签到天数
            if (signDay >= bottomDays[i]) {
                textPaint.setColor(getResources().getColor(R.color.themeColor));
            } else {
                textPaint.setColor(getResources().getColor(R.color.mainTabUnSelectedColor));
            }
            // Bottom day labels sit 20dp below the bottom run.
            canvas.drawText(bottomDays[i] + "天", horizontalPadding + bottomSpacing * (i + 1) - bottomSpacing / 2 - textPaint.measureText(bottomDays[i] + "天") / 2, bottomLineY + ConvertUtils.dp2px(20), textPaint);   //下面天数 在线的下面
        }
    }


    /**
     * Only the day changes; the credit amounts keep the values loaded in initView.
     */
    public void setSignDay(int signDay) {
        this.signDay = signDay;
        invalidate();
    }
}
