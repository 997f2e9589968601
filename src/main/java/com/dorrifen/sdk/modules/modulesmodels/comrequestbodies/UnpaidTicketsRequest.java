/*
 * The builder collects singular point ids, skipping null points and keeping duplicates, and build
 * copies them into an array that Gson sends under singular_point_ids.
 */
package com.dorrifen.sdk.modules.modulesmodels.comrequestbodies;

import com.google.gson.annotations.SerializedName;
import com.dorrifen.sdk.models.SingularPoint;

import java.util.ArrayList;
import java.util.List;

public class UnpaidTicketsRequest extends RequestBody
{
    @SerializedName("singular_point_ids")
    private Long[] singularPointIds;

    public UnpaidTicketsRequest(Builder builder)
    {
        // toArray makes a new array at build time, so ids added to the builder later do not reach
        // this request; an empty builder yields an empty array.
        singularPointIds = builder.ids.toArray(new Long[builder.ids.size()]);
    }

    public static class Builder
    {
        private List<Long> ids;

        public Builder()
        {
            ids = new ArrayList<>();
        }

        public Builder addSingularPointId(final SingularPoint singularPoint)
        {
            if (singularPoint == null)
                return this;

            ids.add(singularPoint.getId());

            return this;
        }

        public UnpaidTicketsRequest build()
        {
            return new UnpaidTicketsRequest(this);
        }
    }

}
