package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.CheckUserLoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.CourseChapterRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeleteCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.DeletePregnancyInfoRequest;
import com.tormezo.menstrualcycletfapp.rest.request.FeedbackRatingRequest;
import com.tormezo.menstrualcycletfapp.rest.request.ForgotPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetCyclesRequest;
import com.tormezo.menstrualcycletfapp.rest.request.GetDayRecordsRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LogoutRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterPushNotificationRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.request.ResetPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.request.SaveUserLanguageRequest;
import com.tormezo.menstrualcycletfapp.rest.request.VerifyMasterCodeRequest;
import com.tormezo.menstrualcycletfapp.rest.response.CourseChapterResponse;
import com.tormezo.menstrualcycletfapp.rest.response.LastDayRecordMillisResponse;
import com.tormezo.menstrualcycletfapp.rest.response.LoginResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The one entry to the app's server: each call goes to the guest or the user API. Screens compose
 * the returned Observables with ErrorHandlingTransformer; the sync jobs use the RestService names.
 */
public class ApiRouter implements RestService {
    private final UserApi userApi;
    private final GuestApi guestApi;
    private final UserManager userManager;

    public ApiRouter(UserApi userApi, GuestApi guestApi, UserManager userManager) {
        this.userApi = userApi;
        this.guestApi = guestApi;
        this.userManager = userManager;
    }

    /**
     * The router is its own service: both APIs sit behind it.
     */
    public ApiRouter getService() {
        return this;
    }

    /**
     * Checks that the stored session is still valid. Without a stored session there is nothing to
     * check and the Observable completes empty.
     */
    public Observable<RestResponse> authenticate(RequestParams params) {
        if (!userManager.isUserLoggedIn()) {
            return Observable.empty();
        }
        return userApi.authenticate()
                .compose(new ErrorHandlingTransformer<>(params.getContext(), params.getEndpoint(), params.getTag()));
    }

    public Observable<RestResponse> checkUserLogin(CheckUserLoginRequest request) {
        return guestApi.checkUserLogin(request);
    }

    public Observable<RestResponse<LoginResponse>> login(LoginRequest request) {
        return guestApi.login(request);
    }

    @Override
    public Observable<RestResponse<RegisterUserResponse>> registerUser(RegisterUserRequest request) {
        return guestApi.registerUser(request);
    }

    public Observable<RestResponse<RegisterUserResponse>> migrateGuestToUser(User user) {
        return userApi.migrateGuestToUser(user);
    }

    @Override
    public Observable<RestResponse> isGuestUserMigrated() {
        return userApi.isGuestUserMigrated();
    }

    public Observable<RestResponse> forgotPassword(ForgotPasswordRequest request) {
        return guestApi.forgotPassword(request);
    }

    public Observable<RestResponse> resetPassword(ResetPasswordRequest request) {
        return guestApi.resetPassword(request);
    }

    public Observable<RestResponse> updateUser(User user) {
        return userApi.updateUser(user);
    }

    @Override
    public Observable<RestResponse> saveUser(User user) {
        return userApi.updateUser(user);
    }

    @Override
    public Observable<RestResponse> saveUserLanguage(SaveUserLanguageRequest request) {
        return userApi.saveUserLanguage(request);
    }

    public Observable<RestResponse> logout(LogoutRequest request) {
        return userApi.logout(request);
    }

    public Observable<RestResponse> deleteUser() {
        return userApi.deleteUser();
    }

    public Observable<RestResponse> verifyMasterCode(VerifyMasterCodeRequest request) {
        return guestApi.verifyMasterCode(request);
    }

    @Override
    public Observable<RestResponse> registerPushNotification(RegisterPushNotificationRequest request) {
        return userApi.registerPushNotification(request);
    }

    @Override
    public Observable<RestResponse> updateReminders(Reminders reminders) {
        return userApi.updateReminders(reminders);
    }

    @Override
    public Observable<RestResponse> updateCycleBasicInfo(CycleBasicInfo cycleBasicInfo) {
        return userApi.updateCycleBasicInfo(cycleBasicInfo);
    }

    @Override
    public Observable<RestResponse> saveCycles(List<Cycle> cycles) {
        return userApi.saveCycles(cycles);
    }

    @Override
    public Observable<RestResponse> deleteCycles(DeleteCyclesRequest request) {
        return userApi.deleteCycles(request);
    }

    public Observable<RestResponse> removeCycles(DeleteCyclesRequest request) {
        return userApi.deleteCycles(request);
    }

    public Observable<RestResponse> removeAllCycles() {
        return userApi.removeAllCycles();
    }

    public Observable<RestResponse<List<Cycle>>> getCycles(GetCyclesRequest request) {
        return userApi.getCycles(request);
    }

    @Override
    public Observable<RestResponse> saveDayRecord(DayRecord dayRecord) {
        return userApi.saveDayRecord(dayRecord);
    }

    @Override
    public Observable<RestResponse> saveDayRecords(List<DayRecord> dayRecords) {
        return userApi.saveDayRecords(dayRecords);
    }

    /**
     * Takes a raw list, as the restore screen hands on a raw sublist of day records.
     */
    public Observable<RestResponse> saveDayRecordsBulk(List dayRecords) {
        return userApi.saveDayRecords(dayRecords);
    }

    public Observable<RestResponse<List<DayRecord>>> getDayRecords(GetDayRecordsRequest request) {
        return userApi.getDayRecords(request);
    }

    public Observable<RestResponse<LastDayRecordMillisResponse>> getOldestDayRecord() {
        return userApi.getOldestDayRecord();
    }

    @Override
    public Observable<RestResponse> savePregnancyInfo(PregnancyInfo pregnancyInfo) {
        return userApi.savePregnancyInfo(pregnancyInfo);
    }

    @Override
    public Observable<RestResponse> removePregnancyInfo(DeletePregnancyInfoRequest request) {
        return userApi.removePregnancyInfo(request);
    }

    public Observable<RestResponse<List<PregnancyInfo>>> getPregnancyInfo() {
        return userApi.getPregnancyInfo();
    }

    @Override
    public Observable<RestResponse> saveCourseCompleteHistory(CourseCompleteHistory history) {
        return userApi.saveCourseCompleteHistory(history);
    }

    public Observable<RestResponse<List<CourseCompleteHistory>>> getCourseChapterHistory() {
        return userApi.getCourseChapterHistory();
    }

    public Observable<RestResponse<List<Course>>> getCourses() {
        return guestApi.getCourses();
    }

    public Observable<RestResponse<Course>> getCourse(int courseId) {
        return guestApi.getCourse(courseId);
    }

    public Observable<RestResponse<CourseChapterResponse>> getCourseChapterContent(CourseChapterRequest request) {
        return guestApi.getCourseChapterContent(request);
    }

    public Observable<RestResponse> submitReview(FeedbackRatingRequest request) {
        return guestApi.submitReview(request);
    }
}
