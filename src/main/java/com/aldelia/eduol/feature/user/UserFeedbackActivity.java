/*
 * Collects a feedback category, a text description and optional pictures or a video, then posts
 * them to the server. initData fills the type grid and the picture grid, whose adapters their
 * getters create on first use. selectedType and selectedMedia are state shared by the click
 * handlers, the picker result in onActivityResult and the submit chain, which all read or replace
 * them. Submitting goes through checkAndSubmit. Text alone is posted directly; otherwise the
 * pictures are uploaded one at a time, or the first item is uploaded as a video. The returned URLs
 * go into the body that postFeedback completes and sends.
 */
package com.aldelia.eduol.feature.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.UserFeedbackTypeLocalBean;
import com.aldelia.eduol.data.model.community.MyLocalMediaBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.ruffian.library.RTextView;

import app.community.adapter.PostTopicAdapter;
import app.ui.adapter2.UserFeedbackTypeAdapter;
import app.util.AppHelper;
import app.util.GlideImageLoader;
import app.util.UserManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public class UserFeedbackActivity extends BaseActivity {

    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.rv_pic)
    public RecyclerView rvPic;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.rl_video)
    public RelativeLayout rlVideo;
    @BindView(R.id.rtv_post)
    public RTextView rtvPost;

    public UserFeedbackTypeAdapter typeAdapter;
    /**
     * Backing list of the picture grid: item type 1 wraps a picked LocalMedia, item type 2 is the
     * "+" tile with null media.
     */
    public List<MyLocalMediaBean> picList = new ArrayList<>();
    /**
     * Picker result, replaced wholesale in onActivityResult. Its indices match the picture grid's
     * positions because the "+" tile is only ever appended after the media items.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public PostTopicAdapter picAdapter;
    /**
     * A position in the type list, not a type code. 4 is the row ("5", 功能与意见) that initTypeData
     * adds already checked, so this index and the grid agree before any tap.
     */
    public int selectedType = 4;
    public RequestOptions requestOptions;
    /**
     * Comma-terminated picture URLs built up by uploadPicture and trimmed in submitWithPicture.
     */
    public String coverUrl;
    /**
     * Set in initConfig. It picks getAndroidQToPath for the video upload and Uri loading for the
     * video cover.
     */
    public boolean isAndroidQ;

    /**
     * Lazily creates the three-column type grid, binds it to rvType and installs single-choice
     * selection. Later calls return the same adapter.
     */
    private UserFeedbackTypeAdapter getTypeAdapter() {
        if (typeAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 3,
                    RecyclerView.VERTICAL, false);
            rvType.setLayoutManager(layoutManager);
            rvType.setNestedScrollingEnabled(false);

            //  类型列表适配器
            typeAdapter = new UserFeedbackTypeAdapter(null);
            typeAdapter.bindToRecyclerView(rvType);

            //  点击事件
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the row that is already selected does nothing, so it can never be
                // unchecked.
                if (selectedType == position) {
                    return;
                }
                if (selectedType != -1) {
                    //  取消上次选中的
                    UserFeedbackTypeLocalBean lastSelected = typeAdapter.getItem(selectedType);
                    lastSelected.setCheck(false);
                    typeAdapter.notifyItemChanged(selectedType);
                }

                //  选中现在的
                UserFeedbackTypeLocalBean typeSelected = typeAdapter.getItem(position);
                typeSelected.setCheck(true);
                typeAdapter.notifyItemChanged(position);
                // Remembering the position lets the next tap uncheck this row and lets submit read
                // its type code.
                selectedType = position;
            });
        }
        return typeAdapter;
    }

    /**
     * Lazily creates the three-column picture grid. A tap on the "+" tile opens the picker and a
     * tap on a media item previews it; a child click removes an item.
     */
    private PostTopicAdapter getPicAdapter() {
        if (picAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 3,
                    GridLayoutManager.VERTICAL, false);
            rvPic.setLayoutManager(layoutManager);
            rvPic.setNestedScrollingEnabled(false);

            //  图片列表适配器
            picAdapter = new PostTopicAdapter(null);
            picAdapter.bindToRecyclerView(rvPic);

            //  点击事件
            picAdapter.setOnItemClickListener((adapter, view, position) -> {
                MyLocalMediaBean currentBean = picAdapter.getData().get(position);
                // Item type 2 is the "+" tile.
                if (currentBean.getItemType() == 2) {
                    //  + 按钮-打开选择器
                    boolean readPermission = androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    boolean writePermission = androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    // Both storage permissions are needed. Otherwise AppHelper asks for them and
                    // opens the selector in its callback.
                    if (readPermission && writePermission) {
                        openPictureSelector();

                    } else {
                        AppHelper.showRequestPermission(activityContext,
                                "教师伴想获取您的存储权限,为您提供打开相册功能", () -> openPictureSelector());
                    }

                } else {
                    //  预览
                    previewMedia(position);
                }
            });

            //  点击事件
            picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // With 9 media the grid has no "+" tile, because onActivityResult adds it only
                // below 9. So after a removal the tile is appended again. Below 9 the tile is
                // already last, and the same position removes the matching entry from
                // selectedMedia.
                if (selectedMedia.size() == 9) {
                    picAdapter.remove(position);
                    selectedMedia.remove(position);
                    picAdapter.addData(new MyLocalMediaBean(2, null));

                } else {
                    //  删除
                    picAdapter.remove(position);
                    selectedMedia.remove(position);
                }
            });
        }
        return picAdapter;
    }

    private void initConfig() {
        //  Android 10 沙盒机制
        isAndroidQ = SdkVersionUtils.checkedAndroid_Q();

        //  图片配置
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * The first argument is the type code later sent as "state". "其他" carries "0" and sits last,
     * so codes don't equal positions: position 5 sends "0".
     */
    private void initTypeData() {
        //  类型数据填入
        List<UserFeedbackTypeLocalBean> data = new ArrayList<>();
        data.add(new UserFeedbackTypeLocalBean("1", "支付问题", false));
        data.add(new UserFeedbackTypeLocalBean("2", "账号问题", false));
        data.add(new UserFeedbackTypeLocalBean("3", "页面优化", false));
        data.add(new UserFeedbackTypeLocalBean("4", "课程质量", false));
        data.add(new UserFeedbackTypeLocalBean("5", "功能与意见", true));
        data.add(new UserFeedbackTypeLocalBean("0", "其他", false));
        getTypeAdapter().setNewData(data);

        //  图片数据填入
        MyLocalMediaBean mediaBean = new MyLocalMediaBean(2, null);
        picList.add(mediaBean);
        getPicAdapter().setNewData(picList);
    }

    /**
     * Passing selectedMedia pre-checks what is already chosen. The picker allows 1 to 9 images or
     * videos and compresses its output.
     */
    private void openPictureSelector() {
        //  请求码 188，结果在 onActivityResult 中处理
        PictureSelector.create(UserFeedbackActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideImageLoader.getInstance())
                .isCamera(true)
                .maxSelectNum(9)
                .minSelectNum(1)
                .compress(true)
                .minimumCompressSize(50)
                .videoMaxSecond(15)
                .recordVideoSecond(15)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTypeData();
        initConfig();
    }

    /**
     * 判断类型、内容输入
     */
    private void checkAndSubmit() {
        // The submit is rejected while no type position is recorded.
        if (selectedType == -1) {
            ToastUtils.showShort("请选择意见类型提交");
            return;
        }

        // Content must be non-empty before any upload starts.
        if (!etContent.getText().toString().isEmpty()) {

            //  提交数据
            submitFeedback();

        } else {
            ToastUtils.showShort("请填写反馈内容");
        }
    }

    //  ----------------------------------提交到服务器相关----------------------------

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        if (selectedMedia.isEmpty()) {
            //  只有内容
            submitTextOnly();

        } else {
            //  有文件-判断文件类型        视频-图片-纯文本
            uploadAttachment();
        }
    }

    /**
     * 有附件-图片或者视频-上传附件
     */
    private void uploadAttachment() {
        // The first item's category decides how the whole batch is sent. 2 is the video case, as
        // in previewMedia.
        int mediaType = getMediaType(selectedMedia.get(0));
        if (mediaType != 2) {
            //  图片
            uploadPictures();

        } else {
            //  视频
            uploadVideo();
        }
    }

    /**
     * 只有文本
     */
    private void submitTextOnly() {
        Map<String, Object> body = new HashMap<>();
        body.put("errorType", "2");
        body.put("errorContent", etContent.getText().toString().trim());
        // "state" is the type code of the selected row, not its position.
        body.put("state", getTypeAdapter().getItem(selectedType).getType());

        //  提交
        postFeedback(body);
    }

    /**
     * 含有图片的情况下反馈
     */
    private void submitWithPicture() {
        Map<String, Object> body = new HashMap<>();
        body.put("errorType", "2");
        body.put("errorContent", etContent.getText().toString().trim());
        body.put("state", getTypeAdapter().getItem(selectedType).getType());

        // A worked example: "a.jpg,b.jpg," has length 12, so substring(0, 11) gives "a.jpg,b.jpg",
        // which is then URL-encoded.
        if (!TextUtils.isEmpty(coverUrl)) {
            int endIndex = coverUrl.length() - 1;
            body.put("errorIconUrl", EncodeUtils.urlEncode(coverUrl.substring(0, endIndex)));
        }

        //  提交
        postFeedback(body);
    }

    /**
     * 图片上传到服务器
     */
    private void uploadPictures() {
        // Resets the list so URLs from an earlier, failed run are not sent again.
        coverUrl = "";

        //  显示上传的动效
        showLoadingMessage("图片上传中");
        uploadPicture(0);
    }

    /**
     * Uploads the picture at index and on success recurses with index + 1, so the uploads run
     * strictly one after another. For 3 pictures it uploads indices 0, 1 and 2, then calls
     * submitWithPicture. Any failure stops the chain, hides the loading view and leaves coverUrl
     * partial.
     */
    private void uploadPicture(int index) {
        Map<String, RequestBody> map = new HashMap<>();
        // The compressed file is sent when the picker produced one, otherwise the original path.
        String path = selectedMedia.get(index).isCompressed() ? selectedMedia.get(index).getCompressPath() : selectedMedia.get(index).getPath();

        //  转换为file
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The map key splices a filename after the part name "myFile", so the part's header
        // carries both.
        map.put("myFile\";filename=\"" + file.getName(), requestBody);

        //  上传文件
        RetrofitHelper.getSuggestionPicService()
                .uploadSuggestionPictures(map)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    try {
                        coverUrl += resp.getV().getBigImageUrl() + ","; // submitWithPicture drops the separator
                        // Only after the last picture does the feedback itself get posted.
                        if (index + 1 < selectedMedia.size()) {
                            uploadPicture(index + 1);
                        } else {
                            submitWithPicture();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                        ToastUtils.showShort("上传图片失败，请重试");
                    }

                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("上传图片失败，请重试");
                });
    }

    /**
     * 有视频的情况先上传
     */
    private void uploadVideo() {
        Map<String, RequestBody> map = new HashMap<>();
        // Only the first selected item is uploaded as the video.
        String path = isAndroidQ ? selectedMedia.get(0).getAndroidQToPath() : selectedMedia.get(0).getPath();

        //  转换为file
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        map.put("file\";filename=\"" + file.getName(), requestBody);

        //  显示上传的动效
        showLoadingMessage("视频上传中");

        //  上传文件
        RetrofitHelper.getSuggestionVideoService()
                .uploadSuggestionVideo(map)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    try {
                        //  返回视频路径
                        submitWithVideo(resp.getV());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("上传视频失败，请重试");
                });
    }

    /**
     * 含有视频的情况下反馈
     */
    private void submitWithVideo(String targetUrl) {
        Map<String, Object> body = new HashMap<>();
        body.put("errorType", "2");
        body.put("ErrorVideoUrl", EncodeUtils.urlEncode(targetUrl));
        body.put("errorContent", etContent.getText().toString().trim());
        body.put("state", getTypeAdapter().getItem(selectedType).getType());

        //  提交
        postFeedback(body);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    /**
     * Handles the picker result: it rebuilds the picture grid or switches to the single video
     * cover view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188 is the request code given to forResult in openPictureSelector.
            if (requestCode == 188) {
                //  选择之后图片数据
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // picList is cleared before the result is rebuilt into it.
                picList.clear();
                if (selectedMedia.isEmpty()) {
                    return;
                }

                //  视频和图片展示分开
                LocalMedia localMedia = selectedMedia.get(0);
                String path;
                // The first item decides the display mode for the whole selection.
                if (getMediaType(localMedia) != 2) {
                    //  图片
                    rvPic.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);

                    //  图片列表
                    for (LocalMedia media : selectedMedia) {
                        MyLocalMediaBean item = new MyLocalMediaBean(1, media);
                        picList.add(item);
                    }
                    // The "+" tile is added only below the picker's limit of 9.
                    if (selectedMedia.size() < 9) {
                        picList.add(new MyLocalMediaBean(2, null));
                    }

                    //  填充
                    getPicAdapter().setNewData(picList);

                } else {
                    //  视频
                    rvPic.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);

                    //  封面
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        path = localMedia.getCutPath();

                    } else {
                        path = localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed()) ?
                                localMedia.getCompressPath() : localMedia.getPath();
                    }

                    //  加载视频封面
                    Glide.with(activityContext).load(isAndroidQ && !localMedia.isCut() &&
                            !localMedia.isCompressed() ? Uri.parse(path) : path)
                            .apply(requestOptions)
                            .into(ivCover);
                }
            }
        }
    }

    @OnClick({R.id.iv_delete, R.id.rtv_post})
    public void onViewClicked(View view) {
        // AppHelper.isDoubleClick is a second guard on top of the binding's debounced listener.
        if (AppHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                //  删除视频或者图片
                selectedMedia.clear();
                rvPic.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                picList.clear();
                picList.add(new MyLocalMediaBean(2, null));
                getPicAdapter().setNewData(picList);
                break;

            case R.id.rtv_post:
                //  发表
                checkAndSubmit();
                break;
        }
    }

    /**
     * Returns the picker library's category code for the MIME type. This class treats 2 as video
     * and 3 as audio.
     */
    private int getMediaType(LocalMedia localMedia) {
        return PictureMimeType.isPictureType(localMedia.getMimeType());
    }

    private void previewMedia(int position) {
        LocalMedia localMedia = selectedMedia.get(position);
        // Video and audio open external players. Anything else opens the image previewer at
        // position over the whole selection.
        switch (PictureMimeType.isPictureType(localMedia.getMimeType())) {
            case 2:
                //  预览视频
                PictureSelector.create(UserFeedbackActivity.this)
                        .externalPictureVideo(localMedia.getPath());
                break;

            case 3:
                PictureSelector.create(UserFeedbackActivity.this)
                        .externalPictureAudio(localMedia.getPath());
                break;

            default:
                //  预览图片
                PictureSelector.create(UserFeedbackActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .loadImageEngine(GlideImageLoader.getInstance())
                        .openExternalPreview(position, selectedMedia);
                break;
        }
    }

    /**
     * Adds the account, device model, app version and fixed source fields to body, then posts it.
     */
    private void postFeedback(Map<String, Object> body) {
        // The version stays empty if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo pkg = activityContext.getPackageManager().getPackageInfo("com.aldelia.eduol", 0);
            versionName = pkg.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        body.put("Phone", UserManager.getInstance().getUserInfo().getV().getAccount());
        body.put("operatingSystem", "android");
        body.put("operatingModel", android.os.Build.MODEL);
        body.put("portType", "1");
        body.put("versionNumber", versionName);
        body.put("source", "9");
        body.put("sourceType", "3");

        showLoadingMessage("提交中");
        //  提交数据
        RetrofitHelper.getUserService()
                .postSuggestion(body)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    hideLoading();
                    // Status "1" closes the screen. The server's message is toasted for every
                    // response.
                    switch (resp.getS()) {
                        case "1":
                            finish();
                            break;
                    }
                    ToastUtils.showShort(resp.getMsg());

                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("提交失败，请重试");
                });
    }

}
