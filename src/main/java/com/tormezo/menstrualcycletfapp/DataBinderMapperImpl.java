/*
 * Turns a layout resource id plus an inflated view into the matching ViewDataBinding object, for
 * each of 145 data-bound layouts in this app. A static SparseIntArray, filled once when the class
 * loads, translates every R.layout id into a dense local number from 1 to 145. getDataBinder reads
 * that number, insists the view carries a tag, and divides the number into blocks of 50 to pick
 * one of three switch methods. That method builds the binding only if the tag string matches the
 * expected one exactly. Layout ids absent from the table produce null, and collectDependencies
 * hands back three further DataBinderMapper instances.
 */
package com.tormezo.menstrualcycletfapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityAccessCodeBindingImpl;
import databinding.ActivityAddAverageCycleLengthBindingImpl;
import databinding.ActivityAddAveragePeriodLengthBindingImpl;
import databinding.ActivityAddBirthdayBindingImpl;
import databinding.ActivityAddContraceptiveReminderBindingImpl;
import databinding.ActivityAddDaySignalsBindingImpl;
import databinding.ActivityAddExamsBindingImpl;
import databinding.ActivityAddHormonalContraceptionBindingImpl;
import databinding.ActivityAddLastPeriodInfoBindingImpl;
import databinding.ActivityAddPillReminderBindingImpl;
import databinding.ActivityAddPregnancyDueDateBindingImpl;
import databinding.ActivityAddUltrasoundBindingImpl;
import databinding.ActivityAddUserPurposeBindingImpl;
import databinding.ActivityBodySignalInfoBindingImpl;
import databinding.ActivityChangePasswordBindingImpl;
import databinding.ActivityChapterBindingImpl;
import databinding.ActivityConfigureCycleProgressBindingImpl;
import databinding.ActivityConsultationBindingImpl;
import databinding.ActivityCourseDetailBindingImpl;
import databinding.ActivityCoursesBindingImpl;
import databinding.ActivityCycleAndPeriodLengthBindingImpl;
import databinding.ActivityCycleDurationGraphBindingImpl;
import databinding.ActivityCycleReportBindingImpl;
import databinding.ActivityDataUpgradeBindingImpl;
import databinding.ActivityDeactivatePregnancyModeBindingImpl;
import databinding.ActivityEditPregnancyModeBindingImpl;
import databinding.ActivityEditSymptomSequenceBindingImpl;
import databinding.ActivityForgotPasswordBindingImpl;
import databinding.ActivityGenerateCycleReportPdfBindingImpl;
import databinding.ActivityGraphBindingImpl;
import databinding.ActivityGraphsAndReportsBindingImpl;
import databinding.ActivityImageGalleryBindingImpl;
import databinding.ActivityIntroductionBindingImpl;
import databinding.ActivityLogPeriodCalendarBindingImpl;
import databinding.ActivityLoginBindingImpl;
import databinding.ActivityMainBindingImpl;
import databinding.ActivityMyProfileBindingImpl;
import databinding.ActivityOldPregnancyInfoSettingsBindingImpl;
import databinding.ActivityPregnancyModeBindingImpl;
import databinding.ActivityRegisterUserBindingImpl;
import databinding.ActivityRemindersBindingImpl;
import databinding.ActivityResetPasswordBindingImpl;
import databinding.ActivityRestoreDataBindingImpl;
import databinding.ActivitySaveDataAtServerBindingImpl;
import databinding.ActivitySelectDateBindingImpl;
import databinding.ActivitySelectLanguageBindingImpl;
import databinding.ActivitySelectPregnancyEndDateBindingImpl;
import databinding.ActivitySelectPregnancyWeekBindingImpl;
import databinding.ActivitySetAccessCodeBindingImpl;
import databinding.ActivitySetSecurityQuestionBindingImpl;
import databinding.ActivitySplashScreenBindingImpl;
import databinding.ActivityUpdateUserPurposeBindingImpl;
import databinding.ActivityVerifyAccessCodeBindingImpl;
import databinding.ActivityVerifyLoginInfoBindingImpl;
import databinding.ActivityWebUrlViewBindingImpl;
import databinding.ActivityWebViewBindingImpl;
import databinding.DialogAlert2BindingImpl;
import databinding.DialogAlertBindingImpl;
import databinding.DialogAskForgetCodeBackupBindingImpl;
import databinding.DialogBbtRecordedBindingImpl;
import databinding.DialogCalculatedAgeDueDateBindingImpl;
import databinding.DialogCalculatedDueDateBindingImpl;
import databinding.DialogChartSignalBindingImpl;
import databinding.DialogHintUpdateAppIconBindingImpl;
import databinding.DialogInfoBindingImpl;
import databinding.DialogInputBindingImpl;
import databinding.DialogLogoutBindingImpl;
import databinding.DialogNDatePickerBindingImpl;
import databinding.DialogNTimePickerBindingImpl;
import databinding.DialogProgressBindingImpl;
import databinding.DialogRateAppBindingImpl;
import databinding.DialogRateAppPlayStoreBindingImpl;
import databinding.DialogSelectThemeBindingImpl;
import databinding.FragmentCalendarBindingImpl;
import databinding.FragmentHomeBindingImpl;
import databinding.FragmentMyAccountBindingImpl;
import databinding.FragmentWebViewBindingImpl;
import databinding.ItemAddedBodySignalBindingImpl;
import databinding.ItemAddedBodySignalSmallBindingImpl;
import databinding.ItemChartSignalIconDialogBindingImpl;
import databinding.ItemDayInfoHoursOfSleepBindingImpl;
import databinding.ItemDayInfoSetRemindersBindingImpl;
import databinding.ItemDayInfoSymptomBindingImpl;
import databinding.LayoutAddedDayBodySignalsBindingImpl;
import databinding.LayoutBottomNavigationBarBindingImpl;
import databinding.LayoutCalAddedDayBodySignalsBindingImpl;
import databinding.LayoutCalendarWeekHomeBindingImpl;
import databinding.LayoutChartExamsDialogBindingImpl;
import databinding.LayoutChartSymptomDialogBindingImpl;
import databinding.LayoutChartUltrasoundDialogBindingImpl;
import databinding.LayoutCycleViewLateDaysBindingImpl;
import databinding.LayoutCycleViewPregnancyChanceBindingImpl;
import databinding.LayoutCycleViewRemainingDaysBindingImpl;
import databinding.LayoutCycleViewTemperatureBindingImpl;
import databinding.LayoutDatePickerBindingImpl;
import databinding.LayoutDayInfoActivitiesBindingImpl;
import databinding.LayoutDayInfoBbtBindingImpl;
import databinding.LayoutDayInfoCervicalMucusBindingImpl;
import databinding.LayoutDayInfoCervixBindingImpl;
import databinding.LayoutDayInfoContraceptiveInjectionBindingImpl;
import databinding.LayoutDayInfoContraceptivePatchBindingImpl;
import databinding.LayoutDayInfoContraceptiveVaginalRingBindingImpl;
import databinding.LayoutDayInfoDigestionBindingImpl;
import databinding.LayoutDayInfoEmotionsBindingImpl;
import databinding.LayoutDayInfoHygieneProductsBindingImpl;
import databinding.LayoutDayInfoIllnessBindingImpl;
import databinding.LayoutDayInfoLifestyleBindingImpl;
import databinding.LayoutDayInfoMedicationBindingImpl;
import databinding.LayoutDayInfoNameOfDayBindingImpl;
import databinding.LayoutDayInfoNoteBindingImpl;
import databinding.LayoutDayInfoOralContraceptivesBindingImpl;
import databinding.LayoutDayInfoOvulationTestBindingImpl;
import databinding.LayoutDayInfoPDiscomfortBindingImpl;
import databinding.LayoutDayInfoPMovementsBindingImpl;
import databinding.LayoutDayInfoPSimpleBindingImpl;
import databinding.LayoutDayInfoPainBindingImpl;
import databinding.LayoutDayInfoPeriodStrengthBindingImpl;
import databinding.LayoutDayInfoPregnancyTestBindingImpl;
import databinding.LayoutDayInfoSexBindingImpl;
import databinding.LayoutDayInfoSleepBindingImpl;
import databinding.LayoutDayInfoSpottingBindingImpl;
import databinding.LayoutDayInfoSymptomActionSettingsBindingImpl;
import databinding.LayoutDayInfoSymptomBindingImpl;
import databinding.LayoutDayInfoVitaminWeightBindingImpl;
import databinding.LayoutFooterAdBindingImpl;
import databinding.LayoutImageGalleryBindingImpl;
import databinding.LayoutInternetErrorBindingImpl;
import databinding.LayoutIntro1BindingImpl;
import databinding.LayoutIntro2BindingImpl;
import databinding.LayoutIntro3BindingImpl;
import databinding.LayoutMedicationDatePickerBindingImpl;
import databinding.LayoutMenuCourseOverviewBindingImpl;
import databinding.LayoutMenuSyllabusChapterBindingImpl;
import databinding.LayoutMenuSyllabusChapterTopicBindingImpl;
import databinding.LayoutNCycleViewBindingImpl;
import databinding.LayoutNPregnancyCycleViewBindingImpl;
import databinding.LayoutPregnancyCycleViewInfoBindingImpl;
import databinding.LayoutPregnancyCycleViewMomInfoBindingImpl;
import databinding.LayoutSyllabusChapterBindingImpl;
import databinding.LayoutSyllabusChapterTopicBindingImpl;
import databinding.LayoutTimePickerBindingImpl;
import databinding.LayoutToolbarBindingImpl;
import databinding.ListItemCourseBindingImpl;
import databinding.ListItemCycleReportBindingImpl;
import databinding.ListItemReminderBindingImpl;

