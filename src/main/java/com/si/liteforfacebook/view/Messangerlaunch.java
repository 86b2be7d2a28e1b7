/*
 * Shows a native ad and a Messenger icon. Tapping the icon runs an AsyncTask that shows a wait
 * dialog and progress bar, starts the Messenger activity from its background method with a slide
 * transition, and then hides both. onPreExecute and onPostExecute run on the main thread and share
 * the dialog field through alertshow and alertdismiss, so alertdismiss relies on alertshow having
 * run first.
 */
package com.si.liteforfacebook.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.si.liteforfacebook.R;
import com.si.liteforfacebook.helpers.loadintertialads;

import id.voela.actrans.AcTrans;

public class Messangerlaunch extends AppCompatActivity {

    ImageView messenger;
    public ProgressBar prog;
    FrameLayout frameLayout;
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messangerlaunch);
        messenger = findViewById(R.id.messenger);
        prog = findViewById(R.id.prog1);
        frameLayout = findViewById(R.id.framelayout);

        // Hands the frame layout to the ad helper, which fills it with a native ad.
        loadintertialads.getInstance().showNative(this,frameLayout,200);


        messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap needs a new task, because an AsyncTask instance can be executed only
                // once.
                new AsyncTaskMessenger().execute();
            }
        });
    }

    /**
     * A non-static inner class, so it can reach prog, the dialog helpers and the activity for
     * startActivity.
     */
    private class AsyncTaskMessenger extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            alertshow();
            prog.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            startActivity(new Intent(Messangerlaunch.this, Messenger.class));
            // Applies the slide transition right after the launch request.
            new AcTrans.Builder(Messangerlaunch.this).performSlideToLeft();
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            // INVISIBLE hides the bar but keeps its layout space.
            prog.setVisibility(View.INVISIBLE);
            alertdismiss();
        }

        @Override
        public void onCancelled() {
        }


    }

    public void alertdismiss() {
        // dialog is null until alertshow has run; onPreExecute ensures that order for the task.
        dialog.dismiss();
    }


    /**
     * Each call builds a new dialog and overwrites the field, closing one still shown from an
     * earlier call.
     */
    public void   alertshow() {
        if (dialog != null) dialog.dismiss();
        dialog = new AlertDialog.Builder(this,R.style.MyAlertDialogTheme).create();
        dialog.setMessage( "Please wait...");
        dialog.setTitle("Loading..");
        dialog.setIcon(R.drawable.wait_48dp);
        dialog.show();

    }
}
