package rudra.apps.stylishnamemaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import utils.CategorySettings;

/**
 * Lets the user pick a style and shows its thumbnails in ThumbsActivity.
 */
public class CategoriesActivity extends AppCompatActivity
{
    /** The choices, at the index of their style in CategorySettings: normal, large, bold. */
    private final int[] choices = {R.id.btnNormal, R.id.btnLarge, R.id.btnBold};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        for (int i = 0; i < choices.length; i++) {
            final int category = i;
            findViewById(choices[i]).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    CategorySettings.selectedCategory = category;
                    startActivity(new Intent(CategoriesActivity.this, ThumbsActivity.class));
                }
            });
        }
    }
}
