/*
 * Writes a real 4x4 PNG to a temp file, then saves it through MagnifyImageSaveTool by its file
 * URI. The test checks that the call returns true and that the public Pictures folder then holds
 * exactly one file. A URI to a file that does not exist returns false and adds nothing to the
 * folder.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MagnifyImageSaveToolTest {

    @Test
    public void savingWritesThePictureIntoThePicturesFolder() throws Exception {
        File source = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A real encoded PNG, so the save works on actual image bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        assertTrue(MagnifyImageSaveTool.save(RuntimeEnvironment.getApplication(), source.toURI().toString()));
        assertEquals(1, pictures.listFiles().length);
        // missing.png is never created, so this save has no source to read.
        assertFalse(MagnifyImageSaveTool.save(RuntimeEnvironment.getApplication(), new File(source.getParent(), "missing.png").toURI().toString()));
        assertEquals(1, pictures.listFiles().length);
    }
}
