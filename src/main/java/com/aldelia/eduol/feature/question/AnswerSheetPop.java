/*
 * Shows a full-screen answer sheet that groups the given questions by type into a seven-column
 * grid. Each group that has questions gets one header row followed by one cell per question.
 * onCreate() binds the views, sets the submit button's visibility from reviewMode and builds the
 * adapter lazily through getAdapter(), which takes its rows from getAnswerSheetData(). A tapped
 * cell goes to the item listener passed in, the submit button calls SubmitListener.onPost() and
 * the back button dismisses the popup. setReviewMode() touches postButton and the adapter, so it
 * must come after onCreate().
 */
package com.aldelia.eduol.feature.question;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.AnswerSheetLocalBean;
import com.aldelia.eduol.data.model.question.TopicRsBean;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ruffian.library.RTextView;

import app.feature.question.adapter.AnswerSheetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题纸PopWindow
 */
public class AnswerSheetPop extends FullScreenPopupView {

    public RecyclerView recyclerView;
    public AnswerSheetAdapter adapter;
    /**
     * Rows are read from this list each time getAnswerSheetData() runs, so answer results changed
     * in these objects show up after setReviewMode() rebuilds the rows.
     */
    public List<TopicRsBean.VBean> questions;
    public AnswerSheetAdapter.OnAnswerSheetClickListener itemListener;
    public RTextView postButton;
    public ImageView backButton;
    public SubmitListener submitListener;
    public Context context;
    /**
     * When true, the submit button is hidden. onCreate() reads it and setReviewMode() replaces it.
     */
    public boolean reviewMode;

    public AnswerSheetPop(@NonNull Context context, List<TopicRsBean.VBean> questions,
                          AnswerSheetAdapter.OnAnswerSheetClickListener itemListener, SubmitListener submitListener
    , boolean reviewMode) {
        super(context);
        this.context = context;
        this.questions = questions;
        this.itemListener = itemListener;
        this.submitListener = submitListener;
        this.reviewMode = reviewMode;
    }

    /**
     * Creates the grid and adapter on first use only. It needs recyclerView to be set, so it must
     * not run before onCreate() has bound the views. The grid has seven columns.
     */
    private AnswerSheetAdapter getAdapter() {
        if (adapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new AnswerSheetAdapter(context, getAnswerSheetData(), itemListener);
            adapter.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    /**
     * Builds a flat row list with five groups in a fixed order. Each group starts with a header
     * row (flag 0, index and state -1) and gets one row per question of its type, holding flag 1,
     * the question's position in questions and its answer result. Example: type ids [1, 3, 1] give
     * the type-1 header, cell 0, cell 2, then the type-3 header and cell 1; the other three groups
     * are dropped. A question whose type id is not 1 to 5 gets no cell.
     */
    private List<AnswerSheetLocalBean> getAnswerSheetData() {
        List<AnswerSheetLocalBean> sheetData = new ArrayList<>();

        List<AnswerSheetLocalBean> singleChoiceRows = new ArrayList<>();
        singleChoiceRows.add(new AnswerSheetLocalBean("单选题", 0, -1, -1));

        List<AnswerSheetLocalBean> multipleChoiceRows = new ArrayList<>();
        multipleChoiceRows.add(new AnswerSheetLocalBean("多选题", 0, -1, -1));

        List<AnswerSheetLocalBean> judgeRows = new ArrayList<>();
        judgeRows.add(new AnswerSheetLocalBean("判断题", 0, -1, -1));

        List<AnswerSheetLocalBean> indefiniteRows = new ArrayList<>();
        indefiniteRows.add(new AnswerSheetLocalBean("不定项", 0, -1, -1));

        List<AnswerSheetLocalBean> shortAnswerRows = new ArrayList<>();
        shortAnswerRows.add(new AnswerSheetLocalBean("简答题", 0, -1, -1));
        for (int j = 0; j < questions.size(); j++) {
            int state = questions.get(j).getAnswerResult();
            switch (questions.get(j).getQuestionType().getId()) {
                case 1:
                    singleChoiceRows.add(new AnswerSheetLocalBean("", 1, j, state));
                    break;
                case 2:
                    multipleChoiceRows.add(new AnswerSheetLocalBean("", 1, j, state));
                    break;
                case 3:
                    judgeRows.add(new AnswerSheetLocalBean("", 1, j, state));
                    break;
                case 4:
                    indefiniteRows.add(new AnswerSheetLocalBean("", 1, j, state));
                    break;
                case 5:
                    shortAnswerRows.add(new AnswerSheetLocalBean("", 1, j, state));
                    break;
            }
        }

        // A size above 1 means the group holds at least one question besides its header, so groups
        // with no questions show no header.
        if (singleChoiceRows.size() > 1)
            sheetData.addAll(singleChoiceRows);

        if (multipleChoiceRows.size() > 1)
            sheetData.addAll(multipleChoiceRows);

        if (judgeRows.size() > 1)
            sheetData.addAll(judgeRows);

        if (indefiniteRows.size() > 1)
            sheetData.addAll(indefiniteRows);

        if (shortAnswerRows.size() > 1)
            sheetData.addAll(shortAnswerRows);

        return sheetData;
    }

    /**
     * 设置是否为查看答案模式
     */
    public void setReviewMode(boolean mode) {
        // Needs postButton, so call it only after onCreate(). The rows are rebuilt so that changed answer
        // results show up.
        reviewMode = mode;
        if (reviewMode){
            postButton.setVisibility(View.GONE);
        }else {
            postButton.setVisibility(View.VISIBLE);
        }
        getAdapter().setItems(getAnswerSheetData());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        postButton = findViewById(R.id.rtv_pop_answer_sheet_post);
        backButton = findViewById(R.id.iv_pop_answer_sheet_back);
        recyclerView = findViewById(R.id.rv_examination_answer_sheet);
        if (reviewMode){
            postButton.setVisibility(View.GONE);
        }else {
            postButton.setVisibility(View.VISIBLE);
        }
        // Called only for its side effect: the first call sets the layout manager and attaches the
        // adapter, now that recyclerView is bound.
        getAdapter();
        postButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after this; closing it after a submit is left to the
                // listener.
                submitListener.onPost();
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_examination_answer_sheet;
    }

    public interface SubmitListener {
        void onPost();
    }

}
