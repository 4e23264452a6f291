/*
 * Shows one interview invitation in a centered popup and reports the user's taps as integer action
 * codes. The constructor stores the invitation data and a numeric interview state. When the popup
 * is created, onCreate calls initViews, which looks up the views and uses the state to pick a
 * status label and decide whether the accept/refuse button row is shown. initViews also fills the
 * text fields, loads the address picture and routes all five clickable views to onClick. onClick
 * turns the tapped view into one of the action constants and passes it to the listener set through
 * setOnConfirmClick.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.lxj.xpopup.core.CenterPopupView;

import com.bumptech.glide.Glide;

/**
 * Action codes sent to the listener: 1 refuse, 2 accept, 3 address image, 4 close, 5 phone.
 */
public class AcceptInterviewPopupWindow extends CenterPopupView implements View.OnClickListener {
    /**
     * 拒绝邀请
     */
    public static int REFUSE_ACTION = 1;
    /**
     * 接受邀请
     */
    public static int ACCEPT_ACTION = 2;
    /**
     * 地址参考图
     */
    public static int IMAGE_ACTION = 3;
    /**
     * 关闭弹窗
     */
    public static int CLOSE_ACTION = 4;
    /**
     * 拨打电话
     */
    public static int PHONE_ACTION = 5;

    /**
     * Context used for the Glide image load in initViews.
     */
    public Context context;

    public AcceptInterviewPopupWindow(@NonNull Context context, InterviewWindowsBean interviewBean, int interviewState) {
        super(context);
        this.interviewBean = interviewBean;
        this.interviewState = interviewState;
        this.context = context;
    }

    /**
     * 标题
     */
    public TextView tvCompanyName;
    /**
     * 联系电话
     */
    public TextView tvPhone;
    /**
     * 面试时间
     */
    public TextView tvInterviewTime;
    /**
     * 岗位薪资
     */
    public TextView tvSalary;
    /**
     * 面试地址
     */
    public TextView tvAddress;
    /**
     * 面试备注
     */
    public TextView tvRemarks;
    /**
     * 拒绝按钮
     */
    public TextView tvRefuse;
    /**
     * 接受按钮
     */
    public TextView tvAccept;
    /**
     * 右上角关闭按钮
     */
    public ImageView ivClose;
    /**
     * 参考图
     */
    public ImageView ivImage;

    public TextView tvInterviewType;
    /**
     * 面试到岗标题
     */
    public TextView tvArrivalLabel;


    public InterviewWindowsBean interviewBean;

    /**
     * Numeric interview status chosen by the caller. initViews maps it to a label and to the
     * button row's visibility, and the value 6 also changes which data fills the time and remark
     * fields.
     */
    public int interviewState;

    @Override
    public int getImplLayoutId() {
        return R.layout.accept_interview_popup;
    }

    private void initViews() {
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvInterviewTime = findViewById(R.id.tv_interview_time);
        tvSalary = findViewById(R.id.tv_interview_job_salary);
        tvAddress = findViewById(R.id.tv_interview_address);
        tvRemarks = findViewById(R.id.tv_interview_remarks);
        tvRefuse = findViewById(R.id.tv_refuse);
        tvAccept = findViewById(R.id.tv_accept);
        ivClose = findViewById(R.id.iv_close);
        ivImage = findViewById(R.id.iv_image);
        tvInterviewType = findViewById(R.id.tv_interview_type);
        tvArrivalLabel = findViewById(R.id.tv3);

        // States 1 and 2 are the only ones that show the button row. The pairs 3 and 8, and 5 and
        // 7, each share a label, while 4, 6 and 9 each get their own; all of these hide the row. A
        // state outside 1–9 matches no case and leaves the label text and the row as the layout
        // defines them.
        switch (interviewState) {
            case 1:
            case 2:
                tvInterviewType.setText("面试待接受");
                findViewById(R.id.layout_button).setVisibility(View.VISIBLE);
                break;
            case 3:
            case 8:
                tvInterviewType.setText("面试已拒绝");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 4:
                tvInterviewType.setText("待面试");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 5:
            case 7:
                tvInterviewType.setText("面试已结束");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 6:
                tvInterviewType.setText("面试成功");
                // Only the success state relabels tv3, because in this state the time field shows
                // the report time instead of the interview time.
                tvArrivalLabel.setText("到岗时间");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
            case 9:
                tvInterviewType.setText("面试已过期");
                findViewById(R.id.layout_button).setVisibility(View.GONE);
                break;
        }


        // The title is the company name with a fixed invitation suffix appended. The job line
        // joins the post name and the salary range with a tab.
        tvCompanyName.setText(interviewBean.getCompanyName() + "面试邀请");
        tvPhone.setText(interviewBean.getPhone());
        tvInterviewTime.setText(interviewBean.getInterviewTime());
        tvSalary.setText(interviewBean.getPostName() + "\t" + interviewBean.getSalaryRange());
        tvAddress.setText(interviewBean.getPostLocation());
        tvRemarks.setText(interviewBean.getRemark());

        // Runs after the general fill, so for state 6 the offer reason replaces the remark and the
        // report time replaces the interview time.
        if (interviewState == 6) {
            tvRemarks.setText(interviewBean.getOfferReason());
            tvInterviewTime.setText(interviewBean.getReportTime());
        }

        // The bean's image path is appended to a fixed base address, and Glide loads it
        // asynchronously into ivImage.
        Glide.with(context).load("http://s1.s.media.example/" + interviewBean.getAddressImg()).into(ivImage);

        // All five views share this popup's onClick, which tells them apart by view id.
        tvRefuse.setOnClickListener(this);
        tvAccept.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
    }

    /**
     * initViews needs the inflated layout, so it runs only after super.onCreate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Refuse, accept and close notify the listener and then dismiss. The image and phone taps
        // only notify, so the popup stays open. When no listener is set, the action is skipped
        // without any notice.
        if (v.getId() == R.id.tv_refuse) {
            if (null != listener) {
                listener.onAction(REFUSE_ACTION);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_accept) {
            if (null != listener) {
                listener.onAction(ACCEPT_ACTION);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            if (null != listener) {
                listener.onAction(CLOSE_ACTION);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_image) {
            if (null != listener) {
                listener.onAction(IMAGE_ACTION);
            }
        } else if (v.getId() == R.id.tv_phone) {
            if (null != listener) {
                listener.onAction(PHONE_ACTION);
            }
        }
    }

    /**
     * Single receiver for action codes; it stays null until setOnConfirmClick is called.
     */
    public OnActionListener listener;

    public void setOnConfirmClick(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onAction(int action);
    }
}
