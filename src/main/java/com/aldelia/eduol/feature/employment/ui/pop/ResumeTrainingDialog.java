/*
 * Shows a dialog listing the user's training records, lets the user tick entries, and imports the
 * ticked ones into the resume. Construction inflates the layout, wires the buttons, then starts
 * the load; a successful load fills trainingInfoList, which row taps toggle and the confirm button
 * reads. Confirm serialises the ticked records to JSON with Gson, sends them to importTrain, and
 * on success posts a REFRESH_RESUME event and closes. Closing disposes the pending load
 * subscription.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.adapter.ResumeTrainRvAdapter;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;
import com.aldelia.eduol.feature.employment.util.CommonUtils;
import app.util.EventBusUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.ruffian.library.RTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ResumeTrainingDialog extends Dialog{

    Context mContext;
    private ImageView mCloseImg;
    private RecyclerView mTrainRv;
    private RTextView mCancelTv;
    private RTextView mSureTv;
    private List<UserTrainingInfo> trainingInfoList;
    /**
     * Holds only the training-list load, so dismiss() can cancel it.
     */
    private Disposable disposable;

    public ResumeTrainingDialog(Context context) {
        super(context, R.style.custom_share_dialog_theme);
        // The layout must be set before initView, since findViewById searches this content view
        // and would otherwise return null.
        setContentView(R.layout.resume_training_dialog);
        this.mContext = context;
        initView();
        // initView runs first so that mTrainRv already exists when the load's success callback
        // fills it.
        getData();
    }

    private void initView(){
        mCloseImg = (ImageView) findViewById(R.id.resume_training_dialog_close);
        mTrainRv = (RecyclerView) findViewById(R.id.resume_training_dialog_rv);
        mCancelTv = (RTextView) findViewById(R.id.resume_training_dialog_cancel);
        mSureTv = (RTextView) findViewById(R.id.resume_training_dialog_sure);

        mCloseImg.setOnClickListener((view)-> dismiss());
        mCancelTv.setOnClickListener((view)-> dismiss());
        mSureTv.setOnClickListener((view)-> {
            // 培训列表尚未加载时不做处理
            if (trainingInfoList == null){
                return;
            }
            // Collects the ticked rows; for example, with three records where the first and third
            // were each tapped once, two entries are sent.
            List<UserTrainingInfo> selectTrainList = new ArrayList<>();
            for (UserTrainingInfo userTrainingInfo: trainingInfoList){
                if (userTrainingInfo.isChecked()){
                    selectTrainList.add(userTrainingInfo);
                }
            }
            // With nothing ticked the button does nothing: no request is made and no message is
            // shown.
            if (selectTrainList.size() == 0){
                return;
            }
            String selectJson = new Gson().toJson(selectTrainList);
            Disposable disposable = HttpManager.getPersonalApi().importTrain(selectJson, CommonUtils.getUserId())
                    .compose(YzbRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            // The event is posted before closing so listeners for REFRESH_RESUME
                            // can reload the resume with the imported entries.
                            EventBusUtils.postEvent(new EventMessage<>("REFRESH_RESUME"));
                            Toast.makeText(mContext,"导入成功",Toast.LENGTH_SHORT).show();
                            ResumeTrainingDialog.this.dismiss();
                        }

                        @Override
                        protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                            // The dialog stays open on failure, so the same selection can be
                            // confirmed again.
                            Toast.makeText(mContext,"导入失败:"+errorCode,Toast.LENGTH_SHORT).show();
                        }
                    });
        });

    }

    private void getData(){
        disposable = HttpManager
                .getPersonalApi().
                        queryTrainingList(MyUtils.getUserId())
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<UserTrainingInfo>>() {
                    @Override
                    protected void onSuccess(List<UserTrainingInfo> userTrainingInfos) {
                        // The adapter is given this same list, so toggles made through the rows
                        // are what the confirm loop reads.
                        trainingInfoList = userTrainingInfos;
                        mTrainRv.setLayoutManager(new LinearLayoutManager(mContext));
                        ResumeTrainRvAdapter trainRvAdapter = new ResumeTrainRvAdapter(trainingInfoList);
                        mTrainRv.setAdapter(trainRvAdapter);
                        trainRvAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i)-> {
                                // Each tap flips the flag, so tapping a row twice leaves it
                                // unticked.
                                trainingInfoList.get(i).setChecked(!trainingInfoList.get(i).isChecked());
                                // notifyDataSetChanged redraws every row, not just the tapped one.
                                trainRvAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        // trainingInfoList stays null here, so the confirm button will return
                        // early.
                        Toast.makeText(mContext,"加载失败:"+errorCode,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
