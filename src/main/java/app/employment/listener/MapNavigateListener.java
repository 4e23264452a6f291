/*
 * Handles a pick in the bottom list popup by opening an external map app that navigates to the
 * interview's location. The activity, the list of app labels and the interview are fixed at
 * construction. onItemSelected reads the label at the chosen position and passes the interview's
 * latitude, longitude and address to the matching MapNavigator method.
 */
package app.employment.listener;

import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.ui.MineInterviewRecordActivity;
import com.aldelia.eduol.feature.employment.ui.pop.BottomListPopupWindow;

import app.employment.util.MapNavigator;

import java.util.List;

/**
 * 地图导航选择器监听器
 */
 public class MapNavigateListener implements  BottomListPopupWindow.OnItemSelectListener{

    public final  MineInterviewRecordActivity activity;
    /**
     * Raw list whose entries are cast to String on selection, so its positions must follow the
     * popup's item order.
     */
    public final  List  mapApps;
    public final  InterviewWindowsBean interview;
    public MapNavigateListener(MineInterviewRecordActivity activity, List mapApps, InterviewWindowsBean interview) {
        this.activity = activity;
        this.mapApps = mapApps;
        this.interview = interview;
    }

    @Override
    public void onItemSelected(int position) {
        // A label matching neither case does nothing. The lat and lng strings go through
        // Double.parseDouble, so a null or non-numeric value throws before any map opens.
        switch ((String) mapApps.get(position)) {
            case "百度地图":
                // The start point is passed as 0, 0 with a null name; only the destination comes
                // from the interview.
                MapNavigator.openBaiduMap(activity.activityContext, 0,0, null,
                        Double.parseDouble(interview.getLat()), Double.parseDouble(interview.getLng()),
                        interview.getPostLocation());
                break;
            case "高德地图":
                MapNavigator.openGaodeMap(activity.activityContext, 0, 0,null,
                        Double.parseDouble(interview.getLat()), Double.parseDouble(interview.getLng()),
                        interview.getPostLocation());
                break;
        }
    }
}
