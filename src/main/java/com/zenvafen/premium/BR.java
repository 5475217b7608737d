/*
 * Plain int ids that data binding uses to name binding variables.
 */
package com.zenvafen.premium;

/**
 * Binding variable ids of the older com.zenvafen.premium bindings (databinding/); the ids they share
 * with the other BR classes have the same values, detail6 (which only these bindings have) the next.
 */
public class BR {
  /**
   * Passing _all to notifyPropertyChanged tells bindings that every variable changed.
   */
  public static final int _all = 0;

  public static final int detail1 = 2;

  public static final int detail2 = 3;

  public static final int detail3 = 4;

  public static final int detail4 = 5;

  public static final int detail5 = 6;

  public static final int option = 9;

  public static final int detail6 = 17;
}
