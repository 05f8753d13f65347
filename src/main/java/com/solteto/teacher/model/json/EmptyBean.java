/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.solteto.teacher.model.json;

public class EmptyBean {
}
