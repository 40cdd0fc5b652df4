// Stand-in for the bertsir zbar QR scanner (not served here; a camera device): the scanner's settings.
package cn.bertsir.zbar;

/**
 * Made with {@code new QrConfig.Builder().setXxx(...)...create()}. The stand-in scanner has no screen,
 * so it keeps the settings without using them.
 */
public class QrConfig {

    private String desText;
    private boolean showDes;
    private boolean showLight;
    private boolean showTitle;
    private boolean showAlbum;
    private String openAlbumText;
    private int cornerColor;
    private int lineColor;
    private int lineSpeed;
    private int scanLineStyle;
    private int screenOrientation;
    private boolean onlyCenter;
    private boolean playSound;
    private boolean showVibrator;
    private boolean needCrop;
    private boolean doubleEngine;
    private boolean looperScan;
    private int looperWaitTime;
    private boolean showZoom;
    private boolean autoZoom;
    private boolean fingerZoom;
    private boolean autoLight;

    public static class Builder {

        private final QrConfig config = new QrConfig();

        /**
         * Text under the scan frame.
         */
        public Builder setDesText(String desText) {
            config.desText = desText;
            return this;
        }

        /**
         * Whether the text under the scan frame shows.
         */
        public Builder setShowDes(boolean showDes) {
            config.showDes = showDes;
            return this;
        }

        /**
         * Whether the torch button shows.
         */
        public Builder setShowLight(boolean showLight) {
            config.showLight = showLight;
            return this;
        }

        /**
         * Whether the title bar shows.
         */
        public Builder setShowTitle(boolean showTitle) {
            config.showTitle = showTitle;
            return this;
        }

        /**
         * Whether a picture can be taken from the album.
         */
        public Builder setShowAlbum(boolean showAlbum) {
            config.showAlbum = showAlbum;
            return this;
        }

        /**
         * Text of the album button.
         */
        public Builder setOpenAlbumText(String openAlbumText) {
            config.openAlbumText = openAlbumText;
            return this;
        }

        /**
         * Colour of the scan frame's corners.
         */
        public Builder setCornerColor(int cornerColor) {
            config.cornerColor = cornerColor;
            return this;
        }

        /**
         * Colour of the scan line.
         */
        public Builder setLineColor(int lineColor) {
            config.lineColor = lineColor;
            return this;
        }

        /**
         * Time the scan line takes to cross the frame, in milliseconds.
         */
        public Builder setLineSpeed(int lineSpeed) {
            config.lineSpeed = lineSpeed;
            return this;
        }

        /**
         * Look of the scan line.
         */
        public Builder setScanLineStyle(int scanLineStyle) {
            config.scanLineStyle = scanLineStyle;
            return this;
        }

        /**
         * Screen orientation of the scanner (0: any, 1: portrait, 2: landscape).
         */
        public Builder setScreenOrientation(int screenOrientation) {
            config.screenOrientation = screenOrientation;
            return this;
        }

        /**
         * Whether only codes inside the frame are read.
         */
        public Builder setIsOnlyCenter(boolean onlyCenter) {
            config.onlyCenter = onlyCenter;
            return this;
        }

        /**
         * Whether a sound plays on a read.
         */
        public Builder setPlaySound(boolean playSound) {
            config.playSound = playSound;
            return this;
        }

        /**
         * Whether the device vibrates on a read.
         */
        public Builder setShowVibrator(boolean showVibrator) {
            config.showVibrator = showVibrator;
            return this;
        }

        /**
         * Whether an album picture is cropped before reading.
         */
        public Builder setNeedCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        /**
         * Whether a second decoder is tried when the first reads nothing.
         */
        public Builder setDoubleEngine(boolean doubleEngine) {
            config.doubleEngine = doubleEngine;
            return this;
        }

        /**
         * Whether the scanner keeps reading after a code.
         */
        public Builder setLooperScan(boolean looperScan) {
            config.looperScan = looperScan;
            return this;
        }

        /**
         * Wait between reads when it keeps reading, in milliseconds.
         */
        public Builder setLooperWaitTime(int looperWaitTime) {
            config.looperWaitTime = looperWaitTime;
            return this;
        }

        /**
         * Whether the zoom control shows.
         */
        public Builder setShowZoom(boolean showZoom) {
            config.showZoom = showZoom;
            return this;
        }

        /**
         * Whether it zooms in on small codes by itself.
         */
        public Builder setAutoZoom(boolean autoZoom) {
            config.autoZoom = autoZoom;
            return this;
        }

        /**
         * Whether two fingers zoom.
         */
        public Builder setFingerZoom(boolean fingerZoom) {
            config.fingerZoom = fingerZoom;
            return this;
        }

        /**
         * Whether the torch follows the light by itself.
         */
        public Builder setAutoLight(boolean autoLight) {
            config.autoLight = autoLight;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
