/*
 * Edits one job-seeking intention on a resume: the desired job type, industry, position, city,
 * salary range and personal abilities. All of these live in the shared `resumeIntention` object.
 * `initData` takes that object from the launching intent, or asks `ResumePresenter` to load it,
 * and `refreshTags` draws one tag row per field from it. Each "add/edit" control either opens a
 * popup or starts a picker activity with a request code. Popup callbacks and `onActivityResult`
 * write the choice back into `resumeIntention` and then call `refreshTags` again. Saving checks
 * the fields in a fixed order, sends them through the presenter, and the `ResumeView` callbacks
 * report success or failure and close the screen.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.IntentionTagInfo;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.aldelia.eduol.feature.employment.ui.pop.CommonCenterPopup;
import com.aldelia.eduol.feature.employment.ui.pop.SelectSalaryPopupWindow;
import com.aldelia.eduol.feature.employment.ui.pop.SelectTwoPopupWindow;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.employment.listener.IntentionJobTypeListener;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.presenter.ResumePresenter;
import app.employment.ui.ResumeView;
import app.employment.ui.ResumeViewHelper;
import app.employment.util.AppHelper;
import app.employment.util.PrefsStore;
import app.employment.util.StringUtils2;
import app.util.EventBusUtils;
import app.util.GsonUtils;
import com.zhy.view.flowlayout.TagAdapter;
import app.widget.CommentPopBuilder;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports results through the `ResumeView` callbacks. Save, delete and load are
 * handled in this class; image upload, certificates, intention lists, positions and general errors
 * are forwarded to `ResumeViewHelper` with this activity.
 */
public class EditIntentionActivity extends BaseActivity<ResumePresenter> implements ResumeView {
    @BindView(R.id.edit_intention_back)
    public TextView mTopBackTv;
    @BindView(R.id.edit_intention_scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.edit_intention_type)
    public TextView mTypeEditTv;
    @BindView(R.id.edit_intention_type_tagLayout)
    public TagFlowLayout mTypeTagLayout;
    @BindView(R.id.edit_intention_industry)
    public TextView mIndustryEditTv;
    @BindView(R.id.edit_intention_industry_tagLayout)
    public TagFlowLayout mIndustryTagLayout;
    @BindView(R.id.edit_intention_station)
    public TextView mStationEditTv;
    @BindView(R.id.edit_intention_station_tagLayout)
    public TagFlowLayout mStationTagLayout;
    @BindView(R.id.edit_intention_city)
    public TextView mCityEditTv;
    @BindView(R.id.edit_intention_city_tagLayout)
    public TagFlowLayout mCityTagLayout;
    @BindView(R.id.edit_intention_salary)
    public TextView mSalaryEditTv;
    @BindView(R.id.edit_intention_salary_tagLayout)
    public TagFlowLayout mSalaryTagLayout;
    @BindView(R.id.edit_intention_ability)
    public TextView mAbilityEditTv;
    @BindView(R.id.edit_intention_ability_tagLayout)
    public TagFlowLayout mAbilityTagLayout;
    @BindView(R.id.edit_intention_save)
    public RTextView mSaveTv;
    @BindView(R.id.edit_intention_delete)
    public RTextView edit_intention_delete;

    /**
     * The single model that every listener, popup callback and activity result mutates and that
     * `refreshTags` renders. Outside single-tag mode `initData` replaces a missing extra with a
     * fresh instance. In single-tag mode `showResumeInfo` replaces it with the loaded one.
     */
    public ResumeIntentionInfo resumeIntention;
    /**
     * Both icons get their bounds in `initData`, so they can be passed straight to
     * `setCompoundDrawables`. `editIcon` marks a field that already has a value; `addIcon` marks
     * an empty one.
     */
    public Drawable editIcon;
    public Drawable addIcon;
    /**
     * When true, `initData` hides the form and the save button behind a loading state and fetches
     * the whole resume instead of using the `resumeIntention` extra.
     */
    public boolean isSingleTag;//是否只用到了一个标签

