/*
 * Two a_2 wrappers built at class load. One wraps HeaderContent.searchHeader; the other wraps
 * DialogButtonContent.fallbackCancelButton, which draws "Cancelar".
 */
package app.profile.ui;

import S.a_2;

public abstract class SearchComposables {
    public static final a_2 searchHeader;
    public static final a_2 searchButton;

    static {
        searchHeader = new a_2(-1325007678, HeaderContent.searchHeader, false);
        searchButton = new a_2(-1705770725, DialogButtonContent.fallbackCancelButton, false);
    }
}
