/*
 * Fixed integer ids for bindable properties and layout variables, used as the variableId that
 * setVariable matches against. Following the data binding convention, _all at 0 signals a change
 * to every property at once.
 */
package com.sellevex.premium22.panels;

public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int detail1 = 2;

  public static final int detail2 = 3;

  public static final int detail3 = 4;

  public static final int detail4 = 5;

  public static final int detail5 = 6;

  public static final int favourite = 7;

  public static final int fromLanguage = 8;

  public static final int option = 9;

  public static final int optionMonth = 10;

  public static final int optionWeek = 11;

  public static final int optionYear = 12;

  public static final int phrase = 13;

  public static final int showTarget = 14;

  public static final int toLanguage = 15;

  public static final int vm = 16;
}
