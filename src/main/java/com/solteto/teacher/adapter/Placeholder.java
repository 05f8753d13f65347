/*
 * Empty package-private class with no members or behaviour.
 */
package com.solteto.teacher.adapter;

class Placeholder {
}
