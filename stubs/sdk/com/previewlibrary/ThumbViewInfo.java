// Stand-in for the GPreview image-preview library (not served here): what the preview needs from each item given to GPreviewBuilder.setData.
package com.previewlibrary;

/**
 * An item of the preview: the picture's address (a URL or a local path) that the preview loads.
 */
public interface ThumbViewInfo {

    String getUrl();
}
