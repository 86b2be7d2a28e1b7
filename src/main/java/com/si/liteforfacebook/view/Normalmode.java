package com.si.liteforfacebook.view;

/**
 * The web screen opened for the touch site; MainActivity passes its address.
 */
public class Normalmode extends Webactivity {
}
