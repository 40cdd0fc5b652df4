// Stand-in for vlayout's LayoutHelper (served 1.3.0 is built on the old support library): how one block of an adapter's rows is laid out.
package com.alibaba.android.vlayout;

/**
 * Empty here, unlike vlayout's.
 */
public abstract class LayoutHelper {
}
