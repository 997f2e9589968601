/*
 * Request body that Gson serializes with the given card under the JSON key credit_card, set once
 * in the constructor.
 */
package com.dorrifen.sdk.modules.modulesmodels.comrequestbodies;

import com.google.gson.annotations.SerializedName;
import com.dorrifen.sdk.models.CreditCard;

public class SpreedlyRequestBody extends RequestBody{
    @SerializedName("credit_card")
    private CreditCard spreedlyCreditCard;

    public SpreedlyRequestBody(CreditCard spreedlyCreditCard) {
        this.spreedlyCreditCard = spreedlyCreditCard;
    }
}
