package com.si.liteforfacebook.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.MainActivity;
import com.si.liteforfacebook.R;
import com.si.liteforfacebook.utils.SharedPref;

/**
 * Hub with the site and the messages. Reaching it sets ISDONE, so First opens StartActivity on
 * later runs.
 */
public class Second extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        SharedPref.setBoolean(this, SharedPref.ISDONE, true);
    }

    public void openfacebook(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    public void openmessenger(View view) {
        startActivity(new Intent(this, Messangerlaunch.class));
    }
}
