/*
 * Shared string constants: an action name, base addresses, help, recommendation and homework page
 * addresses built from those bases, and the cache key SubjectChooseFragment uses for subject ids.
 * Each one is a static final string built only from literals, so it is a compile-time constant
 * that callers inline, and changing it means recompiling them.
 */
package com.solteto.teacher.job;

/**
 * 常量来啊
 */

public class JobConstants {
    public static final String ADD_CLASS_ACTION = "addClass";
    public static final String WEB_BASE_URL = "http://www.tutor.example/";
    public static final String API_BASE_URL = "http://api.tutor.example:9090/#/";
    public static final String RECOMMEND_URL = API_BASE_URL + "recommend/";
    //Web页面地址
    public static final String HELP_PAGE_2_URL = WEB_BASE_URL + "mobile/pageview/help/2";
    public static final String HELP_PAGE_3_URL = WEB_BASE_URL + "mobile/pageview/help/3";
    public static final String HELP_PAGE_6_URL = WEB_BASE_URL + "mobile/pageview/help/6";
    public static final String COMMENT_DETAILS_URL = "http://m.tutor.example/comment/comment/commentDetails";
    /**
     * Ends with an id parameter, so callers append the homework id; the detail and check constants
     * hold this same string.
     */
    public static final String HOMEWORK_URL = "http://203.0.113.36:8015/homework/homework?id=";
    public static final String HOMEWORK_DETAIL_URL = HOMEWORK_URL;
    public static final String HOMEWORK_CHECK_URL = HOMEWORK_URL;
    public static final String SUBJECT_IDS_KEY = "u_subject_ids";
}
