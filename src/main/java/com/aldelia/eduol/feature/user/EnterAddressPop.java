/*
 * Centered confirmation popup whose title text is chosen from a type string given at construction.
 * Views and click handling are set up in onCreate. The confirm button calls the listener and then
 * closes the popup, while the cancel button closes it without calling the listener.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

    public class EnterAddressPop extends CenterPopupView implements View.OnClickListener {
    public Context context;
    public RTextView ctAddressCancle;
    public RTextView ctAddressEnter;
    public OnAddressActionListener listener;
    /**
     * Must not be null, because switching on a null String throws NullPointerException.
     */
    public String type;
    public TextView typeText;

            public interface OnAddressActionListener {
        void onAction();
    }

    /**
     * type picks the title prompt. Unknown values leave the layout's own title text.
     */
    public EnterAddressPop(Context context, String type, OnAddressActionListener onAddressActionListener) {
        super(context);
        this.context = context;
        this.type = type;
        this.listener = onAddressActionListener;
    }

    private void initViews() {
        this.ctAddressCancle = (RTextView) findViewById(R.id.rtv_cancle);
        this.ctAddressEnter = (RTextView) findViewById(R.id.rtv_enter);
        this.typeText = (TextView) findViewById(R.id.tv_title);
        this.ctAddressCancle.setOnClickListener(this);
        this.ctAddressEnter.setOnClickListener(this);
        // Map the action type to the prompt shown in the title
        int action;
        switch (this.type) {
            case "删除":
                action = 1;
                break;
            case "确定":
                action = 3;
                break;
            case "编辑":
                action = 0;
                break;
            case "默认":
                action = 2;
                break;
            default:
                action = -1;
                break;
        }
        // Traced by code: 0 and 2 both set the same default-address question, 1 sets the delete
        // question, and 3 sets the longer withdraw text. -1 matches no branch, so the title keeps
        // the layout's text.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.typeText.setText("您将撤销本次申请，如果问题未解决, 您还可以再次发起。确定继续吗? ");
                    }
                } else {
                    this.typeText.setText("确定要修改默认地址吗？");
                }
            } else {
                this.typeText.setText("确定要删除该地址吗？");
            }
        } else {
            this.typeText.setText("确定要修改默认地址吗？");
        }
    }

        @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_enter_address;
    }

        @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

        @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.rtv_cancle) {
            if (id != R.id.rtv_enter) {
                // Clicks from views other than the two buttons are ignored.
                return;
            }
            // The listener runs before dismiss(), and it must be non-null.
            this.listener.onAction();
            dismiss();
            return;
        }
        // Cancel closes with an empty Runnable, so nothing runs after the popup closes.
        dismissWith(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    }
