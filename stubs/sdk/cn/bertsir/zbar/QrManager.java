// Stand-in for the bertsir zbar QR scanner (not served here; a camera device): "scans" the content that a test's own call gives.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * There is no camera here. A test queues what the camera reads with {@link #setNextResult(String)};
 * each {@code startScan} takes the next queued content and hands it to the callback's
 * {@code onScanSuccess} on the main looper. With nothing queued the user left the scanner without a
 * code, and the callback is not called.
 */
public class QrManager {

    /**
     * The activity argument is never used here; the real QrManager opens its scanner activity from
     * it, while this stub shows nothing and only answers from the queue.
     */
    private static final QrManager INSTANCE = new QrManager();
    private static final ArrayDeque<String> NEXT_RESULTS = new ArrayDeque<>();

    private QrConfig options;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the content that the next scan reads.
     */
    public static synchronized void setNextResult(String content) {
        NEXT_RESULTS.add(content);
    }

    private static synchronized String takeNextResult() {
        return NEXT_RESULTS.poll();
    }

    public QrManager init(QrConfig qrConfig) {
        this.options = qrConfig;
        return this;
    }

    public void startScan(Activity activity, final OnScanResultCallback resultCallback) {
        final String content = takeNextResult();
        if (content == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onScanSuccess(new Qr.ScanResult(content));
            }
        });
    }

    public interface OnScanResultCallback {
        void onScanSuccess(Qr.ScanResult result);
    }
}
