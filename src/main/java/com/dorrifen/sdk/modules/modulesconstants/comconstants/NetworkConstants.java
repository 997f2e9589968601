package com.dorrifen.sdk.modules.modulesconstants.comconstants;

public class NetworkConstants {

    /**
     * The system property that holds the server's address, for example "http://localhost:8080".
     */
    public static final String SERVER_URL_PROPERTY = "dorrifen.server.url";

    public static final String GET_MENUS = "/venues/%d/menus";
    public static final String GET_MENU = "/venues/%d/menus/%d";
    public static final String GET_COMBO_MEALS = "/venues/%d/menus/%d/categories/%d/subcategories/%d/items/%d/combo_meals";
    public static final String POST_UNPAID_POS_TICKETS = "/venues/%d/unpaid_pos_tickets";
    public static final String SPREEDLY_URL = "/payment/payment_methods";

    public static final String HEADER_CONTENT_LANGUAGE = "Content-Language";

    /**
     * @return the address of this path on the server that the setting names
     */
    public static String getUrl(String path) {
        return System.getProperty(SERVER_URL_PROPERTY) + path;
    }
}
