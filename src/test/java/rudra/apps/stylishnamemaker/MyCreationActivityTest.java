/*
 * Checks the creations grid against the Pictures folder on Robolectric's simulated storage. The
 * grid is empty while the folder is missing, then has one cell per saved file, and each cell shows
 * a decoded image.
 */
package rudra.apps.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest
{
    private GridView open()
    {
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get().findViewById(R.id.gv_creations);
    }

    @Test
    public void showsSavedPicturesAndNoneWithoutFolder() throws IOException
    {
        // The folder doesn't exist yet, so listFiles gives null and the grid must have zero cells.
        assertEquals(0, open().getAdapter().getCount());

        // The folder name must match the app_name string that the activity reads.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Stylish Name Maker");
        assertTrue(folder.mkdirs());
        for (String name : new String[]{"one.png", "two.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A fresh activity is needed because the folder is read only in onCreate.
        GridView grid = open();
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(((ImageView) grid.getAdapter().getView(0, null, grid)).getDrawable() != null);
    }
}