    /**
     * These must stay final with constant initializers, because `onActivityResult` uses them as
     * switch case labels, which Java only accepts for constant expressions.
     */
    public final int industryRequestCode = 0x1001;
    public final int positionRequestCode = 0x1002;
    public final int abilityRequestCode = 0x1003;
    public final int cityRequestCode = 0x1004;

    public LoadService loadService;
    /**
     * Set only when no intention is available, whether from the extra or from the loaded resume.
     * It stops the salary popup from preselecting the empty salary fields.
     */
    public boolean isNew = false;

    public String entrance;//页面入口

    @Override
    public int getLayoutId() {
        return R.layout.edit_intention_activity;
    }

    /**
     * Wires every control once from `initData`. The handlers read `resumeIntention` when clicked,
     * so they always see its current state rather than the state at wiring time.
     */
    private void initListeners() {
        mTopBackTv.setOnClickListener(v -> {
            finish();
        });
        mIndustryEditTv.setOnClickListener(v -> {
            // The industry picker returns its choice under the `selectIndustry` extra, which
            // `onActivityResult` reads under `industryRequestCode`.
            Intent intent = new Intent(activityContext, TradesCategoriesActivity.class);
            startActivityForResult(intent, industryRequestCode);
        });

        mTypeEditTv.setOnClickListener(v -> {
            // The four labels are full-time, part-time, internship and campus. Their order matches
            // the job type codes 1 to 4 used in `refreshTags`.
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(activityContext, "求职类型",
                    Arrays.asList(new String[]{"全职", "兼职", "实习", "校园"}), null);
            // Job type 0 means unset, so nothing is preselected. Any code other than 1, 2 or 3 is
            // shown as the campus label, the same fallback `refreshTags` uses.
            if (resumeIntention.getJobType() != 0) {
                if (resumeIntention.getJobType() == 1) {
                    popupWindow.setCurrentText("全职");
                } else if (resumeIntention.getJobType() == 2) {
                    popupWindow.setCurrentText("兼职");
                } else if (resumeIntention.getJobType() == 3) {
                    popupWindow.setCurrentText("实习");
                } else {
                    popupWindow.setCurrentText("校园");
                }
            }
            popupWindow.setOnSelectedListener(new IntentionJobTypeListener(this));
            CommentPopBuilder.PopupBuilder builder = new CommentPopBuilder.PopupBuilder(activityContext);
            builder.asCustom(popupWindow).show();

        });

        mStationEditTv.setOnClickListener(v -> {
            Intent intent = new Intent(activityContext, PositionTypeActivity.class);
            startActivityForResult(intent, positionRequestCode);
        });

        mCityEditTv.setOnClickListener(v -> {
            // `onActivityResult` reads a province and a city extra from this picker.
            Intent intent = new Intent(activityContext, CitySelectActivity.class);
            startActivityForResult(intent, cityRequestCode);
        });

        mSalaryEditTv.setOnClickListener(v -> {
            SelectSalaryPopupWindow salaryPopupWindow = new SelectSalaryPopupWindow(activityContext);
            // The preselection string has the form start-end. For example, start 5 and end 8 give
            // "5-8", which differs from the display form built below.
            if (!isNew) {//编辑情况下
                salaryPopupWindow.setCurrentText(resumeIntention.getStartSalary() + "-" + resumeIntention.getEndSalary());
            }
            salaryPopupWindow.setSelectedListener(data -> {
                // Zero on a side means that side is open. Start 0 and end 0 give the "unlimited"
                // label; start 0 and end 8 give "8K以下"; start 5 and end 0 give "5K以上"; start 5 and
                // end 8 give "5K\t-\t8K" with tab separators.
                String salaryRange = (data.getStartSalary() == 0 && data.getEndSalary() == 0) ? "不限" :
                        ((data.getStartSalary() == 0 && data.getEndSalary() != 0) ? data.getEndSalary() + "K以下" :
                                (((data.getStartSalary() != 0 && data.getEndSalary() == 0) ? data.getStartSalary() + "K以上" :
                                        data.getStartSalary() + "K\t-\t" + data.getEndSalary() + "K")));
                // The salary id is what `saveIntention` validates and sends. The range string is
                // only for display and is also sent as `salaryRange`.
                resumeIntention.setSalaryId(data.getId());
                resumeIntention.setSalaryRange(salaryRange);
                refreshTags();
            });
            CommentPopBuilder.PopupBuilder builder = new CommentPopBuilder.PopupBuilder(activityContext);
            builder.asCustom(salaryPopupWindow).show();
        });

        mAbilityEditTv.setOnClickListener(v -> {
            // The position code is set only by the position picker result, from the position's
            // parent code. Abilities are chosen per position, so the ability screen is refused
            // until a position has been picked.
            if (resumeIntention.getPositionCode() == 0) {
                showToast("请先选择期望职位");
                return;
            }
            // Converts the current ability tags into `PositionListBean`s so the ability screen can
            // show them as already selected. Only id and name are carried over.
            List<PositionListBean> abilityList = new ArrayList<PositionListBean>();
            if (resumeIntention.getPositionWantMiddleList() != null) {
                for (IntentionTagInfo tagInfo : resumeIntention.getPositionWantMiddleList()) {
                    PositionListBean positonInfo = new PositionListBean();
                    positonInfo.setPositionId(tagInfo.getPositionId());
                    positonInfo.setPositionName(tagInfo.getPositionName());
                    abilityList.add(positonInfo);
                }
            }
            Intent intent = new Intent(activityContext, PersonalEditResumeActivity.class);
            intent.putExtra("positionCode", resumeIntention.getPositionCode());
            // The cast only changes the static type for the `putExtra` overload. `ArrayList` is
            // already serializable, and the result comes back as the same kind of list under the
            // same key.
            intent.putExtra("abilityList", (Serializable) abilityList);
            startActivityForResult(intent, abilityRequestCode);
        });

        //保存
        mSaveTv.setOnClickListener(v -> {
            saveIntention();
        });
        //删除
        edit_intention_delete.setOnClickListener(v -> {
            // Deletion asks for confirmation first. Only the right-hand button triggers the
            // presenter call; the left one just dismisses.
            CommonCenterPopup commonCenterPopup =
                    new CommonCenterPopup(activityContext);
            commonCenterPopup.setTitle("是否删除该求职期望");
            commonCenterPopup.setLeftText("取消");
            commonCenterPopup.setRightText("确认 ");

            commonCenterPopup.setRightListener(() -> {
                commonCenterPopup.dismiss();
                // Deletes the intention by its id for the current user. Success arrives in
                // `onExperienceDeleted` and failure in `onDeleteExperienceFailed`.
                presenter.deleteExperience(2, resumeIntention.getId(), AppHelper.getUserId());
            });
            commonCenterPopup.setLeftListener(() -> {
                commonCenterPopup.dismiss();
            });
            CommentPopBuilder.PopupBuilder builder = new CommentPopBuilder.PopupBuilder(activityContext);
            builder.asCustom(commonCenterPopup).show();
        });

    }

