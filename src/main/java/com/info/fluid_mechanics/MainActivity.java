/*
 * Copies the user's name, email, city and country from the launching intent into static fields,
 * records the package name and current time, and then starts RegistrationIntentService.
 */
package com.info.fluid_mechanics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;

public class MainActivity extends Activity {
	/**
	 * These are static, so they hold the values of the most recent launch for the whole process;
	 * an extra that is missing leaves its field null.
	 */
	static String name, email, appId, date, cityname, country;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		email = intent.getStringExtra("email");
		cityname = intent.getStringExtra("cityname");
		country = intent.getStringExtra("country");
		appId = getPackageName();
		date = new Date().toString();
		startService(new Intent(this, RegistrationIntentService.class));
	}
}
