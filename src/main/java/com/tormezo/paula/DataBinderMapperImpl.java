/*
 * Turns Android data binding requests for this module's layouts into generated binding objects. A
 * layout resource id is first translated through the static table `layoutIds` into a dense local
 * number from 1 to 147. That number picks one of three factory methods, and a case inside it
 * builds the matching binding class around the inflated root view. Each case builds only after the
 * view's tag equals one exact expected string. Layouts the table does not know produce null.
 * `collectDependencies` supplies three further mappers so that a merging caller can look elsewhere
 * for those layouts.
 */
package com.tormezo.paula;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.EmptyStateBindingImpl;
import app.databinding.OtpPasswordBinding;
import app.databinding.HomeOptionsBinding;
import app.databinding.BabyInfoBindingImpl;
import app.databinding.OnboardingStepBinding;
import app.databinding.BodySignalsBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.DialogAlertBindingImpl;
import app.databinding.MessageDialogBinding;
import app.databinding.BottomMenuBinding;
import app.databinding.ChoiceDialogBinding;
import app.databinding.ActivityLogPeriodCalendarBindingImpl;
import app.databinding.FragmentCalendarBindingImpl;
import app.databinding.CalendarDialogBinding;
import app.databinding.WeekCalendarBindingImpl;
import app.databinding.CategoryCardBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.LabTestsBinding;
import app.databinding.DialogBinding;
import app.databinding.ImageItemBinding;
import app.databinding.SignalListBinding;
import app.databinding.BabyInfoBinding;
import app.databinding.DayInfoBindingImpl;
import app.databinding.CourseDetailBinding;
import app.databinding.CourseMenuBinding;
import app.databinding.CourseOverviewBindingImpl;
import app.databinding.CoursePagerBindingImpl;
import app.databinding.CoursesBindingImpl;
import app.databinding.CycleGraphBindingImpl;
import app.databinding.CycleGraphReportBinding;
import app.databinding.CycleGraphsToolbarBinding;
import app.databinding.CalendarScreenBinding;
import app.databinding.CycleLengthBinding;
import app.databinding.CycleLengthPickerBinding;
import app.databinding.ActivityGraphsAndReportsBindingImpl;
import app.databinding.CycleSummaryBinding;
import app.databinding.CycleDayTemperatureBinding;
import app.databinding.HomeCalendarBinding;
import app.databinding.CycleDayBindingImpl;
import app.databinding.DatePickerBindingImpl;
import app.databinding.DatePickerDialogBinding;
import app.databinding.DayInfoActivitiesBindingImpl;
import app.databinding.DayInfoBbtBindingImpl;
import app.databinding.ActivityPregnancyModeBindingImpl;
import app.databinding.DayInfoCervicalMucusBindingImpl;
import app.databinding.DayInfoContraceptivePatchBindingImpl;
import app.databinding.DayInfoSymptomsBinding;
import app.databinding.DayInfoSymptomsBindingImpl;
import app.databinding.SymptomDayCardBinding;
import app.databinding.DayInfoIllnessBindingImpl;
import app.databinding.DayInfoLifestyleBindingImpl;
import app.databinding.DailyRulesItemBinding;
import app.databinding.SymptomItemBindingImpl;
import app.databinding.SymptomEditorBinding;
import app.databinding.ReminderCardBinding;
import app.databinding.DayInfoPMovementsBindingImpl;
import app.databinding.DayInfoCardBinding;
import app.databinding.DayInfoCardBindingImpl;
import app.databinding.DayInfoPregnancyTestBindingImpl;
import app.databinding.SimpleTextBinding;
import app.databinding.DayInfoCompactBinding;
import app.databinding.DayInfoSleepBindingImpl;
import app.databinding.ColorListItemBinding;
import app.databinding.ActionSettingsBinding;
import app.databinding.SymptomListBinding;
import app.databinding.TimeSlotItemBindingImpl;
import app.databinding.VitaminWeightCardBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.DueDateItemBinding;
import app.databinding.EmailEntryBindingImpl;
import app.databinding.ExamResultsBinding;
import app.databinding.GestationalAgeFragmentBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.InputDialogBindingImpl;
import app.databinding.InternetErrorWebViewBinding;
import app.databinding.TitleScrollBinding;
import app.databinding.ScrollBinding;
import app.databinding.ScrollContainerBinding;
import app.databinding.IconTextCardBinding;
import app.databinding.LanguageSelectionBindingImpl;
import app.databinding.LayoutCalAddedDayBodySignalsBindingImpl;
import app.databinding.DayInfoSymptomsThreeBinding;
import app.databinding.DayInfoSymptomsTwoBinding;
import app.databinding.LoginBinding;
import app.databinding.LogoutDialogBinding;
import app.databinding.MainActivityBinding;
import app.databinding.DatePickerDialogBindingImpl;
import app.databinding.SettingsMenuBinding;
import app.databinding.NotificationBinding;
import app.databinding.OnboardingBindingImpl;
import app.databinding.ActivityAddHormonalContraceptionBindingImpl;
import app.databinding.ActivityAddPregnancyDueDateBindingImpl;
import app.databinding.DayInfoListBindingImpl;
import app.databinding.PasswordVerifyBindingImpl;
import app.databinding.PeriodLengthOnboardingBinding;
import app.databinding.PhotoBinding;
import app.databinding.PillReminderBinding;
import app.databinding.PinCodeBinding;
import app.databinding.RegisterSkipBindingImpl;
import app.databinding.PinPadBinding;
import app.databinding.PlayStoreDialogBinding;
import app.databinding.CycleDayInfoBinding;
import app.databinding.TitleTextBinding;
import app.databinding.PregnancyCycleViewBindingImpl;
import app.databinding.PregnancyDurationBinding;
import app.databinding.MonthTitleBinding;
import app.databinding.ProfileSettingsBinding;
import app.databinding.ProgressAnimationBinding;
import app.databinding.ProgressBinding;
import app.databinding.RatingDialogBindingImpl;
import app.databinding.ReasonSelectionBinding;
import app.databinding.RegisterBinding;
import app.databinding.RemainingDaysBindingImpl;
import app.databinding.ReminderDetailsBinding;
import app.databinding.ReminderSettingBinding;
import app.databinding.ReminderSettingsBindingImpl;
import app.databinding.RestoreDataProgressBinding;
import app.databinding.SecurityBinding;
import app.databinding.QuestionsBinding;
import app.databinding.ShareWebBinding;
import app.databinding.DayItemBinding;
import app.databinding.SleepHoursBinding;
import app.databinding.AppIconBinding;
import app.databinding.StatusSelectionBinding;
import app.databinding.ChapterItemBinding;
import app.databinding.ChapterIndexItemBinding;
import app.databinding.IndexedItemBindingImpl;
import app.databinding.ProgressIndexBinding;
import app.databinding.SymptomCardBinding;
import app.databinding.SymptomsBinding;
import app.databinding.SyncDataBinding;
import app.databinding.SyncProgressBinding;
import app.databinding.TermsBindingImpl;
import app.databinding.ThemeDialogBinding;
import app.databinding.TimePickerBindingImpl;
import app.databinding.TimePickerDialogBindingImpl;
import app.databinding.TimedIconItemBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ShopFragmentBindingImpl;
import app.databinding.WebViewDialogBinding;
import app.databinding.WebViewFragmentBinding;
import app.databinding.WebViewToolbarBinding;
import app.databinding.WeekPickerBinding;
import app.databinding.SymptomsSettingsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves identically. Each instance reads only the
 * shared static table and the constants declared below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0. `SparseIntArray.get` returns 0 for a key it does not hold,
   * and `getDataBinder` treats 0 as "not a layout of this module". A layout given the value 0
   * could therefore never be bound.
   */
  private static final int LAYOUT_ACTIVITYACCESSCODE = 1;

  /**
   * Values must stay unique and contiguous. Each one is a case label in exactly one factory
   * switch, and that switch must be the one chosen by (value - 1) / 50. For example, 2 gives (2 -
   * 1) / 50 = 0 in integer division, which selects `createGroupOneBinding`, where its case lives.
   */
  private static final int LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH = 2;

  private static final int LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH = 3;

  private static final int LAYOUT_ACTIVITYADDBIRTHDAY = 4;

  private static final int LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER = 5;

  private static final int LAYOUT_ACTIVITYADDDAYSIGNALS = 6;

  private static final int LAYOUT_ACTIVITYADDEXAMS = 7;

  private static final int LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION = 8;

  private static final int LAYOUT_ACTIVITYADDLASTPERIODINFO = 9;

  private static final int LAYOUT_ACTIVITYADDPILLREMINDER = 10;

  private static final int LAYOUT_ACTIVITYADDPREGNANCYDUEDATE = 11;

  private static final int LAYOUT_ACTIVITYADDULTRASOUND = 12;

  private static final int LAYOUT_ACTIVITYADDUSERPURPOSE = 13;

  private static final int LAYOUT_ACTIVITYBODYSIGNALINFO = 14;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYCHAPTER = 16;

  private static final int LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS = 17;

  private static final int LAYOUT_ACTIVITYCONSENTSCREEN = 18;

  private static final int LAYOUT_ACTIVITYCONSULTATION = 19;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYCOURSES = 21;

  private static final int LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH = 22;

  private static final int LAYOUT_ACTIVITYCYCLEDURATIONGRAPH = 23;

  private static final int LAYOUT_ACTIVITYCYCLEREPORT = 24;

  private static final int LAYOUT_ACTIVITYDATAUPGRADE = 25;

  private static final int LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE = 26;

  private static final int LAYOUT_ACTIVITYEDITPREGNANCYMODE = 27;

  private static final int LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE = 28;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF = 30;

  private static final int LAYOUT_ACTIVITYGRAPH = 31;

  private static final int LAYOUT_ACTIVITYGRAPHSANDREPORTS = 32;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 33;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 34;

  private static final int LAYOUT_ACTIVITYLOGPERIODCALENDAR = 35;

  private static final int LAYOUT_ACTIVITYLOGIN = 36;

  /**
   * For example, 37 routes as (37 - 1) / 50 = 36 / 50 = 0, so `activity_main` is handled by the
   * first factory method. Renumbering any constant means checking which group the new value falls
   * into.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 37;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 38;

  private static final int LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS = 39;

  private static final int LAYOUT_ACTIVITYPREGNANCYMODE = 40;

  private static final int LAYOUT_ACTIVITYREGISTERUSER = 41;

  private static final int LAYOUT_ACTIVITYREMINDERS = 42;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 43;

  private static final int LAYOUT_ACTIVITYRESTOREDATA = 44;

  private static final int LAYOUT_ACTIVITYSAVEDATAATSERVER = 45;

  private static final int LAYOUT_ACTIVITYSELECTDATE = 46;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 47;

  private static final int LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE = 48;

  private static final int LAYOUT_ACTIVITYSELECTPREGNANCYWEEK = 49;

  /**
   * Last value of the first group: (50 - 1) / 50 = 49 / 50 = 0. Its case must therefore stay in
   * `createGroupOneBinding`; moved into the second method, it would silently yield null.
   */
  private static final int LAYOUT_ACTIVITYSETACCESSCODE = 50;

  /**
   * First value of the second group: (51 - 1) / 50 = 1. Its case sits in `createGroupTwoBinding`
   * even though the value directly follows 50.
   */
  private static final int LAYOUT_ACTIVITYSETSECURITYQUESTION = 51;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 52;

  private static final int LAYOUT_ACTIVITYUPDATEUSERPURPOSE = 53;

  private static final int LAYOUT_ACTIVITYVERIFYACCESSCODE = 54;

  private static final int LAYOUT_ACTIVITYVERIFYLOGININFO = 55;

  private static final int LAYOUT_ACTIVITYWEBURLVIEW = 56;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 57;

  /**
   * Numbers from 58 onward cover the `dialog_` layouts. All of them still fall in the second group
   * until 100, since (58 - 1) / 50 = 1 and (75 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGALERT = 58;

  private static final int LAYOUT_DIALOGALERT2 = 59;

  private static final int LAYOUT_DIALOGASKFORGETCODEBACKUP = 60;

  private static final int LAYOUT_DIALOGBBTRECORDED = 61;

  private static final int LAYOUT_DIALOGCALCULATEDAGEDUEDATE = 62;

  private static final int LAYOUT_DIALOGCALCULATEDDUEDATE = 63;

  private static final int LAYOUT_DIALOGCHARTSIGNAL = 64;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 65;

  private static final int LAYOUT_DIALOGHINTUPDATEAPPICON = 66;

  private static final int LAYOUT_DIALOGINFO = 67;

  private static final int LAYOUT_DIALOGINPUT = 68;

  private static final int LAYOUT_DIALOGLOGOUT = 69;

  private static final int LAYOUT_DIALOGNDATEPICKER = 70;

  private static final int LAYOUT_DIALOGNTIMEPICKER = 71;

  private static final int LAYOUT_DIALOGPROGRESS = 72;

  private static final int LAYOUT_DIALOGRATEAPP = 73;

  private static final int LAYOUT_DIALOGRATEAPPPLAYSTORE = 74;

  private static final int LAYOUT_DIALOGSELECTTHEME = 75;

  /**
   * For example, 76 gives (76 - 1) / 50 = 1, so the five fragment layouts numbered 76 to 80 are
   * handled by `createGroupTwoBinding`.
   */
  private static final int LAYOUT_FRAGMENTCALENDAR = 76;

  private static final int LAYOUT_FRAGMENTHOME = 77;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 78;

  private static final int LAYOUT_FRAGMENTSHOP = 79;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 80;

  private static final int LAYOUT_ITEMADDEDBODYSIGNAL = 81;

  private static final int LAYOUT_ITEMADDEDBODYSIGNALSMALL = 82;

  private static final int LAYOUT_ITEMCHARTSIGNALICONDIALOG = 83;

  private static final int LAYOUT_ITEMDAYINFOHOURSOFSLEEP = 84;

  private static final int LAYOUT_ITEMDAYINFOSETREMINDERS = 85;

  private static final int LAYOUT_ITEMDAYINFOSYMPTOM = 86;

  private static final int LAYOUT_LAYOUTADDEDDAYBODYSIGNALS = 87;

  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR = 88;

  private static final int LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS = 89;

  private static final int LAYOUT_LAYOUTCALENDARWEEKHOME = 90;

  private static final int LAYOUT_LAYOUTCHARTEXAMSDIALOG = 91;

  private static final int LAYOUT_LAYOUTCHARTSYMPTOMDIALOG = 92;

  private static final int LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG = 93;

  private static final int LAYOUT_LAYOUTCYCLEVIEWLATEDAYS = 94;

  private static final int LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE = 95;

  private static final int LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS = 96;

  private static final int LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE = 97;

  private static final int LAYOUT_LAYOUTDATEPICKER = 98;

  private static final int LAYOUT_LAYOUTDAYINFOACTIVITIES = 99;

  /**
   * Last value of the second group: (100 - 1) / 50 = 99 / 50 = 1. Its case therefore belongs in
   * `createGroupTwoBinding`, not the third method.
   */
  private static final int LAYOUT_LAYOUTDAYINFOBBT = 100;

  /**
   * First value of the third group: (101 - 1) / 50 = 2, which selects `createGroupThreeBinding`.
   */
  private static final int LAYOUT_LAYOUTDAYINFOCERVICALMUCUS = 101;

  private static final int LAYOUT_LAYOUTDAYINFOCERVIX = 102;

  private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION = 103;

  private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH = 104;

  private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING = 105;

  private static final int LAYOUT_LAYOUTDAYINFODIGESTION = 106;

  private static final int LAYOUT_LAYOUTDAYINFOEMOTIONS = 107;

  private static final int LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS = 108;

  private static final int LAYOUT_LAYOUTDAYINFOILLNESS = 109;

  private static final int LAYOUT_LAYOUTDAYINFOLIFESTYLE = 110;

  private static final int LAYOUT_LAYOUTDAYINFOMEDICATION = 111;

  private static final int LAYOUT_LAYOUTDAYINFONAMEOFDAY = 112;

  private static final int LAYOUT_LAYOUTDAYINFONOTE = 113;

  private static final int LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES = 114;

  private static final int LAYOUT_LAYOUTDAYINFOOVULATIONTEST = 115;

  private static final int LAYOUT_LAYOUTDAYINFOPDISCOMFORT = 116;

  private static final int LAYOUT_LAYOUTDAYINFOPMOVEMENTS = 117;

  private static final int LAYOUT_LAYOUTDAYINFOPSIMPLE = 118;

  private static final int LAYOUT_LAYOUTDAYINFOPAIN = 119;

  private static final int LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH = 120;

  private static final int LAYOUT_LAYOUTDAYINFOPREGNANCYTEST = 121;

  private static final int LAYOUT_LAYOUTDAYINFOSEX = 122;

  private static final int LAYOUT_LAYOUTDAYINFOSLEEP = 123;

  private static final int LAYOUT_LAYOUTDAYINFOSPOTTING = 124;

  private static final int LAYOUT_LAYOUTDAYINFOSYMPTOM = 125;

  private static final int LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS = 126;

  private static final int LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT = 127;

  private static final int LAYOUT_LAYOUTIMAGEGALLERY = 128;

  private static final int LAYOUT_LAYOUTINTERNETERROR = 129;

  private static final int LAYOUT_LAYOUTINTRO1 = 130;

  private static final int LAYOUT_LAYOUTINTRO2 = 131;

  private static final int LAYOUT_LAYOUTINTRO3 = 132;

  private static final int LAYOUT_LAYOUTMEDICATIONDATEPICKER = 133;

  private static final int LAYOUT_LAYOUTMENUCOURSEOVERVIEW = 134;

  private static final int LAYOUT_LAYOUTMENUSYLLABUSCHAPTER = 135;

  private static final int LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC = 136;

  private static final int LAYOUT_LAYOUTNCYCLEVIEW = 137;

  private static final int LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW = 138;

  private static final int LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO = 139;

  private static final int LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO = 140;

  private static final int LAYOUT_LAYOUTSYLLABUSCHAPTER = 141;

  private static final int LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC = 142;

  private static final int LAYOUT_LAYOUTTIMEPICKER = 143;

  private static final int LAYOUT_LAYOUTTOOLBAR = 144;

  private static final int LAYOUT_LISTITEMCOURSE = 145;

  private static final int LAYOUT_LISTITEMCYCLEREPORT = 146;

  /**
   * Highest value, and it equals the table capacity below: (147 - 1) / 50 = 2. A new layout
   * numbered 148 to 150 would still route to group three. A value of 151 or more gives a quotient
   * of 3, which has no case in the dispatch switch and so ends in null.
   */
  private static final int LAYOUT_LISTITEMREMINDER = 147;

  /**
   * Keys are generated `R.layout` resource ids; values are the local numbers above. The initial
   * capacity of 147 matches the number of `put` calls in the static block, so filling the table
   * does not need to grow its storage. It is written only during class initialization, and methods
   * afterwards only read it.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(147);

  static {
    // Runs once when the class is initialized. Put order does not affect lookups, because
    // `SparseIntArray` keeps keys sorted and finds them by binary search. A second `put` with the
    // same resource id would overwrite the first, so each layout appears exactly once.
    layoutIds.put(R.layout.activity_access_code, LAYOUT_ACTIVITYACCESSCODE);
    layoutIds.put(R.layout.activity_add_average_cycle_length, LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH);
    layoutIds.put(R.layout.activity_add_average_period_length, LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH);
    layoutIds.put(R.layout.activity_add_birthday, LAYOUT_ACTIVITYADDBIRTHDAY);
    layoutIds.put(R.layout.activity_add_contraceptive_reminder, LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER);
    layoutIds.put(R.layout.activity_add_day_signals, LAYOUT_ACTIVITYADDDAYSIGNALS);
    layoutIds.put(R.layout.activity_add_exams, LAYOUT_ACTIVITYADDEXAMS);
    layoutIds.put(R.layout.activity_add_hormonal_contraception, LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION);
    layoutIds.put(R.layout.activity_add_last_period_info, LAYOUT_ACTIVITYADDLASTPERIODINFO);
    layoutIds.put(R.layout.activity_add_pill_reminder, LAYOUT_ACTIVITYADDPILLREMINDER);
    layoutIds.put(R.layout.activity_add_pregnancy_due_date, LAYOUT_ACTIVITYADDPREGNANCYDUEDATE);
    layoutIds.put(R.layout.activity_add_ultrasound, LAYOUT_ACTIVITYADDULTRASOUND);
    layoutIds.put(R.layout.activity_add_user_purpose, LAYOUT_ACTIVITYADDUSERPURPOSE);
    layoutIds.put(R.layout.activity_body_signal_info, LAYOUT_ACTIVITYBODYSIGNALINFO);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
    layoutIds.put(R.layout.activity_configure_cycle_progress, LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS);
    layoutIds.put(R.layout.activity_consent_screen, LAYOUT_ACTIVITYCONSENTSCREEN);
    layoutIds.put(R.layout.activity_consultation, LAYOUT_ACTIVITYCONSULTATION);
    layoutIds.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    layoutIds.put(R.layout.activity_courses, LAYOUT_ACTIVITYCOURSES);
    layoutIds.put(R.layout.activity_cycle_and_period_length, LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH);
    layoutIds.put(R.layout.activity_cycle_duration_graph, LAYOUT_ACTIVITYCYCLEDURATIONGRAPH);
    layoutIds.put(R.layout.activity_cycle_report, LAYOUT_ACTIVITYCYCLEREPORT);
    layoutIds.put(R.layout.activity_data_upgrade, LAYOUT_ACTIVITYDATAUPGRADE);
    layoutIds.put(R.layout.activity_deactivate_pregnancy_mode, LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE);
    layoutIds.put(R.layout.activity_edit_pregnancy_mode, LAYOUT_ACTIVITYEDITPREGNANCYMODE);
    layoutIds.put(R.layout.activity_edit_symptom_sequence, LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE);
    layoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    layoutIds.put(R.layout.activity_generate_cycle_report_pdf, LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF);
    layoutIds.put(R.layout.activity_graph, LAYOUT_ACTIVITYGRAPH);
    layoutIds.put(R.layout.activity_graphs_and_reports, LAYOUT_ACTIVITYGRAPHSANDREPORTS);
    layoutIds.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    layoutIds.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    layoutIds.put(R.layout.activity_log_period_calendar, LAYOUT_ACTIVITYLOGPERIODCALENDAR);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    layoutIds.put(R.layout.activity_old_pregnancy_info_settings, LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS);
    layoutIds.put(R.layout.activity_pregnancy_mode, LAYOUT_ACTIVITYPREGNANCYMODE);
    layoutIds.put(R.layout.activity_register_user, LAYOUT_ACTIVITYREGISTERUSER);
    layoutIds.put(R.layout.activity_reminders, LAYOUT_ACTIVITYREMINDERS);
    layoutIds.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    layoutIds.put(R.layout.activity_restore_data, LAYOUT_ACTIVITYRESTOREDATA);
    layoutIds.put(R.layout.activity_save_data_at_server, LAYOUT_ACTIVITYSAVEDATAATSERVER);
    layoutIds.put(R.layout.activity_select_date, LAYOUT_ACTIVITYSELECTDATE);
    layoutIds.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    layoutIds.put(R.layout.activity_select_pregnancy_end_date, LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE);
    layoutIds.put(R.layout.activity_select_pregnancy_week, LAYOUT_ACTIVITYSELECTPREGNANCYWEEK);
    layoutIds.put(R.layout.activity_set_access_code, LAYOUT_ACTIVITYSETACCESSCODE);
    // The boundary between the first and second groups falls between this entry (51) and the one
    // above it (50). The listing follows the local numbering, but the table itself does not depend
    // on that order.
    layoutIds.put(R.layout.activity_set_security_question, LAYOUT_ACTIVITYSETSECURITYQUESTION);
    layoutIds.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    layoutIds.put(R.layout.activity_update_user_purpose, LAYOUT_ACTIVITYUPDATEUSERPURPOSE);
    layoutIds.put(R.layout.activity_verify_access_code, LAYOUT_ACTIVITYVERIFYACCESSCODE);
    layoutIds.put(R.layout.activity_verify_login_info, LAYOUT_ACTIVITYVERIFYLOGININFO);
    layoutIds.put(R.layout.activity_web_url_view, LAYOUT_ACTIVITYWEBURLVIEW);
    layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // Entries from here map the `dialog_` layouts to 58 through 75; `dialog_alert` and
    // `dialog_alert2` are two separate resource ids with separate numbers.
    layoutIds.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    layoutIds.put(R.layout.dialog_alert2, LAYOUT_DIALOGALERT2);
    layoutIds.put(R.layout.dialog_ask_forget_code_backup, LAYOUT_DIALOGASKFORGETCODEBACKUP);
    layoutIds.put(R.layout.dialog_bbt_recorded, LAYOUT_DIALOGBBTRECORDED);
    layoutIds.put(R.layout.dialog_calculated_age_due_date, LAYOUT_DIALOGCALCULATEDAGEDUEDATE);
    layoutIds.put(R.layout.dialog_calculated_due_date, LAYOUT_DIALOGCALCULATEDDUEDATE);
    layoutIds.put(R.layout.dialog_chart_signal, LAYOUT_DIALOGCHARTSIGNAL);
    layoutIds.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    layoutIds.put(R.layout.dialog_hint_update_app_icon, LAYOUT_DIALOGHINTUPDATEAPPICON);
    layoutIds.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    layoutIds.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    layoutIds.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    layoutIds.put(R.layout.dialog_n_date_picker, LAYOUT_DIALOGNDATEPICKER);
    layoutIds.put(R.layout.dialog_n_time_picker, LAYOUT_DIALOGNTIMEPICKER);
    layoutIds.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    layoutIds.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    layoutIds.put(R.layout.dialog_rate_app_play_store, LAYOUT_DIALOGRATEAPPPLAYSTORE);
    layoutIds.put(R.layout.dialog_select_theme, LAYOUT_DIALOGSELECTTHEME);
    layoutIds.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    layoutIds.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    layoutIds.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(R.layout.item_added_body_signal, LAYOUT_ITEMADDEDBODYSIGNAL);
    layoutIds.put(R.layout.item_added_body_signal_small, LAYOUT_ITEMADDEDBODYSIGNALSMALL);
    layoutIds.put(R.layout.item_chart_signal_icon_dialog, LAYOUT_ITEMCHARTSIGNALICONDIALOG);
    layoutIds.put(R.layout.item_day_info_hours_of_sleep, LAYOUT_ITEMDAYINFOHOURSOFSLEEP);
    layoutIds.put(R.layout.item_day_info_set_reminders, LAYOUT_ITEMDAYINFOSETREMINDERS);
    layoutIds.put(R.layout.item_day_info_symptom, LAYOUT_ITEMDAYINFOSYMPTOM);
    layoutIds.put(R.layout.layout_added_day_body_signals, LAYOUT_LAYOUTADDEDDAYBODYSIGNALS);
    layoutIds.put(R.layout.layout_bottom_navigation_bar, LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR);
    layoutIds.put(R.layout.layout_cal_added_day_body_signals, LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS);
    layoutIds.put(R.layout.layout_calendar_week_home, LAYOUT_LAYOUTCALENDARWEEKHOME);
    layoutIds.put(R.layout.layout_chart_exams_dialog, LAYOUT_LAYOUTCHARTEXAMSDIALOG);
    layoutIds.put(R.layout.layout_chart_symptom_dialog, LAYOUT_LAYOUTCHARTSYMPTOMDIALOG);
    layoutIds.put(R.layout.layout_chart_ultrasound_dialog, LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG);
    layoutIds.put(R.layout.layout_cycle_view_late_days, LAYOUT_LAYOUTCYCLEVIEWLATEDAYS);
    layoutIds.put(R.layout.layout_cycle_view_pregnancy_chance, LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE);
    layoutIds.put(R.layout.layout_cycle_view_remaining_days, LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS);
    layoutIds.put(R.layout.layout_cycle_view_temperature, LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE);
    layoutIds.put(R.layout.layout_date_picker, LAYOUT_LAYOUTDATEPICKER);
    // The `layout_day_info_` entries begin here at 99 and run through 127. They span the second
    // and third groups, because 99 and 100 divide to 1 while 101 onward divides to 2.
    layoutIds.put(R.layout.layout_day_info_activities, LAYOUT_LAYOUTDAYINFOACTIVITIES);
    layoutIds.put(R.layout.layout_day_info_bbt, LAYOUT_LAYOUTDAYINFOBBT);
    layoutIds.put(R.layout.layout_day_info_cervical_mucus, LAYOUT_LAYOUTDAYINFOCERVICALMUCUS);
    layoutIds.put(R.layout.layout_day_info_cervix, LAYOUT_LAYOUTDAYINFOCERVIX);
    layoutIds.put(R.layout.layout_day_info_contraceptive_injection, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION);
    layoutIds.put(R.layout.layout_day_info_contraceptive_patch, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH);
    layoutIds.put(R.layout.layout_day_info_contraceptive_vaginal_ring, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING);
    layoutIds.put(R.layout.layout_day_info_digestion, LAYOUT_LAYOUTDAYINFODIGESTION);
    layoutIds.put(R.layout.layout_day_info_emotions, LAYOUT_LAYOUTDAYINFOEMOTIONS);
    layoutIds.put(R.layout.layout_day_info_hygiene_products, LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS);
    layoutIds.put(R.layout.layout_day_info_illness, LAYOUT_LAYOUTDAYINFOILLNESS);
    layoutIds.put(R.layout.layout_day_info_lifestyle, LAYOUT_LAYOUTDAYINFOLIFESTYLE);
    layoutIds.put(R.layout.layout_day_info_medication, LAYOUT_LAYOUTDAYINFOMEDICATION);
    layoutIds.put(R.layout.layout_day_info_name_of_day, LAYOUT_LAYOUTDAYINFONAMEOFDAY);
    layoutIds.put(R.layout.layout_day_info_note, LAYOUT_LAYOUTDAYINFONOTE);
    layoutIds.put(R.layout.layout_day_info_oral_contraceptives, LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES);
    layoutIds.put(R.layout.layout_day_info_ovulation_test, LAYOUT_LAYOUTDAYINFOOVULATIONTEST);
    layoutIds.put(R.layout.layout_day_info_p_discomfort, LAYOUT_LAYOUTDAYINFOPDISCOMFORT);
    layoutIds.put(R.layout.layout_day_info_p_movements, LAYOUT_LAYOUTDAYINFOPMOVEMENTS);
    layoutIds.put(R.layout.layout_day_info_p_simple, LAYOUT_LAYOUTDAYINFOPSIMPLE);
    layoutIds.put(R.layout.layout_day_info_pain, LAYOUT_LAYOUTDAYINFOPAIN);
    layoutIds.put(R.layout.layout_day_info_period_strength, LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH);
    layoutIds.put(R.layout.layout_day_info_pregnancy_test, LAYOUT_LAYOUTDAYINFOPREGNANCYTEST);
    layoutIds.put(R.layout.layout_day_info_sex, LAYOUT_LAYOUTDAYINFOSEX);
    layoutIds.put(R.layout.layout_day_info_sleep, LAYOUT_LAYOUTDAYINFOSLEEP);
    layoutIds.put(R.layout.layout_day_info_spotting, LAYOUT_LAYOUTDAYINFOSPOTTING);
    layoutIds.put(R.layout.layout_day_info_symptom, LAYOUT_LAYOUTDAYINFOSYMPTOM);
    layoutIds.put(R.layout.layout_day_info_symptom_action_settings, LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS);
    layoutIds.put(R.layout.layout_day_info_vitamin_weight, LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT);
    layoutIds.put(R.layout.layout_image_gallery, LAYOUT_LAYOUTIMAGEGALLERY);
    layoutIds.put(R.layout.layout_internet_error, LAYOUT_LAYOUTINTERNETERROR);
    layoutIds.put(R.layout.layout_intro_1, LAYOUT_LAYOUTINTRO1);
    layoutIds.put(R.layout.layout_intro_2, LAYOUT_LAYOUTINTRO2);
    layoutIds.put(R.layout.layout_intro_3, LAYOUT_LAYOUTINTRO3);
    layoutIds.put(R.layout.layout_medication_date_picker, LAYOUT_LAYOUTMEDICATIONDATEPICKER);
    layoutIds.put(R.layout.layout_menu_course_overview, LAYOUT_LAYOUTMENUCOURSEOVERVIEW);
    layoutIds.put(R.layout.layout_menu_syllabus_chapter, LAYOUT_LAYOUTMENUSYLLABUSCHAPTER);
    layoutIds.put(R.layout.layout_menu_syllabus_chapter_topic, LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC);
    layoutIds.put(R.layout.layout_n_cycle_view, LAYOUT_LAYOUTNCYCLEVIEW);
    layoutIds.put(R.layout.layout_n_pregnancy_cycle_view, LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW);
    layoutIds.put(R.layout.layout_pregnancy_cycle_view_info, LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO);
    layoutIds.put(R.layout.layout_pregnancy_cycle_view_mom_info, LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO);
    layoutIds.put(R.layout.layout_syllabus_chapter, LAYOUT_LAYOUTSYLLABUSCHAPTER);
    layoutIds.put(R.layout.layout_syllabus_chapter_topic, LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC);
    layoutIds.put(R.layout.layout_time_picker, LAYOUT_LAYOUTTIMEPICKER);
    layoutIds.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    layoutIds.put(R.layout.list_item_course, LAYOUT_LISTITEMCOURSE);
    layoutIds.put(R.layout.list_item_cycle_report, LAYOUT_LISTITEMCYCLEREPORT);
    // Final entry, 147. Any layout added to this module needs both a `put` here and a case in the
    // factory method its number selects; otherwise `getDataBinder` returns null for it.
    layoutIds.put(R.layout.list_item_reminder, LAYOUT_LISTITEMREMINDER);
  }

  /**
   * Builds a fresh list on every call, holding new instances of three mappers: the data binding
   * library's base adapters mapper and two from other application packages. Callers that merge
   * mappers use this list to reach layouts for which this class returns null. The capacity of 3
   * fits the three adds exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tormezo.flexiblelistcalendar.DataBinderMapperImpl());
    result.add(new com.tormezo.pregnancytracker.DataBinderMapperImpl());
    // The returned list is a new `ArrayList`, so a caller may change it without affecting later
    // calls.
    return result;
  }

  /**
   * Builds the binding for one root view. The layout id goes through the table; an unknown id
   * skips everything and returns null. For a known id, a null tag throws `RuntimeException`, and
   * otherwise the quotient picks a factory method. For example, `fragment_home` is 77, (77 - 1) /
   * 50 = 1, so `createGroupTwoBinding` runs and returns `HomeBindingImpl` if the tag is
   * "layout/fragment_home_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a resource id belonging to another module, the table returns 0. No tag check happens in
    // that case, and the method ends at null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts of this module. Views of other modules are never required
      // to carry one here.
      final Object tag = view.getTag();
      // A missing tag is rejected before any group is chosen, with a `RuntimeException`. A tag
      // that is present but different is instead rejected inside the factory methods with an
      // `IllegalArgumentException`.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers local numbers 1 to 50. The tag is passed along already known to be
        // non-null, so the factory methods can compare it without a null check of their own.
        case 0: {
          return createGroupOneBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers 51 to 100. For example, `dialog_input` is 68 and (68 - 1) / 50 = 1.
        case 1: {
          return createGroupTwoBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers 101 to 147. The switch has no default branch, so a quotient of 3 or
        // more leaves the switch and reaches the final null.
        case 2: {
          return createGroupThreeBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids missing from the table, and for quotients without a case. A binding
    // built by a factory method returns earlier, and a rejected tag throws instead.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. It rejects a null or empty array with
   * null. For a known layout, it requires only that the first view has a tag. Every path that does
   * not throw returns null, so this mapper never yields a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard must come before any `views[0]` access: on an empty array that access would throw
    // `ArrayIndexOutOfBoundsException`, and on a null array a `NullPointerException`.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not this module's, and
    // then no tag is examined at all.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // only the tag is validated; no binding is built from several root views
      final Object tag = views[0].getTag();
      // Only the first element's tag is tested. Tags on later elements in the array are not read,
      // whether they are null or not.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Maps a tag string back to a layout id. It returns 0 for every input, including null, so this
   * mapper resolves no tag to a layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Only BR id 0 has a name here, "_all". Every other id, positive or negative, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with the expected string via
   * `literal.equals(tag)`, so a tag that is not a `String`, or a `String` differing by even one
   * character, fails. The mismatch throws an `IllegalArgumentException` naming the layout and
   * echoing the received tag. A number outside this range matches no case and falls to the final
   * null.
   */
  private  ViewDataBinding createGroupOneBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Case labels are compile-time constants, so two equal values inside one switch would fail to
    // compile. That catches duplicates within a group, but not a value reused across two different
    // factory methods.
    switch(localizedLayoutId) {
      // Local number 1: (1 - 1) / 50 = 0. The binding class name does not follow the layout name;
      // only the tag string ties `SecurityBinding` to `activity_access_code`.
      case  LAYOUT_ACTIVITYACCESSCODE: {
        // The "_0" suffix is part of the exact text expected. For example, a tag of
        // "layout/activity_access_code" without it does not match and goes to the exception below.
        if ("layout/activity_access_code_0".equals(tag)) {
          return new SecurityBinding(bindingComponent, view);
        }
        // The message is built by string concatenation, so a non-`String` tag is shown through its
        // `toString`. The exception is not caught anywhere in this class and leaves
        // `getDataBinder` unchanged.
        throw new IllegalArgumentException("The tag for activity_access_code is invalid. Received: " + tag);
      }
      // Number 2 selects `CycleLengthPickerBinding`. Each case returns immediately once its tag
      // matches; a non-matching tag throws, so control never falls through into the next case.
      case  LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH: {
        if ("layout/activity_add_average_cycle_length_0".equals(tag)) {
          return new CycleLengthPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_average_cycle_length is invalid. Received: " + tag);
      }
      // Number 3 builds `PeriodLengthOnboardingBinding`, the same class that number 9,
      // `activity_add_last_period_info`, builds. A change to that class affects both layouts.
      case  LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH: {
        if ("layout/activity_add_average_period_length_0".equals(tag)) {
          return new PeriodLengthOnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_average_period_length is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBIRTHDAY: {
        if ("layout/activity_add_birthday_0".equals(tag)) {
          return new OnboardingStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER: {
        if ("layout/activity_add_contraceptive_reminder_0".equals(tag)) {
          return new PillReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_contraceptive_reminder is invalid. Received: " + tag);
      }
      // Number 6, `activity_add_day_signals`, builds `SymptomsBinding`. That class is not used by
      // any other case in this mapper.
      case  LAYOUT_ACTIVITYADDDAYSIGNALS: {
        if ("layout/activity_add_day_signals_0".equals(tag)) {
          return new SymptomsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_day_signals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEXAMS: {
        if ("layout/activity_add_exams_0".equals(tag)) {
          return new ExamResultsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_exams is invalid. Received: " + tag);
      }
      // Number 8 builds `ActivityAddHormonalContraceptionBindingImpl`, one of several cases here
      // that construct an `Impl` class directly.
      case  LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION: {
        if ("layout/activity_add_hormonal_contraception_0".equals(tag)) {
          return new ActivityAddHormonalContraceptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_hormonal_contraception is invalid. Received: " + tag);
      }
      // Number 9 is the second layout mapped to `PeriodLengthOnboardingBinding`; each of the two
      // layouts still requires its own tag string.
      case  LAYOUT_ACTIVITYADDLASTPERIODINFO: {
        if ("layout/activity_add_last_period_info_0".equals(tag)) {
          return new PeriodLengthOnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_last_period_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPILLREMINDER: {
        if ("layout/activity_add_pill_reminder_0".equals(tag)) {
          return new ReminderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_pill_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPREGNANCYDUEDATE: {
        if ("layout/activity_add_pregnancy_due_date_0".equals(tag)) {
          return new ActivityAddPregnancyDueDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_pregnancy_due_date is invalid. Received: " + tag);
      }
      // Number 12 builds `BabyInfoBindingImpl`. Number 93, `layout_chart_ultrasound_dialog`,
      // builds the separate class `BabyInfoBinding` in the second factory method, so edits must
      // target the class each layout uses.
      case  LAYOUT_ACTIVITYADDULTRASOUND: {
        if ("layout/activity_add_ultrasound_0".equals(tag)) {
          return new BabyInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_ultrasound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDUSERPURPOSE: {
        if ("layout/activity_add_user_purpose_0".equals(tag)) {
          return new HomeOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_user_purpose is invalid. Received: " + tag);
      }
      // Number 14, `activity_body_signal_info`, builds `WebViewFragmentBinding`. Number 80,
      // `fragment_web_view`, builds a different class, `InternetErrorWebViewBinding`.
      case  LAYOUT_ACTIVITYBODYSIGNALINFO: {
        if ("layout/activity_body_signal_info_0".equals(tag)) {
          return new WebViewFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_body_signal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTER: {
        if ("layout/activity_chapter_0".equals(tag)) {
          return new CourseOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS: {
        if ("layout/activity_configure_cycle_progress_0".equals(tag)) {
          return new ProgressAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_configure_cycle_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSENTSCREEN: {
        if ("layout/activity_consent_screen_0".equals(tag)) {
          return new TermsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consent_screen is invalid. Received: " + tag);
      }
      // Number 19 builds `ToolbarContainerBinding`. Number 144, `layout_toolbar`, uses the
      // distinct `ToolbarBindingImpl`.
      case  LAYOUT_ACTIVITYCONSULTATION: {
        if ("layout/activity_consultation_0".equals(tag)) {
          return new ToolbarContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consultation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new CourseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSES: {
        if ("layout/activity_courses_0".equals(tag)) {
          return new CoursesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH: {
        if ("layout/activity_cycle_and_period_length_0".equals(tag)) {
          return new CycleLengthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cycle_and_period_length is invalid. Received: " + tag);
      }
      // Number 23 builds `CycleGraphsToolbarBinding`, as does number 24 just below. The two cases
      // differ only in the tag they accept.
      case  LAYOUT_ACTIVITYCYCLEDURATIONGRAPH: {
        if ("layout/activity_cycle_duration_graph_0".equals(tag)) {
          return new CycleGraphsToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cycle_duration_graph is invalid. Received: " + tag);
      }
      // Number 24: (24 - 1) / 50 = 0, the same group as number 23. It builds the same class but
      // demands "layout/activity_cycle_report_0".
      case  LAYOUT_ACTIVITYCYCLEREPORT: {
        if ("layout/activity_cycle_report_0".equals(tag)) {
          return new CycleGraphsToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cycle_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAUPGRADE: {
        if ("layout/activity_data_upgrade_0".equals(tag)) {
          return new SyncProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE: {
        if ("layout/activity_deactivate_pregnancy_mode_0".equals(tag)) {
          return new ReasonSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deactivate_pregnancy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPREGNANCYMODE: {
        if ("layout/activity_edit_pregnancy_mode_0".equals(tag)) {
          return new GestationalAgeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_pregnancy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE: {
        if ("layout/activity_edit_symptom_sequence_0".equals(tag)) {
          return new SymptomsSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_symptom_sequence is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new EmailEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF: {
        if ("layout/activity_generate_cycle_report_pdf_0".equals(tag)) {
          return new CycleGraphReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_cycle_report_pdf is invalid. Received: " + tag);
      }
      // Number 31 builds `CycleGraphBindingImpl`, and number 45 builds a different class for
      // `activity_generate_cycle_report_pdf`. Graph-related layouts do not all share one binding.
      case  LAYOUT_ACTIVITYGRAPH: {
        if ("layout/activity_graph_0".equals(tag)) {
          return new CycleGraphBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRAPHSANDREPORTS: {
        if ("layout/activity_graphs_and_reports_0".equals(tag)) {
          return new ActivityGraphsAndReportsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_graphs_and_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEGALLERY: {
        if ("layout/activity_image_gallery_0".equals(tag)) {
          return new CoursePagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCTION: {
        if ("layout/activity_introduction_0".equals(tag)) {
          return new OnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      // Number 35 builds `ActivityLogPeriodCalendarBindingImpl`. The tag text must be the layout's
      // resource name with "layout/" before it and "_0" after it.
      case  LAYOUT_ACTIVITYLOGPERIODCALENDAR: {
        if ("layout/activity_log_period_calendar_0".equals(tag)) {
          return new ActivityLogPeriodCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_period_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Number 37 builds `MainActivityBinding` and follows the same pattern: an exact tag match
      // builds the binding, and anything else throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROFILE: {
        if ("layout/activity_my_profile_0".equals(tag)) {
          return new ProfileSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS: {
        if ("layout/activity_old_pregnancy_info_settings_0".equals(tag)) {
          return new PregnancyDurationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_old_pregnancy_info_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREGNANCYMODE: {
        if ("layout/activity_pregnancy_mode_0".equals(tag)) {
          return new ActivityPregnancyModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pregnancy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERUSER: {
        if ("layout/activity_register_user_0".equals(tag)) {
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDERS: {
        if ("layout/activity_reminders_0".equals(tag)) {
          return new ReminderSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new OtpPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTOREDATA: {
        if ("layout/activity_restore_data_0".equals(tag)) {
          return new RestoreDataProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEDATAATSERVER: {
        if ("layout/activity_save_data_at_server_0".equals(tag)) {
          return new SyncDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_data_at_server is invalid. Received: " + tag);
      }
      // Number 46 builds `CalendarDialogBinding`. Number 48, `activity_select_pregnancy_end_date`,
      // builds `CalendarScreenBinding`, so the two date screens use separate classes.
      case  LAYOUT_ACTIVITYSELECTDATE: {
        if ("layout/activity_select_date_0".equals(tag)) {
          return new CalendarDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
        if ("layout/activity_select_language_0".equals(tag)) {
          return new LanguageSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE: {
        if ("layout/activity_select_pregnancy_end_date_0".equals(tag)) {
          return new CalendarScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pregnancy_end_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPREGNANCYWEEK: {
        if ("layout/activity_select_pregnancy_week_0".equals(tag)) {
          return new WeekPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pregnancy_week is invalid. Received: " + tag);
      }
      // Number 50, the last case in this method, matching the boundary where (50 - 1) / 50 is
      // still 0.
      case  LAYOUT_ACTIVITYSETACCESSCODE: {
        if ("layout/activity_set_access_code_0".equals(tag)) {
          return new PinPadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_access_code is invalid. Received: " + tag);
      }
    }
    // Since only `getDataBinder` calls this private method and sends it 1 to 50, this is reached
    // only if a constant in that range has no case above.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, using the same rules as the first factory method. An exact
   * tag match builds the binding, a different tag throws `IllegalArgumentException`, and an
   * unhandled number returns null.
   */
  private  ViewDataBinding createGroupTwoBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51: (51 - 1) / 50 = 1, the first value that reaches this method.
      case  LAYOUT_ACTIVITYSETSECURITYQUESTION: {
        if ("layout/activity_set_security_question_0".equals(tag)) {
          return new QuestionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_security_question is invalid. Received: " + tag);
      }
      // Number 52, `activity_splash_screen`, builds `AppIconBinding`. Here too the class is chosen
      // purely by the case, not by any naming rule.
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new AppIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEUSERPURPOSE: {
        if ("layout/activity_update_user_purpose_0".equals(tag)) {
          return new StatusSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_user_purpose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYACCESSCODE: {
        if ("layout/activity_verify_access_code_0".equals(tag)) {
          return new PinCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_access_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYLOGININFO: {
        if ("layout/activity_verify_login_info_0".equals(tag)) {
          return new PasswordVerifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_login_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBURLVIEW: {
        if ("layout/activity_web_url_view_0".equals(tag)) {
          return new ShareWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_url_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Number 58 begins the dialog layouts. `dialog_alert` builds `DialogAlertBindingImpl`, while
      // `dialog_alert2` at 59 builds `DialogMessageBinding`, so the two alert layouts are not
      // interchangeable.
      case  LAYOUT_DIALOGALERT: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERT2: {
        if ("layout/dialog_alert2_0".equals(tag)) {
          return new DialogMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKFORGETCODEBACKUP: {
        if ("layout/dialog_ask_forget_code_backup_0".equals(tag)) {
          return new RegisterSkipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_forget_code_backup is invalid. Received: " + tag);
      }
      // Number 61 builds `MessageDialogBinding`, which is a different class from the
      // `DialogMessageBinding` used for number 59.
      case  LAYOUT_DIALOGBBTRECORDED: {
        if ("layout/dialog_bbt_recorded_0".equals(tag)) {
          return new MessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bbt_recorded is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALCULATEDAGEDUEDATE: {
        if ("layout/dialog_calculated_age_due_date_0".equals(tag)) {
          return new ChoiceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calculated_age_due_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALCULATEDDUEDATE: {
        if ("layout/dialog_calculated_due_date_0".equals(tag)) {
          return new DueDateItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calculated_due_date is invalid. Received: " + tag);
      }
      // Number 64 builds `DialogBinding`. The tag check protects against binding a view inflated
      // from another layout that happens to share this number's resource id mapping.
      case  LAYOUT_DIALOGCHARTSIGNAL: {
        if ("layout/dialog_chart_signal_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_signal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNT: {
        if ("layout/dialog_delete_account_0".equals(tag)) {
          return new DeleteDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHINTUPDATEAPPICON: {
        if ("layout/dialog_hint_update_app_icon_0".equals(tag)) {
          return new NotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hint_update_app_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFO: {
        if ("layout/dialog_info_0".equals(tag)) {
          return new WebViewDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new InputDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new LogoutDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      // Number 70 builds `DatePickerDialogBinding`. Number 133, `layout_medication_date_picker`,
      // builds the separate `DatePickerDialogBindingImpl` in the third factory method.
      case  LAYOUT_DIALOGNDATEPICKER: {
        if ("layout/dialog_n_date_picker_0".equals(tag)) {
          return new DatePickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_n_date_picker is invalid. Received: " + tag);
      }
      // Number 71 builds `TimePickerDialogBindingImpl`. Number 143, `layout_time_picker`, builds
      // `TimePickerBindingImpl`, again a distinct class.
      case  LAYOUT_DIALOGNTIMEPICKER: {
        if ("layout/dialog_n_time_picker_0".equals(tag)) {
          return new TimePickerDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_n_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new ProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEAPP: {
        if ("layout/dialog_rate_app_0".equals(tag)) {
          return new RatingDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEAPPPLAYSTORE: {
        if ("layout/dialog_rate_app_play_store_0".equals(tag)) {
          return new PlayStoreDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app_play_store is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTTHEME: {
        if ("layout/dialog_select_theme_0".equals(tag)) {
          return new ThemeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_theme is invalid. Received: " + tag);
      }
      // Number 76 starts the fragment layouts: (76 - 1) / 50 = 1, so all five, up to 80, are
      // handled by this method.
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNT: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new SettingsMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new ShopFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new InternetErrorWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Number 81 starts the item layouts. `item_added_body_signal` builds
      // `TimedIconItemBindingImpl`, while number 82, its small variant, builds
      // `IconTextCardBinding`.
      case  LAYOUT_ITEMADDEDBODYSIGNAL: {
        if ("layout/item_added_body_signal_0".equals(tag)) {
          return new TimedIconItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_added_body_signal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDEDBODYSIGNALSMALL: {
        if ("layout/item_added_body_signal_small_0".equals(tag)) {
          return new IconTextCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_added_body_signal_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARTSIGNALICONDIALOG: {
        if ("layout/item_chart_signal_icon_dialog_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chart_signal_icon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYINFOHOURSOFSLEEP: {
        if ("layout/item_day_info_hours_of_sleep_0".equals(tag)) {
          return new SleepHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day_info_hours_of_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYINFOSETREMINDERS: {
        if ("layout/item_day_info_set_reminders_0".equals(tag)) {
          return new SimpleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day_info_set_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYINFOSYMPTOM: {
        if ("layout/item_day_info_symptom_0".equals(tag)) {
          return new TimeSlotItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day_info_symptom is invalid. Received: " + tag);
      }
      // Number 87, `layout_added_day_body_signals`, builds `BodySignalsBinding`. Number 89, the
      // `cal_` variant, builds `LayoutCalAddedDayBodySignalsBindingImpl`.
      case  LAYOUT_LAYOUTADDEDDAYBODYSIGNALS: {
        if ("layout/layout_added_day_body_signals_0".equals(tag)) {
          return new BodySignalsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_added_day_body_signals is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR: {
        if ("layout/layout_bottom_navigation_bar_0".equals(tag)) {
          return new BottomMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS: {
        if ("layout/layout_cal_added_day_body_signals_0".equals(tag)) {
          return new LayoutCalAddedDayBodySignalsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cal_added_day_body_signals is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALENDARWEEKHOME: {
        if ("layout/layout_calendar_week_home_0".equals(tag)) {
          return new WeekCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar_week_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARTEXAMSDIALOG: {
        if ("layout/layout_chart_exams_dialog_0".equals(tag)) {
          return new LabTestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart_exams_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARTSYMPTOMDIALOG: {
        if ("layout/layout_chart_symptom_dialog_0".equals(tag)) {
          return new SignalListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart_symptom_dialog is invalid. Received: " + tag);
      }
      // Number 93 builds `BabyInfoBinding`, the non-`Impl` class. Number 12 in the first factory
      // method builds `BabyInfoBindingImpl`.
      case  LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG: {
        if ("layout/layout_chart_ultrasound_dialog_0".equals(tag)) {
          return new BabyInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart_ultrasound_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWLATEDAYS: {
        if ("layout/layout_cycle_view_late_days_0".equals(tag)) {
          return new CycleDayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_late_days is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE: {
        if ("layout/layout_cycle_view_pregnancy_chance_0".equals(tag)) {
          return new CycleDayInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_pregnancy_chance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS: {
        if ("layout/layout_cycle_view_remaining_days_0".equals(tag)) {
          return new RemainingDaysBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_remaining_days is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE: {
        if ("layout/layout_cycle_view_temperature_0".equals(tag)) {
          return new CycleDayTemperatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATEPICKER: {
        if ("layout/layout_date_picker_0".equals(tag)) {
          return new DatePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOACTIVITIES: {
        if ("layout/layout_day_info_activities_0".equals(tag)) {
          return new DayInfoActivitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_activities is invalid. Received: " + tag);
      }
      // Number 100, the last case here: (100 - 1) / 50 = 1. Number 101 would already go to the
      // third method.
      case  LAYOUT_LAYOUTDAYINFOBBT: {
        if ("layout/layout_day_info_bbt_0".equals(tag)) {
          return new DayInfoBbtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_bbt is invalid. Received: " + tag);
      }
    }
    // As in the first factory method, only a number from 51 to 100 lacking a case above can reach
    // this null.
    return null;
  }

  /**
   * Handles local numbers 101 to 147, with the same tag rules as the other two factory methods.
   * Its range is one slot shorter than 50 because the numbering ends at 147, so 148 to 150 would
   * also arrive here if added.
   */
  private  ViewDataBinding createGroupThreeBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101: (101 - 1) / 50 = 2, the first value routed to this method.
      case  LAYOUT_LAYOUTDAYINFOCERVICALMUCUS: {
        if ("layout/layout_day_info_cervical_mucus_0".equals(tag)) {
          return new DayInfoCervicalMucusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_cervical_mucus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOCERVIX: {
        if ("layout/layout_day_info_cervix_0".equals(tag)) {
          return new DayInfoSymptomsThreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_cervix is invalid. Received: " + tag);
      }
      // Number 103, `layout_day_info_contraceptive_injection`, builds `DayInfoBindingImpl`.
      // Neighbouring contraceptive layouts build different classes:
      // `DayInfoContraceptivePatchBindingImpl` at 104 and `SymptomCardBinding` at 105.
      case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION: {
        if ("layout/layout_day_info_contraceptive_injection_0".equals(tag)) {
          return new DayInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_injection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH: {
        if ("layout/layout_day_info_contraceptive_patch_0".equals(tag)) {
          return new DayInfoContraceptivePatchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_patch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING: {
        if ("layout/layout_day_info_contraceptive_vaginal_ring_0".equals(tag)) {
          return new SymptomCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_vaginal_ring is invalid. Received: " + tag);
      }
      // Number 106 builds `DayInfoSymptomsBinding`, and number 107 builds
      // `DayInfoSymptomsBindingImpl`. These are two distinct classes for two distinct layouts.
      case  LAYOUT_LAYOUTDAYINFODIGESTION: {
        if ("layout/layout_day_info_digestion_0".equals(tag)) {
          return new DayInfoSymptomsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_digestion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOEMOTIONS: {
        if ("layout/layout_day_info_emotions_0".equals(tag)) {
          return new DayInfoSymptomsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_emotions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS: {
        if ("layout/layout_day_info_hygiene_products_0".equals(tag)) {
          return new SymptomDayCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_hygiene_products is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOILLNESS: {
        if ("layout/layout_day_info_illness_0".equals(tag)) {
          return new DayInfoIllnessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_illness is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOLIFESTYLE: {
        if ("layout/layout_day_info_lifestyle_0".equals(tag)) {
          return new DayInfoLifestyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_lifestyle is invalid. Received: " + tag);
      }
      // Number 111, `layout_day_info_medication`, builds `DailyRulesItemBinding`. As everywhere, a
      // tag mismatch throws rather than falling back to another class.
      case  LAYOUT_LAYOUTDAYINFOMEDICATION: {
        if ("layout/layout_day_info_medication_0".equals(tag)) {
          return new DailyRulesItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_medication is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFONAMEOFDAY: {
        if ("layout/layout_day_info_name_of_day_0".equals(tag)) {
          return new SymptomItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_name_of_day is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFONOTE: {
        if ("layout/layout_day_info_note_0".equals(tag)) {
          return new SymptomEditorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_note is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES: {
        if ("layout/layout_day_info_oral_contraceptives_0".equals(tag)) {
          return new ReminderCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_oral_contraceptives is invalid. Received: " + tag);
      }
      // Number 115 builds `DayInfoSymptomsTwoBinding` and number 102 builds
      // `DayInfoSymptomsThreeBinding`, so the numbered symptom bindings belong to unrelated
      // layouts.
      case  LAYOUT_LAYOUTDAYINFOOVULATIONTEST: {
        if ("layout/layout_day_info_ovulation_test_0".equals(tag)) {
          return new DayInfoSymptomsTwoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_ovulation_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPDISCOMFORT: {
        if ("layout/layout_day_info_p_discomfort_0".equals(tag)) {
          return new DayInfoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_p_discomfort is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPMOVEMENTS: {
        if ("layout/layout_day_info_p_movements_0".equals(tag)) {
          return new DayInfoPMovementsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_p_movements is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPSIMPLE: {
        if ("layout/layout_day_info_p_simple_0".equals(tag)) {
          return new DayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_p_simple is invalid. Received: " + tag);
      }
      // Number 119 builds `DayInfoCardBinding`, while number 120 just below builds
      // `DayInfoCardBindingImpl`. Mixing the two up would construct the wrong class for a layout.
      case  LAYOUT_LAYOUTDAYINFOPAIN: {
        if ("layout/layout_day_info_pain_0".equals(tag)) {
          return new DayInfoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_pain is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH: {
        if ("layout/layout_day_info_period_strength_0".equals(tag)) {
          return new DayInfoCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_period_strength is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPREGNANCYTEST: {
        if ("layout/layout_day_info_pregnancy_test_0".equals(tag)) {
          return new DayInfoPregnancyTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_pregnancy_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSEX: {
        if ("layout/layout_day_info_sex_0".equals(tag)) {
          return new DayInfoCompactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSLEEP: {
        if ("layout/layout_day_info_sleep_0".equals(tag)) {
          return new DayInfoSleepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSPOTTING: {
        if ("layout/layout_day_info_spotting_0".equals(tag)) {
          return new ColorListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_spotting is invalid. Received: " + tag);
      }
      // Number 125, `layout_day_info_symptom`, builds `SymptomListBinding`. Number 86,
      // `item_day_info_symptom`, in the second method builds `TimeSlotItemBindingImpl`.
      case  LAYOUT_LAYOUTDAYINFOSYMPTOM: {
        if ("layout/layout_day_info_symptom_0".equals(tag)) {
          return new SymptomListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_symptom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS: {
        if ("layout/layout_day_info_symptom_action_settings_0".equals(tag)) {
          return new ActionSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_symptom_action_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT: {
        if ("layout/layout_day_info_vitamin_weight_0".equals(tag)) {
          return new VitaminWeightCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_vitamin_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEGALLERY: {
        if ("layout/layout_image_gallery_0".equals(tag)) {
          return new PhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTERNETERROR: {
        if ("layout/layout_internet_error_0".equals(tag)) {
          return new EmptyStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_internet_error is invalid. Received: " + tag);
      }
      // Numbers 130 to 132 are the three intro layouts. They build `TitleScrollBinding`,
      // `ScrollBinding` and `ScrollContainerBinding` respectively, one class each.
      case  LAYOUT_LAYOUTINTRO1: {
        if ("layout/layout_intro_1_0".equals(tag)) {
          return new TitleScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTRO2: {
        if ("layout/layout_intro_2_0".equals(tag)) {
          return new ScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTRO3: {
        if ("layout/layout_intro_3_0".equals(tag)) {
          return new ScrollContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro_3 is invalid. Received: " + tag);
      }
      // Number 133 builds `DatePickerDialogBindingImpl`, distinct from the
      // `DatePickerDialogBinding` used for number 70.
      case  LAYOUT_LAYOUTMEDICATIONDATEPICKER: {
        if ("layout/layout_medication_date_picker_0".equals(tag)) {
          return new DatePickerDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_medication_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUCOURSEOVERVIEW: {
        if ("layout/layout_menu_course_overview_0".equals(tag)) {
          return new CourseMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_course_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUSYLLABUSCHAPTER: {
        if ("layout/layout_menu_syllabus_chapter_0".equals(tag)) {
          return new ChapterIndexItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_syllabus_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC: {
        if ("layout/layout_menu_syllabus_chapter_topic_0".equals(tag)) {
          return new ProgressIndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_syllabus_chapter_topic is invalid. Received: " + tag);
      }
      // Number 137, `layout_n_cycle_view`, builds `HomeCalendarBinding`, and number 138 builds
      // `PregnancyCycleViewBindingImpl`. Each accepts only its own tag.
      case  LAYOUT_LAYOUTNCYCLEVIEW: {
        if ("layout/layout_n_cycle_view_0".equals(tag)) {
          return new HomeCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_n_cycle_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW: {
        if ("layout/layout_n_pregnancy_cycle_view_0".equals(tag)) {
          return new PregnancyCycleViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_n_pregnancy_cycle_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO: {
        if ("layout/layout_pregnancy_cycle_view_info_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pregnancy_cycle_view_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO: {
        if ("layout/layout_pregnancy_cycle_view_mom_info_0".equals(tag)) {
          return new MonthTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pregnancy_cycle_view_mom_info is invalid. Received: " + tag);
      }
      // Number 141 builds `ChapterItemBinding` and number 135 builds `ChapterIndexItemBinding`.
      // The syllabus chapter and its menu variant are bound by different classes.
      case  LAYOUT_LAYOUTSYLLABUSCHAPTER: {
        if ("layout/layout_syllabus_chapter_0".equals(tag)) {
          return new ChapterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_syllabus_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC: {
        if ("layout/layout_syllabus_chapter_topic_0".equals(tag)) {
          return new IndexedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_syllabus_chapter_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMEPICKER: {
        if ("layout/layout_time_picker_0".equals(tag)) {
          return new TimePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOURSE: {
        if ("layout/list_item_course_0".equals(tag)) {
          return new CategoryCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_course is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCYCLEREPORT: {
        if ("layout/list_item_cycle_report_0".equals(tag)) {
          return new CycleSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cycle_report is invalid. Received: " + tag);
      }
      // Number 147, the highest case: (147 - 1) / 50 = 146 / 50 = 2. It matches the table's
      // capacity and the final `put` in the static block.
      case  LAYOUT_LISTITEMREMINDER: {
        if ("layout/list_item_reminder_0".equals(tag)) {
          return new ReminderSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reminder is invalid. Received: " + tag);
      }
    }
    // Reached only if a number from 101 to 147 has no case above, because `getDataBinder` never
    // sends any other value here.
    return null;
  }
}
