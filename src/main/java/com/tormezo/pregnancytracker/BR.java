/*
 * Assigns the data-binding variable IDs used by this module, numbered from 0 in alphabetical order
 * of name; _all at 0 stands for every property, and DataBinderMapperImpl turns only that ID back
 * into a name.
 */
package com.tormezo.pregnancytracker;

public class BR {
  public static final int _all = 0;

  public static final int count = 1;

  public static final int description = 2;

  public static final int friday = 3;

  public static final int monday = 4;

  public static final int position = 5;

  public static final int saturday = 6;

  public static final int selected = 7;

  public static final int selectedIndex = 8;

  public static final int subtitle = 9;

  public static final int sunday = 10;

  public static final int thursday = 11;

  public static final int title = 12;

  public static final int titleImage = 13;

  public static final int tuesday = 14;

  public static final int wednesday = 15;

  public static final int week = 16;
}
