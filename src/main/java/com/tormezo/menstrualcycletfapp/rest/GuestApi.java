package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.rest.request.CheckUserLoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.CourseChapterRequest;
import com.tormezo.menstrualcycletfapp.rest.request.FeedbackRatingRequest;
import com.tormezo.menstrualcycletfapp.rest.request.ForgotPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.request.LoginRequest;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.rest.request.ResetPasswordRequest;
import com.tormezo.menstrualcycletfapp.rest.request.VerifyMasterCodeRequest;
import com.tormezo.menstrualcycletfapp.rest.response.CourseChapterResponse;
import com.tormezo.menstrualcycletfapp.rest.response.LoginResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RegisterUserResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints that need no session: signing in or up, password reset, the master code, course
 * content and feedback.
 */
public interface GuestApi {

    @POST("checkUserLogin")
    Observable<RestResponse> checkUserLogin(@Body CheckUserLoginRequest request);

    @POST("login")
    Observable<RestResponse<LoginResponse>> login(@Body LoginRequest request);

    @POST("registerUser")
    Observable<RestResponse<RegisterUserResponse>> registerUser(@Body RegisterUserRequest request);

    @POST("forgotPassword")
    Observable<RestResponse> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("resetPassword")
    Observable<RestResponse> resetPassword(@Body ResetPasswordRequest request);

    @POST("verifyMasterCode")
    Observable<RestResponse> verifyMasterCode(@Body VerifyMasterCodeRequest request);

    @GET("getCourses")
    Observable<RestResponse<java.util.List<Course>>> getCourses();

    @GET("getCourse")
    Observable<RestResponse<Course>> getCourse(@Query("courseId") int courseId);

    @POST("getCourseChapterContent")
    Observable<RestResponse<CourseChapterResponse>> getCourseChapterContent(@Body CourseChapterRequest request);

    @POST("sendFeedbackRating")
    Observable<RestResponse> submitReview(@Body FeedbackRatingRequest request);
}
