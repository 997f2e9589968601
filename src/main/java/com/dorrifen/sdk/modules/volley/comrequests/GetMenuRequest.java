/*
 * Builds a GET request for one menu of a venue and parses the reply into GetMenuResponse. A
 * content-language header is added to the inherited custom headers.
 */
package com.dorrifen.sdk.modules.volley.comrequests;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dorrifen.R;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.GetMenuResponse;

import java.util.Map;

public class GetMenuRequest extends GsonRequest<GetMenuResponse>{
	/**
	 * Held only for the app_lang fallback in getHeaders.
	 */
	private Context context;

    public GetMenuRequest(Context context, long venuId, long menueId, Response.Listener<GetMenuResponse> responseListener, Response.ErrorListener errorListener){
        // The ids fill GET_MENU in the order venue then menu. The body and extra headers are null.
        super(context, Request.Method.GET, String.format(NetworkConstants.GET_MENU, venuId, menueId), null, null, GetMenuResponse.class, responseListener, errorListener);
		this.context = context;
    }

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = getCustomHeader();
		// Takes the selected menu language code unless the language, its code or the code text is
		// missing or empty. In those cases the app_lang resource is used instead.
		String languageCode = menuCoreModule.getSelectedMenulanguage() != null &&
				menuCoreModule.getSelectedMenulanguage().getCode() != null &&
				!menuCoreModule.getSelectedMenulanguage().getCode().isEmpty() ?
				menuCoreModule.getSelectedMenulanguage().getCode() : context.getString(R.string.app_lang);
		// Map put replaces any content-language value already in the map returned by
		// getCustomHeader.
		headers.put(NetworkConstants.HEADER_CONTENT_LANGUAGE, languageCode);
		return headers;
	}
}
