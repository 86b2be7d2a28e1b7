/*
 * Stand-in for the LocalizationActivity library's base screen, which is not served here: an
 * AppCompatActivity with nothing of its own, as the app calls none of its members.
 */
package com.akexorcist.localizationactivity.ui;

import androidx.appcompat.app.AppCompatActivity;

public class LocalizationActivity extends AppCompatActivity {
}
