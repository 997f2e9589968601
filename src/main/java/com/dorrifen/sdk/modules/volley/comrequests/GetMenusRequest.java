/*
 * Builds a GET request for a venue's menus by formatting the venue id into GET_MENUS. No body or
 * custom headers are passed, and the reply is parsed into GetMenusResponse.
 */
package com.dorrifen.sdk.modules.volley.comrequests;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.GetMenusResponse;

/**
 * Request for retrieving the list of menus of a venue from the server.
 */
public class GetMenusRequest extends GsonRequest<GetMenusResponse>{

	public GetMenusRequest(Context context, long venuId, Response.Listener<GetMenusResponse> responseListener, Response.ErrorListener errorListener){
		// This class has no getHeaders override, so it adds no content-language header itself.
		super(context, Request.Method.GET, String.format(NetworkConstants.GET_MENUS, venuId), null, null, GetMenusResponse.class, responseListener, errorListener);
	}
}
