// Stand-in for the bertsir zbar QR scanner (not served here; a camera device): the result of a scan.
package cn.bertsir.zbar;

public class Qr {

    public static class ScanResult {

        private final String content;

        public ScanResult(String content) {
            this.content = content;
        }

        /**
         * The text the scanned code holds.
         */
        public String getContent() {
            return content;
        }
    }
}
