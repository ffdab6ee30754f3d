/*
 * Builds the launcher screen with its action bar hidden and gives its li_news row one job: start
 * the hub, end this activity, then set the fade pair for that switch.
 */
package com.galrimex.nwsfony.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.fncy.nwsfony.R;

import com.galrimex.nwsfony.news.MainActivity;

/**
 * The launcher. Its one entry opens the news hub and finishes this screen, as every move between
 * these screens finishes the screen it leaves.
 */
public final class DashBordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dashbord);
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar makes this null, so the hide is skipped instead of
        // throwing, whereas the hub throws in that case, as NavigationTest checks.
        if (actionBar != null) {
            actionBar.hide();
        }
        findViewById(R.id.li_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(DashBordActivity.this, MainActivity.class));
                finish();
                // Called after startActivity and finish so that it applies to this switch;
                // Screens.assertMovedTo checks fade_in and fade_out on every move.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
