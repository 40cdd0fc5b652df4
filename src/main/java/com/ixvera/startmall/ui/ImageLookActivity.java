package com.ixvera.startmall.ui;

import com.previewlibrary.GPreviewActivity;

/**
 * Full-screen viewer of a post's pictures, opened through GPreviewBuilder.from(...).to(ImageLookActivity.class):
 * the pictures one a page, starting at the tapped one, with "current/total" shown.
 */
public class ImageLookActivity extends GPreviewActivity {
}
