package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.widget.ImageView;

import c.b.j0;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import f.v.c.h.c_2;

/**
 * description ：组队学习弹窗
 * <p>
 */
public class TeamWorkPop extends CenterPopupView {

    /**
     * Both views stay null until o() runs, because they are assigned only there.
     */
    public ImageView ivPopTeamWorkDismiss;
    public RTextView rtvPopTeamWorkOpen;
    public Context context;
    public OpenListener listener;

    /**
     * The listener must be non-null. It is called without a check when the open button is tapped.
     */
    public TeamWorkPop(@j0 Context context, OpenListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getMaxHeight() {
        return c_2.b(context);
    }

    @Override
    public int getMaxWidth() {
        return c_2.c(context);
    }

    @Override
    public void o() {
        super.o();

        ivPopTeamWorkDismiss = findViewById(R.id.iv_pop_team_work_dismiss);
        rtvPopTeamWorkOpen = findViewById(R.id.rtv_pop_team_work_open);

        ivPopTeamWorkDismiss.setOnClickListener(view -> c());

        rtvPopTeamWorkOpen.setOnClickListener(view -> a(()-> listener.onOpen()));

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_team_work;
    }

    public interface OpenListener {
        void onOpen();
    }
}
