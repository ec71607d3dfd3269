/*
 * Shows one screen with a button that launches another app, identified by a fixed package name,
 * when it is installed, and otherwise opens that app's store listing. onCreate binds the views and
 * then calls setTexts. setTexts and onClick each query isTangoNexoInstalled again, so the labels
 * and the action follow the install state at the moment of the call.
 */
package com.example.nexoNotificaciones;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private final String packageName = "com.axoft.nexo_app_v2";
    private TextView subtitle;
    private Button actionButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme whatever the system setting is, and does so before the layout is
        // inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_main);

        actionButton = findViewById(R.id.btn_download_tango_nexo);
        subtitle = findViewById(R.id.textView_Subtitle);

        actionButton.setOnClickListener(this);

        // Runs only after both views are found, because it writes to both of them.
        setTexts();
    }

    @Override
    public void onClick(View v) {
        if(this.isTangoNexoInstalled()) {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        } else {
            // Builds an https store link that any app handling ACTION_VIEW can open.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+packageName);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public void setTexts() {
        if(this.isTangoNexoInstalled()) {
            actionButton.setText(getResources().getText(R.string.action_open));
            subtitle.setText(getResources().getText(R.string.subtitle_open));
        } else {
            actionButton.setText(getResources().getText(R.string.action_download));
            subtitle.setText(getResources().getText(R.string.subtitle_download));
        }
    }

    private boolean isTangoNexoInstalled() {
        try {
            // Flags 0 asks only for basic package info, and NameNotFoundException signals that the
            // package is absent.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
