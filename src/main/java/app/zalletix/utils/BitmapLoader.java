/*
 * Decodes an image file into a Bitmap whose width and height are each at most 1000 pixels, then
 * rotates it by the orientation angle read from the file. loadScaledBitmap reads the file twice.
 * The first pass fills the options with the full image size, and the second pass decodes the
 * pixels with a power-of-two sample size chosen from that size.
 */
package app.zalletix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.image.ImageDegreeUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapLoader {
    public static List<Bitmap> bitmapList = new ArrayList<>();
    public static ArrayList<Bitmap> recycledBitmaps = new ArrayList<>();
    public static List<String> pathList = new ArrayList<>();

    public static boolean cacheEnabled = true;
    public static ArrayList<Bitmap> bitmapCache = new ArrayList<>();

    public static Bitmap loadScaledBitmap(String currPath) throws IOException {
        int angle;
        // The angle is read before decoding so it can be applied to the decoded bitmap afterwards;
        // a value of zero or less leaves the bitmap unrotated.
        angle = ImageDegreeUtils.readPictureDegree(currPath);
        BufferedInputStream bfin = new BufferedInputStream(new FileInputStream(new File(currPath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory
        // is allocated.
        BitmapFactory.decodeStream(bfin, null, options);
        bfin.close();
        // i counts halvings. For example, a 4000x3000 image becomes 2000x1500 at i=1 and 1000x750
        // at i=2, so the loop stops at i=2.
        int i = 0;
        // 缩小采样，直到宽高都不超过1000
        while ((options.outWidth >> i > 1000)
                || (options.outHeight >> i > 1000))
            i++;
        // A fresh stream is needed because the bounds pass consumed and closed the previous one.
        bfin = new BufferedInputStream(new FileInputStream(new File(currPath)));
        // The sample size is 2^i; for i=2 it is 4, so one pixel is kept for each 4x4 block.
        options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(bfin, null, options);
        bfin.close();
        if (angle > 0) {
            bitmap = BitmapUtils.rotateBitmap(bitmap, angle);
        }
        return bitmap;
    }
}
