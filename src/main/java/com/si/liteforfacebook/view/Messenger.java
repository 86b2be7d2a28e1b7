package com.si.liteforfacebook.view;

import android.os.Bundle;

/**
 * The web screen on the messages page.
 */
public class Messenger extends Webactivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("Address", "https://mbasic.facebook.com/messages");
        super.onCreate(savedInstanceState);
    }
}
