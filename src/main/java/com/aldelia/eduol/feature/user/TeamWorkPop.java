/*
 * Shows a centered team-study popup from layout_pop_team_work that can grow to the full window.
 * The close icon only dismisses it. The open button dismisses it and then calls the OpenListener
 * given to the constructor.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * description ：组队学习弹窗
 * <p>
 */
public class TeamWorkPop extends CenterPopupView {

    /**
     * Both views stay null until onCreate() runs, because they are assigned only there.
     */
    public ImageView ivPopTeamWorkDismiss;
    public RTextView rtvPopTeamWorkOpen;
    public Context context;
    public OpenListener listener;

    public TeamWorkPop(@NonNull Context context, OpenListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Using the window height and width as the limits lets the layout fill the screen instead of
     * being capped at a smaller popup size.
     */
    @Override
    public int getMaxHeight() {
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ivPopTeamWorkDismiss = findViewById(R.id.iv_pop_team_work_dismiss);
        rtvPopTeamWorkOpen = findViewById(R.id.rtv_pop_team_work_open);

        ivPopTeamWorkDismiss.setOnClickListener(view -> dismiss());

        // dismissWith runs the callback after the dismiss completes, so onOpen never fires while
        // the popup is still showing.
        rtvPopTeamWorkOpen.setOnClickListener(view -> dismissWith(()-> listener.onOpen()));

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_team_work;
    }

    public interface OpenListener {
        void onOpen();
    }
}
