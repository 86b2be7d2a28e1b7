/*
 * Routes the app at launch. It reads the stored language choice, applies it to the resources, and
 * then either shows an intro screen or forwards straight to another activity based on two stored
 * flags. For "en" or "ar", the first run (ISAPP false) inflates the layout, and initView marks
 * ISAPP true so later launches skip the intro. Once ISAPP is set, ISDONE picks Webactivity when
 * false and StartActivity when true, and First finishes itself. Any other stored value, including
 * the empty default, only runs the base onCreate and sets no layout.
 */
package com.si.liteforfacebook.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.R;
import com.si.liteforfacebook.helpers.loadintertialads;
import com.si.liteforfacebook.utils.SharedPref;

import java.util.Locale;

public class First extends AppCompatActivity {

    boolean ISAPP,ISDONE;
    String ISLANGUAGESELECT;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // The empty default, used when nothing is saved, matches neither language branch.
        ISLANGUAGESELECT = SharedPref.getString(this,SharedPref.ISLANGUAGESELECT,"");

        if (ISLANGUAGESELECT.equals("en")){

            super.onCreate(savedInstanceState);
            // The locale is applied before setContentView so the layout inflates with the chosen
            // language's resources.
            setLanguageForApp("en");
            setContentView(R.layout.activity_first);

            ISAPP = SharedPref.getBoolean(this,SharedPref.ISAPP,false);
            if (!ISAPP){
                initView();
            }
            else {
                ISDONE = SharedPref.getBoolean(this,SharedPref.ISDONE,false);
                if (!ISDONE){
                    Intent intent = new Intent(this,Webactivity.class);
                    startActivity(intent);
                    finish();
                    // Without this return, StartActivity would also be started after Webactivity.
                    return;
                }
                Intent intent = new Intent(this,StartActivity.class);
                startActivity(intent);
                finish();
            }

        }
        else if (ISLANGUAGESELECT.equals("ar")){

            // Same flow as the "en" branch, with the Arabic locale.
            super.onCreate(savedInstanceState);
            setLanguageForApp("ar");
            setContentView(R.layout.activity_first);

            ISAPP = SharedPref.getBoolean(this,SharedPref.ISAPP,false);
            if (!ISAPP){
                initView();
            }
            else {
                ISDONE = SharedPref.getBoolean(this,SharedPref.ISDONE,false);
                if (!ISDONE){
                    Intent intent = new Intent(this,Webactivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                Intent intent = new Intent(this,StartActivity.class);
                startActivity(intent);
                finish();
            }

        }
        else {
            // Only base setup runs here; no layout is set and no navigation happens.
            super.onCreate(savedInstanceState);
        }


    }

    public void initView() {
        // Set before any tap, so the next launch skips the intro even if the user never presses
        // the button.
        SharedPref.setBoolean(this,SharedPref.ISAPP,true);
        LinearLayout linearLayout = findViewById(R.id.lnadmobBanner);
        linearLayout.addView(loadintertialads.getInstance().banner(this));
        RelativeLayout relativeLayout =  findViewById(R.id.btn1);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Second starts only when the ad helper calls back, and First is not finished, so
                // back returns here.
                loadintertialads.getInstance().showfullscreenads(First.this, new loadintertialads.MyCallbackreturn() {
                    @Override
                    public void callbackCallreturn() {
                        Intent intent = new Intent(First.this,Second.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void setLanguageForApp(String language) {

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale exists from API 17; older versions assign the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(language.toLowerCase()));
        } else {
            configuration.locale = new Locale(language.toLowerCase());
        }
        // Updates this activity's Resources in place, so only resources loaded afterwards use the
        // new locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
