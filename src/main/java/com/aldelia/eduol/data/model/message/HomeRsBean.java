/*
 * Holds a nested, serializable snapshot of one response: a msg string, an S string and a single
 * VBean that groups a broadcast object, a feature item, a count, a score entry and lists of alert,
 * recommended, teacher and trouble items. Each type here is a plain holder with public fields plus
 * getters and setters. No method validates, copies or derives anything, so values come out exactly
 * as they were assigned. Because every nested class implements Serializable, the whole tree can be
 * written with Java serialization, provided each referenced object, including list elements, is
 * serializable too.
 */
package com.aldelia.eduol.data.model.message;

import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or renaming a field here changes that value, and copies serialized before the
 * change then fail to deserialize with InvalidClassException; the same holds for each nested
 * class.
 */
public class HomeRsBean implements Serializable {

    /**
     * Fields are public, so code can write them without going through the setters, and a
     * breakpoint in a setter will not catch every change.
     */
    public String msg;
    /**
     * S is kept as a String and is never parsed or compared here, so any check on its content is
     * left to the caller.
     */
    public String S;
    public VBean V;

    public String getMsg() {
        return msg;
    }

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The parameter differs from the field only by case, so the plain assignment reaches the field
     * without this. If the parameter were renamed to S, the line would assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setS(String s) {
        S = s;
    }

    /**
     * Stores the given reference as is, including null. The VBean is not copied, so later changes
     * made through another reference also show up here.
     */
    public void setV(VBean data) {
        V = data;
    }

    /**
     * Reference fields start as null and newsCount as 0, and nothing fills them by default, so a
     * reader must null-check each part before use.
     */
    public static class VBean implements Serializable {

        public LiveInfoLocalBean broadcast;
        public FeaturesBean features;
        /**
         * An int that defaults to 0, so a count that was never set cannot be told apart from a
         * real count of 0.
         */
        public int newsCount;
        public ScoreBean score;
        /**
         * The four lists hold whatever List the setter received, neither copied nor wrapped. They
         * may be null or empty, and callers must handle each case.
         */
        public List<AlertsBean> alerts;
        public List<RecommendedBean> recommended;
        public List<TeacherBean> teacher;
        public List<TroubleBean> trouble;

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's contents.
         */
        public List<AlertsBean> getAlerts() {
            return alerts;
        }

        public void setAlerts(List<AlertsBean> alerts) {
            this.alerts = alerts;
        }

        public LiveInfoLocalBean getBroadcast() {
            return broadcast;
        }

        public FeaturesBean getFeatures() {
            return features;
        }

        public int getNewsCount() {
            return newsCount;
        }

        public List<RecommendedBean> getRecommended() {
            return recommended;
        }

