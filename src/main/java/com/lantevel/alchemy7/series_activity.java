/*
 * Builds a landscape list screen from whatever compounds a subclass's load_table returns. Each
 * compound becomes a single text row, and a stock ArrayAdapter shows the rows.
 */
package com.lantevel.alchemy7;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A series screen in landscape: lists the compounds that load_table reads, a row each with name
 * and formula.
 */
public abstract class series_activity extends AppCompatActivity {

    protected abstract ArrayList<? extends compound_item> load_table() throws IOException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);

        ArrayList<String> rows = new ArrayList<>();
        try {
            for (compound_item item : load_table()) {
                // E.g. name Benzene and formula C6H6 give "Benzene  -  C6H6"; an unset field
                // prints as "null".
                rows.add(item.getName() + "  -  " + item.getFormula());
            }
        } catch (IOException e) {
            // The screen still opens, with an empty list.
            Log.e("Error AssetManager : ", e.getMessage());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
