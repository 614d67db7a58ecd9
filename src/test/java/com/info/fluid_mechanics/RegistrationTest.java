/*
 * Runs MainActivity and the token listener under Robolectric against a local HttpServer. The
 * server records every POST body and answers with whatever status the test has set. The first
 * start gets a 500 and the second a 200, whose body is checked. The third start adds no post, so
 * registration stops once the server has accepted it. A token refresh then posts once more.
 */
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
		// Robolectric only queues started services, so this builds the queued intent's service and
		// runs it by hand.
		Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(starter).getNextStartedService()).create().handleIntent();
	}

	void start(Intent user) {
		handle(Robolectric.buildActivity(MainActivity.class, user).create().get());
	}

	@Test
	public void registersUntilTheServerTakesIt() throws Exception {
		// Port 0 lets the system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			body = new String(exchange.getRequestBody().readAllBytes());
			posts++;
			// A length of -1 means the response has no body.
			exchange.sendResponseHeaders(status, -1);
		});
		server.start();
		// Points ServerUtilities at this server through its server_url property.
		System.setProperty("server_url", "http://localhost:" + server.getAddress().getPort());
		Intent user = new Intent().putExtra("name", "Ann").putExtra("email", "a@b.c").putExtra("cityname", "Oslo").putExtra("country", "NO");
		status = 500;
		start(user);
		status = 200;
		start(user);
		assertTrue(body.matches("name=Ann&email=a%40b.c&regId=.+&appId=com.info.fluid_mechanics&date=.+&cityname=Oslo&country=NO"));
		start(user);
		assertEquals(2, posts);

		MyInstanceIDListenerService listener = Robolectric.setupService(MyInstanceIDListenerService.class);
		// After the refresh the service is expected to post again, even though an earlier
		// registration succeeded.
		listener.onTokenRefresh();
		handle(listener);
		assertEquals(3, posts);
		server.stop(0);
	}
}
