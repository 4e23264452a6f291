/*
 * Lets a user write a community post made of a title, content, a tag chosen from a popup, and
 * either up to nine pictures or one video picked with PictureSelector. selectedMedia holds the
 * picker result. mediaItems holds the grid rows, where type 1 is a picked item and type 2 with
 * null media is the add tile. A video hides the grid and shows a thumbnail instead. Posting first
 * checks the inputs in onViewClicked. submit then either sends the post at once or uploads the
 * media first and passes the returned URLs into the post parameters. On success it posts
 * POST_SUCCESS on EventBus and finishes.
 */
package com.aldelia.eduol.feature.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.community.MyLocalMediaBean;
import com.aldelia.eduol.data.model.community.UploadPicturesRsBean;
import com.aldelia.eduol.data.model.community.UploadVideoRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.ruffian.library.RTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.community.adapter.PostTopicAdapter;
import app.util.GlideImageLoader;
import app.util.GsonUtils;
import app.util.AppHelper;
import app.util.UserManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import com.lxj.xpopup.XPopup;

public class PostTopicActivity extends BaseActivity {

    @BindView(R.id.tv_post_topic_cancel)
    public TextView tvPostTopicCancel;
    @BindView(R.id.et_post_topic_title)
    public EditText etPostTopicTitle;
    @BindView(R.id.et_post_topic_content)
    public EditText etPostTopicContent;
    @BindView(R.id.rtv_post_topic_post)
    public RTextView rtvPostTopicPost;
    @BindView(R.id.tv_post_topic_choice_tag)
    public TextView tvPostTopicChoiceTag;
    @BindView(R.id.rv_post_topic)
    public RecyclerView rvPostTopic;
    @BindView(R.id.rl_post_topic_video)
    public RelativeLayout rlPostTopicVideo;
    @BindView(R.id.iv_post_topic_video)
    public ImageView ivPostTopicVideo;
    @BindView(R.id.iv_post_topic_video_delete)
    public ImageView ivPostTopicVideoDelete;

