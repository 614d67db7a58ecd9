/*
 * Sends one registration as a URL-encoded form POST and throws IOException unless the server
 * answers 200. The target is the server_url system property when it is set, otherwise
 * CommonUtilities.SERVER_URL.
 */
package com.info.fluid_mechanics;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class ServerUtilities {

	static void register(Context context, String name, String email, String regId, String appId, String date, String cityname, String country) throws IOException {
		// Names and values alternate in this array, so the loop steps by two. A null value makes
		// URLEncoder.encode throw a NullPointerException.
		String[] fields = {"name", name, "email", email, "regId", regId, "appId", appId, "date", date, "cityname", cityname, "country", country};
		String body = "";
		for (int i = 0; i < fields.length; i += 2) {
			body += (i > 0 ? "&" : "") + fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8");
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("server_url", CommonUtilities.SERVER_URL)).openConnection();
		// Turning on output makes HttpURLConnection send a POST.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes("UTF-8"));
		}
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
	}
}
