/*
 * Connects the twenty-four view fields of JobDetailFragment to the views with matching ids under
 * the fragment's root view, and clears them again in unbind. There is no one-argument constructor
 * as the activity binding has, so the caller must pass the inflated root view. Every id must exist
 * in that view with the stated type, or construction fails. unbind nulls the same twenty-four
 * fields and may be called only once.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JobDetailFragment_ViewBinding implements Unbinder {
    /**
     * Target of the binding: set by the constructor and cleared by unbind, which uses null here to
     * detect a second call.
     */
    public JobDetailFragment fragment;

    /**
     * Must run on the UI thread and before the fragment reads any of these fields; a missing id or
     * a view of another type makes findRequiredViewAsType throw, with the field name in the
     * message.
     */
    @UiThread
    public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
        this.fragment = target;

        // Views for the job itself: name, salary, description and the two tag layouts, followed by
        // the remaining item_detail views above the company card.
        this.fragment.detailNameTv = Utils.findRequiredViewAsType(source, R.id.item_detail_name, "field 'detailNameTv'", TextView.class);
        this.fragment.detailSalaryTv = Utils.findRequiredViewAsType(source, R.id.item_detail_salary, "field 'detailSalaryTv'", TextView.class);
        this.fragment.detailDescTv = Utils.findRequiredViewAsType(source, R.id.item_detail_desc, "field 'detailDescTv'", TextView.class);
        this.fragment.detailTagLayout = Utils.findRequiredViewAsType(source, R.id.item_detail_tags, "field 'detailTagLayout'", TagFlowLayout.class);
        this.fragment.jobdutyTagLayout = Utils.findRequiredViewAsType(source, R.id.item_jobduty_tags, "field 'jobdutyTagLayout'", TagFlowLayout.class);
        this.fragment.detailIconImg = Utils.findRequiredViewAsType(source, R.id.item_detail_icon, "field 'detailIconImg'", CircleImageView.class);
        this.fragment.detailCompanyTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company, "field 'detailCompanyTv'", TextView.class);
        this.fragment.detailDutyTv = Utils.findRequiredViewAsType(source, R.id.item_detail_duty, "field 'detailDutyTv'", TextView.class);
        this.fragment.detailAllTv = Utils.findRequiredViewAsType(source, R.id.item_detail_all, "field 'detailAllTv'", TextView.class);
        // Views under the company card, from the card itself down to its map image.
        this.fragment.companyLayout = Utils.findRequiredViewAsType(source, R.id.item_detail_company_layout, "field 'companyLayout'", CardView.class);
        this.fragment.companyLogoImg = Utils.findRequiredViewAsType(source, R.id.item_detail_company_logo, "field 'companyLogoImg'", CircleImageView.class);
        this.fragment.companyNameTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_name, "field 'companyNameTv'", TextView.class);
        this.fragment.companyDescTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_desc, "field 'companyDescTv'", TextView.class);
        this.fragment.companyUrlTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_url, "field 'companyUrlTv'", TextView.class);
        this.fragment.companyAddressTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_address, "field 'companyAddressTv'", TextView.class);
        this.fragment.companyDistanceTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_distance, "field 'companyDistanceTv'", TextView.class);
        this.fragment.companyLocationTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_location, "field 'companyLocationTv'", TextView.class);
        this.fragment.companyMapImg = Utils.findRequiredViewAsType(source, R.id.item_detail_company_map, "field 'companyMapImg'", ImageView.class);
        // Remaining views: the recommendation list, the views bound to item_detail_contact and
        // item_detail_send, the course text and the search area.
        this.fragment.recommendRv = Utils.findRequiredViewAsType(source, R.id.item_detail_position_recommend, "field 'recommendRv'", RecyclerView.class);
        this.fragment.contactTv = Utils.findRequiredViewAsType(source, R.id.item_detail_contact, "field 'contactTv'", TextView.class);
        this.fragment.sendResumeTv = Utils.findRequiredViewAsType(source, R.id.item_detail_send, "field 'sendResumeTv'", TextView.class);
        this.fragment.tv_recommend_position = Utils.findRequiredViewAsType(source, R.id.tv_recommend_position, "field 'tv_recommend_position'", TextView.class);
        this.fragment.item_jobduty_course = Utils.findRequiredViewAsType(source, R.id.item_jobduty_course, "field 'item_jobduty_course'", TextView.class);
        this.fragment.ll_job_search = Utils.findRequiredViewAsType(source, R.id.ll_job_search, "field 'll_job_search'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read and cleared before any field is touched, so a second call throws
        // instead of working on a fragment that was already released.
        JobDetailFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Nulls each field set in the constructor, in the same order, so the fragment holds no
        // views after unbind; any field added to the constructor needs a matching line here.
        target.detailNameTv = null;
        target.detailSalaryTv = null;
        target.detailDescTv = null;
        target.detailTagLayout = null;
        target.jobdutyTagLayout=null;
        target.detailIconImg = null;
        target.detailCompanyTv = null;
        target.detailDutyTv = null;
        target.detailAllTv = null;
        target.companyLayout = null;
        target.companyLogoImg = null;
        target.companyNameTv = null;
        target.companyDescTv = null;
        target.companyUrlTv = null;
        target.companyAddressTv = null;
        target.companyDistanceTv = null;
        target.companyLocationTv = null;
        target.companyMapImg = null;
        target.recommendRv = null;
        target.contactTv = null;
        target.sendResumeTv = null;
        target.tv_recommend_position = null;
        target.item_jobduty_course  = null;
        target.ll_job_search = null;
    }
}
