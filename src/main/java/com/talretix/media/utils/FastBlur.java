package com.talretix.media.utils;

import android.graphics.Bitmap;

/**
 * Stack blur: each pixel becomes the mean of its neighbours within radius, weighted radius+1 at
 * the centre falling by one per pixel outwards (a tent). The tent is applied along every row and
 * then every column, as two running box sums of width radius+1 each, so the cost does not grow
 * with the radius. Pixels past an edge repeat the edge pixel; alpha is kept.
 */
public class FastBlur {

    /**
     * Blurs sentBitmap itself when canReuseInBitmap is true (it must then be mutable), otherwise a
     * copy. A radius below 1 returns the bitmap unblurred.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int longest = Math.max(w, h);
        int[] line = new int[longest];
        int[] sums = new int[(longest + radius) * 3];
        for (int y = 0; y < h; y++) {
            blurLine(pix, y * w, 1, w, radius, line, sums);
        }
        for (int x = 0; x < w; x++) {
            blurLine(pix, x, w, h, radius, line, sums);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs the n pixels pix[start], pix[start + step], ... in place.
     */
    private static void blurLine(int[] pix, int start, int step, int n, int r, int[] line, int[] sums) {
        for (int i = 0; i < n; i++) {
            line[i] = pix[start + i * step];
        }
        int div = (r + 1) * (r + 1);
        int[] out = new int[3];
        for (int c = 0; c < 3; c++) {
            int shift = 16 - 8 * c;
            int base = c * (n + r);
            // sums[base + x + r] = channel sum over line[x .. x + r], for x from -r to n - 1.
            int sum = (r + 1) * channel(line, 0, n, shift);
            for (int x = -r; x < n; x++) {
                sums[base + x + r] = sum;
                sum += channel(line, x + r + 1, n, shift) - channel(line, x, n, shift);
            }
        }
        for (int x = 0; x < n; x++) {
            for (int c = 0; c < 3; c++) {
                // Tent sum at x: the box sums starting at x - r .. x.
                int base = c * (n + r);
                int tent = 0;
                if (x == 0) {
                    for (int k = 0; k <= r; k++) {
                        tent += sums[base + r - k];
                    }
                } else {
                    tent = out[c] + sums[base + x + r] - sums[base + x - 1];
                }
                out[c] = tent;
            }
            pix[start + x * step] = (line[x] & 0xff000000)
                    | ((out[0] / div) << 16) | ((out[1] / div) << 8) | (out[2] / div);
        }
    }

    private static int channel(int[] line, int i, int n, int shift) {
        int clamped = i < 0 ? 0 : (i >= n ? n - 1 : i);
        return (line[clamped] >> shift) & 0xff;
    }
}
