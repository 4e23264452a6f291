package com.aldelia.eduol.feature.common.video;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.common.LaunchActivity;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void sharedLinkOpensThatVideoPost() throws Exception {
        AppTestSupport.startBackend();
        SPUtils.getInstance("SP_PRIVACY").put("IS_AGREE_PROTECT", true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eduol://video?type=2&id=2103&provinceId=20"));
        Robolectric.buildActivity(LaunchActivity.class, link).setup();

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, nextStarted(10000)).setup().get();
        waitFor(() -> player.rv.getAdapter() != null && player.rv.getAdapter().getItemCount() == 1, 10000);
        PostsLocalBean post = (PostsLocalBean) ((BaseQuickAdapter<?, ?>) player.rv.getAdapter()).getItem(0);
        assertEquals(2103, post.getId());
        assertEquals("普通话朗读示范", post.getTitle());
    }
}
