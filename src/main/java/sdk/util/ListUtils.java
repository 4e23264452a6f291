/*
 * Splits a list into consecutive pages of at most pageSize elements; each page is a new list
 * holding the same element references.
 */
package sdk.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    /**
     * pageSize must be positive; an empty list yields an empty result.
     */
    public static <T> List<List<T>> partition(List<T> list, int pageSize) {
        int listSize = list.size();
        // Ceiling division: 5 elements with a pageSize of 2 give 3 pages.
        int pages = (listSize + pageSize - 1)/ pageSize;
        List<List<T>> partition = new ArrayList<>();

        for(int page = 0; page < pages; ++page) {
            List<T> pageList = new ArrayList<>();
            int listIndex  = 0;

            // Every page rescans from index 0 and keeps the elements whose page number matches.
            // For page index 1 with pageSize 2, indices 2 and 3 qualify, and the scan breaks once
            // nextIndex reaches 4. The last page, index 2, takes index 4 and stops at the end of
            // the list.
            for(int i = listIndex; i < listSize; ++i) {
                int nextIndex = i + 1;
                // 1-based page number of the element at i
                int forward = (nextIndex + pageSize - 1) / pageSize;
                if(forward == page + 1) {
                    pageList.add(list.get(i));
                }
                if (nextIndex == (page + 1) * pageSize) {
                    break;
                }
            }

            partition.add(pageList);
        }

        return partition;
    }
}
