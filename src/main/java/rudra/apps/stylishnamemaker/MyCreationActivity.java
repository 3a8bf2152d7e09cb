/*
 * Lists the files in the Pictures folder on shared external storage that is named after the app's
 * app_name string, and shows each one, decoded as a bitmap, in a grid. The folder is read once in
 * onCreate, so pictures saved later appear only when the activity is created again.
 */
package rudra.apps.stylishnamemaker;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows, in a grid, the pictures saved in the app's folder on shared storage: Pictures/app_name.
 */
public class MyCreationActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        // Null when the folder doesn't exist yet.
        File[] saved = folder.listFiles();
        // An empty list gives an empty grid instead of failing. Files keep whatever order
        // listFiles returns, which is not specified.
        List<File> pictures = saved == null ? new ArrayList<File>() : Arrays.asList(saved);

        GridView gridView = findViewById(R.id.gv_creations);
        gridView.setAdapter(new ArrayAdapter<File>(this, 0, pictures)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setAdjustViewBounds(true);
                // Each file is decoded at full size on every bind. decodeFile returns null for a
                // file it can't decode, and that leaves the cell without an image.
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
                return image;
            }
        });
    }
}
