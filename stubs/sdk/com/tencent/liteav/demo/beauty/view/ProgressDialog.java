// Stand-in for the LiteAV demo beauty module (not served here): the progress dialog type the app declares a field of.
package com.tencent.liteav.demo.beauty.view;

public class ProgressDialog {
}
