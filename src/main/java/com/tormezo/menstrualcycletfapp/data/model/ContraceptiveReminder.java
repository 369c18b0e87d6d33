/*
 * Reminder subtype that stores a contraceptive schedule (start and end times in epoch
 * milliseconds, pill count, injection interval, name and an int type) and answers whether a given
 * epoch time falls on a schedule event. Each check first tests the type: 0 for the pill-free
 * check, 1 for injections, 2 for ring days and 3 for patch days. It returns false for any other
 * type or when the start time is not positive. Day counts come from integer division by 86,400,000
 * ms, so partial days are dropped.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import org.parceler.Parcel;

@Parcel
public class ContraceptiveReminder extends Reminder {

  public static final int OC_PILLS_21 = 21;
  public static final int OC_PILLS_24 = 24;
  public static final int OC_PILLS_28 = 28;
  public static final int OC_PILLS_MONTH_DAYS = 28;
  public static final int INJECTION_MONTH_1 = 1;
  public static final int INJECTION_MONTH_DAYS = 30;
  public static final int INJECTION_MONTHS_3 = 3;
  /**
   * Fields stay package-private because the Parceler wrapper in this package reads and writes them
   * directly.
   */
  int numberOfOCPills;
  long intakeStartDateMillis;
  long intakeEndDateMillis;
  int injectionMonths;
  String name;
  int type;
  boolean remindIntakeEndDate;

  public ContraceptiveReminder() {
  }

  public ContraceptiveReminder(int minute, int hour24Format) {
    super(minute, hour24Format);
  }

  public int getInjectionMonths() {
    return injectionMonths;
  }

  public long getIntakeEndDateMillis() {
    return intakeEndDateMillis;
  }

  public long getIntakeStartDateMillis() {
    return intakeStartDateMillis;
  }

  public String getName() {
    return name;
  }

  public int getNumberOfOCPills() {
    return numberOfOCPills;
  }

  public int getType() {
    return type;
  }

  /**
   * Example: injectionMonths 3 gives a 90-day period; a time 180 days after start gives 180 % 90 =
   * 0, so true, while 91 days gives false. Because days are truncated, any moment during day 90
   * also matches.
   */
  public boolean isInjectionDay(long epochDate) {
    if (getType() != 1) {
      return false;
    }
    if (getIntakeStartDateMillis() > 0 && getInjectionMonths() > 0 && getIntakeStartDateMillis() <= epochDate) {
      int days = getInjectionMonths() * INJECTION_MONTH_DAYS;
      long diffMillis = epochDate - getIntakeStartDateMillis();
      int diffDays = (int) (diffMillis / (24 * 60 * 60 * 1000));
      return diffDays % days == 0;
    } else {
      return false;
    }
  }

  /**
   * Needs fewer than 28 pills and a time strictly after start. Example with 21 pills: 25 days
   * after start lies in cycle 0, and the pill-free phase begins at start minus one day plus 21
   * days, that is day 20. Since 25 days is later, the result is true; exactly day 20 gives false.
   */
  public boolean isOCPillOff(long epochDate) {
    if (getType() != 0) {
      return false;
    }
    if (getIntakeStartDateMillis() > 0 && getNumberOfOCPills() < OC_PILLS_MONTH_DAYS && getIntakeStartDateMillis() < epochDate) {
      int totalDiffDays = (int) ((epochDate - getIntakeStartDateMillis()) / (24 * 60 * 60 * 1000));
      float days = (float) totalDiffDays / OC_PILLS_MONTH_DAYS;
      int completedCycles = (int) Math.floor(days);
      long noPillsStartEpochTime = getIntakeStartDateMillis() + completedCycles * OC_PILLS_MONTH_DAYS * 24 * 60 * 60 * 1000L - (1 * 24 * 60 * 60 * 1000) + getNumberOfOCPills() * 24 * 60 * 60 * 1000L;
      if (epochDate > noPillsStartEpochTime) return true;
    }
    return false;
  }

  /**
   * The minus and plus one day cancel, so insertion times are start plus completed 28-day cycles
   * plus 0, 7 or 14 days. Matching is exact to the millisecond, unlike the day-truncated checks:
   * start plus 35 days matches (cycle 1, i = 1), start plus 35 days and one hour does not.
   */
  public boolean isPatchInsertionDay(long epochDate) {
    if (getType() != 3) {
      return false;
    }
    if (getIntakeStartDateMillis() > 0 && getIntakeStartDateMillis() <= epochDate) {
      int totalDiffDays = (int) ((epochDate - getIntakeStartDateMillis()) / (24 * 60 * 60 * 1000));
      float days = (float) totalDiffDays / OC_PILLS_MONTH_DAYS;
      int completedCycles = (int) Math.floor(days);
      long noPatchStartEpochTime = getIntakeStartDateMillis() + completedCycles * OC_PILLS_MONTH_DAYS * 24 * 60 * 60 * 1000L - (1 * 24 * 60 * 60 * 1000) + (1 * 24 * 60 * 60 * 1000);
      for (int i = 0; i < 3; i++) {
        if (epochDate == noPatchStartEpochTime + i * 7 * 24 * 60 * 60 * 1000L) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * True only at exactly start plus completed 28-day cycles plus 21 days, for example start plus
   * 49 days; matching is exact to the millisecond.
   */
  public boolean isPatchRemovalDay(long epochDate) {
    if (getType() != 3) {
      return false;
    }
    if (getIntakeStartDateMillis() > 0 && getIntakeStartDateMillis() <= epochDate) {
      int totalDiffDays = (int) ((epochDate - getIntakeStartDateMillis()) / (24 * 60 * 60 * 1000));
      float days = (float) totalDiffDays / OC_PILLS_MONTH_DAYS;
      int completedCycles = (int) Math.floor(days);
      long noPatchStartEpochTime = getIntakeStartDateMillis() + completedCycles * OC_PILLS_MONTH_DAYS * 24 * 60 * 60 * 1000L - (1 * 24 * 60 * 60 * 1000) + (3 * 7 * 24 * 60 * 60 * 1000L) + (1 * 24 * 60 * 60 * 1000);
      if (epochDate == noPatchStartEpochTime) {

        return true;
      }
    }
    return false;
  }

  public boolean isRemindIntakeEndDate() {
    return remindIntakeEndDate;
  }

  /**
   * Every 28th whole day after start matches, including any moment during that day, since the day
   * count is truncated.
   */
  public boolean isVaginalRingInsertionDay(long epochDate) {
    if (getType() != 2) {
      return false;
    }
    if (getIntakeStartDateMillis() > 0 && getIntakeStartDateMillis() <= epochDate) {
      int days = 28;
      long diffMillis = epochDate - getIntakeStartDateMillis();
      int diffDays = (int) (diffMillis / (24 * 60 * 60 * 1000));
      return diffDays % days == 0;
    } else {
      return false;
    }
  }

  /**
   * Same arithmetic as isPatchRemovalDay: an exact match at 21 days into each 28-day cycle.
   */
  public boolean isVaginalRingRemovalDay(long epochDate) {
    if (getType() != 2) {
      return false;
    }
    if (getIntakeStartDateMillis() > 0 && getIntakeStartDateMillis() <= epochDate) {
      int totalDiffDays = (int) ((epochDate - getIntakeStartDateMillis()) / (24 * 60 * 60 * 1000));
      float days = (float) totalDiffDays / OC_PILLS_MONTH_DAYS;
      int completedCycles = (int) Math.floor(days);
      long ringRemovalEpochTime = getIntakeStartDateMillis() + completedCycles * OC_PILLS_MONTH_DAYS * 24 * 60 * 60 * 1000L - (1 * 24 * 60 * 60 * 1000) + (3 * 7 * 24 * 60 * 60 * 1000L) + (1 * 24 * 60 * 60 * 1000);
      if (epochDate == ringRemovalEpochTime) {
        return true;
      }
    }
    return false;
  }

  public void setInjectionMonths(int injectionMonths) {
    this.injectionMonths = injectionMonths;
  }

  public void setIntakeEndDateMillis(long intakeEndDateMillis) {
    this.intakeEndDateMillis = intakeEndDateMillis;
  }

  public void setIntakeStartDateMillis(long intakeStartDateMillis) {
    this.intakeStartDateMillis = intakeStartDateMillis;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNumberOfOCPills(int numberOfOCPills) {
    this.numberOfOCPills = numberOfOCPills;
  }

  public void setRemindIntakeEndDate(boolean remindIntakeEndDate) {
    this.remindIntakeEndDate = remindIntakeEndDate;
  }

  public void setType(int type) {
    this.type = type;
  }
}
