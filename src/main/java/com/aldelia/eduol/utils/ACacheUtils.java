/*
 * Gives typed getters and setters over one shared ACache store: each accessor writes or reads a
 * fixed string key and casts the stored object back to its type. init(Context) has to run before
 * the first getInstance, because getInstance builds the ACache from that context once and keeps it
 * in a static field. Several getters supply defaults when a key is empty (major, cities, id and
 * search lists). setMajorList and setChannelList seed related default entries the first time their
 * list is saved. setUserInfo keeps a separate "userId" string in step with the cached user.
 */
package com.aldelia.eduol.utils;

import android.content.Context;

import com.aldelia.eduol.base.ACache;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.local.City;
import com.aldelia.eduol.data.local.ExaminationContinueInfoLocalBean;
import com.aldelia.eduol.data.local.LearnRecordLocalBean;
import com.aldelia.eduol.data.local.common.MajorBean;
import com.aldelia.eduol.data.local.common.ModuleBean;
import com.aldelia.eduol.data.local.common.SubCourseBean;
import com.aldelia.eduol.data.model.common.ProvinceInfoRsBean;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.question.OneDayTestCodeRsBean;
import com.aldelia.eduol.data.model.question.TopicRsBean;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;
import app.community.ResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ACacheUtils {

    /**
     * Set only by init, and read once, when getInstance creates the ACache.
     */
    private static Context mContext;
    private static volatile ACacheUtils aCacheUtils;
    /**
     * Public and static, so other classes can reach the store directly; it is null until the first
     * getInstance.
     */
    public static ACache aCache;

    public static void init(Context context) {
        mContext = context;
    }

    public ACacheUtils() {

    }

    public static ACacheUtils getInstance() {
        if (aCacheUtils == null) {
            // Same lock as VideoCacheDaoUtils.getInstance. The double null checks make sure the
            // ACache and the singleton are each created once.
            synchronized (ACache.class) {
                if (aCache == null) {
                    aCache = ACache.get(mContext);
                }
                if (aCacheUtils == null) {
                    aCacheUtils = new ACacheUtils();
                }
            }
        }
        return aCacheUtils;
    }

    public void setValue(String key, String value) {
        aCache.put(key, value);
    }

    public String getValue(String key) {
        return aCache.getAsString(key);
    }

    public void setUserInfo(UserRsBean value) {
        aCache.put("userInfo", value);
        // A null user resets the stored id to "0", the same value getUserId falls back to.
        if (value == null) {
            aCache.put("userId", String.valueOf(0));
        } else {
            // A non-null user must have a non-null getV().
            aCache.put("userId", String.valueOf(value.getV().getId()));
        }
    }

    public UserRsBean getUserInfo() {
        return (UserRsBean) aCache.getAsObject("userInfo");
    }

    public String getUserId() {
        // Returns "0" when no id has been stored.
        return aCache.getAsString("userId") == null ? "0" : aCache.getAsString("userId");
    }

    public void setDefaultMajor(MajorBean majorBean) {
        aCache.put("major", majorBean);
    }

    public MajorBean getDefaultMajor() {
        // When no major is cached, the first entry of the cached major list becomes the default;
        // with no list, a built-in major (id 1, course 11) is used. Either choice is saved. For
        // example, a list [A, B] makes A the default, and later calls read A back from the cache.
        if (aCache.getAsObject("major") == null) {
            List<MajorBean> majorList = getMajorList();
            if (majorList != null && !majorList.isEmpty()) {
                setDefaultMajor(majorList.get(0));
                return majorList.get(0);
            } else {
                MajorBean majorBean = new MajorBean();
                majorBean.setId(1);
                majorBean.setCourseId(11);
                majorBean.setName("幼儿");
                setDefaultMajor(majorBean);
                return majorBean;
            }
        } else {
            return (MajorBean) aCache.getAsObject("major");
        }
    }

    public void setDefaultModule(ModuleBean moduleBean) {
        aCache.put("module", moduleBean);
    }

    public ModuleBean getDefaultModule() {
        return (ModuleBean) aCache.getAsObject("module");
    }

    public String getDefaultCourseId() {
        return aCache.getAsString("subCourseId");
    }

    public void setDefaultCourseId(String courseId) {
        aCache.put("subCourseId", courseId);
    }

    public List<SubCourseBean> getSelectedCourses() {
        // The cast assumes the stored object is an ArrayList of SubCourseBean; no default is
        // supplied, so this can return null.
        return (ArrayList<SubCourseBean>) aCache.getAsObject("selectedCourses");
    }

    public void setSelectedCourses(ArrayList<SubCourseBean> list) {
        aCache.put("selectedCourses", list);
    }

    public List<MajorBean> getMajorList() {
        return (ArrayList<MajorBean>) aCache.getAsObject("majorList");
    }

    public void setMajorList(ArrayList<MajorBean> list) {
        // Defaults are seeded only when no list is cached yet, so later saves leave the chosen
        // course and major alone. The first major's first sub-course id becomes the default course
        // id, and the first major becomes the default major. An empty or null list or sub-course
        // list throws inside the try, the error is printed, and the list is still saved.
        if (getMajorList() == null) {
            try {
                setDefaultCourseId(String.valueOf(list.get(0).getSubcourseList().get(0).getId()));
                setDefaultMajor(list.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        aCache.put("majorList", list);
    }

    public List<ModuleBean> getModuleList() {
        return (ArrayList<ModuleBean>) aCache.getAsObject("moduleList");
    }

    public void setModuleList(ArrayList<ModuleBean> list) {
        aCache.put("moduleList", list);
    }

    public void setCityList(ProvinceInfoRsBean bean) {
        aCache.put("cityList", bean);
    }

    public ProvinceInfoRsBean getCityList() {
        return (ProvinceInfoRsBean) aCache.getAsObject("cityList");
    }

    public void setDefaultCity(City data) {
        aCache.put("defaultCity", data);
    }

    public City getDefaultCity() {
        // The fallback city is returned but not saved, so it comes back until setDefaultCity is
        // called.
        City city = (City) aCache.getAsObject("defaultCity");
        if (city == null) {
            return new City("广东省", "guangdong", 20, 2);
        }
        return city;
    }

    public void setLocationCity(City data) {
        aCache.put("locationCity", data);
    }

    public City getLocationCity() {
        // Placeholder returned until a located city is saved; BaiDuLocationUtil.buildCityList puts
        // this value in its located-city row.
        City city = (City) aCache.getAsObject("locationCity");
        if (city == null) {
            return new City("定位中...", "dingwei", 0, 2);
        }
        return city;
    }

    public void setLearnRecord(LearnRecordLocalBean data) {
        aCache.put("learnRecord", data);
    }

    public LearnRecordLocalBean getLearnRecord() {
        return (LearnRecordLocalBean) aCache.getAsObject("learnRecord");
    }

    public void setExaminationContinueInfo(String key, ExaminationContinueInfoLocalBean data) {
        // Entries are keyed by "continue" plus the caller's key, e.g. key "12" is stored under
        // "continue12"; get and remove use the same prefix.
        aCache.put("continue" + key, data);
    }

    public ExaminationContinueInfoLocalBean getExaminationContinueInfo(String key) {
        return (ExaminationContinueInfoLocalBean) aCache.getAsObject("continue" + key);
    }

    public void removeExaminationContinueInfo(String key) {
        aCache.remove("continue" + key);
    }

    public ResponseBean getReport() {
        return (ResponseBean) aCache.getAsObject("report");
    }

    public void setReport(ResponseBean data) {
        aCache.put("report", data);
    }


    public OneDayTestCodeRsBean getOneDayTestCode() {
        return (OneDayTestCodeRsBean) aCache.getAsObject("oneDayTestCode");
    }

    public void setOneDayTestCode(OneDayTestCodeRsBean data) {
        aCache.put("oneDayTestCode", data);
    }

    /**
     * 论坛
     */
    public void setForumList(CommunityHotForumRsBean data) {
        aCache.put("forumList", data);
    }

    public CommunityHotForumRsBean getForumList() {
        return (CommunityHotForumRsBean) aCache.getAsObject("forumList");
    }

    public void setCurrentTopics(TopicRsBean data) {
        aCache.put("currentTopics", data);
    }

    public TopicRsBean getCurrentTopics() {
        return (TopicRsBean) aCache.getAsObject("currentTopics");
    }

    public ArrayList<ChannelRsBean.VBean> getChannelList() {
        return (ArrayList<ChannelRsBean.VBean>) aCache.getAsObject("channelList");
    }

    public void setChannelList(ArrayList<ChannelRsBean.VBean> list) {
        // On the first save only, the added-channel list is seeded with the first channel, so the
        // list must be non-empty then or get(0) throws.
        if (getChannelList() == null) {
            ArrayList<ChannelRsBean.VBean> defaultChannelList = new ArrayList<>();
            defaultChannelList.add(list.get(0));
            setChannelAddedList(defaultChannelList);
        }
        aCache.put("channelList", list);
    }

    public UserSignInfoRsBean getSignList() {
        return (UserSignInfoRsBean) aCache.getAsObject("userSignList");
    }

    public void setSignList(UserSignInfoRsBean signInfo) {
        aCache.put("userSignList", signInfo);
    }

    public ArrayList<ChannelRsBean.VBean> getChannelAddedList() {
        return (ArrayList<ChannelRsBean.VBean>) aCache.getAsObject("channelAddedList");
    }

    public void setChannelAddedList(ArrayList<ChannelRsBean.VBean> list) {
        aCache.put("channelAddedList", list);
    }

    public ArrayList<Integer> getRenewCourseIdList() {
        // Reads the cache twice. The empty list returned when nothing is stored is not saved, so
        // changes to it persist only after setRenewCourseIdList is called.
        if (aCache.getAsObject("renewCourseIdList") == null) {
            return new ArrayList<>();
        } else {
            return (ArrayList<Integer>) aCache.getAsObject("renewCourseIdList");
        }
    }

    public void setRenewCourseIdList(ArrayList<Integer> renewCourseIdList) {
        aCache.put("renewCourseIdList", renewCourseIdList);
    }

    public ArrayList<Integer> getPastCourseIdList() {
        // Same empty-list fallback as getRenewCourseIdList.
        if (aCache.getAsObject("pastCourseIdList") == null) {
            return new ArrayList<>();
        } else {
            return (ArrayList<Integer>) aCache.getAsObject("pastCourseIdList");
        }
    }

    public void setPastCourseIdList(ArrayList<Integer> pastCourseIdList) {
        aCache.put("pastCourseIdList", pastCourseIdList);
    }

    public ArrayList<String> getSearchHistoryList() {
        // Keyed by Constant.SEARCH_HISTORY rather than a literal; the empty fallback is not saved.
        if (aCache.getAsObject(Constant.SEARCH_HISTORY) == null) {
            return new ArrayList<>();
        } else {
            return (ArrayList<String>) aCache.getAsObject(Constant.SEARCH_HISTORY);
        }
    }

    public void setSearchHistoryList(ArrayList<String> list) {
        aCache.put(Constant.SEARCH_HISTORY, list);
    }


    public void clear(String key) {
        // Removes one key only, e.g. clearing "userInfo" leaves "userId" in place unless it is
        // cleared too.
        aCache.remove(key);
    }

    public void clear() {
        // Empties the whole store, including the user, the majors and every cached list.
        aCache.clear();
    }
}
