package com.mobile.utils;

import com.zando.android.app.R;

/***
 * Common toolbar menu items
 * */
public enum MyMenuItem {
    BASKET (R.id.menu_basket_pktheme),
    SEARCH_VIEW (R.id.menu_search_pktheme),
    NAVIGATION_LIST (R.id.group_menu_navigation),
    /**
     * -1 is not a resource id. This item has no menu view to look up.
     */
    UP_BUTTON_BACK (-1);

    public final int resId;

    MyMenuItem(int id) {
        resId = id;
    }

}
