/*
 * Holds two private strings and declares no constructor or accessors.
 */
package com.solteto.teacher.model.json;

public class StringPair {
    private String first;
    private String second;

}
