/*
 * Shows one book's details. The book id from the launching Intent drives a single user-service
 * request, and a status of "1" hands the payload to showBookDetails, which fills the cover, the
 * names, an HTML description in the web view and two lists. The web view is set up in initData
 * before the id is read, so its settings are in place before any description is loaded. Each list
 * gets its RecyclerView setup lazily from its getter when the first data arrives, and later
 * results replace rows rather than append them. Course rows open CourseDetailsActivity, and the
 * share control and both open controls go to the VIP page.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.model.user.BookRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.widget.PostDetailsWebView;
import com.blankj.utilcode.util.ToastUtils;
import com.ruffian.library.RTextView;

import app.ui.adapter2.BookComboAdapter;
import app.ui.adapter2.BookCourseAdapter;
import app.util.AppHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_author)
    public TextView tvAuthor;
    @BindView(R.id.tv_combo_name)
    public TextView tvComboName;
    @BindView(R.id.rv_combo)
    public RecyclerView rvCombo;
    @BindView(R.id.rtv_open)
    public RTextView rtvOpen;
    @BindView(R.id.rv_course)
    public RecyclerView rvCourse;
    @BindView(R.id.webView)
    public PostDetailsWebView webView;

    /**
     * Read from the "BOOK_ID" extra; it is -1 when the extra is absent, and that value is still
     * sent in the request.
     */
    public int bookId;

    public BookComboAdapter comboAdapter;
    public BookCourseAdapter courseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_details;
    }

    // 请求书籍详情
    private void loadBookDetails() {
        // Runs on the io scheduler and delivers on the main thread. bindToLifecycle ties the request
        // to this screen, so a late result does not touch released views.
        RetrofitHelper.getUserService()
                .getBookDetails(bookId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // Only a status of "1" shows data; any other status is dropped with no
                    // message, which leaves the screen unfilled.
                    switch (rsBean.getS()) {
                        case "1":
                            showBookDetails(rsBean.getV());
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("加载失败，请稍后重试");
                });
    }

    /**
     * Creates and configures the adapter on the first call only, so the layout manager and click
     * listener are attached once; later calls return the same instance.
     */
    private BookComboAdapter getComboAdapter() {
        if (comboAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            rvCombo.setLayoutManager(layoutManager);
            rvCombo.setHasFixedSize(true);
            rvCombo.setNestedScrollingEnabled(false);
            // Starts with no data; rows arrive through setNewData in showBookDetails.
            comboAdapter = new BookComboAdapter(null);
            comboAdapter.bindToRecyclerView(rvCombo);
            comboAdapter.setOnItemClickListener((adapter, view, position) -> {

            });
        }
        return comboAdapter;
    }

    private BookCourseAdapter getCourseAdapter() {
        if (courseAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
            rvCourse.setLayoutManager(layoutManager);
            rvCourse.setHasFixedSize(true);
            rvCourse.setNestedScrollingEnabled(false);
            courseAdapter = new BookCourseAdapter(null);
            courseAdapter.bindToRecyclerView(rvCourse);
            // Each row passes its course id and province id to the detail screen; position indexes
            // the adapter's current data.
            courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(activityContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", courseAdapter.getItem(position).getId());
                intent.putExtra("PROVINCE_ID", courseAdapter.getItem(position).getProvinceId());
                startActivity(intent);
            });
        }
        return courseAdapter;
    }

    /**
     * 读取书籍id
     */
    private void readBookId() {
        // The request starts right after the field is set, because loadBookDetails reads bookId.
        bookId = getIntent().getIntExtra("BOOK_ID", -1);
        loadBookDetails();
    }

    private void initWebView() {
        // 初始化WebView
        webView = (PostDetailsWebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Passing true also removes the disk-cached files, not only the in-memory cache.
        webView.clearCache(true);
        // 设置WebView的参数
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebChromeClient和WebViewClient
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);    //自适应屏幕
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);  //允许无需用户手势播放媒体
    }

    @OnClick({R.id.iv_share, R.id.rtv_open, R.id.iv_open})
    public void onViewClicked(View view) {
        // A rapid second tap is ignored before any branch runs.
        if (AppHelper.isDoubleClick()) return;
        // All three controls open the same VIP page.
        switch (view.getId()) {
            case R.id.iv_share:
                AppHelper.openVipPage(activityContext);
                break;
            case R.id.iv_open:
                AppHelper.openVipPage(activityContext);
                break;
            case R.id.rtv_open:
                AppHelper.openVipPage(activityContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Web view settings are applied before the request starts, so a description is never
        // loaded into an unconfigured view.
        initWebView();
        readBookId();
    }

    private void showBookDetails(BookRsBean.VBean v) {
        // The cover uses only the first photo, and its relative url is joined to a fixed host;
        // with no photos the cover view is left untouched.
        if (!AppHelper.isEmptyList(v.getBook().getShopProductPhotoList()))
            AppHelper.loadImageDefault(activityContext, "http://s1.s.cdn.example/" + v.getBook().getShopProductPhotoList().get(0).getUrl(), ivCover);
        tvName.setText(v.getBook().getName());
        tvComboName.setText(v.getPackageX().getName());
        if (!TextUtils.isEmpty(v.getBook().getProductDescription())) {
            // Injects an inline style into every "<img" tag so images are capped at the view
            // width, e.g. <img src="a.png"> becomes <img style="...max-width:100%;" src="a.png">.
            String html = v.getBook().getProductDescription().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
            // A null base URL means relative links in the description are not resolved against any
            // site; with an empty description the view keeps whatever it showed before.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // setNewData replaces the list contents, so a repeated result does not append duplicates.
        getComboAdapter().setNewData(v.getPackageX().getAioBookList());
        getCourseAdapter().setNewData(v.getCourseList());
    }
}
