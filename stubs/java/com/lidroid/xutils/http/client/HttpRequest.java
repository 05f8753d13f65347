/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: no registry serves
 * xUtils 2. Only the members that the app calls.
 */
package com.lidroid.xutils.http.client;

/**
 * Holds the request methods. xUtils' own class is an HttpClient request; the app only uses its
 * nested enum.
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    /**
     * Only GET and POST here, unlike xUtils' fuller list.
     */
    public enum HttpMethod {
        GET, POST
    }
}