        public ScoreBean getScore() {
            return score;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<TroubleBean> getTrouble() {
            return trouble;
        }

        public void setBroadcast(LiveInfoLocalBean broadcast) {
            this.broadcast = broadcast;
        }

        public void setFeatures(FeaturesBean features) {
            this.features = features;
        }

        public void setNewsCount(int newsCount) {
            this.newsCount = newsCount;
        }

        public void setRecommended(List<RecommendedBean> recommended) {
            this.recommended = recommended;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public void setTeacher(List<TeacherBean> teacher) {
            this.teacher = teacher;
        }

        public void setTrouble(List<TroubleBean> trouble) {
            this.trouble = trouble;
        }

        /**
         * A single item rather than a list. id defaults to 0 and the strings to null, and
         * firstImgUrl is stored as text with no URL parsing, so a malformed value passes through
         * unchanged.
         */
        public static class FeaturesBean implements Serializable{

            public String firstImgUrl;
            public int id;
            public String title;

            public String getFirstImgUrl() {
                return firstImgUrl;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setFirstImgUrl(String firstImgUrl) {
                this.firstImgUrl = firstImgUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Flat fields with no relations enforced between them. config is a String and configType
         * an int, and nothing ties the two together, so any reading of config that depends on
         * configType must be done by the caller.
         */
        public static class ScoreBean implements Serializable {

            public String config;
            public int configType;
            public int id;
            public String name;
            public int orderIndex;
            public int pid;
            public int state;
            public int type;

            public String getConfig() {
                return config;
            }

            public int getConfigType() {
                return configType;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getOrderIndex() {
                return orderIndex;
            }

            public int getPid() {
                return pid;
            }

            public int getState() {
                return state;
            }

            public int getType() {
                return type;
            }

            public void setConfig(String config) {
                this.config = config;
            }

            public void setConfigType(int configType) {
                this.configType = configType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderIndex(int orderIndex) {
                this.orderIndex = orderIndex;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Carries text, counters, int-valued fields such as disabled and isTop, and three nested
         * lists. Every int defaults to 0 and every String and List to null, so a partly filled
         * item still constructs and serializes.
         */
        public static class AlertsBean implements Serializable{

            public String columns;

            /**
             * Stored independently of comments; nothing keeps it equal to comments.size(), so the
             * two may disagree.
             */
            public int commentCount;

            /**
             * Unlike RecommendedBean.comments, this list is typed to CommentsBean, so code that
             * handles both item kinds cannot share one comments path without casting.
             */
            public List<CommentsBean> comments;

            public String content;

            /**
             * Held as raw text with no date parsing or format check, so sorting by it follows
             * string order, not time order.
             */
            public String createTime;

            public int disabled;

            public String guideContent;

            public int id;

            public String imgurl;

            public int isTop;

            /**
             * List<?> accepts a list of any element type, so reading labels needs a cast. For
             * serialization every element must itself be serializable, or writing fails with
             * NotSerializableException.
             */
            public List<?> labels;

            public int likeCount;
            /**
             * Only stored; nothing here sorts alerts by orderIndex, so any ordering is up to
             * whoever builds the list or reads it.
             */
            public int orderIndex;
            public int provinceId;
            public int readCount;
            public int shareCount;
            public int state;

            public String title;
            public int type;
            public int typeId;

            /**
             * Typed to UrlsLocalBean, while RecommendedBean.urls uses the nested UrlsBean, so the
             * two item kinds cannot share URL-handling code by type alone.
             */
            public List<UrlsLocalBean> urls;
            public int userId;

            public String getColumns() {
                return columns;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getGuideContent() {
                return guideContent;
            }

            public int getId() {
                return id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public int getIsTop() {
                return isTop;
            }

            public List<?> getLabels() {
                return labels;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getOrderIndex() {
                return orderIndex;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getTypeId() {
                return typeId;
            }

            public List<UrlsLocalBean> getUrls() {
                return urls;
            }

            public int getUserId() {
                return userId;
            }

            public void setColumns(String columns) {
                this.columns = columns;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setComments(List<CommentsBean> comments) {
                this.comments = comments;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setGuideContent(String guideContent) {
                this.guideContent = guideContent;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public void setLabels(List<?> labels) {
                this.labels = labels;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setOrderIndex(int orderIndex) {
                this.orderIndex = orderIndex;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setUrls(List<UrlsLocalBean> urls) {
                this.urls = urls;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Two strings per comment, with no user id attached; both are null when unset.
             */
            public static class CommentsBean implements Serializable{

                public String contents;
                public String nickNames;

                public String getContents() {
                    return contents;
                }

                public String getNickNames() {
                    return nickNames;
                }

                public void setContents(String contents) {
                    this.contents = contents;
                }

                public void setNickNames(String nickNames) {
                    this.nickNames = nickNames;
                }
            }
        }


        /**
         * Shares most field names with AlertsBean but is a separate class with no common supertype
         * besides Serializable, and it has no columns or imgurl field. A change to one item type
         * is not carried over to the other.
         */
        public static class RecommendedBean implements Serializable{

            public int commentCount;
            public String content;
            public String createTime;
            public int disabled;
            public String guideContent;
            public int id;
            public int isTop;
            public int likeCount;
            public int orderIndex;
            public int provinceId;
            public int readCount;
            public int shareCount;
            public int state;
            public String title;
            public int type;
            public int typeId;
            public int userId;
            /**
             * Untyped here, so elements are read as Object and must be cast by the caller.
             */
            public List<?> comments;
            public List<?> labels;
            public List<UrlsBean> urls;

            public int getCommentCount() {
                return commentCount;
            }

            public List<?> getComments() {
                return comments;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getGuideContent() {
                return guideContent;
            }

            public int getId() {
                return id;
            }

            public int getIsTop() {
                return isTop;
            }

            public List<?> getLabels() {
                return labels;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getOrderIndex() {
                return orderIndex;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getTypeId() {
                return typeId;
            }

            public List<UrlsBean> getUrls() {
                return urls;
            }

            public int getUserId() {
                return userId;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setComments(List<?> comments) {
                this.comments = comments;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setGuideContent(String guideContent) {
                this.guideContent = guideContent;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public void setLabels(List<?> labels) {
                this.labels = labels;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setOrderIndex(int orderIndex) {
                this.orderIndex = orderIndex;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setUrls(List<UrlsBean> urls) {
                this.urls = urls;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Nested inside RecommendedBean and distinct from the UrlsLocalBean type used by
             * AlertsBean. It carries a url and a firstImgUrl, both stored as unparsed strings.
             */
            public static class UrlsBean implements Serializable{

                public String firstImgUrl;
                public String url;

                public String getFirstImgUrl() {
                    return firstImgUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setFirstImgUrl(String firstImgUrl) {
                    this.firstImgUrl = firstImgUrl;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Plain fields where courseId and provinceId default to 0, so a missing value reads as 0
         * rather than failing.
         */
        public static class TroubleBean implements Serializable{

            public String content;
            public int courseId;
            public int id;
            public int provinceId;
            /**
             * Held as text like createTime in the other item types, so comparing two values
             * compares strings, not instants.
             */
            public String recordTime;
            public int state;
            /**
             * The field name is part of the serialized form. Renaming sumarry changes the computed
             * serialVersionUID, so data written before the rename fails to deserialize.
             */
            public String sumarry;
            public String title;

            public String getContent() {
                return content;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getId() {
                return id;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public int getState() {
                return state;
            }

            public String getSumarry() {
                return sumarry;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setSumarry(String sumarry) {
                this.sumarry = sumarry;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One entry of the teacher list. imgUrl and both name strings are stored without checks
         * and may be null.
         */
        public static class TeacherBean implements Serializable {

            public int id;
            public String imgUrl;
            public String nickName;
            public String rzName;
            /**
             * Untyped list read as Object; nothing in this class fills, filters or sorts it.
             */
            public List<?> userColligationScores;

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRzName() {
                return rzName;
            }

            public List<?> getUserColligationScores() {
                return userColligationScores;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRzName(String rzName) {
                this.rzName = rzName;
            }

            public void setUserColligationScores(List<?> userColligationScores) {
                this.userColligationScores = userColligationScores;
            }
        }
    }
}
