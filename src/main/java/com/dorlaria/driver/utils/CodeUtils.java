/*
 * Renders a 1-D barcode to a Bitmap. ZXing encodes the content into a BitMatrix for the bar area,
 * and the matrix is copied into black and white pixels. When asked, drawContent then writes the
 * content as text in a white band below the bars. Empty content, non-positive sizes or encoding
 * errors return null instead of throwing.
 */
package com.dorlaria.driver.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * 条形码生成（ZXing core）
 */
public class CodeUtils {

    /**
     * 生成条形码：白底黑条
     *
     * @param content     内容
     * @param format      格式，如 BarcodeFormat.CODE_128
     * @param width       宽
     * @param height      高（displayCode 为 true 时包含下方文字区域）
     * @param hints       编码参数，可为 null
     * @param displayCode 是否在条码下方显示内容文字
     * @return 条码图片，内容为空或编码失败返回 null
     */
    public static Bitmap createBarCode(String content, BarcodeFormat format, int width, int height,
                                       Map<EncodeHintType, ?> hints, boolean displayCode) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        //文字区域高度，条码占其余部分
        int textHeight = displayCode ? Math.max(height / 4, 20) : 0;
        // For height 200 with text, textHeight is max(50, 20) = 50 and the bars get 150. For
        // height 10, textHeight is 20 and this floor gives a 1-pixel bar area, so the bitmap ends
        // up 21 tall.
        int barHeight = Math.max(height - textHeight, 1);
        BitMatrix matrix;
        try {
            // IllegalArgumentException is caught as well, since ZXing raises it for content a
            // format cannot encode.
            matrix = new MultiFormatWriter().encode(content, format, width, barHeight, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        //内容过长时条码可能比要求的宽
        int w = matrix.getWidth();
        // Uses barHeight rather than matrix.getHeight(), so the bitmap follows the requested
        // layout even if the matrix height differs.
        int h = barHeight + textHeight;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                // Rows past the matrix or in the text band stay white. The y < matrix.getHeight()
                // check keeps matrix.get within bounds.
                boolean black = y < matrix.getHeight() && y < barHeight && matrix.get(x, y);
                pixels[offset + x] = black ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (displayCode) {
            drawContent(bitmap, content, barHeight, textHeight);
        }
        return bitmap;
    }

    /**
     * 在条码下方的白色区域居中画出内容
     */
    private static void drawContent(Bitmap bitmap, String content, int top, int textHeight) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text starts at 70% of the band, for example 35 pixels in a 50-pixel band.
        paint.setTextSize(textHeight * 0.7f);
        //文字太宽时缩小
        float textWidth = paint.measureText(content);
        // Scales the size by width/textWidth. For example, 400-pixel text on a 300-pixel bitmap
        // shrinks to 75%, and the > 0 check avoids dividing by zero.
        if (textWidth > bitmap.getWidth() && textWidth > 0) {
            paint.setTextSize(paint.getTextSize() * bitmap.getWidth() / textWidth);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // the band's midpoint.
        float baseline = top + textHeight / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(content, bitmap.getWidth() / 2f, baseline, paint);
    }
}
