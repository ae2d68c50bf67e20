package com.baidu.mapapi.search.core;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The outcome of a search: error is NO_ERROR when it found something.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
