/*
 * Opens seeded job details the way the job lists do, with a one-item list and position 0. It waits
 * until the fetched job and its company show. One test toggles the collect state and builds the
 * share poster, then makes saving the poster fail by putting a plain file where the pictures
 * folder would go. The other test dials the recruiter, opens navigation in a map app registered
 * with the shadow package manager, and follows the company link.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A job's detail: collect, share a poster, call the recruiter, navigate, open the company. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    /** Opens the detail of seeded job 7001 as the job lists do, and waits for the stand-in's copy. */
    static JobDetailActivity openJob7001() {
        return openJob(7001, "小学语文教师", "阳光实验小学");
    }

    /** Opens the detail of a seeded job as the job lists do, and waits for the stand-in's copy (its company shows). */
    static JobDetailActivity openJob(int id, String name, String company) {
        // Only the ids and the name are set; the rest comes from the detail the screen fetches,
        // which the wait below checks through getJobInfo.
        JobPositionInfo job = new JobPositionInfo();
        job.setId(id);
        job.setJobsId(id);
        job.setJobsName(name);
        ArrayList<JobPositionInfo> jobs = new ArrayList<>();
        jobs.add(job);
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("data", jobs).putExtra("position", 0)).setup().get();
        // The test waits for both the company name on the pager and the fragment's job info, so
        // callers can read getCollectState straight away.
        waitFor(() -> find(detail.mViewPager, company) != null && page(detail).getJobInfo() != null, 10000);
        return detail;
    }

    static JobDetailFragment page(JobDetailActivity detail) {
        // The first fragment belongs to position 0 of the one-item list that was passed in.
        return (JobDetailFragment) detail.fragments.get(0);
    }

    @Test
    public void collectTogglesAndPosterShowsTheJob() throws Exception {
        AppTestSupport.signIn();
        JobDetailActivity detail = openJob7001();
        int collected = page(detail).getJobInfo().getCollectState();
        detail.mCollectionImg.performClick();
        // 1 - collected turns 0 into 1 and 1 into 0, so the check holds whichever state the seed
        // starts in.
        waitFor(() -> page(detail).getJobInfo().getCollectState() == 1 - collected, 10000);

        detail.mShareImg.performClick();
        tap(detail, "生成海报");
        Intent poster = nextStarted(5000);
        JobShareActivity share = Robolectric.buildActivity(JobShareActivity.class, poster).setup().get();
        assertEquals("小学语文教师", share.job_share_name.getText().toString());
        // The poster shows the salary text taken from the job's fetched data.
        assertEquals("6-8K", share.job_share_salary.getText().toString());

        // the poster cannot be saved where the pictures folder cannot be made: only the failure is told
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A regular file named DCIM stands where the folder should be, so the folder cannot be
        // made and the save reports failure.
        java.io.File pictures = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        // The old entry is deleted first because createNewFile makes nothing when the path already
        // exists.
        pictures.delete();
        pictures.createNewFile();
        tap(share, "分享海报");
        tap(share, "保存海报");
        // settle lets the save attempt run and post its toast before the toast is read.
        AppTestSupport.settle(2000);
        assertEquals("保存失败！", AppTestSupport.latestToast());
    }

    @Test
    public void contactDialsTheRecruiterAndNavigationOpensTheMapApp() throws Exception {
        AppTestSupport.signIn();
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering the package makes the map app look installed to the package manager, so its
        // navigation choice can be tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        JobDetailActivity detail = openJob7001();

        tap(detail, "联系HR");
        waitFor(() -> find(detail.getWindow().getDecorView(), "020-80000001") != null, 10000);
        tap(detail, "020-80000001");
        Intent dial = nextStarted(5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number shown in the dialog as a tel: URI.
        assertEquals("tel:020-80000001", dial.getDataString());

        tap(detail, "导航");
        tap(detail, "百度地图");
        Intent map = nextStarted(5000);
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        // The expected string holds the job's latitude and longitude, a URL-encoded place name,
        // the coordinate type and the driving mode.
        assertEquals("baidumap://map/direction?destination=latlng:23.15,113.35|name:%E4%BA%94%E5%B1%B1%E8%B7%AF%208%20%E5%8F%B7&coord_type=gcj02&mode=driving",
                map.getDataString());

        page(detail).companyLayout.performClick();
        Intent company = nextStarted(5000);
        assertEquals(CompanyDetailsActivity.class.getName(), company.getComponent().getClassName());
        // The company link passes the id that CompanyDetailsActivityTest opens.
        assertEquals(7101, company.getIntExtra("COMPANY_ID", 0));
    }
}
