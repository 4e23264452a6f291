// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members
// this app calls, written from its callers. Picking goes through the platform's picker and camera; previews are
// shown in dialogs built in code.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the device's files: PictureMimeType.ofAll(), ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Takes a picture (or, for ofVideo(), records a video) with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** Starts a preview chain; see PictureSelectionModel.openExternalPreview. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, PictureMimeType.ofImage(), false).themeStyle(themeStyleId);
    }

    /** Plays a video (a path or a content URI) in a dialog. */
    public void externalPictureVideo(String path) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        VideoView videoView = new VideoView(activity);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
        MediaController controller = new MediaController(activity);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(path));
        videoView.setOnCompletionListener(mp -> dialog.dismiss());
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.show();
        videoView.start();
    }

    /** Plays an audio file (a path or a content URI) while a small dialog is shown. */
    public void externalPictureAudio(String path) {
        Dialog dialog = new Dialog(activity);
        TextView label = new TextView(activity);
        label.setText("正在播放: " + Uri.parse(path).getLastPathSegment());
        label.setPadding(48, 48, 48, 48);
        dialog.setContentView(label);
        MediaPlayer player = new MediaPlayer();
        dialog.setOnDismissListener(d -> player.release());
        try {
            player.setDataSource(activity, Uri.parse(path));
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> dialog.dismiss());
            player.prepareAsync();
        } catch (Exception e) {
            label.setText("无法播放");
        }
        dialog.show();
    }

    /**
     * The media the picker answered with, after the ones already chosen, up to the selection's maximum. Each
     * file gets a readable copy in the cache; a picture is cropped and compressed as the selection asked.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike PictureSelector, which reads back the list its own selection screen put in the
        // result intent, this stub rebuilds the list from the picker's URIs and from the options
        // left in the shared config. It therefore depends on that config still holding the options
        // of the selection that started this pick.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<LocalMedia> result = new ArrayList<>(config.selectionMedia);
        Context context = config.appContext;
        if (data == null || context == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                uris.add(Uri.fromFile(PictureFileUtils.saveBitmap(context, (Bitmap) thumbnail)));
            }
        } catch (Exception ignored) {
            // no camera picture in this answer
        }
        for (Uri uri : uris) {
            if (result.size() >= config.maxSelectNum) break;
            LocalMedia media = toLocalMedia(context, config, uri);
            if (media != null) result.add(media);
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Context context, PictureSelectionConfig config, Uri uri) {
        try {
            String mimeType = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
            if (mimeType == null) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
            }
            if (mimeType == null) mimeType = "image/jpeg";
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File copy = PictureFileUtils.copyToCache(context, uri, extension == null ? "" : "." + extension);
            int type = PictureMimeType.isPictureType(mimeType);
            LocalMedia media = new LocalMedia();
            measure(media, copy, type);
            if (type == PictureMimeType.TYPE_VIDEO && config.videoMaxSecond > 0
                    && media.getDuration() > config.videoMaxSecond * 1000L) {
                copy.delete();
                return null;
            }
            media.setMimeType(mimeType);
            media.setAndroidQToPath(copy.getAbsolutePath());
            media.setPath(SdkVersionUtils.checkedAndroid_Q()
                    ? ("content".equals(uri.getScheme()) ? uri.toString() : Uri.fromFile(copy).toString())
                    : copy.getAbsolutePath());
            if (type != PictureMimeType.TYPE_IMAGE || "image/gif".equals(mimeType)) return media;
            File picture = copy;
            // This stub crops on its own by taking the centred square of the picture.
            // PictureSelector instead opens its crop screen (UCrop), where the user frames the
            // picture.
            if (config.enableCrop) {
                File cut = PictureFileUtils.cropSquare(context, copy);
                if (cut != null) {
                    media.setCut(true);
                    media.setCutPath(cut.getAbsolutePath());
                    picture = cut;
                }
            }
            // This stub compresses with a plain JPEG re-encode, whereas PictureSelector uses its
            // Luban compression.
            if (config.isCompress) {
                File compressed = PictureFileUtils.compress(context, picture, config.minimumCompressSize);
                if (compressed != null) {
                    media.setCompressed(true);
                    media.setCompressPath(compressed.getAbsolutePath());
                }
            }
            return media;
        } catch (Exception e) {
            return null;
        }
    }

    private static void measure(LocalMedia media, File file, int type) {
        if (type == PictureMimeType.TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            media.setWidth(Math.max(0, bounds.outWidth));
            media.setHeight(Math.max(0, bounds.outHeight));
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            media.setDuration(number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            media.setWidth((int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            media.setHeight((int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (RuntimeException ignored) {
            // length and size stay unknown (0)
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
