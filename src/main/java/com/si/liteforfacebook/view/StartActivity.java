package com.si.liteforfacebook.view;

/**
 * The hub that First opens on later runs.
 */
public class StartActivity extends Second {
}
