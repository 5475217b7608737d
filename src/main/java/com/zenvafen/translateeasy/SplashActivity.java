/*
 * Shows the splash layout full-screen and in portrait. After 800 ms it starts MainActivity,
 * passing on whether the launch came from a share and any shared text, then finishes itself.
 */
package com.zenvafen.translateeasy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // TimerTask runs on the Timer's background thread, so launchMainActivity runs off the main
        // thread. Starting an activity from there is allowed.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                launchMainActivity();
            }
        }, 800);

    }

    private void launchMainActivity()
    {
        Intent mainIntent = new Intent(this, MainActivity.class);
        Intent receiveIntent = getIntent();
        String action = receiveIntent.getAction();
        String type = receiveIntent.getType();
        // Any non-null MIME type marks the launch as sharing. A type other than "text/plain" still
        // sets the flag but adds no text extra.
        if (type != null) {
            // Stays "" when the action is neither SEND nor PROCESS_TEXT. It can become null if the
            // matching extra is missing.
            String sharedText = "";
            Log.d("splash", "intent type: " + type);
            if (type.equals("text/plain")) {
                if (Intent.ACTION_SEND.equals(action)) {
                    sharedText = receiveIntent.getStringExtra(Intent.EXTRA_TEXT);
                } else if (Intent.ACTION_PROCESS_TEXT.equals(action)) {
                    sharedText = receiveIntent.getStringExtra(Intent.EXTRA_PROCESS_TEXT);
                }
                Log.d("splash", "shared: " + sharedText);
                mainIntent.putExtra("INCOMING_SHARED_TEXT", sharedText);
            }
            mainIntent.putExtra("LAUNCH_FROM_SHARING", true);
        } else {
            mainIntent.putExtra("LAUNCH_FROM_SHARING", false);
        }
        startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

}
