/*
 * Hosts the registration flow in a single container. A REGIST_TYPE extra of 1 starts at
 * RegistStep3Fragment, while any other value or a missing Intent starts at RegistStep1Fragment.
 * Each fragment is added under its own tag so it can later be found by that tag.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenvivik.ylb.R;

import unnamed.RegistStep1Fragment;
import unnamed.RegistStep3Fragment;

public class RegistActivity extends BaseActivity {
	private static final String MAIN_ACTIVITY_CLASS_NAME = MainActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_main);
		Intent intent = getIntent();
		int type = 0;
		if (intent != null) {
			type = intent.getIntExtra("REGIST_TYPE", 0);
		}
		switch (type) {
		case 1:
			getSupportFragmentManager().beginTransaction()
			.add(R.id.container, new RegistStep3Fragment(), "FragmentRegistStep3")
			.commit();
			break;

		default:
			getSupportFragmentManager().beginTransaction().add(R.id.container, new RegistStep1Fragment(), "FragmentRegistStep1")
			.commit();
			break;
		}
	}
}
