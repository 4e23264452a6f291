/*
 * Shows a screen where the user picks one combo from a three-column grid. It then shows that
 * combo's courses, books and papers, lists its comments page by page, and lets the user share it
 * or start an order for it. Everything except the comments is built into one header view, inflated
 * once and attached to the comment adapter, so all the sections scroll together inside the comment
 * RecyclerView. selectedIndex is the shared state: the grid's click handler sets it, and sharing,
 * ordering, the price label, package loading and comment paging all read the combo at that
 * position. Comment paging runs on pageNo and firstPage; reloadComments resets them and the
 * load-more callback advances them.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.data.model.user.ComboCommentRsBean;
import com.aldelia.eduol.data.model.user.PackageRsBean;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.feature.user.BookDetailsActivity;
import com.aldelia.eduol.feature.user.ConfirmOrderActivity;
import com.aldelia.eduol.feature.user.ShareComboPop;
import com.aldelia.eduol.widget.RatingBar;
import com.ruffian.library.RTextView;

import app.ui.adapter2.ComboCommentAdapter;
import app.ui.adapter2.FastCrossBookAdapter;
import app.ui.adapter2.FastCrossComboAdapter;
import app.ui.adapter2.FastCrossCourseAdapter;
import app.ui.adapter2.FastCrossPaperAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import app.widget.AdapterAnimation;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.lxj.xpopup.XPopup;

/**
 * The activity is its own click listener; getHeaderView registers it on the back, share, login and
 * open buttons, and onClick dispatches on the view id.
 */
public class FastCrossActivity extends BaseActivity implements View.OnClickListener {

    public TextView commentCountView, tvScore, userNameView, hintView, loginView;
    public LinearLayout commentTopLayout, courseLayout, bookLayout, paperLayout;
    public ImageView backButton, userPicView;
    public RTextView shareButton;//分享
    public RatingBar ratingBar;
    public TextView openButton;
    public View headerView;
    public RecyclerView comboList, courseList, bookList, paperList;
    public FastCrossComboAdapter comboAdapter;
    public ComboCommentAdapter commentAdapter;
    public FastCrossCourseAdapter courseAdapter;
    public FastCrossBookAdapter bookAdapter;
    public FastCrossPaperAdapter paperAdapter;
    /**
     * Position of the selected combo in the combo adapter, or -1 until the first tap. Share and
     * open refuse to act while it is -1, and every comment request reads the combo at this
     * position.
     */
    public int selectedIndex = -1;
    /**
     * True while the current comment request should replace the list; false for load-more requests
     * that append. It also decides whether the score summary is redrawn and whether a failed
     * request rolls pageNo back.
     */
    public boolean firstPage = true;//是否第一页评论
    /**
     * 1-based comment page sent to the server. The load-more listener increments it before
     * loading, and a failed append decrements it, so the next attempt asks for the same page
     * again.
     */
    public int pageNo = 1;
    /**
     * Holds only the rows of the latest comment response, not the whole list shown;
     * showCommentSummary checks its size.
     */
    public List<ComboCommentRsBean.VBean.CommentListBean.RowsBean> comments;
    /**
     * Package details keyed by combo id. An entry is stored only on a successful response, so a
     * failed request is tried again the next time that combo is selected.
     */
    public Map<Integer, PackageRsBean.VBean> packageCache = new HashMap<>();

