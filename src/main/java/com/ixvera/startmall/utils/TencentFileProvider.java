/*
 * Subclasses FileProvider without overrides, so it behaves as its parent.
 */
package com.ixvera.startmall.utils;

import androidx.core.content.FileProvider;

public class TencentFileProvider extends FileProvider {
}
