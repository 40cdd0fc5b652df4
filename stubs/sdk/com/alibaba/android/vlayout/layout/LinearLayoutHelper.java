// Stand-in for vlayout's LinearLayoutHelper (served 1.3.0 is built on the old support library): rows one under another.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Lays out nothing, unlike vlayout's.
 */
public class LinearLayoutHelper extends LayoutHelper {
}
