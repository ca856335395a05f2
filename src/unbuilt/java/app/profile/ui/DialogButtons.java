/*
 * Holds four a_2 wrappers built once at class load: three around DialogButtonContent instances and
 * one around HeaderContent.newCollectionHeader. Each wrapper pairs a fixed int constant with its
 * content and false.
 */
package app.profile.ui;

import S.a_2;

public abstract class DialogButtons {
    public static final a_2 newCollectionHeader;
    public static final a_2 createButton;
    public static final a_2 cancelButton;
    public static final a_2 saveButton;

    static {
        newCollectionHeader = new a_2(-139695069, HeaderContent.newCollectionHeader, false);
        createButton = new a_2(1384897376, DialogButtonContent.createButton, false);
        cancelButton = new a_2(967100169, DialogButtonContent.cancelButton, false);
        saveButton = new a_2(-802569098, DialogButtonContent.saveButton, false);
    }
}
