package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeletePregnancyInfoRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterPushNotificationRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.request.SaveUserLanguageRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The server calls the background sync jobs make. The jobs block on each call and apply no error
 * transformer, so a failure reaches them as the raw response or exception.
 */
public interface RestService {

    Observable<RestResponse<RegisterUserResponse>> registerUser(RegisterUserRequest request);

    Observable<RestResponse> isGuestUserMigrated();

    Observable<RestResponse> saveUser(User user);

    Observable<RestResponse> saveUserLanguage(SaveUserLanguageRequest request);

    Observable<RestResponse> registerPushNotification(RegisterPushNotificationRequest request);

    Observable<RestResponse> updateReminders(Reminders reminders);

    Observable<RestResponse> updateCycleBasicInfo(CycleBasicInfo cycleBasicInfo);

    Observable<RestResponse> saveCycles(List<Cycle> cycles);

    Observable<RestResponse> deleteCycles(DeleteCyclesRequest request);

    Observable<RestResponse> saveDayRecord(DayRecord dayRecord);

    Observable<RestResponse> saveDayRecords(List<DayRecord> dayRecords);

    Observable<RestResponse> savePregnancyInfo(PregnancyInfo pregnancyInfo);

    Observable<RestResponse> removePregnancyInfo(DeletePregnancyInfoRequest request);

    Observable<RestResponse> saveCourseCompleteHistory(CourseCompleteHistory history);
}
