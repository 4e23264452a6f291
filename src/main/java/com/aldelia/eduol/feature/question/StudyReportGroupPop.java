package com.aldelia.eduol.feature.question;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldelia.eduol.feature.common.JoinGroupPop;

import app.util.AppHelper;

/**
 * The study report's "join the group" popup: JoinGroupPop, whose join button opens the group in
 * WeChat as AppHelper.showJoinGroupPop does.
 */
public class StudyReportGroupPop extends JoinGroupPop {

    public StudyReportGroupPop(@NonNull Context context) {
        super(context, new JoinGroupListener() {
            @Override
            public void onJoin() {
                AppHelper.launchWechatJumpThird();
            }

            @Override
            public void onDismiss() {
            }
        });
    }
}
