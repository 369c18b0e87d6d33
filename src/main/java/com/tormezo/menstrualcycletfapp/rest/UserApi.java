package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeletePregnancyInfoRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetDayRecordsRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LogoutRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterPushNotificationRequest;
import com.tormezo.menstrualcycletfapp.rest.request.SaveUserLanguageRequest;
import com.tormezo.menstrualcycletfapp.rest.response.LastDayRecordMillisResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Endpoints that act on the account of the current session. The session token goes in a header
 * (SessionHeaderInterceptor); the server answers code 403 when it is missing or no longer valid.
 */
public interface UserApi {

    @POST("authenticateUser")
    Observable<RestResponse> authenticate();

    @POST("migrateToActualUser")
    Observable<RestResponse<RegisterUserResponse>> migrateGuestToUser(@Body User user);

    @POST("isGuestUserMigrated")
    Observable<RestResponse> isGuestUserMigrated();

    @POST("updateUser")
    Observable<RestResponse> updateUser(@Body User user);

    @POST("saveUserLanguage")
    Observable<RestResponse> saveUserLanguage(@Body SaveUserLanguageRequest request);

    @POST("logout")
    Observable<RestResponse> logout(@Body LogoutRequest request);

    @POST("deleteMe")
    Observable<RestResponse> deleteUser();

    @POST("registerPushNotification")
    Observable<RestResponse> registerPushNotification(@Body RegisterPushNotificationRequest request);

    @POST("updateReminders")
    Observable<RestResponse> updateReminders(@Body Reminders reminders);

    @POST("updateCycleBasicInfo")
    Observable<RestResponse> updateCycleBasicInfo(@Body CycleBasicInfo cycleBasicInfo);

    @POST("saveCycles")
    Observable<RestResponse> saveCycles(@Body List<Cycle> cycles);

    @POST("deleteCycles")
    Observable<RestResponse> deleteCycles(@Body DeleteCyclesRequest request);

    @POST("deleteAllCycles")
    Observable<RestResponse> removeAllCycles();

    @POST("getCycles")
    Observable<RestResponse<List<Cycle>>> getCycles(@Body GetCyclesRequest request);

    @POST("saveDayRecord")
    Observable<RestResponse> saveDayRecord(@Body DayRecord dayRecord);

    @POST("saveDayRecords")
    Observable<RestResponse> saveDayRecords(@Body List<DayRecord> dayRecords);

    @POST("getDayRecords")
    Observable<RestResponse<List<DayRecord>>> getDayRecords(@Body GetDayRecordsRequest request);

    @POST("getOldestDayRecordMillis")
    Observable<RestResponse<LastDayRecordMillisResponse>> getOldestDayRecord();

    @POST("savePregnancyInfo")
    Observable<RestResponse> savePregnancyInfo(@Body PregnancyInfo pregnancyInfo);

    @POST("removePregnancyInfo")
    Observable<RestResponse> removePregnancyInfo(@Body DeletePregnancyInfoRequest request);

    @POST("getAllPregnancyInfos")
    Observable<RestResponse<List<PregnancyInfo>>> getPregnancyInfo();

    @POST("saveCourseCompleteHistory")
    Observable<RestResponse> saveCourseCompleteHistory(@Body CourseCompleteHistory history);

    @POST("getCoursesCompleteHistory")
    Observable<RestResponse<List<CourseCompleteHistory>>> getCourseChapterHistory();
}
