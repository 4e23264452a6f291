/*
 * Channel fragment whose list header shows a banner, a scrolling notice and two image buttons.
 * getHeaderView inflates the header once, wires the clicks and starts two loads: the inherited
 * banner load and a button-info request keyed by the default city's id. A successful response
 * fills identifiedInfo and the notice text. Clicks then open a post, course or web page chosen by
 * a config type, or start the group action. newInstance sets the channel and its id string, which
 * getChannelId returns.
 */
package app.counsel.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.counsel.IdentifiedButtonRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.message.BaseMessageFragment;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.widget.MarqueeTextView;

import app.util.AppHelper;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class IdentifiedFragment extends BaseMessageFragment implements View.OnClickListener {
    public ChannelRsBean.VBean channel2 = null;
    public String channelId2 = null;

    public View headerView;
    public MarqueeTextView noticeView;
    public IdentifiedButtonRsBean.VBean identifiedInfo;

    @Override
    public String getChannelId() {
        return channelId2;
    }

    @Override
    public View getHeaderView() {
        // The header is built once and cached, so later calls reuse it and do not repeat the
        // listeners or the requests. banner is the inherited field that loadBanner fills, so it is
        // assigned before loadBanner runs.
        if (headerView == null) {
            headerView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_identified, null);
            banner = headerView.findViewById(R.id.banner);
            noticeView = headerView.findViewById(R.id.tv_notice);
            noticeView.setOnClickListener(this::onClick);
            noticeView.setMarqueeRepeatLimit(9999999);
            headerView.findViewById(R.id.iv_query).setOnClickListener(this::onClick);
            headerView.findViewById(R.id.iv_group).setOnClickListener(this::onClick);
            loadBanner();
            loadButtonInfo();
        }
        return headerView;
    }

    /**
     * The request goes through bindToLifecycle and delivers on the main thread, where the views
     * can be touched. Only status "1" is handled. Any other status leaves identifiedInfo null, so
     * every header click stays ignored, and request errors are only printed.
     */
    private void loadButtonInfo() {
        RetrofitHelper.getCounselService().getIdentifiedButtonInfo(UserManager.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(identifiedButtonRsBean -> {
                    String s = identifiedButtonRsBean.getS();
                    switch (s) {
                        // "1" marks a successful response
                        case "1":
                            identifiedInfo = identifiedButtonRsBean.getV();
                            noticeView.setText(identifiedInfo.getNotice().getName());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onClick(View view) {
        // A quick repeat tap is dropped. Until the button info arrives every click is ignored, the
        // group button included.
        if (AppHelper.isDoubleClick()) return;
        if (identifiedInfo == null) return;
        switch (view.getId()) {
            case R.id.tv_notice:
                openDetails(identifiedInfo.getNotice().getConfig(), identifiedInfo.getNotice().getConfigType());
                break;
            case R.id.iv_group:
                AppHelper.launchWechatJumpThird();
                break;
            case R.id.iv_query:
                openDetails(identifiedInfo.getScore().getConfig(), identifiedInfo.getScore().getConfigType());
                break;
        }
    }

    /**
     * Example: type 3 with config "12" opens CourseDetailsActivity with COURSE_ID 12 and the
     * default city's id as PROVINCE_ID. Types 1 and 2 open the same posts screen and differ only
     * in ITEM_TYPE. Any other type starts PostsDetailsActivity with no extras, and a non-numeric
     * config for types 1 to 3 throws NumberFormatException.
     */
    private void openDetails(String config, int type) {
        Intent intent = new Intent(appContext, PostsDetailsActivity.class);
        switch (type) {
            case 1:
                intent.putExtra("POSTS_ID", Integer.parseInt(config));
                intent.putExtra("ITEM_TYPE", 1);
                break;
            case 2:
                intent.putExtra("POSTS_ID", Integer.parseInt(config));
                intent.putExtra("ITEM_TYPE", 2);
                break;
            case 3:
                intent = new Intent(appContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", Integer.parseInt(config));
                intent.putExtra("PROVINCE_ID", UserManager.getInstance().getDefaultCity().getId());
                break;
            case 4:
                intent = new Intent(appContext, CommonWebActivity.class);
                intent.putExtra("DATA", config);
                break;
        }
        startActivity(intent);
    }

    /**
     * channel2 must not be null because its id is read at once; an id of 7 is stored as "7".
     */
    public static Fragment newInstance(ChannelRsBean.VBean channel2) {
        IdentifiedFragment fragment = new IdentifiedFragment();
        fragment.channel2 = channel2;
        fragment.channelId2 = String.valueOf(channel2.getId());
        return fragment;
    }
}