/**
 * Has no instance fields. Every instance reads the same static lookup table, so any number of
 * instances behave identically and can be created freely, as collectDependencies does with the
 * other mapper classes it returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of these layouts"; no real layout may be given 0.
   * The numbers run without gaps in the character order of the layout resource names. The block
   * dispatch in getDataBinder depends on that numbering, so renumbering or inserting a layout
   * shifts which switch method must hold each case.
   */
  private static final int LAYOUT_ACTIVITYACCESSCODE = 1;

  /**
   * Number 2. All 145 numbers are assigned in steps of one, so a layout's number is its position
   * in the sorted list of registered layout names.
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

  private static final int LAYOUT_ACTIVITYCONSULTATION = 18;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYCOURSES = 20;

  private static final int LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH = 21;

  private static final int LAYOUT_ACTIVITYCYCLEDURATIONGRAPH = 22;

  private static final int LAYOUT_ACTIVITYCYCLEREPORT = 23;

  private static final int LAYOUT_ACTIVITYDATAUPGRADE = 24;

  private static final int LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE = 25;

  private static final int LAYOUT_ACTIVITYEDITPREGNANCYMODE = 26;

  private static final int LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE = 27;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 28;

  private static final int LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF = 29;

  private static final int LAYOUT_ACTIVITYGRAPH = 30;

  private static final int LAYOUT_ACTIVITYGRAPHSANDREPORTS = 31;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 32;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 33;

  private static final int LAYOUT_ACTIVITYLOGPERIODCALENDAR = 34;

  private static final int LAYOUT_ACTIVITYLOGIN = 35;

  private static final int LAYOUT_ACTIVITYMAIN = 36;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 37;

  private static final int LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS = 38;

  private static final int LAYOUT_ACTIVITYPREGNANCYMODE = 39;

  private static final int LAYOUT_ACTIVITYREGISTERUSER = 40;

  private static final int LAYOUT_ACTIVITYREMINDERS = 41;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 42;

  private static final int LAYOUT_ACTIVITYRESTOREDATA = 43;

  private static final int LAYOUT_ACTIVITYSAVEDATAATSERVER = 44;

  private static final int LAYOUT_ACTIVITYSELECTDATE = 45;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 46;

  private static final int LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE = 47;

  private static final int LAYOUT_ACTIVITYSELECTPREGNANCYWEEK = 48;

  private static final int LAYOUT_ACTIVITYSETACCESSCODE = 49;

  /**
   * Last number of the first block of 50: (50 - 1) / 50 = 0, so this layout is handled by
   * bindActivityLayouts, while the next constant, 51, already falls into block 1.
   */
  private static final int LAYOUT_ACTIVITYSETSECURITYQUESTION = 50;

  /**
   * First number of block 1: (51 - 1) / 50 = 1 sends it to bindDialogAndItemLayouts even though it
   * is an activity layout. The grouping follows the number, not the kind of layout.
   */
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 51;

  private static final int LAYOUT_ACTIVITYUPDATEUSERPURPOSE = 52;

  private static final int LAYOUT_ACTIVITYVERIFYACCESSCODE = 53;

  private static final int LAYOUT_ACTIVITYVERIFYLOGININFO = 54;

  private static final int LAYOUT_ACTIVITYWEBURLVIEW = 55;

  /**
   * Number 56, the last activity layout. It and the five activity layouts before it fall in block
   * 1 because their numbers come after 50.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 56;

  /**
   * dialog_alert gets 57 and dialog_alert2 gets 58 because the names are ordered by character and
   * the shorter name, being a prefix of the longer, sorts first. Both are handled by
   * bindDialogAndItemLayouts.
   */
  private static final int LAYOUT_DIALOGALERT = 57;

  private static final int LAYOUT_DIALOGALERT2 = 58;

  private static final int LAYOUT_DIALOGASKFORGETCODEBACKUP = 59;

  private static final int LAYOUT_DIALOGBBTRECORDED = 60;

  private static final int LAYOUT_DIALOGCALCULATEDAGEDUEDATE = 61;

  private static final int LAYOUT_DIALOGCALCULATEDDUEDATE = 62;

  private static final int LAYOUT_DIALOGCHARTSIGNAL = 63;

  private static final int LAYOUT_DIALOGHINTUPDATEAPPICON = 64;

  private static final int LAYOUT_DIALOGINFO = 65;

  private static final int LAYOUT_DIALOGINPUT = 66;

  private static final int LAYOUT_DIALOGLOGOUT = 67;

  private static final int LAYOUT_DIALOGNDATEPICKER = 68;

  private static final int LAYOUT_DIALOGNTIMEPICKER = 69;

  private static final int LAYOUT_DIALOGPROGRESS = 70;

  private static final int LAYOUT_DIALOGRATEAPP = 71;

  private static final int LAYOUT_DIALOGRATEAPPPLAYSTORE = 72;

  private static final int LAYOUT_DIALOGSELECTTHEME = 73;

  /**
   * Fragment layouts 74 to 77 sit in the middle of block 1, since (74 - 1) / 50 = 1, between the
   * dialog and item layouts.
   */
  private static final int LAYOUT_FRAGMENTCALENDAR = 74;

  private static final int LAYOUT_FRAGMENTHOME = 75;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 76;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 77;

  private static final int LAYOUT_ITEMADDEDBODYSIGNAL = 78;

  private static final int LAYOUT_ITEMADDEDBODYSIGNALSMALL = 79;

  private static final int LAYOUT_ITEMCHARTSIGNALICONDIALOG = 80;

  private static final int LAYOUT_ITEMDAYINFOHOURSOFSLEEP = 81;

  private static final int LAYOUT_ITEMDAYINFOSETREMINDERS = 82;

  private static final int LAYOUT_ITEMDAYINFOSYMPTOM = 83;

  /**
   * layout_added_day_body_signals starts the group of layout_ names at 84. That group sorts after
   * the item_ names because l follows i.
   */
  private static final int LAYOUT_LAYOUTADDEDDAYBODYSIGNALS = 84;

  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR = 85;

  private static final int LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS = 86;

  private static final int LAYOUT_LAYOUTCALENDARWEEKHOME = 87;

  private static final int LAYOUT_LAYOUTCHARTEXAMSDIALOG = 88;

  private static final int LAYOUT_LAYOUTCHARTSYMPTOMDIALOG = 89;

  private static final int LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG = 90;

  private static final int LAYOUT_LAYOUTCYCLEVIEWLATEDAYS = 91;

  private static final int LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE = 92;

  private static final int LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS = 93;

  private static final int LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE = 94;

  private static final int LAYOUT_LAYOUTDATEPICKER = 95;

  /**
   * Number 96, the first layout_day_info layout. Numbers 96 to 100 stay in block 1, and 101 to 124
   * go to block 2, so this group is split across two switch methods.
   */
  private static final int LAYOUT_LAYOUTDAYINFOACTIVITIES = 96;

  private static final int LAYOUT_LAYOUTDAYINFOBBT = 97;

  private static final int LAYOUT_LAYOUTDAYINFOCERVICALMUCUS = 98;

  private static final int LAYOUT_LAYOUTDAYINFOCERVIX = 99;

  /**
   * Last number of block 1: (100 - 1) / 50 = 1. Contraceptive injection is therefore bound by
   * bindDialogAndItemLayouts, while the patch and vaginal ring variants that follow, 101 and 102,
   * are bound by bindDayInfoLayouts.
   */
  private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION = 100;

  private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH = 101;

  private static final int LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING = 102;

  private static final int LAYOUT_LAYOUTDAYINFODIGESTION = 103;

  private static final int LAYOUT_LAYOUTDAYINFOEMOTIONS = 104;

  private static final int LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS = 105;

  private static final int LAYOUT_LAYOUTDAYINFOILLNESS = 106;

  private static final int LAYOUT_LAYOUTDAYINFOLIFESTYLE = 107;

  private static final int LAYOUT_LAYOUTDAYINFOMEDICATION = 108;

  private static final int LAYOUT_LAYOUTDAYINFONAMEOFDAY = 109;

  private static final int LAYOUT_LAYOUTDAYINFONOTE = 110;

  private static final int LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES = 111;

  private static final int LAYOUT_LAYOUTDAYINFOOVULATIONTEST = 112;

  /**
   * p_discomfort, p_movements and p_simple (113 to 115) come before pain (116) because the
   * underscore after the p orders ahead of the letter a in the names.
   */
  private static final int LAYOUT_LAYOUTDAYINFOPDISCOMFORT = 113;

  private static final int LAYOUT_LAYOUTDAYINFOPMOVEMENTS = 114;

  private static final int LAYOUT_LAYOUTDAYINFOPSIMPLE = 115;

  private static final int LAYOUT_LAYOUTDAYINFOPAIN = 116;

  private static final int LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH = 117;

  private static final int LAYOUT_LAYOUTDAYINFOPREGNANCYTEST = 118;

  private static final int LAYOUT_LAYOUTDAYINFOSEX = 119;

  private static final int LAYOUT_LAYOUTDAYINFOSLEEP = 120;

  private static final int LAYOUT_LAYOUTDAYINFOSPOTTING = 121;

  /**
   * layout_day_info_symptom gets 122 and layout_day_info_symptom_action_settings gets 123, since a
   * name that is a prefix of another sorts first.
   */
  private static final int LAYOUT_LAYOUTDAYINFOSYMPTOM = 122;

  private static final int LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS = 123;

  /**
   * Number 124 ends the layout_day_info group; layout_footer_ad follows at 125.
   */
  private static final int LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT = 124;

  private static final int LAYOUT_LAYOUTFOOTERAD = 125;

  private static final int LAYOUT_LAYOUTIMAGEGALLERY = 126;

  private static final int LAYOUT_LAYOUTINTERNETERROR = 127;

  /**
   * The resource names for these three are layout_intro_1, layout_intro_2 and layout_intro_3. The
   * constant names drop the underscore before the digit, but the expected tags in
   * bindDayInfoLayouts keep it, as in layout/layout_intro_1_0.
   */
  private static final int LAYOUT_LAYOUTINTRO1 = 128;

  private static final int LAYOUT_LAYOUTINTRO2 = 129;

  private static final int LAYOUT_LAYOUTINTRO3 = 130;

  private static final int LAYOUT_LAYOUTMEDICATIONDATEPICKER = 131;

  private static final int LAYOUT_LAYOUTMENUCOURSEOVERVIEW = 132;

  private static final int LAYOUT_LAYOUTMENUSYLLABUSCHAPTER = 133;

  private static final int LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC = 134;

  private static final int LAYOUT_LAYOUTNCYCLEVIEW = 135;

  private static final int LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW = 136;

  private static final int LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO = 137;

  private static final int LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO = 138;

  private static final int LAYOUT_LAYOUTSYLLABUSCHAPTER = 139;

  private static final int LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC = 140;

  private static final int LAYOUT_LAYOUTTIMEPICKER = 141;

  private static final int LAYOUT_LAYOUTTOOLBAR = 142;

  /**
   * The three list_item layouts take 143 to 145, the end of the sequence, because list sorts after
   * layout.
   */
  private static final int LAYOUT_LISTITEMCOURSE = 143;

  private static final int LAYOUT_LISTITEMCYCLEREPORT = 144;

  /**
   * Highest local number, and it matches the capacity given to the SparseIntArray below. It lies
   * inside the third block, which ends at 150 because (150 - 1) / 50 = 2. A number such as 151
   * would give block 3, which getDataBinder has no case for, so it would fall through to return
   * null.
   */
  private static final int LAYOUT_LISTITEMREMINDER = 145;

  /**
   * Keyed by R.layout id and valued by the local numbers above. The initial capacity of 145 equals
   * the number of put calls in the static block, so the array is filled without resizing.
   * SparseIntArray keeps its keys sorted and finds them by binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(145);

  static {
    // Runs once, when the class is initialised, before any method can read the table. Each put
    // pairs one layout resource id with its local number, and every resource id appears once, so
    // no later put overwrites an earlier one. Adding a layout means adding a constant, a put here
    // and a case in the switch method whose block contains the new number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access_code, LAYOUT_ACTIVITYACCESSCODE);
    // This put shows the pairing rule: resource activity_add_average_cycle_length gets the
    // constant named by the same words without underscores, upper-cased, with LAYOUT_ in front.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_average_cycle_length, LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_average_period_length, LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_birthday, LAYOUT_ACTIVITYADDBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_contraceptive_reminder, LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_day_signals, LAYOUT_ACTIVITYADDDAYSIGNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_exams, LAYOUT_ACTIVITYADDEXAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_hormonal_contraception, LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_last_period_info, LAYOUT_ACTIVITYADDLASTPERIODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_pill_reminder, LAYOUT_ACTIVITYADDPILLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_pregnancy_due_date, LAYOUT_ACTIVITYADDPREGNANCYDUEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ultrasound, LAYOUT_ACTIVITYADDULTRASOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_user_purpose, LAYOUT_ACTIVITYADDUSERPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_signal_info, LAYOUT_ACTIVITYBODYSIGNALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configure_cycle_progress, LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consultation, LAYOUT_ACTIVITYCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courses, LAYOUT_ACTIVITYCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cycle_and_period_length, LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cycle_duration_graph, LAYOUT_ACTIVITYCYCLEDURATIONGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cycle_report, LAYOUT_ACTIVITYCYCLEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_upgrade, LAYOUT_ACTIVITYDATAUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deactivate_pregnancy_mode, LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pregnancy_mode, LAYOUT_ACTIVITYEDITPREGNANCYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_symptom_sequence, LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_cycle_report_pdf, LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_graph, LAYOUT_ACTIVITYGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_graphs_and_reports, LAYOUT_ACTIVITYGRAPHSANDREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_period_calendar, LAYOUT_ACTIVITYLOGPERIODCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_old_pregnancy_info_settings, LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pregnancy_mode, LAYOUT_ACTIVITYPREGNANCYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user, LAYOUT_ACTIVITYREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminders, LAYOUT_ACTIVITYREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_data, LAYOUT_ACTIVITYRESTOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_data_at_server, LAYOUT_ACTIVITYSAVEDATAATSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_date, LAYOUT_ACTIVITYSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pregnancy_end_date, LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pregnancy_week, LAYOUT_ACTIVITYSELECTPREGNANCYWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_access_code, LAYOUT_ACTIVITYSETACCESSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_security_question, LAYOUT_ACTIVITYSETSECURITYQUESTION);
    // activity_splash_screen maps to 51, the first number handled by bindDialogAndItemLayouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_purpose, LAYOUT_ACTIVITYUPDATEUSERPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_access_code, LAYOUT_ACTIVITYVERIFYACCESSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_login_info, LAYOUT_ACTIVITYVERIFYLOGININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_url_view, LAYOUT_ACTIVITYWEBURLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // dialog_alert and dialog_alert2 are separate resources with separate numbers, 57 and 58, and
    // therefore separate binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert2, LAYOUT_DIALOGALERT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_forget_code_backup, LAYOUT_DIALOGASKFORGETCODEBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bbt_recorded, LAYOUT_DIALOGBBTRECORDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calculated_age_due_date, LAYOUT_DIALOGCALCULATEDAGEDUEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calculated_due_date, LAYOUT_DIALOGCALCULATEDDUEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chart_signal, LAYOUT_DIALOGCHARTSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_update_app_icon, LAYOUT_DIALOGHINTUPDATEAPPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_n_date_picker, LAYOUT_DIALOGNDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_n_time_picker, LAYOUT_DIALOGNTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app_play_store, LAYOUT_DIALOGRATEAPPPLAYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_theme, LAYOUT_DIALOGSELECTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_added_body_signal, LAYOUT_ITEMADDEDBODYSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_added_body_signal_small, LAYOUT_ITEMADDEDBODYSIGNALSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_signal_icon_dialog, LAYOUT_ITEMCHARTSIGNALICONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_info_hours_of_sleep, LAYOUT_ITEMDAYINFOHOURSOFSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_info_set_reminders, LAYOUT_ITEMDAYINFOSETREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_info_symptom, LAYOUT_ITEMDAYINFOSYMPTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_added_day_body_signals, LAYOUT_LAYOUTADDEDDAYBODYSIGNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_navigation_bar, LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cal_added_day_body_signals, LAYOUT_LAYOUTCALADDEDDAYBODYSIGNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar_week_home, LAYOUT_LAYOUTCALENDARWEEKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chart_exams_dialog, LAYOUT_LAYOUTCHARTEXAMSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chart_symptom_dialog, LAYOUT_LAYOUTCHARTSYMPTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chart_ultrasound_dialog, LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cycle_view_late_days, LAYOUT_LAYOUTCYCLEVIEWLATEDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cycle_view_pregnancy_chance, LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cycle_view_remaining_days, LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cycle_view_temperature, LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_picker, LAYOUT_LAYOUTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_activities, LAYOUT_LAYOUTDAYINFOACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_bbt, LAYOUT_LAYOUTDAYINFOBBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_cervical_mucus, LAYOUT_LAYOUTDAYINFOCERVICALMUCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_cervix, LAYOUT_LAYOUTDAYINFOCERVIX);
    // Local number 100. The puts for 101 and 102 below belong to the third switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_contraceptive_injection, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_contraceptive_patch, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_contraceptive_vaginal_ring, LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_digestion, LAYOUT_LAYOUTDAYINFODIGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_emotions, LAYOUT_LAYOUTDAYINFOEMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_hygiene_products, LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_illness, LAYOUT_LAYOUTDAYINFOILLNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_lifestyle, LAYOUT_LAYOUTDAYINFOLIFESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_medication, LAYOUT_LAYOUTDAYINFOMEDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_name_of_day, LAYOUT_LAYOUTDAYINFONAMEOFDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_note, LAYOUT_LAYOUTDAYINFONOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_oral_contraceptives, LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_ovulation_test, LAYOUT_LAYOUTDAYINFOOVULATIONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_p_discomfort, LAYOUT_LAYOUTDAYINFOPDISCOMFORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_p_movements, LAYOUT_LAYOUTDAYINFOPMOVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_p_simple, LAYOUT_LAYOUTDAYINFOPSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_pain, LAYOUT_LAYOUTDAYINFOPAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_period_strength, LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_pregnancy_test, LAYOUT_LAYOUTDAYINFOPREGNANCYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_sex, LAYOUT_LAYOUTDAYINFOSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_sleep, LAYOUT_LAYOUTDAYINFOSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_spotting, LAYOUT_LAYOUTDAYINFOSPOTTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_symptom, LAYOUT_LAYOUTDAYINFOSYMPTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_symptom_action_settings, LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_day_info_vitamin_weight, LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_footer_ad, LAYOUT_LAYOUTFOOTERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_gallery, LAYOUT_LAYOUTIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_internet_error, LAYOUT_LAYOUTINTERNETERROR);
    // layout_intro_1 maps to 128, and getDataBinder sends it to block (128 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intro_1, LAYOUT_LAYOUTINTRO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intro_2, LAYOUT_LAYOUTINTRO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intro_3, LAYOUT_LAYOUTINTRO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_medication_date_picker, LAYOUT_LAYOUTMEDICATIONDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_course_overview, LAYOUT_LAYOUTMENUCOURSEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_syllabus_chapter, LAYOUT_LAYOUTMENUSYLLABUSCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_syllabus_chapter_topic, LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_n_cycle_view, LAYOUT_LAYOUTNCYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_n_pregnancy_cycle_view, LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pregnancy_cycle_view_info, LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pregnancy_cycle_view_mom_info, LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_syllabus_chapter, LAYOUT_LAYOUTSYLLABUSCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_syllabus_chapter_topic, LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_picker, LAYOUT_LAYOUTTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_course, LAYOUT_LISTITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cycle_report, LAYOUT_LISTITEMCYCLEREPORT);
    // Final put: list_item_reminder maps to 145, the 145th entry, which fills the table to its
    // initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reminder, LAYOUT_LISTITEMREMINDER);
  }

  /**
   * Builds a fresh ArrayList on every call, holding three new mapper instances in a fixed order:
   * the androidx baseAdapters mapper first, then the com.tormezo.flexiblelistcalendar mapper, then
   * the com.tormezo.pregnancytracker mapper. Nothing is cached, so the caller owns the returned
   * list, and changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls, so the list never grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each of these classes is also named DataBinderMapperImpl, so they are written with their
    // full package names to keep them apart from this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tormezo.flexiblelistcalendar.DataBinderMapperImpl());
    result.add(new com.tormezo.pregnancytracker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Produces the binding for a single view. It translates layoutId to a local number through
   * INTERNAL_LAYOUT_ID_LOOKUP, reads the view's tag, and hands both to the switch method for that
   * number's block of 50; that method compares the tag with the one expected for the layout and
   * constructs the binding. The method returns null for layout ids not in the table. It throws
   * RuntimeException when a known layout's view has no tag, and IllegalArgumentException when the
   * tag differs from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId the table does not hold comes back as 0, the SparseIntArray default. Any layout
    // resource outside the 145 registered here yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For 0 the view is not inspected at all and the
    // method falls through to return null, so a view without a tag from some other layout causes
    // no exception here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each case compares it without calling getTag
      // again.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch. That is why the later equals checks, and the
      // messages that print the tag, never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 ids, one method per block
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds local numbers 1 to 50. For example, activity_access_code is 1, giving (1 -
        // 1) / 50 = 0, and activity_set_security_question is 50, giving (50 - 1) / 50 = 0.
        case 0: {
          return bindActivityLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 1 holds 51 to 100. activity_splash_screen at 51 gives 50 / 50 = 1, and
        // layout_day_info_contraceptive_injection at 100 gives 99 / 50 = 1.
        case 1: {
          return bindDialogAndItemLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 2 holds 101 to 150, of which 101 to 145 are in use.
        // layout_day_info_contraceptive_patch at 101 gives 100 / 50 = 2, and list_item_reminder at
        // 145 gives 144 / 50 = 2. There is no case for block 3, so a local number above 150 would
        // drop through to return null.
        case 2: {
          return bindDayInfoLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in the table, or when the block number has no case. With
    // numbers capped at 145, every registered layout returns or throws earlier.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, one case each: the activity layouts from activity_access_code
   * through activity_set_security_question. Every case follows the same pattern. If the tag equals
   * the string expected for that layout, it constructs that layout's BindingImpl with the given
   * component and view; otherwise it throws IllegalArgumentException naming the layout and the tag
   * received. The remaining activity layouts, 51 to 56, are handled in bindDialogAndItemLayouts.
   */
  private ViewDataBinding bindActivityLayouts(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYACCESSCODE: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, compares false and leads to the exception rather than a ClassCastException. For
        // this layout the tag must be exactly layout/activity_access_code_0.
        if ("layout/activity_access_code_0".equals(tag)) {
          return new ActivityAccessCodeBindingImpl(bindingComponent, view);
        }
        // With a tag of layout/activity_login_0 on this view, the message reads "The tag for
        // activity_access_code is invalid. Received: layout/activity_login_0". The tag enters the
        // message through string concatenation, which uses its toString.
        throw new IllegalArgumentException("The tag for activity_access_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDAVERAGECYCLELENGTH: {
        if ("layout/activity_add_average_cycle_length_0".equals(tag)) {
          return new ActivityAddAverageCycleLengthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_average_cycle_length is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDAVERAGEPERIODLENGTH: {
        if ("layout/activity_add_average_period_length_0".equals(tag)) {
          return new ActivityAddAveragePeriodLengthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_average_period_length is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBIRTHDAY: {
        if ("layout/activity_add_birthday_0".equals(tag)) {
          return new ActivityAddBirthdayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCONTRACEPTIVEREMINDER: {
        if ("layout/activity_add_contraceptive_reminder_0".equals(tag)) {
          return new ActivityAddContraceptiveReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_contraceptive_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDAYSIGNALS: {
        if ("layout/activity_add_day_signals_0".equals(tag)) {
          return new ActivityAddDaySignalsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_day_signals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEXAMS: {
        if ("layout/activity_add_exams_0".equals(tag)) {
          return new ActivityAddExamsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_exams is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDHORMONALCONTRACEPTION: {
        if ("layout/activity_add_hormonal_contraception_0".equals(tag)) {
          return new ActivityAddHormonalContraceptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_hormonal_contraception is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDLASTPERIODINFO: {
        if ("layout/activity_add_last_period_info_0".equals(tag)) {
          return new ActivityAddLastPeriodInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_last_period_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPILLREMINDER: {
        if ("layout/activity_add_pill_reminder_0".equals(tag)) {
          return new ActivityAddPillReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_pill_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPREGNANCYDUEDATE: {
        if ("layout/activity_add_pregnancy_due_date_0".equals(tag)) {
          return new ActivityAddPregnancyDueDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_pregnancy_due_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDULTRASOUND: {
        if ("layout/activity_add_ultrasound_0".equals(tag)) {
          return new ActivityAddUltrasoundBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_ultrasound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDUSERPURPOSE: {
        if ("layout/activity_add_user_purpose_0".equals(tag)) {
          return new ActivityAddUserPurposeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_user_purpose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBODYSIGNALINFO: {
        if ("layout/activity_body_signal_info_0".equals(tag)) {
          return new ActivityBodySignalInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_body_signal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTER: {
        if ("layout/activity_chapter_0".equals(tag)) {
          return new ActivityChapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGURECYCLEPROGRESS: {
        if ("layout/activity_configure_cycle_progress_0".equals(tag)) {
          return new ActivityConfigureCycleProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_configure_cycle_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTATION: {
        if ("layout/activity_consultation_0".equals(tag)) {
          return new ActivityConsultationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consultation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSES: {
        if ("layout/activity_courses_0".equals(tag)) {
          return new ActivityCoursesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_courses is invalid. Received: " + tag);
      }
      // Number 21. The tag compared here carries the full resource name with its underscores,
      // activity_cycle_and_period_length, while the constant name drops every underscore.
      case  LAYOUT_ACTIVITYCYCLEANDPERIODLENGTH: {
        if ("layout/activity_cycle_and_period_length_0".equals(tag)) {
          return new ActivityCycleAndPeriodLengthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cycle_and_period_length is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCYCLEDURATIONGRAPH: {
        if ("layout/activity_cycle_duration_graph_0".equals(tag)) {
          return new ActivityCycleDurationGraphBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cycle_duration_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCYCLEREPORT: {
        if ("layout/activity_cycle_report_0".equals(tag)) {
          return new ActivityCycleReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cycle_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAUPGRADE: {
        if ("layout/activity_data_upgrade_0".equals(tag)) {
          return new ActivityDataUpgradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEACTIVATEPREGNANCYMODE: {
        if ("layout/activity_deactivate_pregnancy_mode_0".equals(tag)) {
          return new ActivityDeactivatePregnancyModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deactivate_pregnancy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPREGNANCYMODE: {
        if ("layout/activity_edit_pregnancy_mode_0".equals(tag)) {
          return new ActivityEditPregnancyModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_pregnancy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSYMPTOMSEQUENCE: {
        if ("layout/activity_edit_symptom_sequence_0".equals(tag)) {
          return new ActivityEditSymptomSequenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_symptom_sequence is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERATECYCLEREPORTPDF: {
        if ("layout/activity_generate_cycle_report_pdf_0".equals(tag)) {
          return new ActivityGenerateCycleReportPdfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_cycle_report_pdf is invalid. Received: " + tag);
      }
      // activity_graph (30) and activity_graphs_and_reports (31) are different cases whose tags
      // share a prefix. Exact matching keeps a graphs_and_reports view from being accepted as
      // activity_graph.
      case  LAYOUT_ACTIVITYGRAPH: {
        if ("layout/activity_graph_0".equals(tag)) {
          return new ActivityGraphBindingImpl(bindingComponent, view);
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
          return new ActivityImageGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCTION: {
        if ("layout/activity_introduction_0".equals(tag)) {
          return new ActivityIntroductionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGPERIODCALENDAR: {
        if ("layout/activity_log_period_calendar_0".equals(tag)) {
          return new ActivityLogPeriodCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_period_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main is local number 36. A view inflated from it with tag layout/activity_main_0
      // yields an ActivityMainBindingImpl, and any other non-null tag throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPROFILE: {
        if ("layout/activity_my_profile_0".equals(tag)) {
          return new ActivityMyProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOLDPREGNANCYINFOSETTINGS: {
        if ("layout/activity_old_pregnancy_info_settings_0".equals(tag)) {
          return new ActivityOldPregnancyInfoSettingsBindingImpl(bindingComponent, view);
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
          return new ActivityRegisterUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDERS: {
        if ("layout/activity_reminders_0".equals(tag)) {
          return new ActivityRemindersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTOREDATA: {
        if ("layout/activity_restore_data_0".equals(tag)) {
          return new ActivityRestoreDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEDATAATSERVER: {
        if ("layout/activity_save_data_at_server_0".equals(tag)) {
          return new ActivitySaveDataAtServerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_data_at_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDATE: {
        if ("layout/activity_select_date_0".equals(tag)) {
          return new ActivitySelectDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
        if ("layout/activity_select_language_0".equals(tag)) {
          return new ActivitySelectLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPREGNANCYENDDATE: {
        if ("layout/activity_select_pregnancy_end_date_0".equals(tag)) {
          return new ActivitySelectPregnancyEndDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pregnancy_end_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPREGNANCYWEEK: {
        if ("layout/activity_select_pregnancy_week_0".equals(tag)) {
          return new ActivitySelectPregnancyWeekBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pregnancy_week is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETACCESSCODE: {
        if ("layout/activity_set_access_code_0".equals(tag)) {
          return new ActivitySetAccessCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_access_code is invalid. Received: " + tag);
      }
      // Number 50, the last case of block 0. activity_splash_screen, which follows it
      // alphabetically, is 51 and therefore lives in the next method.
      case  LAYOUT_ACTIVITYSETSECURITYQUESTION: {
        if ("layout/activity_set_security_question_0".equals(tag)) {
          return new ActivitySetSecurityQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_security_question is invalid. Received: " + tag);
      }
      // Reached only for a number outside 1 to 50, since each of those has a case above.
      // getDataBinder calls this method only for block 0, so this branch does not occur from
      // there.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 51 to 100 in numeric order. The range starts with the last six activity
   * layouts (51 to 56) and ends with the first five layout_day_info layouts (96 to 100). In
   * between are the dialog, fragment, item and other layout_ cases. Each case matches the tag
   * exactly and constructs the binding, or throws IllegalArgumentException.
   */
  private ViewDataBinding bindDialogAndItemLayouts(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of block 1. activity_splash_screen is 51, and (51 - 1) / 50 = 1 is what routes
      // it here instead of to bindActivityLayouts.
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEUSERPURPOSE: {
        if ("layout/activity_update_user_purpose_0".equals(tag)) {
          return new ActivityUpdateUserPurposeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_user_purpose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYACCESSCODE: {
        if ("layout/activity_verify_access_code_0".equals(tag)) {
          return new ActivityVerifyAccessCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_access_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYLOGININFO: {
        if ("layout/activity_verify_login_info_0".equals(tag)) {
          return new ActivityVerifyLoginInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_login_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBURLVIEW: {
        if ("layout/activity_web_url_view_0".equals(tag)) {
          return new ActivityWebUrlViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_url_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERT: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      // dialog_alert2 is 58, and its expected tag keeps the digit right after alert:
      // layout/dialog_alert2_0. A view tagged layout/dialog_alert_0 that reaches this case throws
      // rather than producing the dialog_alert binding.
      case  LAYOUT_DIALOGALERT2: {
        if ("layout/dialog_alert2_0".equals(tag)) {
          return new DialogAlert2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKFORGETCODEBACKUP: {
        if ("layout/dialog_ask_forget_code_backup_0".equals(tag)) {
          return new DialogAskForgetCodeBackupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_forget_code_backup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBBTRECORDED: {
        if ("layout/dialog_bbt_recorded_0".equals(tag)) {
          return new DialogBbtRecordedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bbt_recorded is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALCULATEDAGEDUEDATE: {
        if ("layout/dialog_calculated_age_due_date_0".equals(tag)) {
          return new DialogCalculatedAgeDueDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calculated_age_due_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALCULATEDDUEDATE: {
        if ("layout/dialog_calculated_due_date_0".equals(tag)) {
          return new DialogCalculatedDueDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calculated_due_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARTSIGNAL: {
        if ("layout/dialog_chart_signal_0".equals(tag)) {
          return new DialogChartSignalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chart_signal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHINTUPDATEAPPICON: {
        if ("layout/dialog_hint_update_app_icon_0".equals(tag)) {
          return new DialogHintUpdateAppIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hint_update_app_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFO: {
        if ("layout/dialog_info_0".equals(tag)) {
          return new DialogInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNDATEPICKER: {
        if ("layout/dialog_n_date_picker_0".equals(tag)) {
          return new DialogNDatePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_n_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNTIMEPICKER: {
        if ("layout/dialog_n_time_picker_0".equals(tag)) {
          return new DialogNTimePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_n_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEAPP: {
        if ("layout/dialog_rate_app_0".equals(tag)) {
          return new DialogRateAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEAPPPLAYSTORE: {
        if ("layout/dialog_rate_app_play_store_0".equals(tag)) {
          return new DialogRateAppPlayStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app_play_store is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTTHEME: {
        if ("layout/dialog_select_theme_0".equals(tag)) {
          return new DialogSelectThemeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_theme is invalid. Received: " + tag);
      }
      // Fragment layouts 74 to 77 are bound the same way as the activities. For every layout in
      // this class, the tag is layout/ plus the resource name plus _0.
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNT: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new FragmentMyAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // item_added_body_signal (78) and item_added_body_signal_small (79) are distinct layouts
      // with distinct binding classes. A tag ending in _small_0 passes only in the second case.
      case  LAYOUT_ITEMADDEDBODYSIGNAL: {
        if ("layout/item_added_body_signal_0".equals(tag)) {
          return new ItemAddedBodySignalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_added_body_signal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDEDBODYSIGNALSMALL: {
        if ("layout/item_added_body_signal_small_0".equals(tag)) {
          return new ItemAddedBodySignalSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_added_body_signal_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARTSIGNALICONDIALOG: {
        if ("layout/item_chart_signal_icon_dialog_0".equals(tag)) {
          return new ItemChartSignalIconDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chart_signal_icon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYINFOHOURSOFSLEEP: {
        if ("layout/item_day_info_hours_of_sleep_0".equals(tag)) {
          return new ItemDayInfoHoursOfSleepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day_info_hours_of_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYINFOSETREMINDERS: {
        if ("layout/item_day_info_set_reminders_0".equals(tag)) {
          return new ItemDayInfoSetRemindersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day_info_set_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYINFOSYMPTOM: {
        if ("layout/item_day_info_symptom_0".equals(tag)) {
          return new ItemDayInfoSymptomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_day_info_symptom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDEDDAYBODYSIGNALS: {
        if ("layout/layout_added_day_body_signals_0".equals(tag)) {
          return new LayoutAddedDayBodySignalsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_added_day_body_signals is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR: {
        if ("layout/layout_bottom_navigation_bar_0".equals(tag)) {
          return new LayoutBottomNavigationBarBindingImpl(bindingComponent, view);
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
          return new LayoutCalendarWeekHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar_week_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARTEXAMSDIALOG: {
        if ("layout/layout_chart_exams_dialog_0".equals(tag)) {
          return new LayoutChartExamsDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart_exams_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARTSYMPTOMDIALOG: {
        if ("layout/layout_chart_symptom_dialog_0".equals(tag)) {
          return new LayoutChartSymptomDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart_symptom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARTULTRASOUNDDIALOG: {
        if ("layout/layout_chart_ultrasound_dialog_0".equals(tag)) {
          return new LayoutChartUltrasoundDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart_ultrasound_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWLATEDAYS: {
        if ("layout/layout_cycle_view_late_days_0".equals(tag)) {
          return new LayoutCycleViewLateDaysBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_late_days is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWPREGNANCYCHANCE: {
        if ("layout/layout_cycle_view_pregnancy_chance_0".equals(tag)) {
          return new LayoutCycleViewPregnancyChanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_pregnancy_chance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWREMAININGDAYS: {
        if ("layout/layout_cycle_view_remaining_days_0".equals(tag)) {
          return new LayoutCycleViewRemainingDaysBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_remaining_days is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCYCLEVIEWTEMPERATURE: {
        if ("layout/layout_cycle_view_temperature_0".equals(tag)) {
          return new LayoutCycleViewTemperatureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cycle_view_temperature is invalid. Received: " + tag);
      }
      // layout_date_picker, number 95, is the last layout before the layout_day_info group starts
      // at 96.
      case  LAYOUT_LAYOUTDATEPICKER: {
        if ("layout/layout_date_picker_0".equals(tag)) {
          return new LayoutDatePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOACTIVITIES: {
        if ("layout/layout_day_info_activities_0".equals(tag)) {
          return new LayoutDayInfoActivitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOBBT: {
        if ("layout/layout_day_info_bbt_0".equals(tag)) {
          return new LayoutDayInfoBbtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_bbt is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOCERVICALMUCUS: {
        if ("layout/layout_day_info_cervical_mucus_0".equals(tag)) {
          return new LayoutDayInfoCervicalMucusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_cervical_mucus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOCERVIX: {
        if ("layout/layout_day_info_cervix_0".equals(tag)) {
          return new LayoutDayInfoCervixBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_cervix is invalid. Received: " + tag);
      }
      // Number 100, the final case of block 1. The next day-info layout, contraceptive_patch at
      // 101, is handled in bindDayInfoLayouts, so the layout_day_info cases are split across two
      // methods.
      case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEINJECTION: {
        if ("layout/layout_day_info_contraceptive_injection_0".equals(tag)) {
          return new LayoutDayInfoContraceptiveInjectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_injection is invalid. Received: " + tag);
      }
      // Only numbers outside 51 to 100 reach this, since each of those fifty has a case.
      // getDataBinder sends only block 1 here.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 101 to 145: the remaining layout_day_info layouts, the other layout_
   * layouts and the three list_item layouts. There are 45 cases, so the block has room for five
   * more numbers (146 to 150) before a fourth method and a case 3 in getDataBinder would be
   * needed. The cases follow the same exact-tag pattern as the other two methods.
   */
  private ViewDataBinding bindDayInfoLayouts(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 101 gives (101 - 1) / 50 = 2, the first number routed to this method.
      case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEPATCH: {
        if ("layout/layout_day_info_contraceptive_patch_0".equals(tag)) {
          return new LayoutDayInfoContraceptivePatchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_patch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOCONTRACEPTIVEVAGINALRING: {
        if ("layout/layout_day_info_contraceptive_vaginal_ring_0".equals(tag)) {
          return new LayoutDayInfoContraceptiveVaginalRingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_contraceptive_vaginal_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFODIGESTION: {
        if ("layout/layout_day_info_digestion_0".equals(tag)) {
          return new LayoutDayInfoDigestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_digestion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOEMOTIONS: {
        if ("layout/layout_day_info_emotions_0".equals(tag)) {
          return new LayoutDayInfoEmotionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_emotions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOHYGIENEPRODUCTS: {
        if ("layout/layout_day_info_hygiene_products_0".equals(tag)) {
          return new LayoutDayInfoHygieneProductsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_hygiene_products is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOILLNESS: {
        if ("layout/layout_day_info_illness_0".equals(tag)) {
          return new LayoutDayInfoIllnessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_illness is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOLIFESTYLE: {
        if ("layout/layout_day_info_lifestyle_0".equals(tag)) {
          return new LayoutDayInfoLifestyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_lifestyle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOMEDICATION: {
        if ("layout/layout_day_info_medication_0".equals(tag)) {
          return new LayoutDayInfoMedicationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_medication is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFONAMEOFDAY: {
        if ("layout/layout_day_info_name_of_day_0".equals(tag)) {
          return new LayoutDayInfoNameOfDayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_name_of_day is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFONOTE: {
        if ("layout/layout_day_info_note_0".equals(tag)) {
          return new LayoutDayInfoNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_note is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOORALCONTRACEPTIVES: {
        if ("layout/layout_day_info_oral_contraceptives_0".equals(tag)) {
          return new LayoutDayInfoOralContraceptivesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_oral_contraceptives is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOOVULATIONTEST: {
        if ("layout/layout_day_info_ovulation_test_0".equals(tag)) {
          return new LayoutDayInfoOvulationTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_ovulation_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPDISCOMFORT: {
        if ("layout/layout_day_info_p_discomfort_0".equals(tag)) {
          return new LayoutDayInfoPDiscomfortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_p_discomfort is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPMOVEMENTS: {
        if ("layout/layout_day_info_p_movements_0".equals(tag)) {
          return new LayoutDayInfoPMovementsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_p_movements is invalid. Received: " + tag);
      }
      // p_simple is 115 and pain is 116. Their tags differ right after the p:
      // layout/layout_day_info_p_simple_0 against layout/layout_day_info_pain_0, and only an exact
      // match is accepted.
      case  LAYOUT_LAYOUTDAYINFOPSIMPLE: {
        if ("layout/layout_day_info_p_simple_0".equals(tag)) {
          return new LayoutDayInfoPSimpleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_p_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPAIN: {
        if ("layout/layout_day_info_pain_0".equals(tag)) {
          return new LayoutDayInfoPainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_pain is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPERIODSTRENGTH: {
        if ("layout/layout_day_info_period_strength_0".equals(tag)) {
          return new LayoutDayInfoPeriodStrengthBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_period_strength is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOPREGNANCYTEST: {
        if ("layout/layout_day_info_pregnancy_test_0".equals(tag)) {
          return new LayoutDayInfoPregnancyTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_pregnancy_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSEX: {
        if ("layout/layout_day_info_sex_0".equals(tag)) {
          return new LayoutDayInfoSexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSLEEP: {
        if ("layout/layout_day_info_sleep_0".equals(tag)) {
          return new LayoutDayInfoSleepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSPOTTING: {
        if ("layout/layout_day_info_spotting_0".equals(tag)) {
          return new LayoutDayInfoSpottingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_spotting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOSYMPTOM: {
        if ("layout/layout_day_info_symptom_0".equals(tag)) {
          return new LayoutDayInfoSymptomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_symptom is invalid. Received: " + tag);
      }
      // symptom_action_settings at 123 and symptom at 122 are separate cases. A view inflated from
      // one cannot pass the other's tag check, because equals compares the whole string, not a
      // prefix.
      case  LAYOUT_LAYOUTDAYINFOSYMPTOMACTIONSETTINGS: {
        if ("layout/layout_day_info_symptom_action_settings_0".equals(tag)) {
          return new LayoutDayInfoSymptomActionSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_symptom_action_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYINFOVITAMINWEIGHT: {
        if ("layout/layout_day_info_vitamin_weight_0".equals(tag)) {
          return new LayoutDayInfoVitaminWeightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_info_vitamin_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOOTERAD: {
        if ("layout/layout_footer_ad_0".equals(tag)) {
          return new LayoutFooterAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_footer_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEGALLERY: {
        if ("layout/layout_image_gallery_0".equals(tag)) {
          return new LayoutImageGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTERNETERROR: {
        if ("layout/layout_internet_error_0".equals(tag)) {
          return new LayoutInternetErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_internet_error is invalid. Received: " + tag);
      }
      // The expected tag keeps the underscore before the digit, layout/layout_intro_1_0. It
      // matches the resource name layout_intro_1, not the constant name.
      case  LAYOUT_LAYOUTINTRO1: {
        if ("layout/layout_intro_1_0".equals(tag)) {
          return new LayoutIntro1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTRO2: {
        if ("layout/layout_intro_2_0".equals(tag)) {
          return new LayoutIntro2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTRO3: {
        if ("layout/layout_intro_3_0".equals(tag)) {
          return new LayoutIntro3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEDICATIONDATEPICKER: {
        if ("layout/layout_medication_date_picker_0".equals(tag)) {
          return new LayoutMedicationDatePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_medication_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUCOURSEOVERVIEW: {
        if ("layout/layout_menu_course_overview_0".equals(tag)) {
          return new LayoutMenuCourseOverviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_course_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUSYLLABUSCHAPTER: {
        if ("layout/layout_menu_syllabus_chapter_0".equals(tag)) {
          return new LayoutMenuSyllabusChapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_syllabus_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUSYLLABUSCHAPTERTOPIC: {
        if ("layout/layout_menu_syllabus_chapter_topic_0".equals(tag)) {
          return new LayoutMenuSyllabusChapterTopicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_syllabus_chapter_topic is invalid. Received: " + tag);
      }
      // layout_n_cycle_view is 135 and layout_n_pregnancy_cycle_view is 136. Each constructs its
      // own binding class after its own exact tag check.
      case  LAYOUT_LAYOUTNCYCLEVIEW: {
        if ("layout/layout_n_cycle_view_0".equals(tag)) {
          return new LayoutNCycleViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_n_cycle_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNPREGNANCYCYCLEVIEW: {
        if ("layout/layout_n_pregnancy_cycle_view_0".equals(tag)) {
          return new LayoutNPregnancyCycleViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_n_pregnancy_cycle_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREGNANCYCYCLEVIEWINFO: {
        if ("layout/layout_pregnancy_cycle_view_info_0".equals(tag)) {
          return new LayoutPregnancyCycleViewInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pregnancy_cycle_view_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREGNANCYCYCLEVIEWMOMINFO: {
        if ("layout/layout_pregnancy_cycle_view_mom_info_0".equals(tag)) {
          return new LayoutPregnancyCycleViewMomInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pregnancy_cycle_view_mom_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSYLLABUSCHAPTER: {
        if ("layout/layout_syllabus_chapter_0".equals(tag)) {
          return new LayoutSyllabusChapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_syllabus_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSYLLABUSCHAPTERTOPIC: {
        if ("layout/layout_syllabus_chapter_topic_0".equals(tag)) {
          return new LayoutSyllabusChapterTopicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_syllabus_chapter_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMEPICKER: {
        if ("layout/layout_time_picker_0".equals(tag)) {
          return new LayoutTimePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // list_item_course, 143, is the first of the three list item cases at the end of the
      // sequence.
      case  LAYOUT_LISTITEMCOURSE: {
        if ("layout/list_item_course_0".equals(tag)) {
          return new ListItemCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_course is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCYCLEREPORT: {
        if ("layout/list_item_cycle_report_0".equals(tag)) {
          return new ListItemCycleReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cycle_report is invalid. Received: " + tag);
      }
      // Number 145, the last registered layout: (145 - 1) / 50 = 2.
      case  LAYOUT_LISTITEMREMINDER: {
        if ("layout/list_item_reminder_0".equals(tag)) {
          return new ListItemReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reminder is invalid. Received: " + tag);
      }
      // Reached only for numbers outside 101 to 145.
      default: {
        return null;
      }
    }
  }

  /**
   * Overload for a layout whose binding spans several views. It returns null when the array is
   * null or empty, and otherwise looks the layout up the same way as the single-view overload. For
   * a layout in the table it requires the first view to carry a tag and throws RuntimeException if
   * it does not. No case here constructs a binding, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before the table is consulted, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. It returns 0 for every input, including null,
   * without reading the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Converts a BR field id into its name. 0 yields "_all", and every other id, for example 3,
   * yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
