package com.dorrifen.sdk.brandresources;

import android.content.Context;

import com.dorrifen.sdk.models.Brand;
import com.dorrifen.sdk.modules.MenuCoreModule;

/**
 * Gives the brand's own assets that the settings name.
 */
public class BrandResourceManager {

    /**
     * @return the URL of the brand's asset of that name, or null when the brand has none
     */
    public String getAsset(Context context, String name) {
        Brand brand = MenuCoreModule.get().getBrand();
        return brand != null && brand.getAssets() != null ? brand.getAssets().get(name) : null;
    }
}
