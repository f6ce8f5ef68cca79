/*
 * Empty FragmentActivity subclass with no members of its own.
 */
package com.zenvivik.ylb.activity;

import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
