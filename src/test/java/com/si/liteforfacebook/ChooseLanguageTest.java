/*
 * Drives ChooseLanguage's Next button. With a language picked, it stores the choice in SharedPref
 * and opens First; with none picked, it shows a toast, writes nothing and starts nothing.
 */
package com.si.liteforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.First;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageTest {

    /**
     * Builds a fresh activity, checks the given radio (0 checks none) and presses Next, so each
     * call starts from the screen as first shown.
     */
    private ChooseLanguage pick(int radioId) {
        ChooseLanguage activity = Robolectric.buildActivity(ChooseLanguage.class).setup().get();
        if (radioId != 0) ((RadioButton) activity.findViewById(radioId)).setChecked(true);
        activity.findViewById(R.id.next).performClick();
        return activity;
    }

    @Test
    public void nextStoresTheLanguageAndOpensFirst() {
        ChooseLanguage activity = pick(R.id.radioEnglish);
        assertTrue(SharedPref.getBoolean(activity, SharedPref.ISLANGUAGE, false));
        assertEquals("en", SharedPref.getString(activity, SharedPref.ISLANGUAGESELECT, ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(First.class.getName(), next.getComponent().getClassName());

        // Preferences persist within a test, so this second pick on a new activity overwrites
        // ISLANGUAGESELECT with "ar".
        activity = pick(R.id.radioArabic);
        assertEquals("ar", SharedPref.getString(activity, SharedPref.ISLANGUAGESELECT, ""));
    }

    @Test
    public void nothingPickedShowsToastAndStoresNothing() {
        ChooseLanguage activity = pick(0);
        assertEquals("Please select language ", ShadowToast.getTextOfLatestToast());
        // getAll().isEmpty() proves that no key at all was written, not just the two language
        // keys.
        assertTrue(SharedPref.getPreferences(activity).getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back still finishes the screen after the refused press.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
