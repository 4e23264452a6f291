/*
 * Shows one course's HTML description in a WebView. newInstance stores the course in the fragment
 * arguments, and initData reads it back before configuring the WebView and loading the
 * description, if there is one.
 */
package app.course.fragment;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.widget.CustomWebView;
import com.aldelia.eduol.R;

import app.base.BaseFragment;

/**
* 描述:本套课程简介  <br/>
*/
public class CourseDetailFragment extends BaseFragment {

    public CourseBean course;
    public CustomWebView webView;

    /**
     * Returns a new fragment, not this one. The course goes both on the field and into the
     * arguments under "COURSE", which initData reads.
     */
    public CourseDetailFragment newInstance(CourseBean course) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.course = course;
        // Kept in the arguments too, so a fragment that the system re-creates has its course.
        Bundle args = new Bundle();
        args.putSerializable("COURSE", course);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return com.aldelia.eduol.R.layout.fragment_course_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The field is replaced by the copy from the arguments, so arguments with a "COURSE" entry
        // are required here.
        course = (CourseBean) getArguments().getSerializable("COURSE");
        loadDescription();
    }

    private void loadDescription() {
        // With no description the WebView is never looked up or configured, and the page stays
        // empty.
        if (course.getDescription() == null) {
            return;
        }
        webView = rootView.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true); //自动加载图片
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Adds an inline style with max-width:100% to every img tag, so wide images shrink to the
        // WebView width.
        String detailHtml = course.getDescription().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        // Loaded as an HTML string with no base URL, so only absolute resource URLs inside the
        // description resolve.
        webView.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);

    }
}
