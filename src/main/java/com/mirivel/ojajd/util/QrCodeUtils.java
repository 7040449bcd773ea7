/*
 * Encodes text as a QR code with zxing and paints each module into an ARGB bitmap of the requested
 * size, using the given foreground and background colours.
 */
package com.mirivel.ojajd.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片（zxing），生成失败返回 null
 *
 * @see #createQrCode 参数：内容、宽、高、字符集、容错级别（L/M/Q/H）、边距、前景色、背景色
 */
public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int width, int height, String charset,
                                      String errorCorrection, String margin, int colorBlack, int colorWhite) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        // Any value other than L, M, Q or H makes valueOf throw IllegalArgumentException, which is
        // not caught here.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        // MARGIN is the quiet-zone width, measured in modules.
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The pixel array is row-major. With width 200, the pixel at x 5, y 2 sits at index
        // 2*200+5 = 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // A set matrix bit gets the foreground colour, and a clear bit gets the background
                // colour.
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
