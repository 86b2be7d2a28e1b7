/*
 * Landing screen that offers two ways to open the site. Each button handler runs a fresh
 * AsyncTask: onPreExecute shows a progress bar and a "Please wait" dialog, doInBackground starts a
 * web-view activity with the page in the "Address" extra, and onPostExecute hides both again. The
 * dialog lives in a field shared by alertshow and alertdismiss, so alertdismiss depends on
 * alertshow having run first. On creation, a native ad is requested into the rlfbads layout.
 */
package com.si.liteforfacebook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.helpers.FBloadads;
import com.si.liteforfacebook.view.Normalmode;
import com.si.liteforfacebook.view.Webactivity;

import id.voela.actrans.AcTrans;

public class MainActivity extends AppCompatActivity {
    public ProgressBar prog;
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout rlfbads = findViewById(R.id.rlfbads);
        // The ad layout is inflated with attachToRoot set to false. FBloadads adds it to rlfbads
        // only once the ad loads, so the container stays empty if loading fails.
        RelativeLayout adView = (RelativeLayout) LayoutInflater.from(MainActivity.this)
                .inflate(R.layout.fbnative_ad, rlfbads, false);
        FBloadads.getInstance().showNativeAd1(MainActivity.this,rlfbads,adView);

        prog = findViewById(R.id.prog1);
    }

    /**
     * Each tap builds a new task, because an AsyncTask instance can be executed only once.
     */
    public void openlite(View view) {
        new AsyncTaskLite().execute();
    }

    public void openn(View view) {
        new AsyncTaskNormal().execute();
    }

    public void alertshow() {
         // A dialog still shown from an earlier call is closed before the field is replaced.
         if (dialog != null) dialog.dismiss();
         dialog = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogTheme).create();
        dialog.setMessage("Please wait...");
        dialog.setTitle("Loading..");
        dialog.setIcon(R.drawable.wait_48dp);
        dialog.show();
    }

    public void alertdismiss() {
        // This relies on alertshow having set the field earlier. Both tasks call it from
        // onPostExecute.
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the back navigation, a slide-to-right transition is requested, the reverse of the
        // slide-to-left used when normal mode opens.
        new AcTrans.Builder(this).performSlideToRight();
    }

    /**
     * Opens Normalmode with a page address and then requests a slide-to-left transition.
     */
    private class AsyncTaskNormal extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the views can be
            // changed here.
            prog.setVisibility(View.VISIBLE);

            alertshow();

        }

        @Override
        public Void doInBackground(Void... arg0) {
            Intent in = new Intent(MainActivity.this, Normalmode.class);
            // The page address travels in the "Address" extra. AsyncTaskLite uses the same key
            // with a different address.
            in.putExtra("Address", "https://touch.facebook.com");
            startActivity(in);

            new AcTrans.Builder(MainActivity.this).performSlideToLeft();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            // onPostExecute runs on the UI thread once doInBackground returns. Because
            // startActivity returns as soon as the launch is requested, the dialog closes without
            // waiting for the new screen.
            prog.setVisibility(View.INVISIBLE);
            alertdismiss();

        }

        /**
         * This override is empty, and nothing in this class cancels either task.
         */
        @Override
        public void onCancelled() {
        }
    }

    /**
     * Same flow as AsyncTaskNormal, but it opens Webactivity and uses no transition.
     */
    private class AsyncTaskLite extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {

            alertshow();
            prog.setVisibility(View.VISIBLE);

        }

        @Override
        public Void doInBackground(Void... arg0) {
            Intent in = new Intent(MainActivity.this, Webactivity.class);
            // The key matches AsyncTaskNormal's, so only the address and the target activity
            // differ.
            in.putExtra("Address", "https://mbasic.facebook.com");
            startActivity(in);


            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            prog.setVisibility(View.INVISIBLE);

            alertdismiss();

        }

        @Override
        public void onCancelled() {
        }
    }

}
