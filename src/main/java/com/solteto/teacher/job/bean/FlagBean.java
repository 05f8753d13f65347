/*
 * Holds one private boolean, enabled, starting true, with no accessor.
 */
package com.solteto.teacher.job.bean;

public class FlagBean {
    private boolean enabled = true ;
}
