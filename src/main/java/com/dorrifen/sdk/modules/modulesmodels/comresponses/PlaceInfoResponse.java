package com.dorrifen.sdk.modules.modulesmodels.comresponses;

import com.dorrifen.sdk.models.Place;

/**
 * Response from API containing a place object.
 */
public class PlaceInfoResponse extends BaseResponse<PlaceInfoResponse> {

    private Place place;

    /**
     * Returns the place from the wrapped data object, not from this field.
     */
    public Place getPlace() {
        return data.place;
    }
}
