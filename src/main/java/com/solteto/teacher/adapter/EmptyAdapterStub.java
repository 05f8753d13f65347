/*
 * Package-private class with no fields or methods; nothing in it runs.
 */
package com.solteto.teacher.adapter;

class EmptyAdapterStub {
}
