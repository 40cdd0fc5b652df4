/*
 * Draws a QR code of the stored user id first, then fills in the name, role and avatar from the
 * "bean" extra. The QR code does not depend on the extra, so it appears even when the profile
 * fields are skipped. qrCode turns the ZXing bit matrix into a bitmap, one pixel per matrix cell.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.bean.UserInfoBean;

/**
 * 我的二维码: the user's QR card, showing the avatar, name and role of the "bean" extra
 * (UserInfoBean.LsListBean) that MineFragment passes, and a QR code of the signed-in user's id. The extra is null
 * when the user query has not answered yet.
 */
public class MyQRActivity extends BaseActivity {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.iv_qr)
    ImageView ivQr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr;
    }

    @Override
    protected void initData() {
        initTitle("我的二维码");
        // This runs before the null check on the extra, so the QR code is always attempted. At a
        // size of 400 it becomes a 400 by 400 bitmap; if encoding fails, null is passed and no QR
        // image is set.
        ivQr.setImageBitmap(qrCode(MyApplication.mPreferenceProvider.getUId(), 400));
        UserInfoBean.LsListBean bean = (UserInfoBean.LsListBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        // String concatenation turns a null name into the text "null" instead of throwing.
        tvName.setText("" + bean.getUserName());
        // Without role info, the role text keeps whatever the layout gave it.
        if (bean.getRoleInfo() != null) {
            tvRole.setText("" + bean.getRoleInfo().getRoleName());
        }
        // The avatar value is first turned into a full photo address by NetUrlUtils, then handed
        // to ImageUtils together with the default header image resource.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
    }

    /** A black-on-white QR code of the text, size x size pixels; null when it cannot be encoded. */
    private static Bitmap qrCode(String text, int size) {
        BitMatrix matrix;
        try {
            // Both encoder failures, WriterException and IllegalArgumentException, end the same
            // way: the method returns null and builds no bitmap.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Pixels are stored row by row: at a size of 400, the cell at x 3, y 2 goes to index 2 ×
        // 400 + 3 = 803, and the array holds 160000 entries.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps the pure black and white values exactly as they were written.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
