/*
 * Shows every drawable id listed as a public field of R.drawable in a grid of square cells, each
 * the size of a launcher icon. onCreate reads the ids by reflection into one array, in field
 * order. The adapter captures that array, so the grid's count, items, item ids and cell images all
 * come from it.
 */
package zenrinor.jugo.pack.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.lang.reflect.Field;

import gallero.jugo.pack.R;

/**
 * The main screen: every icon that R.drawable lists, in a grid.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Field[] fields = R.drawable.class.getFields();
        final int[] icons = new int[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                // The fields are static, so getInt(null) reads each value without an instance.
                icons[i] = fields[i].getInt(null);
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so onCreate fails outright rather than showing a partly filled
            // grid.
            throw new IllegalStateException(e);
        }
        final int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);

        GridView grid = new GridView(this);
        grid.setColumnWidth(size);
        grid.setNumColumns(GridView.AUTO_FIT);
        // The gaps are a quarter of the icon size: a 48 px icon gives 12 px gaps.
        grid.setHorizontalSpacing(size / 4);
        grid.setVerticalSpacing(size / 4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.length;
            }

            @Override
            public Object getItem(int position) {
                return icons[position];
            }

            @Override
            public long getItemId(int position) {
                // The resource id doubles as the item id, so each item keeps its id wherever it
                // sits.
                return icons[position];
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds because this adapter only ever hands out ImageViews, so any
                // recycled view is one of them.
                ImageView icon = convertView != null ? (ImageView) convertView : new ImageView(MainActivity.this);
                icon.setLayoutParams(new GridView.LayoutParams(size, size));
                icon.setImageResource(icons[position]);
                return icon;
            }
        });
        setContentView(grid);
    }

}