    /**
     * The only view bound through FastCrossActivity_ViewBinding; every other view comes from the
     * inflated header.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView rvComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_cross;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. The comment adapter binds rvComment first, and the header is
        // inflated and attached next. Only then do showUserInfo and the loaders touch header
        // fields such as hintView and comboList, which stay null until getHeaderView runs.
        commentAdapter = getCommentAdapter();
        commentAdapter.addHeaderView(getHeaderView());//添加头部
        commentAdapter.openLoadAnimation(new AdapterAnimation());
        showUserInfo();
        loadCombos();
        loadHotCoursesAndBooks();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rtv_share:
                if (selectedIndex == -1) {
                    ToastUtils.showShort("请选择一个套餐");
                    return;
                }
                showShareDialog();
                break;
            case R.id.tv_login:
                AppHelper.ensureLoginAndOpen(activityContext);
                break;
            case R.id.tv_open:
                if (selectedIndex == -1) {
                    ToastUtils.showShort("请选择一个套餐");
                    return;
                }
                // If ensureLoggedIn returns false, the handler stops here, before the button is
                // disabled.
                if(!AppHelper.ensureLoggedIn(activityContext)){
                    return;
                }
                // Disabled to block repeat taps while the order request runs; generateOrder2
                // enables it again on success, on an error code and on a thrown error.
                openButton.setEnabled(false);
                generateOrder2(getComboAdapter().getItem(selectedIndex).getId());
                break;
        }
    }

    /**
     * Inflates the header only on the first call and returns the cached view afterwards. It looks
     * up all the header views once and wires the four clickable ones to onClick.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(activityContext).inflate(R.layout.layout_head_fast_cross, null);
            shareButton = headerView.findViewById(R.id.rtv_share);
            backButton = headerView.findViewById(R.id.iv_back);
            userPicView = headerView.findViewById(R.id.iv_user_pic);
            userNameView = headerView.findViewById(R.id.tv_user_name);
            hintView = headerView.findViewById(R.id.tv_hint);
            loginView = headerView.findViewById(R.id.tv_login);
            comboList = headerView.findViewById(R.id.rv_combo);
            courseList = headerView.findViewById(R.id.rv_course);
            bookList = headerView.findViewById(R.id.rv_book);
            paperList = headerView.findViewById(R.id.rv_paper);
            courseLayout = headerView.findViewById(R.id.ll_course);
            bookLayout = headerView.findViewById(R.id.ll_book);
            paperLayout = headerView.findViewById(R.id.ll_paper);
            commentTopLayout = headerView.findViewById(R.id.ll_comment_top);
            commentCountView = headerView.findViewById(R.id.tv_comment_count);
            tvScore = headerView.findViewById(R.id.tv_score);
            ratingBar = headerView.findViewById(R.id.rb_score);
            openButton = headerView.findViewById(R.id.tv_open);

            backButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            loginView.setOnClickListener(this);
            openButton.setOnClickListener(this);
        }
        return headerView;
    }

    /**
     * Sets up the combo grid on the first call. The click listener keeps exactly one item marked
     * selected. Example: tapping position 2 while 0 is selected unmarks and redraws item 0, marks
     * and redraws item 2, and sets selectedIndex to 2. It then refreshes the price label, the
     * package sections and the comments.
     */
    private FastCrossComboAdapter getComboAdapter() {
        if (comboAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 3, GridLayoutManager.VERTICAL, false);
            comboList.setLayoutManager(layoutManager);
            comboList.setHasFixedSize(true);
            comboList.setNestedScrollingEnabled(false);
            comboAdapter = new FastCrossComboAdapter(null);
            comboAdapter.bindToRecyclerView(comboList);
            comboAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the combo that is already selected does nothing, so no reload is made.
                if (selectedIndex == position) {
                    return;
                }
                // Only on the very first selection, the share button's text and border switch to
                // the theme colour.
                if (selectedIndex == -1) {
                    shareButton.setTextColorNormal(getResources().getColor(R.color.themeColor));
                    shareButton.setBorderColorNormal(getResources().getColor(R.color.themeColor));
                }
                if (selectedIndex != -1) {
                    comboAdapter.getItem(selectedIndex).setSelected(false);
                    comboAdapter.notifyItemChanged(selectedIndex);
                }
                comboAdapter.getItem(position).setSelected(true);
                comboAdapter.notifyItemChanged(position);
                selectedIndex = position;
                updatePriceText();
                //获取套餐信息
                loadPackage(comboAdapter.getItem(selectedIndex).getId());
                //加载评论
                reloadComments();
            });
        }
        return comboAdapter;
    }

    /**
     * Horizontal course list; tapping an item opens course details with that course's id and
     * province id.
     */
    private FastCrossCourseAdapter getCourseAdapter() {
        if (courseAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            courseList.setLayoutManager(layoutManager);
            courseList.setHasFixedSize(true);
            courseList.setNestedScrollingEnabled(false);
            courseAdapter = new FastCrossCourseAdapter(null);
            courseAdapter.bindToRecyclerView(courseList);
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
     * Horizontal book list; tapping an item opens book details with that book's id.
     */
    private FastCrossBookAdapter getBookAdapter() {
        if (bookAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            bookList.setLayoutManager(layoutManager);
            bookList.setHasFixedSize(true);
            bookList.setNestedScrollingEnabled(false);
            bookAdapter = new FastCrossBookAdapter(null);
            bookAdapter.bindToRecyclerView(bookList);
            bookAdapter.setOnItemClickListener((adapter, view, position) -> {
                startActivity(new Intent(activityContext, BookDetailsActivity.class)
                        .putExtra("BOOK_ID", bookAdapter.getItem(position).getId()));
            });
        }
        return bookAdapter;
    }

    private FastCrossPaperAdapter getPaperAdapter() {
        if (paperAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
            paperList.setLayoutManager(layoutManager);
            paperList.setHasFixedSize(true);
            paperList.setNestedScrollingEnabled(false);
            paperAdapter = new FastCrossPaperAdapter(null);
            paperAdapter.bindToRecyclerView(paperList);
            paperAdapter.setOnItemClickListener((adapter, view, position) -> {
                //todo 点击试卷
            });
        }
        return paperAdapter;
    }

    private ComboCommentAdapter getCommentAdapter() {
        if (commentAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false);
            rvComment.setLayoutManager(layoutManager);
            commentAdapter = new ComboCommentAdapter(null);
            commentAdapter.bindToRecyclerView(rvComment);
            // Load-more fires when two items remain before the end of the list.
            commentAdapter.setPreLoadNumber(2);
            // Moves to the next page and loads it for the selected combo; setting firstPage to
            // false makes loadComments append rather than replace.
            commentAdapter.setOnLoadMoreListener(() -> {
                firstPage = false;
                ++pageNo;
                loadComments(comboAdapter.getItem(selectedIndex).getId());
            }, rvComment);
            commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.ll_like:
                        //todo 点赞
                        if(!AppHelper.ensureLoggedIn(activityContext)){
                            return;
                        }
                        break;
                }
            });
        }
        return commentAdapter;
    }

    /**
     * Fills the combo grid only when the response code is "1"; any other code, or an error, leaves
     * the grid unchanged.
     */
    private void loadCombos() {
        RetrofitHelper.getUserService()
                .getComboList(1, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comboRsBean -> {
                    switch (comboRsBean.getS()) {
                        case "1"://加载数据成功
                            getComboAdapter().setNewData(comboRsBean.getV().getRows());
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Loads hot items for the current user and major. Each of the three sections is shown only
     * when its list is non-null and non-empty, and hidden otherwise. Selecting a combo later
     * replaces these lists through showPackage.
     */
    private void loadHotCoursesAndBooks() {
        RetrofitHelper.getUserService()
                .getHotCourseAndBooks(
                        UserManager.getInstance().getUserId(),
                        UserManager.getInstance().getMajor().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotCourseAndBooksRsBean -> {
                    switch (hotCourseAndBooksRsBean.getS()) {
                        case "1"://加载数据成功
                            if (hotCourseAndBooksRsBean.getV() != null &&
                                    hotCourseAndBooksRsBean.getV().getHotItems() != null &&
                                    !hotCourseAndBooksRsBean.getV().getHotItems().isEmpty()) {
                                courseLayout.setVisibility(View.VISIBLE);
                                getCourseAdapter().setNewData(hotCourseAndBooksRsBean.getV().getHotItems());

                            } else {
                                courseLayout.setVisibility(View.GONE);
                            }
                            if (hotCourseAndBooksRsBean.getV() != null &&
                                    hotCourseAndBooksRsBean.getV().getHotBooks() != null &&
                                    !hotCourseAndBooksRsBean.getV().getHotBooks().isEmpty()) {
                                bookLayout.setVisibility(View.VISIBLE);
                                getBookAdapter().setNewData(hotCourseAndBooksRsBean.getV().getHotBooks());
                            } else {
                                bookLayout.setVisibility(View.GONE);
                            }
                            if (hotCourseAndBooksRsBean.getV() != null &&
                                    hotCourseAndBooksRsBean.getV().getHotPapers() != null &&
                                    !hotCourseAndBooksRsBean.getV().getHotPapers().isEmpty()) {
                                paperLayout.setVisibility(View.VISIBLE);
                                getPaperAdapter().setNewData(hotCourseAndBooksRsBean.getV().getHotPapers());
                            } else {
                                paperLayout.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Only when a user record exists does the header show the hint, hide the login link, and fill
     * in the avatar and nickname. With no user, the header keeps its layout defaults.
     */
    private void showUserInfo() {
        UserRsBean userRsBean = UserManager.getInstance().getUserInfo();
        if (userRsBean != null) {
            hintView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            AppHelper.loadCircleImage(activityContext, userPicView, userRsBean.getV().getPhotoUrl());
            userNameView.setText(userRsBean.getV().getNickName());
        }
    }

    /**
     * 重新从第一页加载评论
     */
    private void reloadComments() {
        // Reset before loading so the response replaces the list and redraws the summary.
        firstPage = true;
        pageNo = 1;
        loadComments(comboAdapter.getItem(selectedIndex).getId());
    }

    /**
     * 加载评论
     */
    public void loadComments(int comboId) {
        // Requests page pageNo, with 10 as the page size argument, for the given combo and the
        // current user.
        RetrofitHelper.getUserService()
                .getComboCommentList(
                        comboId,
                        UserManager.getInstance().getUserId(),
                        pageNo,
                        10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comboCommentRsBean -> {
                    // Drops a response whose combo is no longer the one selected. Example: tap
                    // combo A, then B before A's comments arrive; A's comboId no longer matches
                    // B's id, so A's rows never reach the list.
                    if (comboId != getComboAdapter().getItem(selectedIndex).getId()) {
                        return;
                    }
                    switch (comboCommentRsBean.getS()) {
                        //加载数据成功
                        case "1":
                            comments = comboCommentRsBean.getV().getCommentList().getRows();
                            //显示标题
                            showCommentSummary(comboCommentRsBean);
                            // First page: an empty result clears the list and ends load-more.
                            // Otherwise the rows replace the data, and load-more is turned off if
                            // they don't fill the screen.
                            if (firstPage) {
                                if (comments.size() == 0) {
                                    getCommentAdapter().setNewData(null);
                                    getCommentAdapter().loadMoreEnd();
                                } else {
                                    getCommentAdapter().setNewData(comments);
                                    getCommentAdapter().loadMoreComplete();
                                    getCommentAdapter().disableLoadMoreIfNotFullPage();
                                }
                            } else {
                                // Later pages: non-empty rows are appended, and an empty page
                                // marks the end of the list.
                                if (comments.size() > 0) {
                                    getCommentAdapter().addData(comments);
                                    getCommentAdapter().loadMoreComplete();
                                } else {
                                    getCommentAdapter().loadMoreEnd();
                                }
                            }
                            break;
                        default:
                            // Any response code other than "1" ends load-more.
                            getCommentAdapter().loadMoreEnd();
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Only a failed append for the combo that is still selected undoes the page
                    // increment and shows the load-more failure state. A failed first page leaves
                    // the list as it was.
                    if (comboId == getComboAdapter().getItem(selectedIndex).getId() && !firstPage) {
                        --pageNo;
                        getCommentAdapter().loadMoreFail();
                    }
                });

    }

    /**
     * 显示评论信息
     */
    private void showCommentSummary(ComboCommentRsBean comboCommentRsBean) {
        // Redrawn only for first-page responses. The score text is the average, and the star count
        // is the average cut down to an int, so 4.7 shows 4 stars. If the first page has no rows,
        // the summary shows zeros whatever total the server returned.
        if (firstPage) {
            commentTopLayout.setVisibility(View.VISIBLE);
            int total = comboCommentRsBean.getV().getCommentList().getTotal();
            if (comments.size() > 0) {
                tvScore.setText("" + comboCommentRsBean.getV().getAvgScore());
                commentCountView.setText("有" + total + "人评价");
                ratingBar.setSelectedNumber((int) comboCommentRsBean.getV().getAvgScore());
            } else {
                tvScore.setText("0.0");
                commentCountView.setText("有0人评价");
                ratingBar.setSelectedNumber(0);
            }
        }
    }

    /**
     * Opens a share popup for the selected combo item.
     */
    private void showShareDialog() {
        new XPopup.Builder(activityContext)
                .asCustom(new ShareComboPop(activityContext, getComboAdapter().getItem(selectedIndex)))
                .show();
    }

    private void updatePriceText() {
        // The label carries the selected combo's price in yuan, so it is refreshed on every new
        // selection.
        openButton.setText("立即开通(¥" + (getComboAdapter().getItem(selectedIndex).getPriceYuan()) + ")");
    }

    /**
     * Creates an order with the user id, the combo id and the default city id. On code "1" it
     * opens order confirmation with the combo as DATA and the server's order data as DATA1; any
     * other code shows a failure toast.
     */
    private void generateOrder2(int comboId) {
        RetrofitHelper.getPayService()
        .generateOrder(UserManager.getInstance().getUserId(),
                comboId,
                UserManager.getInstance().getDefaultCity().getId())
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(generateOrderRsBean -> {
            switch (generateOrderRsBean.getS()) {
                case "1": {
                    Intent intent = new Intent(activityContext, ConfirmOrderActivity.class);
                    // Reads the combo at selectedIndex when the response arrives, not when the
                    // order was requested.
                    intent.putExtra("DATA", getComboAdapter().getItem(selectedIndex));
                    intent.putExtra("DATA1", generateOrderRsBean.getV());
                    startActivity(intent);
                    break;
                }
                default:
                    ToastUtils.showShort("订单生成失败");
                    break;
            }
            // Runs after either branch of the switch, so the button is usable again whatever code
            // came back.
            openButton.setEnabled(true);
        }, throwable -> {
            openButton.setEnabled(true);
            ToastUtils.showShort("订单生成失败");
            throwable.printStackTrace();
        });
    }

    /**
     * 获取套餐信息
     */
    private void loadPackage(int comboId) {
        // On a cache hit, the stored package is shown without a request.
        if (packageCache.get(comboId) != null) {
            showPackage(packageCache.get(comboId));
            return;
        }
        RetrofitHelper.getUserService()
                .getPackage(comboId, UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packageRsBean -> {
                    switch (packageRsBean.getS()) {
                        case "1"://加载数据成功
                            packageCache.put(comboId, packageRsBean.getV());
                            showPackage(packageRsBean.getV());
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 显示套餐信息
     */
    private void showPackage(PackageRsBean.VBean data) {
        // Replaces the hot lists with the package's own courses, books and papers. A section whose
        // list is null or empty is hidden, just as in loadHotCoursesAndBooks.
        List<PackageBean.ItemsListBean> courseList = data.getPackageX().getItemsList();
        List<PackageBean.BookListBean> bookList = data.getPackageX().getAioBookList();
        List<PackageBean.PaperListBean> paperList = data.getPackageX().getPaperList();
        //课程
        if (courseList != null && !courseList.isEmpty()) {
            courseLayout.setVisibility(View.VISIBLE);
            getCourseAdapter().setNewData(courseList);
        } else {
            courseLayout.setVisibility(View.GONE);
        }
        //图书
        if (bookList != null && !bookList.isEmpty()) {
            bookLayout.setVisibility(View.VISIBLE);
            getBookAdapter().setNewData(bookList);
        } else {
            bookLayout.setVisibility(View.GONE);
        }
        //试卷
        if (paperList != null && !paperList.isEmpty()) {
            paperLayout.setVisibility(View.VISIBLE);
            getPaperAdapter().setNewData(paperList);
        } else {
            paperLayout.setVisibility(View.GONE);
        }
    }

}
