/*
 * Shows a combo purchase screen: a 3-column grid of combos, horizontal lists of courses, books and
 * papers, and a paged list of comments for the chosen combo. Every part except the comments lives
 * in one header view, which is inflated once and added to the comment RecyclerView, so most fields
 * stay null until getHeadView() has run. Tapping a combo stores its position in
 * selectedComboIndex, updates the buy button, shows its package contents (cached per combo id) and
 * reloads comments from page 1. Comment pages come in through the adapter's load-more callback,
 * and responses for a combo that is no longer selected are ignored. Share and open both need a
 * selection; open also needs a login, creates an order and then opens the confirm screen.
 */
package com.aldelia.eduol.feature.user;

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

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.lxj.xpopup.XPopup;

/**
 * 速过-套餐
 */
public class FastCrossActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The only view set by FastCrossActivity_ViewBinding. It holds the comments, and through
     * headView it also holds every other list on the screen.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView rvComment;

    /**
     * This field and those below it up to tvOpen are looked up from headView in getHeadView(), so
     * they are null until that method has run.
     */
    public RecyclerView rvCombo;
    public RecyclerView rvCourse;
    public RecyclerView rvBook;
    public RecyclerView rvPaper;
    public LinearLayout llCourse;
    public LinearLayout llBook;
    public LinearLayout llPaper;
    public LinearLayout llCommentTop;
    public ImageView ivBack;
    public RTextView rtvShare;
    public ImageView ivUserPic;
    public TextView tvUserName;
    public TextView tvHint;
    public TextView tvLogin;
    public TextView tvCommentCount;
    public TextView tvScore;
    public RatingBar ratingBar;
    public TextView tvOpen;

    public FastCrossComboAdapter comboAdapter;
    public FastCrossCourseAdapter courseAdapter;
    public FastCrossBookAdapter bookAdapter;
    public FastCrossPaperAdapter paperAdapter;
    public ComboCommentAdapter commentAdapter;
    /**
     * Holds only the page most recently received, not the whole comment list shown by the adapter.
     */
    public List<ComboCommentRsBean.VBean.CommentListBean.RowsBean> comments;
    public View headView;

    /**
     * Package contents keyed by combo id. loadPackage adds an entry only on a status "1" response,
     * so a failed fetch is tried again the next time that combo is selected.
     */
    public Map<Integer, PackageRsBean.VBean> packageCache = new HashMap<>();
    /**
     * Adapter position of the selected combo, or -1 when none is selected. Share and open check
     * for -1, and the comment and price code index the combo adapter with it.
     */
    public int selectedComboIndex = -1;
    /**
     * True when the next comment response should replace the list; false when it should be
     * appended as a load-more page.
     */
    public boolean isFirstPage = true;
    /**
     * 1-based comment page. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_cross;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Java evaluates getCommentAdapter() before its argument, so the comment list is set up
        // first and the header is inflated next. The header has to exist before the three calls
        // below, because they use views and RecyclerViews that live inside it.
        getCommentAdapter().addHeaderView(getHeadView());
        getCommentAdapter().openLoadAnimation(new AdapterAnimation());
        showUserInfo();
        loadCombos();
        loadHotCourseAndBooks();
    }

    private View getHeadView() {
        // The header is inflated only once. Every view field and click listener it provides is
        // wired here, so later calls return the same instance.
        if (headView == null) {
            // No parent is passed because the adapter attaches the view as a header.
            headView = LayoutInflater.from(activityContext).inflate(R.layout.layout_head_fast_cross, null);
            rtvShare = headView.findViewById(R.id.rtv_share);
            ivBack = headView.findViewById(R.id.iv_back);
            ivUserPic = headView.findViewById(R.id.iv_user_pic);
            tvUserName = headView.findViewById(R.id.tv_user_name);
            tvHint = headView.findViewById(R.id.tv_hint);
            tvLogin = headView.findViewById(R.id.tv_login);
            rvCombo = headView.findViewById(R.id.rv_combo);
            rvCourse = headView.findViewById(R.id.rv_course);
            rvBook = headView.findViewById(R.id.rv_book);
            rvPaper = headView.findViewById(R.id.rv_paper);
            llCourse = headView.findViewById(R.id.ll_course);
            llBook = headView.findViewById(R.id.ll_book);
            llPaper = headView.findViewById(R.id.ll_paper);
            llCommentTop = headView.findViewById(R.id.ll_comment_top);
            tvCommentCount = headView.findViewById(R.id.tv_comment_count);
            tvScore = headView.findViewById(R.id.tv_score);
            ratingBar = headView.findViewById(R.id.rb_score);
            tvOpen = headView.findViewById(R.id.tv_open);
            ivBack.setOnClickListener(this);
            rtvShare.setOnClickListener(this);
            tvLogin.setOnClickListener(this);
            tvOpen.setOnClickListener(this);

        }
        return headView;
    }

    /**
     * Created lazily on first use. It needs rvBook, so getHeadView() must have run first. Both the
     * hot-items load and showPackage fill the same adapter.
     */
    private FastCrossBookAdapter getBookAdapter() {
        if (bookAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false);
            rvBook.setLayoutManager(layoutManager);
            rvBook.setHasFixedSize(true);
            // Nested scrolling is turned off so that vertical scrolling goes to the outer comment
            // list that contains this header.
            rvBook.setNestedScrollingEnabled(false);
            bookAdapter = new FastCrossBookAdapter(null);
            bookAdapter.bindToRecyclerView(rvBook);
            bookAdapter.setOnItemClickListener((adapter, view, position) -> {
                startActivity(new Intent(activityContext, BookDetailsActivity.class)
                        .putExtra("BOOK_ID", bookAdapter.getItem(position).getId()));
            });
        }
        return bookAdapter;
    }

    private FastCrossPaperAdapter getPaperAdapter() {
        if (paperAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false);
            rvPaper.setLayoutManager(layoutManager);
            rvPaper.setHasFixedSize(true);
            rvPaper.setNestedScrollingEnabled(false);
            paperAdapter = new FastCrossPaperAdapter(null);
            paperAdapter.bindToRecyclerView(rvPaper);
            paperAdapter.setOnItemClickListener((adapter, view, position) -> {

            });
        }
        return paperAdapter;
    }

    /**
     * Works like getBookAdapter. A click passes the course id and its province id to
     * CourseDetailsActivity.
     */
    private FastCrossCourseAdapter getCourseAdapter() {
        if (courseAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false);
            rvCourse.setLayoutManager(layoutManager);
            rvCourse.setHasFixedSize(true);
            rvCourse.setNestedScrollingEnabled(false);
            courseAdapter = new FastCrossCourseAdapter(null);
            courseAdapter.bindToRecyclerView(rvCourse);
            courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(activityContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", courseAdapter.getItem(position).getId());
                intent.putExtra("PROVINCE_ID", courseAdapter.getItem(position).getProvinceId());
                startActivity(intent);
            });
        }
        return courseAdapter;
    }

    private ComboCommentAdapter getCommentAdapter() {
        if (commentAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false);
            rvComment.setLayoutManager(layoutManager);
            commentAdapter = new ComboCommentAdapter(null);
            commentAdapter.bindToRecyclerView(rvComment);
            // Asks for the next page when two items remain before the end of the list, instead of
            // waiting for the last item.
            commentAdapter.setPreLoadNumber(2);
            // A load-more switches to append mode and moves to the next page before the request,
            // then loads comments for whichever combo is selected at that moment.
            commentAdapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                page++;
                loadComments(comboAdapter.getItem(selectedComboIndex).getId());
            }, rvComment);
            commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.ll_like:
                        if (!AppHelper.ensureLoggedIn(activityContext)) {

                        }
                        break;
                }
            });
        }
        return commentAdapter;
    }

    /**
     * Asks for page 1 with 10 combos. Only status "1" fills the grid. Other statuses and errors
     * leave it empty, and errors are only printed.
     */
    private void loadCombos() {
        RetrofitHelper.getUserService().getComboList(1, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(comboListRsBean -> {
                    switch (comboListRsBean.getS()) {
                        case "1":
                            getComboAdapter().setNewData(comboListRsBean.getV().getRows());
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private FastCrossComboAdapter getComboAdapter() {
        if (comboAdapter == null) {
            // Three columns, vertical grid. Scrolling is left to the outer comment list, as with
            // the other header lists.
            GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 3, RecyclerView.VERTICAL, false);
            rvCombo.setLayoutManager(layoutManager);
            rvCombo.setHasFixedSize(true);
            rvCombo.setNestedScrollingEnabled(false);
            comboAdapter = new FastCrossComboAdapter(null);
            comboAdapter.bindToRecyclerView(rvCombo);
            comboAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the combo that is already selected does nothing, so its package and
                // comments are not fetched again.
                if (selectedComboIndex == position) {
                    return;
                }
                // The first selection recolours the share button to the theme colour, showing it
                // now has a combo to act on.
                if (selectedComboIndex == -1) {
                    rtvShare.setTextColorNormal(getResources().getColor(R.color.themeColor));
                    rtvShare.setBorderColorNormal(getResources().getColor(R.color.themeColor));
                }
                // For example, if combo 0 is selected and combo 2 is tapped: item 0 is marked
                // unselected and redrawn, item 2 is marked selected, and selectedComboIndex
                // becomes 2.
                if (selectedComboIndex != -1) {
                    comboAdapter.getItem(selectedComboIndex).setSelected(false);
                    comboAdapter.notifyItemChanged(selectedComboIndex);
                }
                comboAdapter.getItem(position).setSelected(true);
                comboAdapter.notifyItemChanged(position);
                // Must be set before the three calls below, because each of them reads the
                // selected combo through selectedComboIndex.
                selectedComboIndex = position;
                updateBuyButton();
                loadPackage(comboAdapter.getItem(selectedComboIndex).getId());
                reloadComments();
            });
        }
        return comboAdapter;
    }


    /**
     * Requests page `page` with 10 comments for comboId. isFirstPage decides whether the result
     * replaces the list or is appended to it.
     */
    public void loadComments(int comboId) {
        RetrofitHelper.getUserService().getComboCommentList(comboId, UserManager.getInstance().getUserId(), page, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(commentRsBean -> {
                    // Drops a response for a combo that is no longer selected. For example, page 2
                    // of combo A is in flight, the user taps combo B, and A's late response is
                    // ignored.
                    if (comboId != getComboAdapter().getItem(selectedComboIndex).getId()) {
                        return;
                    }
                    switch (commentRsBean.getS()) {
                        case "1":
                            comments = commentRsBean.getV().getCommentList().getRows();
                            showCommentSummary(commentRsBean);
                            // On a first page that has rows, disableLoadMoreIfNotFullPage stops
                            // load-more when the rows do not fill the screen. An empty first page
                            // clears the list and ends loading.
                            if (isFirstPage) {
                                if (comments.size() == 0) {
                                    getCommentAdapter().setNewData(null);
                                    getCommentAdapter().loadMoreEnd();
                                } else {
                                    getCommentAdapter().setNewData(comments);
                                    getCommentAdapter().loadMoreComplete();
                                    getCommentAdapter().disableLoadMoreIfNotFullPage();

                                }
                            } else {
                                // An empty later page means there are no more comments, so loading
                                // is marked as finished.
                                if (comments.size() > 0) {
                                    getCommentAdapter().addData(comments);
                                    getCommentAdapter().loadMoreComplete();
                                } else {
                                    getCommentAdapter().loadMoreEnd();
                                }
                            }
                            break;
                        // Any status other than "1" ends loading, so the adapter stops asking for
                        // more pages.
                        default:
                            getCommentAdapter().loadMoreEnd();
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Only a failed load-more for the current combo is rolled back. The page
                    // number goes back down so a retry asks for the same page. A failed first page
                    // leaves the list as it was.
                    if (comboId == getComboAdapter().getItem(selectedComboIndex).getId() && !isFirstPage) {
                        page--;
                        getCommentAdapter().loadMoreFail();
                    }
                });
    }

    /**
     * Runs only for first pages, so load-more pages never change the header summary.
     */
    private void showCommentSummary(ComboCommentRsBean commentRsBean) {
        if (isFirstPage) {
            llCommentTop.setVisibility(View.VISIBLE);
            int total = commentRsBean.getV().getCommentList().getTotal();
            // When the first page is empty the summary shows zeros, whatever total reports.
            if (comments.size() > 0) {
                tvScore.setText(commentRsBean.getV().getAvgScore() + "");
                tvCommentCount.setText("有" + total + "人评价");
                // The rating bar gets the average truncated to an int. For example, 4.7 shows
                // "4.7" as text and 4 on the bar.
                ratingBar.setSelectedNumber((int) commentRsBean.getV().getAvgScore());
            } else {
                tvScore.setText("0.0");
                tvCommentCount.setText("有0人评价");
                ratingBar.setSelectedNumber(0);
            }
        }
    }

    /**
     * Fetches hot items for the current user and major. Each of the three sections is shown only
     * when its list is present and not empty, and hidden otherwise. Status other than "1" changes
     * nothing.
     */
    private void loadHotCourseAndBooks() {
        RetrofitHelper.getUserService().getHotCourseAndBooks(UserManager.getInstance().getUserId(), UserManager.getInstance().getMajor().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(hotCourseRsBean -> {
                    switch (hotCourseRsBean.getS()) {
                        case "1":
                            // Writes to the same adapters that showPackage uses, so whichever
                            // response is applied last decides what the course, book and paper
                            // lists show.
                            if (hotCourseRsBean.getV() != null && hotCourseRsBean.getV().getHotItems() != null && !hotCourseRsBean.getV().getHotItems().isEmpty()) {
                                llCourse.setVisibility(View.VISIBLE);
                                getCourseAdapter().setNewData(hotCourseRsBean.getV().getHotItems());
                            } else {
                                llCourse.setVisibility(View.GONE);
                            }
                            if (hotCourseRsBean.getV() != null && hotCourseRsBean.getV().getHotBooks() != null && !hotCourseRsBean.getV().getHotBooks().isEmpty()) {
                                llBook.setVisibility(View.VISIBLE);
                                getBookAdapter().setNewData(hotCourseRsBean.getV().getHotBooks());
                            } else {
                                llBook.setVisibility(View.GONE);
                            }
                            if (hotCourseRsBean.getV() != null && hotCourseRsBean.getV().getHotPapers() != null && !hotCourseRsBean.getV().getHotPapers().isEmpty()) {
                                llPaper.setVisibility(View.VISIBLE);
                                getPaperAdapter().setNewData(hotCourseRsBean.getV().getHotPapers());
                            } else {
                                llPaper.setVisibility(View.GONE);
                            }
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Shows cached contents without a request when the combo was already fetched. Otherwise it
     * fetches, caches and shows them.
     */
    private void loadPackage(int comboId) {
        if (packageCache.get(comboId) != null) {
            showPackage(packageCache.get(comboId));
            return;
        }
        RetrofitHelper.getUserService().getPackage(comboId, UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(packageRsBean -> {
                    switch (packageRsBean.getS()) {
                        case "1":
                            packageCache.put(comboId, packageRsBean.getV());
                            showPackage(packageRsBean.getV());
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }


    /**
     * Applies the same rule as loadHotCourseAndBooks to each list: a non-empty list fills its
     * adapter and shows its section, while a null or empty list hides it. Books come from
     * getAioBookList().
     */
    private void showPackage(PackageRsBean.VBean vBean) {
        List<PackageBean.ItemsListBean> itemsList = vBean.getPackageX().getItemsList();
        List<PackageBean.BookListBean> bookList = vBean.getPackageX().getAioBookList();
        List<PackageBean.PaperListBean> paperList = vBean.getPackageX().getPaperList();
        if (itemsList != null && !itemsList.isEmpty()) {
            llCourse.setVisibility(View.VISIBLE);
            getCourseAdapter().setNewData(itemsList);
        } else {
            llCourse.setVisibility(View.GONE);
        }
        if (bookList != null && !bookList.isEmpty()) {
            llBook.setVisibility(View.VISIBLE);
            getBookAdapter().setNewData(bookList);
        } else {
            llBook.setVisibility(View.GONE);
        }
        if (paperList != null && !paperList.isEmpty()) {
            llPaper.setVisibility(View.VISIBLE);
            getPaperAdapter().setNewData(paperList);
        } else {
            llPaper.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when user info exists. Without it, the hint, login and avatar views stay as the
     * layout defines them.
     */
    private void showUserInfo() {
        UserRsBean userRsBean = UserManager.getInstance().getUserInfo();
        if (userRsBean != null) {
            tvHint.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            AppHelper.loadCircleImage(activityContext, ivUserPic, userRsBean.getV().getPhotoUrl());
            tvUserName.setText(userRsBean.getV().getNickName());
        }
    }

    private void updateBuyButton() {
        // For example, a combo whose getPriceYuan() returns 199 gives "立即开通(¥199)".
        tvOpen.setText("立即开通(¥" + getComboAdapter().getItem(selectedComboIndex).getPriceYuan() + ")");
    }

    /**
     * Returns to first-page mode at page 1 so the response replaces comments from the previous
     * combo instead of being appended to them.
     */
    private void reloadComments() {
        isFirstPage = true;
        page = 1;
        loadComments(comboAdapter.getItem(selectedComboIndex).getId());
    }

    /**
     * Builds the share popup around the selected combo. The caller must have checked that a combo
     * is selected.
     */
    private void showShareDialog() {
        new XPopup.Builder(activityContext)
                .asCustom(new ShareComboPop(activityContext, getComboAdapter().getItem(selectedComboIndex)))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rtv_share:
                if (selectedComboIndex == -1) {
                    ToastUtils.showShort("请选择一个套餐");
                    return;
                }
                showShareDialog();
                break;
            case R.id.tv_login:
                AppHelper.ensureLoginAndOpen(activityContext);
                break;
            case R.id.tv_open:
                // Opening needs both a selection and a login. The button is disabled before the
                // request so repeated taps do not start more orders. createOrder enables it again
                // on every outcome.
                if (selectedComboIndex == -1) {
                    ToastUtils.showShort("请选择一个套餐");
                    return;
                }
                if (AppHelper.ensureLoggedIn(activityContext)) {
                    tvOpen.setEnabled(false);
                    createOrder(getComboAdapter().getItem(selectedComboIndex).getId());
                }
                break;
        }
    }

    /**
     * Creates an order from the user id, combo id and default city id. The combo passed on as DATA
     * is read through selectedComboIndex when the response arrives, not when the request is sent.
     */
    private void createOrder(int comboId) {
        RetrofitHelper.getPayService().generateOrder(UserManager.getInstance().getUserId(), comboId, UserManager.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(generateOrderRsBean -> {
                    switch (generateOrderRsBean.getS()) {
                        case "1":
                            Intent intent = new Intent(activityContext, ConfirmOrderActivity.class);
                            intent.putExtra("DATA", getComboAdapter().getItem(selectedComboIndex));
                            intent.putExtra("DATA1", generateOrderRsBean.getV());
                            startActivity(intent);
                            break;
                        default:
                            ToastUtils.showShort("订单生成失败");
                            break;
                    }
                    // Runs after both the success and the failure status, so the button is usable
                    // again whether or not the confirm screen opened.
                    tvOpen.setEnabled(true);
                }, throwable -> {
                    tvOpen.setEnabled(true);
                    ToastUtils.showShort("订单生成失败");
                    throwable.printStackTrace();
                });
    }
}
