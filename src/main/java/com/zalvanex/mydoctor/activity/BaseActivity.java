/*
 * Supplies a shared shell for screens. onCreate installs a base layout whose toolbar becomes the
 * action bar, subclasses then inflate their own layout into a frame inside it, and the menu
 * handlers are common to all of them. A subclass must call super.onCreate before initAddlayout,
 * since the frame exists only after the base layout is set.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvanex.mydoctor.R;

public abstract class BaseActivity extends AppCompatActivity {

    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    protected void initAddlayout(int addLayout) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {

            // Inflated without a parent and then added to the frame, so the frame's default layout
            // params apply to the screen content.
            View v = inflater.inflate(addLayout, null);
            FrameLayout fl = findViewById(R.id.main_content_below);
            fl.addView(v);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.null_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_noti:
                Toast.makeText(this, "Noti", Toast.LENGTH_SHORT).show();
                break;
            case android.R.id.home:
              onBackPressed();
                break;
        }
        return true;
    }
}
