package com.dalnetec.abcphonics;

import java.util.Locale;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.VideoView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /** Called by each letter button (ButtonAppTheme's onClick): plays the letter's phonics video. */
    public void playLetter(View view) {
        int video;
        switch (view.getId()) {
        case R.id.ButtonH:
            video = R.raw.phovidheetee;
            break;
        case R.id.ButtonP:
            video = R.raw.phovidpancake;
            break;
        default:
            return;
        }
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + video));
        videoView.start();
    }

    /** Called by each flag button (ImageButtonAppTheme's onClick): switches the app's language. */
    public void switchLanguage(View view) {
        Locale locale;
        switch (view.getId()) {
        case R.id.btPTBR:
            locale = new Locale("pt", "BR");
            break;
        case R.id.btESES:
            locale = new Locale("es");
            break;
        default:
            locale = Locale.ENGLISH;
        }
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        recreate();
    }
}
