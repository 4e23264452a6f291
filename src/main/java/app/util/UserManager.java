/*
 * Keeps the app's user and study state in the CacheLock store under fixed string keys. This covers
 * login info and user id, the chosen major, module and sub-course, city choices, course id lists,
 * search history, channels, forum, topics, reports, sign-in info and per-course exam continuation
 * data. Each accessor is a put, remove or getAs call on the shared static store, and object
 * results are cast back to the expected type. setContext must run before the first getInstance,
 * because that call opens the store with appContext. Several getters return defaults for missing
 * keys, and setMajorList, setChannelList and setUserInfo also write related keys.
 */
package app.util;

import android.content.Context;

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

import app.base.CacheLock;
import app.community.ResponseBean;
import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName 用户数据管理器
 */
public class UserManager {

    public static UserManager instance;
    /**
     * Application context used only to open the store, so it must be set before the first
     * getInstance.
     */
    public static Context appContext;

    /**
     * Shared by all instances through this static field and opened at most once, under a lock on
     * CacheLock.class.
     */
    public static CacheLock store;

    //设置上下文
    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Creates the instance on the first call, then opens the store if none is open yet.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
            synchronized (CacheLock.class) {
                if (store == null) {
                    store = CacheLock.get(appContext);
                }
            }
        }
        return instance;
    }

    public void setLocationCity(City locationCity) {
        store.put("locationCity", locationCity);
    }

    public String getValue(String key) {
        return store.getAsString(key);
    }

    public void setModuleList(ArrayList<ModuleBean> moduleList) {
        store.put("moduleList", moduleList);
    }

    public void setSubCourseId(String subCourseId) {
        store.put("subCourseId", subCourseId);
    }

    /**
     * 获取默认城市
     *
     * @return City
     */
    public City getDefaultCity() {
        // A missing defaultCity yields a fresh Guangdong City each time. The fallback is returned
        // but never saved.
        City city = (City) store.getAsObject("defaultCity");
        if (city == null) {
            city = new City("广东省", "guangdong", 20, 2);
        }
        return city;
    }

    public String getSubCourseId() {
        return store.getAsString("subCourseId");

    }

    public MajorBean getMajor() {
        MajorBean majorBean;
        // With no saved major, the first entry of majorList is chosen and saved. If that list is
        // missing or empty, a built-in default with id 1 and course id 11 is created and saved
        // instead, so later calls read it from the store.
        if (store.getAsObject("major") == null) {
            List<MajorBean> list;
            list = getMajorList();

            if (list != null && !list.isEmpty()) {
                majorBean = list.get(0);
                setMajor(majorBean);
                return majorBean;
            }
            majorBean = new MajorBean();
            majorBean.setId(1);
            majorBean.setCourseId(11);
            majorBean.setName("幼儿");
            setMajor(majorBean);

        } else {
            majorBean = (MajorBean) store.getAsObject("major");
        }
        return majorBean;
    }

    public ModuleBean getModule() {
        return (ModuleBean) store.getAsObject("module");
    }

    /**
     * 获取论坛列表
     *
     * @return CommunityHotForumRsBean
     */
    public CommunityHotForumRsBean getForumList() {
        return (CommunityHotForumRsBean) store.getAsObject("forumList");
    }

    /**
     * 获取学习记录
     *
     * @return LearnRecordLocalBean
     */
    public LearnRecordLocalBean getLearnRecord() {
        return (LearnRecordLocalBean) store.getAsObject("learnRecord");
    }

    /**
     * 获取当前定位城市
     *
     * @return City
     */
    public City getLocationCity() {
        City city = (City) store.getAsObject("locationCity");
        if (city == null) {
            // Placeholder city returned while no located city is saved; it is not written to the
            // store.
            city = new City("定位中...", "dingwei", 0, 2);
        }
        return city;
    }

    public List<MajorBean> getMajorList() {
        // Unchecked cast of the stored object, so a value of another type under this key fails
        // with ClassCastException.
        return (ArrayList<MajorBean>) store.getAsObject("majorList");

    }

    public List<ModuleBean> getModuleList() {
        return (ArrayList<ModuleBean>) store.getAsObject("moduleList");
    }

    public OneDayTestCodeRsBean getOneDayTestCode() {
        return (OneDayTestCodeRsBean) store.getAsObject("oneDayTestCode");
    }

    public ArrayList<Integer> getPastCourseIdList() {
        ArrayList<Integer> pastCourseIdList;
        // A missing list yields a new empty list that is not stored, so changes to it persist only
        // after setPastCourseIdList.
        if (store.getAsObject("pastCourseIdList") == null) {
            pastCourseIdList = new ArrayList<>();
        } else {
            pastCourseIdList = (ArrayList<Integer>) store.getAsObject("pastCourseIdList");
        }
        return pastCourseIdList;
    }

    public ArrayList<Integer> getRenewCourseIdList() {
        ArrayList<Integer> renewCourseIdList;
        // Same fallback as the past list; changes persist only through setRenewCourseIdList.
        if (store.getAsObject("renewCourseIdList") == null) {
            renewCourseIdList = new ArrayList<>();
        } else {
            renewCourseIdList = (ArrayList<Integer>) store.getAsObject("renewCourseIdList");
        }
        return renewCourseIdList;
    }

    /**
     * 获取报告
     *
     * @return ResponseBean
     */
    public ResponseBean getReport() {
        return (ResponseBean) store.getAsObject("report");
    }

    /**
     * 获取保存的字符串列表
     *
     * @return StringList
     */
    public ArrayList<String> getStringList() {
        ArrayList<String> stringList;
        // Search history lives under AppConstants.SEARCH_HISTORY_KEY. As with the id lists, the
        // empty fallback is only saved through setStringList.
        if (store.getAsObject(AppConstants.SEARCH_HISTORY_KEY) == null) {
            stringList = new ArrayList<>();
        } else {
            stringList = (ArrayList<String>) store.getAsObject(AppConstants.SEARCH_HISTORY_KEY);
        }
        return stringList;
    }

    public List<SubCourseBean> getSelectedCourses() {
        return (ArrayList<SubCourseBean>) store.getAsObject("selectedCourses");
    }

    /**
     * 获取用户的签到信息
     *
     * @return UserSignInfoRsBean
     */
    public UserSignInfoRsBean getUserSignList() {
        return (UserSignInfoRsBean) store.getAsObject("userSignList");
    }

    public String getUserId() {
        String id = "0";
        // Returns "0" when no user id is stored. setUserInfo keeps this key in step with the saved
        // user.
        if (store.getAsString("userId") == null) {
            id = "0";
        } else {
            id = store.getAsString("userId");
        }
        return id;

    }

    /**
     * 获取当前用户的登录信息
     *
     * @return UserRsBean
     */
    public UserRsBean getUserInfo() {
        return (UserRsBean) store.getAsObject("userInfo");
    }

    /**
     * Writes any raw string key. getValue and removeValue read and delete by the same raw key.
     */
    public void putString(String key, String value) {
        store.put(key, value);
    }


    //继续考试信息
    public ExaminationContinueInfoLocalBean getContinueInfo(String subCourseId) {
        // Continuation data is kept per sub-course under "continue" plus the id, for example
        // "continue12" for id 12. setContinueInfo and removeContinueInfo build the same key.
        return (ExaminationContinueInfoLocalBean) store.getAsObject("continue" + subCourseId);
    }

    public void setMajorList(ArrayList<MajorBean> list) {
        // Only when no major list is stored yet do the first major and its first sub-course become
        // the current selection. A null or empty list, or a first major with no sub-courses,
        // throws inside the try; the error is printed and neither subCourseId nor major is
        // written.
        if (getMajorList() == null) {
            MajorBean majorBean;
            try {
                majorBean = list.get(0);
                setSubCourseId(String.valueOf(majorBean.getSubcourseList().get(0).getId()));
                setMajor(majorBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is stored in every case, including after a failed default selection.
        store.put("majorList", list);
    }

    /**
     * 获取所有的城市列表
     *
     * @return ProvinceInfoRsBean
     */
    public ProvinceInfoRsBean getCityList() {
        return (ProvinceInfoRsBean) store.getAsObject("cityList");
    }

    /**
     * 获取当前试题
     *
     * @return TopicRsBean
     */
    public TopicRsBean getCurrentTopics() {
        return (TopicRsBean) store.getAsObject("currentTopics");
    }

    public void setStringList(ArrayList<String> stringList) {
        store.put(AppConstants.SEARCH_HISTORY_KEY, stringList);
    }

    /**
     * 存储用户的登录信息
     *
     * @param data 用户信息
     */
    public void setUserInfo(UserRsBean data) {
        store.put("userInfo", data);
        // Passing null resets userId to "0". Otherwise userId becomes the id from the user data's
        // value object.
        if (data == null) {
            store.put("userId", String.valueOf(0));
        } else {
            store.put("userId", String.valueOf(data.getV().getId()));
        }
    }

    public void setChannelList(ArrayList<ChannelRsBean.VBean> channelAddedList) {
        // On the first save, channelAddedList is seeded with only the first channel. An empty list
        // throws IndexOutOfBoundsException from get(0) before anything is stored.
        if (getChannelList() == null) {
            ArrayList<ChannelRsBean.VBean> channels = new ArrayList<>();
            channels.add(channelAddedList.get(0));
            setChannelAddedList(channels);
        }
        store.put("channelList", channelAddedList);

    }


    public void removeContinueInfo(String subCourseId) {
        store.remove("continue" + subCourseId);
    }

    public void setPastCourseIdList(ArrayList<Integer> pastCourseIdList) {
        store.put("pastCourseIdList", pastCourseIdList);
    }

    public void setRenewCourseIdList(ArrayList<Integer> renewCourseIdList) {
        store.put("renewCourseIdList", renewCourseIdList);
    }

    public void setMajor(MajorBean major) {
        store.put("major", major);
    }

    public void setModule(ModuleBean module) {
        store.put("module", module);
    }

    public ArrayList<ChannelRsBean.VBean> getChannelList() {
        return (ArrayList<ChannelRsBean.VBean>) store.getAsObject("channelList");

    }

    /**
     * 保存所有的城市信息
     *
     * @param cityList
     */
    public void setCityList(ProvinceInfoRsBean cityList) {
        store.put("cityList", cityList);
    }

    public ArrayList<ChannelRsBean.VBean> getChannelAddedList() {
        return (ArrayList<ChannelRsBean.VBean>) store.getAsObject("channelAddedList");
    }

    public void setDefaultCity(City city) {
        store.put("defaultCity", city);
    }

    public void setLearnRecord(LearnRecordLocalBean learnRecord) {
        store.put("learnRecord", learnRecord);
    }

    public void setContinueInfo(String subCourseId, ExaminationContinueInfoLocalBean bean) {
        store.put("continue" + subCourseId, bean);
    }


    public void setReport(ResponseBean report) {
        store.put("report", report);
    }

    /**
     * 存储选中的课程
     *
     * @param list
     */
    public void setSelectedCourses(ArrayList<SubCourseBean> list) {
        store.put("selectedCourses", list);
    }

    public void setOneDayTestCode(OneDayTestCodeRsBean oneDayTestCode) {
        store.put("oneDayTestCode", oneDayTestCode);
    }

    /**
     * 保存论坛的列表
     */
    public void setForumList(CommunityHotForumRsBean list) {
        store.put("forumList", list);
    }

    public void setCurrentTopics(TopicRsBean result) {
        store.put("currentTopics", result);
    }


    /**
     * 设置用户的签到信息
     */
    public void setUserSignList(UserSignInfoRsBean userSignList) {
        store.put("userSignList", userSignList);
    }

    public void setChannelAddedList(ArrayList<ChannelRsBean.VBean> channels) {
        store.put("channelAddedList", channels);
    }

    public void removeValue(String key) {
        store.remove(key);
    }

    public void clear() {
        store.clear();
    }

}
