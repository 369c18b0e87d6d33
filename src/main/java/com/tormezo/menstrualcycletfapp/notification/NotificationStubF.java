/*
 * Declares an empty abstract class that has no members.
 */
package com.tormezo.menstrualcycletfapp.notification;

public abstract class NotificationStubF {

}
