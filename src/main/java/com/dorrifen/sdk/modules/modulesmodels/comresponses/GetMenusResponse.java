/*
 * Returns the menus from the response's data object after stamping each one with the response's
 * server date.
 */
package com.dorrifen.sdk.modules.modulesmodels.comresponses;

import com.dorrifen.sdk.models.Menu;

public class GetMenusResponse extends BaseResponse<GetMenusResponse> {

    Menu[] menus;

    public Menu[] getMenus() {
        for (Menu m: data.menus) {
            m.setServerTime(serverDate);
        }

        return data.menus;
    }

}
