/*
 * Declares an empty package-private class with no members.
 */
package com.solteto.teacher.commom.monthcalendar;

class Placeholder {
}
