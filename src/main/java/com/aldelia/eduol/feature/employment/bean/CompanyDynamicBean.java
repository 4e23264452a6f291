/*
 * Describes one feed entry: company name and logo, a time, a text, and a list of media items, each
 * holding a cover and a media URL. It implements MultiItemEntity, whose getItemType lets a
 * multi-type list adapter pick a layout for each item.
 */
package com.aldelia.eduol.feature.employment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A post of a company's feed; type 1 is a video, 2 pictures, 3 text only.
 */
public class CompanyDynamicBean implements MultiItemEntity {

    public int type;
    public String companyName;
    public String companyLogo;
    public String createTime;
    public String text;
    public List<MediaListBean> mediaList;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getText() {
        return text;
    }

    public List<MediaListBean> getMediaList() {
        return mediaList;
    }

    /**
     * Returns the raw type with no range check, so a value the adapter has no layout for passes
     * through as is.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Either URL may be null. mediaList itself is also null until assigned.
     */
    public static class MediaListBean {

        public String coverUrl;
        public String mediaUrl;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
