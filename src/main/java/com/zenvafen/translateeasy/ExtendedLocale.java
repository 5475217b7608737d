/*
 * Pairs a Locale with an auto flag; auto gives an empty language code.
 */
package com.zenvafen.translateeasy;

import java.util.Locale;

public class ExtendedLocale
{
    public Locale locale;
    public boolean isAuto;

    public String getLanguageCode()
    {
        return isAuto ? "" : locale.toString();
    }
}