    /**
     * Built on first use by ensureAdapter, which also sets up the grid and click listeners.
     */
    public PostTopicAdapter adapter;
    /**
     * Passed to the adapter through setNewData; when fewer than nine pictures are picked, it ends
     * with the add tile.
     */
    public List<MyLocalMediaBean> mediaItems = new ArrayList<>();
    /**
     * Replaced by each picker result and handed back to the picker as the preselection. For
     * picture rows, its indices match the grid positions that previewMedia and the delete handler
     * use.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Stays empty until a tag is chosen; the post button refuses to submit while it is empty.
     */
    public String moduleId = "";
    public RequestOptions glideOptions;
    /**
     * When set, the video upload reads the file from getAndroidQToPath instead of getPath.
     */
    public boolean useOriginalPath;
    /**
     * Filled by uploadPictures and read by postPictures. Cleared on every picture upload.
     */
    public List<String> mediaSizes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_topic;
    }

    /**
     * Uses the forum list cached in UserManager when it exists; otherwise it fetches the list
     * first, and loadHotForums then shows the picker.
     */
    private void showTagChoice() {
        if (UserManager.getInstance().getForumList() != null)
            showTagPicker();
        else
            loadHotForums();
    }

    private PostTopicAdapter ensureAdapter() {
        if (adapter == null) {
            // Three columns that scroll vertically.
            GridLayoutManager manager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
            rvPostTopic.setLayoutManager(manager);
            rvPostTopic.setNestedScrollingEnabled(false);

            adapter = new PostTopicAdapter(null);
            adapter.bindToRecyclerView(rvPostTopic);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The add tile (type 2) opens the picker; any other row opens a preview at the
                    // same position.
                    int itemType = PostTopicActivity.this.adapter.getData().get(position).getItemType();
                    switch (itemType) {
                        case 2:
                            openPictureSelector();
                            break;
                        default:
                            previewMedia(position);
                            break;
                    }
                }
            });

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter2, View view, int position) {
                    // Removes the row and the media at the same position. With nine picks no add
                    // tile was shown, so after a removal one is appended. For example, nine
                    // pictures, delete one, leaves eight rows plus the add tile.
                    if (selectedMedia.size() == 9) {
                        adapter.remove(position);
                        selectedMedia.remove(position);
                        adapter.addData(new MyLocalMediaBean(2, null));
                    } else {
                        adapter.remove(position);
                        selectedMedia.remove(position);
                    }
                }
            });
        }
        return adapter;
    }

    private void showAddButton() {
        // Starts with only the add tile in the grid.
        mediaItems.add(new MyLocalMediaBean(2, null));
        ensureAdapter().setNewData(mediaItems);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showAddButton();
        initOptions();
    }

    private void initOptions() {
        // Records whether the device runs Android Q or later, which decides the video file path in
        // uploadVideo.
        useOriginalPath = SdkVersionUtils.checkedAndroid_Q();
        glideOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Request code 188 is the one onActivityResult handles. Up to nine items may be picked, videos
     * are limited to 15 seconds, and the current selection is preselected.
     */
    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofAll())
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

    @OnClick({R.id.tv_post_topic_cancel, R.id.rtv_post_topic_post, R.id.tv_post_topic_choice_tag, R.id.rl_post_topic_video, R.id.iv_post_topic_video_delete})
    public void onViewClicked(View view) {
        // A second tap that comes too soon is ignored for every button here.
        if (AppHelper.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_post_topic_cancel:
                finish();
                break;
            case R.id.rtv_post_topic_post:
                // Checks run in order: title, content, at least 6 characters of trimmed content,
                // then a tag. The first one that fails shows a toast and stops.
                if (etPostTopicTitle.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                if (etPostTopicContent.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                if (etPostTopicContent.getText().toString().trim().length() < 6) {
                    ToastUtils.showShort("请至少输入6个汉字");
                    return;
                }
                if (moduleId.isEmpty()) {
                    ToastUtils.showShort("请选择标签");
                    return;
                }
                submit();
                break;
            case R.id.tv_post_topic_choice_tag:
                showTagChoice();
                break;
            case R.id.rl_post_topic_video:
                // Plays the first picked item, which is the video when this panel is visible.
                if (selectedMedia.isEmpty()) return;
                PictureSelector.create(PostTopicActivity.this).externalPictureVideo(selectedMedia.get(0).getPath());
                break;
            case R.id.iv_post_topic_video_delete:
                // Deleting the video clears the selection and puts the grid back with only the add
                // tile.
                selectedMedia.clear();
                rvPostTopic.setVisibility(View.VISIBLE);
                rlPostTopicVideo.setVisibility(View.GONE);
                mediaItems.clear();
                mediaItems.add(new MyLocalMediaBean(2, null));
                ensureAdapter().setNewData(mediaItems);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //图片，视频，音频选择结果回调
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    // The new result replaces the old selection, and the grid rows are rebuilt
                    // from it below.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    mediaItems.clear();
                    if (selectedMedia.isEmpty()) return;
                    LocalMedia localMedia = selectedMedia.get(0);
                    // Only the first picked item decides the mode: type 2 (video) shows the
                    // thumbnail panel, and anything else fills the grid.
                    if (getMediaType(localMedia) != 2) {
                        rvPostTopic.setVisibility(View.VISIBLE);
                        rlPostTopicVideo.setVisibility(View.GONE);
                        for (LocalMedia media : selectedMedia) {
                            mediaItems.add(new MyLocalMediaBean(1, media));
                        }
                        // With exactly nine picks there is no add tile, which matches the maximum
                        // the picker allows.
                        if (selectedMedia.size() < 9)
                            mediaItems.add(new MyLocalMediaBean(2, null));
                        ensureAdapter().setNewData(mediaItems);
                    } else {
                        rvPostTopic.setVisibility(View.GONE);
                        rlPostTopicVideo.setVisibility(View.VISIBLE);
                        String path = "";
                        // The thumbnail uses the cropped path if the item was cut but not
                        // compressed, the compressed path if it was compressed, and the original
                        // path otherwise.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            path = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            path = localMedia.getCompressPath();
                        } else if (!localMedia.isCompressed()) {
                            path = localMedia.getPath();
                        }
                        com.bumptech.glide.Glide.with(activityContext).load(path).apply(glideOptions).into(ivPostTopicVideo);
                    }

                    break;
            }
        }
    }

    private void loadHotForums() {
        showLoading();
        RetrofitHelper.getCommunityService()
                .getCommunityHotForumList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    hideLoading();
                    // Caches the forum list only when it is non-empty, but opens the tag picker
                    // either way.
                    if (rsBean.getV() != null && rsBean.getV().size() > 0)
                        UserManager.getInstance().setForumList(rsBean);
                    showTagPicker();
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("未知错误");
                    throwable.printStackTrace();
                });
    }

    private void showTagPicker() {
        KeyboardUtils.hideSoftInput(this);
        new XPopup.Builder(this)
                .asCustom(new ChoiceTagPop(this, hotForumRsBean -> {
                    moduleId = String.valueOf(hotForumRsBean.getId());
                    tvPostTopicChoiceTag.setText("#" + hotForumRsBean.getName());
                    tvPostTopicChoiceTag.setTextColor(getResources().getColor(R.color.themeColor));
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_choice_tag_delete);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // The drawable appears on the right of the tag text.
                    tvPostTopicChoiceTag.setCompoundDrawables(null, null, drawable, null);
                })).show();
    }

    private void submit() {
        // With no media it posts at once; otherwise the upload callback sends the post afterwards.
        if (selectedMedia.isEmpty()) {
            postWithoutMedia();
        } else {
            uploadMedia();
        }
    }

    private void uploadMedia() {
        // The first picked item decides between a picture upload and a video upload, as in
        // onActivityResult.
        if (getMediaType(selectedMedia.get(0)) != 2) {
            uploadPictures();
        } else {
            uploadVideo();
        }
    }

    private void uploadPictures() {
        Map<String, okhttp3.RequestBody> maps = new LinkedHashMap<>();
        // Rebuilt in the same order as the files, so entry i holds the "width*height" of the i-th
        // picture, for example "1080*1920", for postPictures to pair with the i-th returned URL.
        mediaSizes.clear();
        for (LocalMedia media : selectedMedia) {
            StringBuffer sb = new StringBuffer().append(media.getWidth()).append("*").append(media.getHeight());
            mediaSizes.add(sb.toString());

            // A compressed copy is uploaded when one exists; otherwise the original file is sent.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            File file = new File(path);
            okhttp3.RequestBody imageBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Retrofit's part-map key becomes the part's Content-Disposition, so this key sends
            // the file under the form field myFile with its own file name.
            maps.put("myFile\";filename=\"" + file.getName(), imageBody);
        }
        // The loading dialog stays open through the upload and the post that follows; postTopic or
        // an error handler closes it.
        showLoadingMessage("图片上传中");
        RetrofitHelper.getUploadService()
                .uploadPictures(maps)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // Errors while building the post end the loading state and are reported.
                    try {
                        // postPictures also starts postTopic, which closes the loading dialog when
                        // it completes.
                        postPictures(rsBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                        ToastUtils.showShort("发布失败，请重试");
                    }
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("上传图片失败，请重试");
                });
    }

    private void uploadVideo() {
        Map<String, okhttp3.RequestBody> maps = new HashMap<>();
        // Only the first picked item is uploaded as the video.
        File file = new File(useOriginalPath ? selectedMedia.get(0).getAndroidQToPath() : selectedMedia.get(0).getPath());
        okhttp3.RequestBody imageBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under the form field upVideoTeach with its own file name.
        maps.put("upVideoTeach\";filename=\"" + file.getName(), imageBody);
        showLoadingMessage("视频上传中");
        RetrofitHelper.getUploadService()
                .uploadVideo(maps)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    try {
                        // The returned video URL and thumbnail URL go into the post parameters.
                        postVideo(rsBean.getV());
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                        ToastUtils.showShort("发布失败，请重试");
                    }
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("上传视频失败，请重试");
                });
    }

    private void postPictures(UploadPicturesRsBean rsBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("title", etPostTopicTitle.getText().toString());
        params.put("content", etPostTopicContent.getText().toString());
        params.put("provinceId", String.valueOf(UserManager.getInstance().getDefaultCity().getId()));
        params.put("moduleId", moduleId);
        params.put("state", "1"); //1，代表：图文以及其他;2，代表：视频
        List<Map<String, Object>> urlList = new ArrayList<>();
        Map<String, Object> map;
        // One entry per returned URL. A size is added only while the index is within mediaSizes,
        // so any extra URLs are sent without one.
        for (int i = 0; i < rsBean.getV().size(); i++) {
            map = new HashMap<>();
            map.put("url", rsBean.getV().get(i).getLinkimageUrl());
            if (i < mediaSizes.size()) map.put("size", mediaSizes.get(i));
            urlList.add(map);
        }
        // The list becomes JSON and is then URL-encoded into one parameter, for example
        // [{"url":"…","size":"1080*1920"}].
        params.put("urlList", EncodeUtils.urlEncode(GsonUtils.toJson(urlList)));
        postTopic(params);
    }

    private void postVideo(UploadVideoRsBean.VBean vBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("title", etPostTopicTitle.getText().toString());
        params.put("content", etPostTopicContent.getText().toString());
        params.put("provinceId", String.valueOf(UserManager.getInstance().getDefaultCity().getId()));
        params.put("moduleId", moduleId);
        params.put("state", "2"); //1，代表：图文以及其他;2，代表：视频
        List<Map<String, Object>> urlList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("url", vBean.getLinkvideoUrl());
        // Sends the picker's duration value as a string, and the frame size as "width*height".
        map.put("time", String.valueOf(selectedMedia.get(0).getDuration()));
        map.put("imgUrl", vBean.getLinkvideoImgUrl());
        map.put("size", selectedMedia.get(0).getWidth() + "*" + selectedMedia.get(0).getHeight());
        urlList.add(map);
        params.put("urlList", EncodeUtils.urlEncode(GsonUtils.toJson(urlList)));
        postTopic(params);
    }

    private void postWithoutMedia() {
        // Only this path opens the loading dialog itself, because the upload paths have already
        // opened it.
        showLoadingMessage("发布中");
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("title", etPostTopicTitle.getText().toString());
        params.put("content", etPostTopicContent.getText().toString());
        params.put("provinceId", String.valueOf(UserManager.getInstance().getDefaultCity().getId()));
        params.put("moduleId", moduleId);
        params.put("state", "1"); //1，代表：图文以及其他;2，代表：视频
        postTopic(params);
    }

    private void postTopic(Map<String, Object> params) {
        RetrofitHelper.getCommunityService()
                .postPosts(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    hideLoading();
                    // The server message is shown for success and failure alike. Only status "1"
                    // broadcasts POST_SUCCESS and closes the screen.
                    if (rsBean.getS().equals("1")) {
                        ToastUtils.showShort(rsBean.getMsg());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("POST_SUCCESS", null));
                        finish();
                    } else {
                        ToastUtils.showShort(rsBean.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("发布失败，请重试");
                });
    }

    private void previewMedia(int position) {
        // The grid position indexes selectedMedia directly.
        LocalMedia localMedia = selectedMedia.get(position);
        // 2 plays a video, 3 plays audio, and any other type opens the image preview starting at
        // this position.
        int pictureType = com.luck.picture.lib.config.PictureMimeType.isPictureType(localMedia.getMimeType());
        switch (pictureType) {
            case 2:
                // 预览视频
                PictureSelector.create(this).externalPictureVideo(localMedia.getPath());
                break;
            case 3:
                PictureSelector.create(this).externalPictureAudio(localMedia.getPath());
                break;
            default:
                // 预览图片
                PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                        .loadImageEngine(GlideImageLoader.getInstance())
                        .openExternalPreview(position, selectedMedia);
                break;
        }
    }

    private int getMediaType(LocalMedia media) {
        return com.luck.picture.lib.config.PictureMimeType.isPictureType(media.getMimeType());
    }

    @Override
    public void onDestroy() {
        // Clears PictureSelector's cache directory, where its compressed and cropped copies are
        // stored, when the screen is destroyed.
        com.luck.picture.lib.tools.PictureFileUtils.deleteCacheDirFile(this);
        super.onDestroy();
    }

}
