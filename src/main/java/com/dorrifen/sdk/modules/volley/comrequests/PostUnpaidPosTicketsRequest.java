/*
 * Builds a POST request that sends an UnpaidTicketsRequest body to the venue's unpaid POS tickets
 * path. The reply is parsed into PostUnpaidPosTicketsResponse.
 */
package com.dorrifen.sdk.modules.volley.comrequests;

import android.content.Context;

import com.android.volley.Response;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.sdk.modules.modulesmodels.comrequestbodies.UnpaidTicketsRequest;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.PostUnpaidPosTicketsResponse;

public class PostUnpaidPosTicketsRequest extends GsonRequest<PostUnpaidPosTicketsResponse> {

	public PostUnpaidPosTicketsRequest(Context context, long venueId, UnpaidTicketsRequest unpaidTicketsRequest, Response.Listener<PostUnpaidPosTicketsResponse> responseListener, Response.ErrorListener errorListener){
		// The venue id is the only value formatted into POST_UNPAID_POS_TICKETS. The ticket data
		// goes to the superclass as the body, and no custom headers are passed.
		super(context, Method.POST, String.format(NetworkConstants.POST_UNPAID_POS_TICKETS, venueId), unpaidTicketsRequest, null, PostUnpaidPosTicketsResponse.class, responseListener, errorListener);
	}
}
