package com.info.fluid_mechanics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	int status, posts;
	String body;

	void handle(ContextWrapper starter) {
		Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(starter).getNextStartedService()).create().handleIntent();
	}

	@Test
	public void registersUntilTheServerTakesIt() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			body = new String(exchange.getRequestBody().readAllBytes());
			posts++;
			exchange.sendResponseHeaders(status, -1);
		});
		server.start();
		System.setProperty("server_url", "http://localhost:" + server.getAddress().getPort());
		Intent user = new Intent().putExtra("name", "Ann").putExtra("email", "a@b.c").putExtra("cityname", "Oslo").putExtra("country", "NO");
		status = 500;
		handle(Robolectric.buildActivity(MainActivity.class, user).create().get());
		assertEquals(1, posts);

		status = 200;
		MyInstanceIDListenerService listener = Robolectric.setupService(MyInstanceIDListenerService.class);
		listener.onTokenRefresh();
		handle(listener);
		assertTrue(body.matches("name=Ann&email=a%40b.c&regId=.+&appId=com.info.fluid_mechanics&date=.+&cityname=Oslo&country=NO"));

		handle(Robolectric.buildActivity(MainActivity.class, user).create().get());
		assertEquals(2, posts);
		server.stop(0);
	}
}
