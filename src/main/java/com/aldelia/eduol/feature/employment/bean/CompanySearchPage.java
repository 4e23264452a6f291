/*
 * One page of company results: an int pages and a list rows of CompanySearchInfo, which may be
 * null.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.util.List;

public class CompanySearchPage {

    public int pages;
    public List<CompanySearchInfo> rows;

    public int getPages() {
        return pages;
    }

    public List<CompanySearchInfo> getRows() {
        return rows;
    }
}
