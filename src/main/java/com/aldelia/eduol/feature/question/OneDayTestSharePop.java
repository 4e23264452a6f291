/*
 * Shows a full-screen popup with an image loaded from the first entry of the user's one-day-test
 * code data, plus save and close buttons. onCreate wires both buttons and starts the image load;
 * the save button hands the tool layout to ScreenshotSaver.
 */
package com.aldelia.eduol.feature.question;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.question.OneDayTestCodeRsBean;
import com.lxj.xpopup.impl.FullScreenPopupView;

import com.aldelia.eduol.helper.ScreenshotSaver;
import app.util.AppHelper;
import app.util.UserManager;

public class OneDayTestSharePop extends FullScreenPopupView {

    public RelativeLayout toolLayout;
    public ImageView codeImage;

    public Context context;
    /**
     * The context must be an Activity, because saveAndShare casts it to one.
     */
    public OneDayTestSharePop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_one_day_test_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.rtv).setOnClickListener(view -> saveAndShare());
        findViewById(R.id.iv_dismiss).setOnClickListener(view -> dismiss());

        codeImage = findViewById(R.id.iv_code);
        toolLayout = findViewById(R.id.rl_tool);

        OneDayTestCodeRsBean codeRsBean = UserManager.getInstance().getOneDayTestCode();
        // Expects at least one entry in the code list; get(0) throws on an empty list.
        AppHelper.loadImageDefault(context, codeRsBean.getV().get(0).getImageUrl(), codeImage);
    }


    private void saveAndShare() {
        ScreenshotSaver.saveView(toolLayout, (Activity) context);
    }
}
