/*
 * Exposes the unpaid_tickets map from the response's data object, mapping each string key to an
 * array of unpaid tickets.
 */
package com.dorrifen.sdk.modules.modulesmodels.comresponses;

import com.google.gson.annotations.SerializedName;
import com.dorrifen.sdk.models.UnpaidTicket;

import java.util.HashMap;

public class PostUnpaidPosTicketsResponse extends BaseResponse<PostUnpaidPosTicketsResponse>
{
    @SerializedName("unpaid_tickets")
    private HashMap<String, UnpaidTicket[]> unpaidTickets;

    public HashMap<String, UnpaidTicket[]> getUnpaidTickets()
    {
        return data.unpaidTickets;
    }
}
