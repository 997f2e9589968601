/*
 * Builds a GET request for the combo meals of one menu item, found by venue, menu, category,
 * subcategory and item ids, and parses the reply into GetComboMealsResponse. Each request also
 * carries a content-language header chosen from the selected menu language.
 */
package com.dorrifen.sdk.modules.volley.comrequests;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dorrifen.R;
import com.dorrifen.sdk.modules.modulesconstants.comconstants.NetworkConstants;
import com.dorrifen.sdk.modules.modulesmodels.comresponses.GetComboMealsResponse;

import java.util.Map;

public class GetComboMealsRequest extends GsonRequest<GetComboMealsResponse> {

	/**
	 * Kept so getHeaders can read the app_lang string resource when no menu language code is set.
	 */
	private Context context;

    public GetComboMealsRequest(Context context, long venueId, long menuId, long categoryId, long subcategoryId, long itemId, Response.Listener<GetComboMealsResponse> responseListener, Response.ErrorListener errorListener){
        // The five ids fill the GET_COMBO_MEALS format in this exact order. A GET sends no body
        // and passes no extra headers, so both are null.
        super(context, Request.Method.GET, String.format(NetworkConstants.GET_COMBO_MEALS, venueId, menuId, categoryId, subcategoryId, itemId), null, null, GetComboMealsResponse.class, responseListener, errorListener);
		this.context = context;
    }
    
    @Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = getCustomHeader();

		// Uses the inherited menuCoreModule's selected language code only when the language, its
		// code and the code text are all present. A null language, a null code or a code of ""
		// falls back to the app_lang resource.
		String languageCode = menuCoreModule.getSelectedMenulanguage() != null &&
				menuCoreModule.getSelectedMenulanguage().getCode() != null &&
				!menuCoreModule.getSelectedMenulanguage().getCode().isEmpty() ?
				menuCoreModule.getSelectedMenulanguage().getCode() : context.getString(R.string.app_lang);
		headers.put(NetworkConstants.HEADER_CONTENT_LANGUAGE, languageCode);

		return headers;
	}
}
