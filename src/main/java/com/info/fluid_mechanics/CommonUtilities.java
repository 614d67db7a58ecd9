package com.info.fluid_mechanics;

/**
 * Constants shared by the registration code; the final class cannot be subclassed.
 */
public final class CommonUtilities {

	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "Sample GCM Demo";

	/**
	 * The PHP file that is used to register the users
	 */
	static final String SERVER_URL = "https://www.appserver.example/notes/recipes/gcm_server_php/register.php";

	/**
	 * Intent's extra that contains the message to be displayed.
	 */
	static final String EXTRA_MESSAGE = "message";
}
