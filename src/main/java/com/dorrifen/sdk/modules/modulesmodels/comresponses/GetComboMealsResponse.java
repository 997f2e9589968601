package com.dorrifen.sdk.modules.modulesmodels.comresponses;

import com.google.gson.annotations.SerializedName;
import com.dorrifen.sdk.models.items.ComboMeal;

import java.util.List;

/**
 * Response from API containing a list of combo meals.
 */
public class GetComboMealsResponse extends BaseResponse<GetComboMealsResponse> {

    @SerializedName("combo_meals")
    private List<ComboMeal> comboMeals;

    /**
     * Reads from the wrapped data object, not from this instance's own comboMeals field.
     */
    public List<ComboMeal> getComboMeals() {
        return data.comboMeals;
    }
}
