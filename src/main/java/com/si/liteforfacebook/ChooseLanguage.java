/*
 * Shows a language picker with a native ad beneath it. The button handler reads the checked radio
 * button, stores the matching language code in SharedPref along with a flag marking the choice as
 * made, and then starts the First screen.
 */
package com.si.liteforfacebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.si.liteforfacebook.helpers.loadintertialads;
import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.First;

public class ChooseLanguage extends LocalizationActivity {
    RadioGroup radioGroup;
    FrameLayout frameLayout;
    RadioButton languageRadioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        radioGroup = findViewById(R.id.radioGroup);
        frameLayout = findViewById(R.id.framelayout);
        // The shared loadintertialads instance fills the frame layout container with a native ad.
        // The 200 is passed through to showNative unchanged.
        loadintertialads.getInstance().showNative(ChooseLanguage.this,frameLayout, 200);
    }

    /**
     * The layout binds this handler to the button. getCheckedRadioButtonId returns -1 when nothing
     * is checked, and that case only shows a toast. A checked id that matches neither the English
     * nor the Arabic button stores nothing and does not navigate.
     */
    public void onclickbuttonMethod(View view) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        languageRadioButton = findViewById(selectedId);
        if (selectedId == -1) {
            Toast.makeText(this, "Please select language ", Toast.LENGTH_SHORT).show();
        } else {
            if (selectedId == R.id.radioEnglish) {
                // Both branches set the same flag and differ only in the code they write; choosing
                // Arabic, for example, stores "ar".
                SharedPref.setBoolean(ChooseLanguage.this, SharedPref.ISLANGUAGE, true);
                SharedPref.setString(ChooseLanguage.this, SharedPref.ISLANGUAGESELECT, "en");
                startActivity(new Intent(ChooseLanguage.this, First.class));

            } else if (selectedId == R.id.radioArabic) {
                SharedPref.setBoolean(ChooseLanguage.this, SharedPref.ISLANGUAGE, true);
                SharedPref.setString(ChooseLanguage.this, SharedPref.ISLANGUAGESELECT, "ar");
                startActivity(new Intent(ChooseLanguage.this, First.class));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // finishAffinity closes every activity in this task, so backing out of the picker leaves
        // the app instead of returning to an earlier screen.
        finishAffinity();
        super.onBackPressed();

    }
}
