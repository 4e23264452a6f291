/*
 * One page of position results: an int pages and a list rows of JobPositionInfo, which may be
 * null.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.util.List;

public class JobPositionPage {

    public int pages;
    public List<JobPositionInfo> rows;

    public int getPages() {
        return pages;
    }

    public List<JobPositionInfo> getRows() {
        return rows;
    }
}
