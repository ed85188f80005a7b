/*
 * Shrinks an image file for sending and writes bitmaps as JPEG into the app cache. getimage reads
 * the size, decodes at a power-of-two scale and hands the bitmap to compressImage, which
 * re-encodes it at falling JPEG quality and decodes the result. saveBitMapToFile writes to the
 * external cache, or to the internal cache when there is no external one.
 */
package com.milarix.recruitandstudents.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件工具
 */
public class FileUtil {

    /**
     * 按路径取图片: 先按比例缩小(长边约不超过800像素), 再压缩质量(约不超过100KB)
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and loads no
        // pixels, so the scale can be chosen first.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        int max = Math.max(newOpts.outWidth, newOpts.outHeight);
        int be = 1;
        // Doubles be until the longer side divided by be is at most 800. A 3000-pixel side goes 1
        // → 2 → 4, since 3000/4 = 750.
        while (max / be > 800) {
            be *= 2;
        }
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);
    }

    /**
     * 质量压缩, 直到不超过100KB
     */
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality steps down by 10 from 100 while the output is over 100 KB, and it never goes
        // below 10. The KB figure uses integer division, so anything under 101 × 1024 bytes
        // already passes.
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            // reset empties the buffer, so each try replaces the previous bytes instead of
            // appending to them.
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 把图片存为缓存目录下的 fileName.jpg, isCover 为 true 时覆盖已有文件
     */
    public static File saveBitMapToFile(Context context, String fileName, Bitmap bitmap, boolean isCover) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, fileName + ".jpg");
        if (file.exists() && !isCover) {
            return file;
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
