/* Stand-in for the Baidu Map search SDK (not served): base of every search answer. */
package com.baidu.mapapi.search.core;

public class SearchResult {

    /**
     * The real enum has more values.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
