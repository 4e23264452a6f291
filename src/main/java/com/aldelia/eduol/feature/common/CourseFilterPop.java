/*
 * Full-screen picker with two lists: the left list shows the majors from LocalDataManager, and the
 * right list shows the subcourses of the major at selectedMajorIndex. onCreate marks the
 * subcourses whose ids are among the saved selected courses, highlights major 0 and fills both
 * lists. Taps on the right list toggle the select flag on the majorList entries, so choices made
 * under several majors add up. The confirm view collects every selected subcourse from all majors,
 * saves them and, after the popup closes, calls onConfirm on the listener.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.question.adapter.MajorAdapter;
import app.feature.question.adapter.SubCourseAdapter;
import app.core.base.util.CommonUtils;
import app.core.base.util.LocalDataManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.MajorBean;
import com.aldelia.eduol.data.local.common.SubCourseBean;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFilterPop extends FullScreenPopupView {

    public RecyclerView leftRecyclerView;
    public RecyclerView rightRecyclerView;

    public Context context;
    public CourseFilterListener listener;
    /**
     * Shared state: both adapters and submitSelection read the select flags set on these entries.
     */
    public List<MajorBean> majorList;


    /**
     * Index of the major shown on the right; it starts at 0 and changes only through a tap on the
     * left list.
     */
    public int selectedMajorIndex = 0;
    public MajorAdapter leftAdapter;
    public SubCourseAdapter rightAdapter;

    public CourseFilterPop(@NonNull Context context, CourseFilterListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        leftRecyclerView = findViewById(R.id.rv_course_filter_left);
        rightRecyclerView = findViewById(R.id.rv_course_filter_right);
        findViewById(R.id.iv_dismiss).setOnClickListener(v -> dismiss());
        findViewById(R.id.rtv).setOnClickListener(v -> submitSelection());
        findViewById(R.id.iv_cover).setOnClickListener(v -> CommonUtils.openCoverPage(context));
        majorList = LocalDataManager.getInstance().getMajorList();

        // Mark the courses that were chosen before
        List<SubCourseBean> selectedCourses = LocalDataManager.getInstance().getSelectedCourses();
        // Used as a set of selected ids: the value is unused, and a non-null get means the id is
        // present.
        Map<Object, String> selectedMap = new HashMap<>();
        for (SubCourseBean subCourse : selectedCourses) {
            selectedMap.put(subCourse.getId(), "");
        }

        for (int i = 0; i < majorList.size(); i++) {
            for (int j = 0; j < majorList.get(i).getSubcourseList().size(); j++) {
                // Example: saved ids 7 and 9 mark every subcourse with id 7 or 9, in any major, as
                // selected.
                if (selectedMap.get(majorList.get(i).getSubcourseList().get(j).getId()) != null) {
                    majorList.get(i).getSubcourseList().get(j).setSelect(true);
                }
            }
        }

        // These size checks keep an empty major list from throwing; in that case the right list is
        // never filled.
        if (majorList.size() > selectedMajorIndex) {
            majorList.get(selectedMajorIndex).setSelect(true);
        }
        getLeftAdapter().setNewData(majorList);
        if (majorList.size() > selectedMajorIndex) {
            getRightAdapter().setNewData(majorList.get(selectedMajorIndex).getSubcourseList());
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_course_filter;
    }

    private MajorAdapter getLeftAdapter() {
        if (leftAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            leftRecyclerView.setLayoutManager(layoutManager);
            leftAdapter = new MajorAdapter(null);
            leftAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            leftAdapter.isFirstOnly(true);
            leftAdapter.bindToRecyclerView(leftRecyclerView);
            leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // A major without subcourses cannot be chosen, and the highlight and the
                        // right list stay as they were.
                        if (leftAdapter.getItem(position).getSubcourseList().size() == 0) {
                            ToastUtils.showShort("该专业下没有科目信息");
                            return;
                        }
                        if (selectedMajorIndex == position) {
                            return;
                        }
                        // The old highlight is cleared before the new one is set, so only one
                        // major is marked. The right list is then swapped to the new major's
                        // subcourses.
                        leftAdapter.getItem(selectedMajorIndex).setSelect(false);
                        leftAdapter.getItem(position).setSelect(true);
                        selectedMajorIndex = position;
                        leftAdapter.notifyDataSetChanged();
                        getRightAdapter().setNewData(majorList.get(selectedMajorIndex).getSubcourseList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return leftAdapter;
    }


    private SubCourseAdapter getRightAdapter() {
        if (rightAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            rightRecyclerView.setLayoutManager(layoutManager);
            rightAdapter = new SubCourseAdapter(null);
            rightAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            rightAdapter.isFirstOnly(true);
            rightAdapter.bindToRecyclerView(rightRecyclerView);
            rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The flag is written to both the adapter item and the matching majorList
                    // entry, because submitSelection reads only majorList.
                    boolean select = !rightAdapter.getItem(position).isSelect();
                    rightAdapter.getItem(position).setSelect(select);
                    rightAdapter.notifyItemChanged(position);
                    majorList.get(selectedMajorIndex).getSubcourseList().get(position).setSelect(select);
                }
            });
        }
        return rightAdapter;
    }

    private void submitSelection() {
        ArrayList<SubCourseBean> selectedList = new ArrayList<>();
        for (MajorBean major : majorList) {
            for (SubCourseBean subcourse : major.getSubcourseList()) {
                if (subcourse.isSelect()) {
                    selectedList.add(subcourse);
                }
            }
        }
        // With nothing selected, a toast is shown and the popup stays open; nothing is saved.
        if (selectedList.size() < 1) {
            ToastUtils.showShort("请至少选择一个科目");
            return;
        }
        // The save happens before the dismissal starts, and onConfirm runs only after the popup
        // has closed.
        LocalDataManager.getInstance().setSelectedCourses(selectedList);
        dismissWith(() -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface CourseFilterListener {
        void onConfirm();
    }
}
