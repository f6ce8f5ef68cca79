package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.service.UpdateService;

import unnamed.SplashFragment;

/**
 * The launcher: hosts the splash screen and starts the update check.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_main);
		getSupportFragmentManager().beginTransaction()
		.add(R.id.container, new SplashFragment(), "FragmentSplash")
		.commit();
		startService(new Intent(this, UpdateService.class));
	}
}
