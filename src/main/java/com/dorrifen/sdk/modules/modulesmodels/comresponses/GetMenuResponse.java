package com.dorrifen.sdk.modules.modulesmodels.comresponses;

import com.dorrifen.sdk.models.Menu;

import java.util.Date;

public class GetMenuResponse extends BaseResponse<GetMenuResponse>
{

    private Menu menu;

    /**
     * Sets the server time on the menu and returns it
     * @return current menu object
     */
    public Menu getMenu() {
        data.menu.setServerTime(serverDate);
        return data.menu;
    }

    public Date getServerDate() {
        return serverDate;
    }
}
