// Stand-in for Play services' InstanceID: the token is made from its arguments.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

public class InstanceID {
	public static InstanceID getInstance(Context context) {
		return new InstanceID();
	}

	public String getToken(String authorizedEntity, String scope, Bundle extras) {
		// Unlike the real InstanceID, this makes no request to Play services.
		return scope + ":" + authorizedEntity;
	}
}