    /**
     * Checks required fields in this fixed order: position, salary, industry, city, job type,
     * abilities. It stops at the first missing one with a toast, so the user sees one prompt at a
     * time. The request is sent only when every check passes.
     */
    private void saveIntention() {
        if (resumeIntention.getPositionId() == null) {
            showToast("请选择职位名");
        } else if (resumeIntention.getSalaryId() == null) {
            showToast("请选择职位薪资");
        } else if (resumeIntention.getIndustryId() == null || resumeIntention.getIndustryId() == 0) {
            showToast("请选择期望行业");
        } else if (resumeIntention.getCityId() == null) {
            showToast("请选择工作城市");
        } else if (resumeIntention.getJobType() == 0) {
            showToast("请选择职位类型");
        } else if (resumeIntention.getPositionWantMiddleList() == null || resumeIntention.getPositionWantMiddleList().size() <= 0) {
            showToast("请选择个人能力");
        } else {
            // Abilities are sent as a JSON array of id and name pairs, then URL-encoded as UTF-8.
            // If encoding throws, the string stays at its initial value and the request is still
            // sent.
            String personalAbilityStr = "";
            List<PositionListBean> abilityList = new ArrayList<PositionListBean>();
            for (IntentionTagInfo tagInfo : resumeIntention.getPositionWantMiddleList()) {
                PositionListBean positonInfo = new PositionListBean();
                positonInfo.setPositionId(tagInfo.getPositionId());
                positonInfo.setPositionName(tagInfo.getPositionName());
                abilityList.add(positonInfo);
            }
            try {
                personalAbilityStr = URLEncoder.encode(GsonUtils.toJson(abilityList), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Map<String, Object> params = new HashMap<>();
            // An id of 0 is treated as a new intention, so the `id` key is left out of the
            // request. Otherwise the existing id identifies the record to update.
            if (resumeIntention.getId() != 0) {
                params.put("id", resumeIntention.getId());
            }
            params.put("industryId", resumeIntention.getIndustryId());
            params.put("industryName", resumeIntention.getIndustryName());
            params.put("positionId", resumeIntention.getPositionId());
            params.put("positionName", resumeIntention.getPositionName());
            // Province and city ids are the decimal strings stored by the city picker result.
            params.put("provinceId", resumeIntention.getProvinceId());
            params.put("provinceName", resumeIntention.getProvinceName());
            params.put("cityId", resumeIntention.getCityId());
            params.put("cityName", resumeIntention.getCityName());
            params.put("salaryId", resumeIntention.getSalaryId());
            params.put("salaryRange", resumeIntention.getSalaryRange());
            params.put("jobType", resumeIntention.getJobType());
            params.put("personalAbility", personalAbilityStr);
            params.put("source", 6);
            // The result arrives in `onResumeSaved` or `onSaveResumeFailed` (or `showNotice`).
            presenter.saveResume(2, AppHelper.getUserId(), params);
        }
    }

    /**
     * 刷新tag
     */
    public void refreshTags() {
        //类型
        if (resumeIntention.getJobType() != 0) {
            // Redraws all six field rows from `resumeIntention`. Each row is either shown with its
            // value as a tag and an "edit" button, or hidden with an "add" button. Tapping a tag
            // clears that field and calls this method again, so the view never has to be patched
            // piece by piece.
            mTypeTagLayout.setVisibility(View.VISIBLE);
            mTypeEditTv.setCompoundDrawables(editIcon, null, null, null);
            mTypeEditTv.setText("修改");

            List<String> data = new ArrayList<>();
            // Maps job type codes to labels, e.g. 2 becomes part-time. Anything above 3 falls
            // through to the campus label.
            if (resumeIntention.getJobType() == 1) {
                data.add("全职");
            } else if (resumeIntention.getJobType() == 2) {
                data.add("兼职");
            } else if (resumeIntention.getJobType() == 3) {
                data.add("实习");
            } else {
                data.add("校园");
            }

            // A new single-item adapter is set on every refresh, so the tag always matches the
            // current model value.
            mTypeTagLayout.setAdapter(new TagAdapter<String>(data) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflates the shared checked-tag layout and returns the tag text view found
                    // inside it.
                    View tv = LayoutInflater.from(activityContext).inflate(R.layout.resume_checked_tag, null);
                    TextView tagTv = (RTextView) tv.findViewById(R.id.resume_checked_tag);
                    tagTv.setText(s);
                    return tagTv;
                }
            });

            // Setting job type back to 0 makes the next refresh take the hidden "add" branch. This
            // matches the 0 check in `saveIntention`.
            mTypeTagLayout.setOnTagClickListener((view, position, parent) -> {
                resumeIntention.setJobType(0);
                refreshTags();
                return false;
            });
        } else {
            mTypeTagLayout.setVisibility(View.GONE);
            mTypeEditTv.setCompoundDrawables(addIcon, null, null, null);
            mTypeEditTv.setText("添加");
        }

        //行业
        if (!StringUtils2.isEmpty(resumeIntention.getIndustryName())) {
            mIndustryTagLayout.setVisibility(View.VISIBLE);
            mIndustryEditTv.setCompoundDrawables(editIcon, null, null, null);
            mIndustryEditTv.setText("修改");
            List<String> data = new ArrayList<>();
            data.add(resumeIntention.getIndustryName());
            mIndustryTagLayout.setAdapter(new TagAdapter<String>(data) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View tv = LayoutInflater.from(activityContext).inflate(R.layout.resume_checked_tag, null);
                    TextView tagTv = (RTextView) tv.findViewById(R.id.resume_checked_tag);
                    tagTv.setText(s);
                    return tagTv;
                }
            });
            // Clearing the industry also clears the ability tags, the same as picking a new
            // industry in `onActivityResult`, so abilities never outlive the choice they belong
            // to.
            mIndustryTagLayout.setOnTagClickListener((view, position, parent) -> {
                resumeIntention.setIndustryId(0);
                resumeIntention.setIndustryName("");
                resumeIntention.getAbilityTagList().clear();
                refreshTags();
                return false;
            });
        } else {
            mIndustryTagLayout.setVisibility(View.GONE);
            mIndustryEditTv.setCompoundDrawables(addIcon, null, null, null);
            mIndustryEditTv.setText("添加");
        }

        //职位
        if (!StringUtils2.isEmpty(resumeIntention.getPositionName())) {
            mStationTagLayout.setVisibility(View.VISIBLE);
            mStationEditTv.setCompoundDrawables(editIcon, null, null, null);
            mStationEditTv.setText("修改");
            List<String> data = new ArrayList<>();
            data.add(resumeIntention.getPositionName());
            mStationTagLayout.setAdapter(new TagAdapter<String>(data) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View tv = LayoutInflater.from(activityContext).inflate(R.layout.resume_checked_tag, null);
                    TextView tagTv = (RTextView) tv.findViewById(R.id.resume_checked_tag);
                    tagTv.setText(s);
                    return tagTv;
                }
            });
            // Clearing the position sets its id to null, which `saveIntention` checks for. It also
            // drops the ability tags, since those are tied to the position.
            mStationTagLayout.setOnTagClickListener((view, position, parent) -> {
                resumeIntention.setPositionId(null);
                resumeIntention.setPositionName("");
                resumeIntention.getAbilityTagList().clear();
                refreshTags();
                return false;
            });
        } else {
            mStationTagLayout.setVisibility(View.GONE);
            mStationEditTv.setCompoundDrawables(addIcon, null, null, null);
            mStationEditTv.setText("添加");
        }

        //城市
        if (!StringUtils2.isEmpty(resumeIntention.getCityName())) {
            mCityTagLayout.setVisibility(View.VISIBLE);
            mCityEditTv.setCompoundDrawables(editIcon, null, null, null);
            mCityEditTv.setText("修改");
            List<String> data = new ArrayList<>();
            data.add(resumeIntention.getCityName());
            mCityTagLayout.setAdapter(new TagAdapter<String>(data) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View tv = LayoutInflater.from(activityContext).inflate(R.layout.resume_checked_tag, null);
                    TextView tagTv = (RTextView) tv.findViewById(R.id.resume_checked_tag);
                    tagTv.setText(s);
                    return tagTv;
                }
            });
            // City and salary can be cleared on their own; they do not touch the ability list.
            mCityTagLayout.setOnTagClickListener((view, position, parent) -> {
                resumeIntention.setCityId(null);
                resumeIntention.setCityName("");
                refreshTags();
                return false;
            });
        } else {
            mCityTagLayout.setVisibility(View.GONE);
            mCityEditTv.setCompoundDrawables(addIcon, null, null, null);
            mCityEditTv.setText("添加");
        }

        //薪资
        if (!StringUtils2.isEmpty(resumeIntention.getSalaryRange())) {
            mSalaryTagLayout.setVisibility(View.VISIBLE);
            mSalaryEditTv.setCompoundDrawables(editIcon, null, null, null);
            mSalaryEditTv.setText("修改");
            List<String> data = new ArrayList<>();
            data.add(resumeIntention.getSalaryRange());
            mSalaryTagLayout.setAdapter(new TagAdapter<String>(data) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View tv = LayoutInflater.from(activityContext).inflate(R.layout.resume_checked_tag, null);
                    TextView tagTv = (RTextView) tv.findViewById(R.id.resume_checked_tag);
                    tagTv.setText(s);
                    return tagTv;
                }
            });
            // A null salary id makes `saveIntention` ask for the salary again, and the empty range
            // hides this row.
            mSalaryTagLayout.setOnTagClickListener((view, position, parent) -> {
                resumeIntention.setSalaryId(null);
                resumeIntention.setSalaryRange("");
                refreshTags();
                return false;
            });
        } else {
            mSalaryTagLayout.setVisibility(View.GONE);
            mSalaryEditTv.setCompoundDrawables(addIcon, null, null, null);
            mSalaryEditTv.setText("添加");
        }

        //个人能力
        if (resumeIntention.getAbilityTagList() != null && resumeIntention.getAbilityTagList().size() > 0) {
            // The ability row stays visible with any number of tags. The button switches to "edit"
            // only from 5 tags up; below that it keeps offering "add".
            mAbilityTagLayout.setVisibility(View.VISIBLE);
            if (resumeIntention.getAbilityTagList().size() >= 5) {
                mAbilityEditTv.setCompoundDrawables(editIcon, null, null, null);
                mAbilityEditTv.setText("修改");
            } else {
                mAbilityEditTv.setCompoundDrawables(addIcon, null, null, null);
                mAbilityEditTv.setText("添加");
            }
            // This is the model's own list, not a copy, so removing from it in the click handler
            // changes the model directly.
            List<IntentionTagInfo> data = resumeIntention.getAbilityTagList();
            mAbilityTagLayout.setAdapter(new TagAdapter<IntentionTagInfo>(data) {

                @Override
                public View getView(FlowLayout parent, int position, IntentionTagInfo s) {
                    View tv = LayoutInflater.from(activityContext).inflate(R.layout.resume_checked_tag, null);
                    TextView tagTv = (RTextView) tv.findViewById(R.id.resume_checked_tag);
                    tagTv.setText(s.getPositionName());
                    return tagTv;
                }
            });
            // Looks up the clicked tag by id and removes the first entry with that id. The loop
            // breaks right after removing, so the list is never changed while the iteration
            // continues.
            mAbilityTagLayout.setOnTagClickListener(((view, position, parent) -> {
                for (IntentionTagInfo tagInfo : data) {
                    if (tagInfo.getId() == data.get(position).getId()) {
                        resumeIntention.getAbilityTagList().remove(tagInfo);
                        break;
                    }
                }
                refreshTags();
                return false;
            }));
        } else {
            mAbilityTagLayout.setVisibility(View.GONE);
            mAbilityEditTv.setCompoundDrawables(addIcon, null, null, null);
            mAbilityEditTv.setText("添加");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the model unchanged. Each branch below reads its own extra keys
        // and ends with `refreshTags`.
        if (resultCode != Activity.RESULT_OK) return;
        SearchFilterTag searchFilterTag;
        switch (requestCode) {
            //行业
            case industryRequestCode:
                if (data != null) {
                    // A new industry invalidates the chosen abilities, so the ability list is
                    // cleared when present.
                    searchFilterTag = (SearchFilterTag) data.getSerializableExtra("selectIndustry");
                    resumeIntention.setIndustryId(searchFilterTag.getId());
                    resumeIntention.setIndustryName(searchFilterTag.getName());
                    if (resumeIntention.getAbilityTagList() != null) {
                        resumeIntention.getAbilityTagList().clear();
                    }
                    refreshTags();
                }
                break;
            //职位
            case positionRequestCode:
                if (data != null) {
                    PositionListBean.ListBean.ListBeanX listBeanX = (PositionListBean.ListBean.ListBeanX) data.getSerializableExtra("selectPosition");
                    // The position id is stored both as pid and as `positionId`. The parent code
                    // becomes `positionCode`, which gates the ability screen.
                    resumeIntention.setPid(listBeanX.getPositionId());
                    resumeIntention.setPositionId(listBeanX.getPositionId());
                    resumeIntention.setPositionName(listBeanX.getPositionName());
                    resumeIntention.setPositionCode(listBeanX.getPositionParentCode());
                    if (resumeIntention.getAbilityTagList() != null) {
                        resumeIntention.getAbilityTagList().clear();
                    }
                    refreshTags();
                }
                break;
            //能力
            case abilityRequestCode:
                // Results are applied only when the model already has a middle list. That list is
                // emptied first, so the returned selection replaces the old one rather than being
                // appended to it.
                if (resumeIntention.getPositionWantMiddleList() != null) {
                    resumeIntention.getPositionWantMiddleList().clear();
                    // An empty or missing selection redraws and returns early. This leaves the
                    // abilities empty, and `saveIntention` will then ask for them.
                    List<PositionListBean> positionList = (List<PositionListBean>) data.getSerializableExtra("abilityList");
                    if (positionList == null || positionList.size() <= 0) {
                        refreshTags();
                        return;
                    }
                    // Each returned `PositionListBean` becomes a tag holding just its position id
                    // and name.
                    for (PositionListBean positionListBean : positionList) {
                        IntentionTagInfo intentionTagInfo = new IntentionTagInfo();
                        intentionTagInfo.setPositionId(positionListBean.getPositionId());
                        intentionTagInfo.setPositionName(positionListBean.getPositionName());
                        resumeIntention.getPositionWantMiddleList().add(intentionTagInfo);
                    }
                    refreshTags();
                }
                break;
            //城市
            case cityRequestCode:
                // Both the province and the city extra are read from the same result. The city
                // supplies `cityId` and `cityName`, and the province supplies `provinceId` and
                // `provinceName`.
                if (data != null) {
                    ProvinceAndCityBean provinceBean = (ProvinceAndCityBean) data.getSerializableExtra("province");
                    ProvinceAndCityBean.ListBean cityListBean = (ProvinceAndCityBean.ListBean) data.getSerializableExtra("city");
                    // Ids are stored as decimal strings, and onResumeSaved later parses cityId back
                    // with Integer.parseInt.
                    resumeIntention.setCityId(cityListBean.getId() + "");
                    resumeIntention.setCityName(cityListBean.getAreaName());
                    resumeIntention.setProvinceId(provinceBean.getId() + "");
                    resumeIntention.setProvinceName(provinceBean.getAreaName());
                    refreshTags();
                }
                break;

        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners are wired before the model is read. Their lambdas only touch `resumeIntention`
        // when clicked, so this order is safe.
        initListeners();

        // `setCompoundDrawables` draws a drawable using its current bounds. Giving each icon its
        // intrinsic minimum size here is what makes it appear in `refreshTags`.
        editIcon = getDrawable(R.mipmap.icon_intention_edit);
        editIcon.setBounds(0, 0, editIcon.getMinimumWidth(), editIcon.getMinimumHeight());//给上下左右都规定长度
        addIcon = getDrawable(R.mipmap.icon_blue_circle_add);
        addIcon.setBounds(0, 0, addIcon.getMinimumWidth(), addIcon.getMinimumHeight());
        resumeIntention = (ResumeIntentionInfo) getIntent().getSerializableExtra("resumeIntention");
        isSingleTag = getIntent().getBooleanExtra("isSingleTag", false);
        entrance = getIntent().getStringExtra("entrance");
        // The load service wraps the scroll view. From the error state it shows after a failed
        // load, a reload tap asks the presenter for the resume again.
        loadService = LoadSir.getDefault().register(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadResume(AppHelper.getUserId());
            }
        });
        // In single-tag mode the form stays hidden behind the loading state until `showResumeInfo`
        // or `onResumeInfoFailed` arrives.
        if (isSingleTag) {
            loadService.showCallback(LoadingCallback.class);
            scrollView.setVisibility(View.GONE);
            mSaveTv.setVisibility(View.GONE);
            presenter.loadResume(AppHelper.getUserId());
        } else {
            loadService.showSuccess();
            scrollView.setVisibility(View.VISIBLE);
            mSaveTv.setVisibility(View.VISIBLE);
            //resumeIntention 为空表示新建求职期望
            if (resumeIntention == null) {
                // A missing intention starts a new, empty one. The delete button is hidden because
                // there is no record to delete yet.
                isNew = true;
                resumeIntention = new ResumeIntentionInfo();
                edit_intention_delete.setVisibility(View.GONE);
            }
            refreshTags();
        }
    }

    @Override
    public ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    @Override
    public void onResumeInfoFailed(String message, int status) {
        // A failed load swaps in the error state, whose reload listener retries through the
        // presenter.
        showToast(message);
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onResumeSaved(String message) {
        showToast("保存成功");
        // The saved city becomes the stored selected city. `saveIntention` only sends when
        // `cityId` is non-null, so the parse sees the string set by the city picker or by the
        // loaded intention.
        PrefsStore.getInstance().setSelectCityName(resumeIntention.getCityName());
        PrefsStore.getInstance().setSelectCityId(Integer.parseInt(resumeIntention.getCityId()));
        // Posts a refresh event so other screens can reload the resume, then closes this screen.
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onExperienceDeleted(String message) {
        // Deletion uses the same refresh event and close as saving, but with a different toast.
        ToastUtils.showShort("删除成功");
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeBean) {
        // Reveals the form that single-tag mode kept hidden, then repeats the new-intention
        // handling from `initData` on the loaded value.
        loadService.showSuccess();
        scrollView.setVisibility(View.VISIBLE);
        mSaveTv.setVisibility(View.VISIBLE);
        // The intention built from the launching intent's extra is discarded here in favour of the
        // one inside the loaded resume.
        resumeIntention = resumeBean.getResumeWants();
        //resumeIntention 为空表示新建求职期望
        if (resumeIntention == null) {
            isNew = true;
            resumeIntention = new ResumeIntentionInfo();
            edit_intention_delete.setVisibility(View.GONE);
        }
        refreshTags();
    }

    @Override
    public void showImageUpload(ImageUploadBean imageUploadBean) {
        // The remaining `ResumeView` callbacks pass this activity and their arguments straight to
        // `ResumeViewHelper`.
        ResumeViewHelper.showImageUpload(this, imageUploadBean);
    }

    @Override
    public void showCertificates(List<ResumeCertificateInfo> resumeCertificateList) {
        ResumeViewHelper.refreshItems(this, resumeCertificateList);
    }

    @Override
    public void showIntentions(List<ResumeIntentionInfo> resumeIntentionList) {
        ResumeViewHelper.showItems(this, resumeIntentionList);
    }

    @Override
    public void showPositions(List<PositionListBean> positionList) {
        ResumeViewHelper.hideItems(this, positionList);
    }

    @Override
    public void onIntentionsFailed(String message, int status) {
        ResumeViewHelper.onIntentionsFailed(this, message, status);
    }

    @Override
    public void onImageUploadFailed(String message, int status) {
        ResumeViewHelper.onImageUploadFailed(this, message, status);
    }

    @Override
    public void showError(String message, int status) {
        ResumeViewHelper.showError(this, message, status);
    }

    /**
     * Shows the delete-failed toast.
     */
    @Override
    public void onDeleteExperienceFailed(String message, int status) {
        showToast("删除失败,请重试...");
    }

    @Override
    public void showNotice(final String notice, final int status) {
        // Shows the notice text after a "save failed" prefix, ignoring the status code.
        showToast("保存失败:" + notice);
    }

    @Override
    public void onSaveResumeFailed(String message, int status) {
        ResumeViewHelper.onSaveResumeFailed(this, message, status);
    }
}
