/*
 * Builds a POST request to the fixed SPREEDLY_URL using a body and headers supplied by the caller.
 * The reply is parsed into SpreedlyPaymentMethodResponse.
 */
package com.dorrifen.sdk.modules.volley.comrequests.payment;

import android.content.Context;

import com.android.volley.Response;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.sdk.modules.modulesmodels.comrequestbodies.RequestBody;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.SpreedlyPaymentMethodResponse;
import com.dorrifen.sdk.modules.volley.comrequests.GsonRequest;

import java.util.Map;

public class PostSpreedlyDirectRequest extends GsonRequest<SpreedlyPaymentMethodResponse> {

	public PostSpreedlyDirectRequest(Context context, RequestBody requestBody, Map<String, String> customHeaders, Response.Listener<SpreedlyPaymentMethodResponse> listener, Response.ErrorListener errorListener) {
		// Unlike the other requests here, the URL takes no formatted ids and the headers come from
		// the caller. Any header the endpoint requires must therefore be put in customHeaders
		// before this is built.
		super(context, Method.POST, NetworkConstants.SPREEDLY_URL, requestBody, customHeaders, SpreedlyPaymentMethodResponse.class, listener, errorListener);
	}

}
