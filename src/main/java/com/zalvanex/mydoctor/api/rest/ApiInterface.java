/*
 * Declares the app's HTTP calls for Retrofit, which turns each abstract method into a request
 * built from its annotations and returns an unstarted Call whose body the client's Gson converter
 * parses into the declared type. Two route families share the interface: WordPress REST routes
 * (posts, categories, listing_category, directory_listings, dwkb) that return bare JSON arrays,
 * and PHP handlers that return wrapper objects. Most PHP calls go to Handler.php and choose the
 * server action only through the view value, so the view a caller passes must match the declared
 * return type. Each returned Call runs once, through execute or enqueue; a retry needs clone.
 */
package com.zalvanex.mydoctor.api.rest;

import com.zalvanex.mydoctor.api.model.AmbulanceCategoryModel;
import com.zalvanex.mydoctor.api.model.AmbulanceListByStateModel;
import com.zalvanex.mydoctor.api.model.BookingSurveyModel;
import com.zalvanex.mydoctor.api.model.HealthCategoryModel;
import com.zalvanex.mydoctor.api.model.HealthPostModel;
import com.zalvanex.mydoctor.api.model.HospitalCategoryModel;
import com.zalvanex.mydoctor.api.model.HospitalListByCategoryModel;
import com.zalvanex.mydoctor.api.model.MedicineListByCategoryModel;
import com.zalvanex.mydoctor.api.model.MedicineModel;
import com.zalvanex.mydoctor.api.model.PackageHospitalDetailModel;
import com.zalvanex.mydoctor.api.model.PharmacyCategoryModel;
import com.zalvanex.mydoctor.api.model.PharmacyListByCategoryModel;
import com.zalvanex.mydoctor.api.model.PromotionDetailModel;
import com.zalvanex.mydoctor.api.model.TownshipModel;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.response.AboutUsResponse;
import com.zalvanex.mydoctor.api.response.BannerResponse;
import com.zalvanex.mydoctor.api.response.BookingDetailResponse;
import com.zalvanex.mydoctor.api.response.BookingListNewResponse;
import com.zalvanex.mydoctor.api.response.BookingListResponse;
import com.zalvanex.mydoctor.api.response.DoctorAvailableDaysResponse;
import com.zalvanex.mydoctor.api.response.DoctorAvailableTimeResponse;
import com.zalvanex.mydoctor.api.response.DoctorListResponse;
import com.zalvanex.mydoctor.api.response.DoctorResponse;
import com.zalvanex.mydoctor.api.response.HospitalListResponse;
import com.zalvanex.mydoctor.api.response.NotiResponse;
import com.zalvanex.mydoctor.api.response.PackageHospitalResponse;
import com.zalvanex.mydoctor.api.response.PromotionHospitalResponse;
import com.zalvanex.mydoctor.api.response.ResultResponse;
import com.zalvanex.mydoctor.api.response.ServicesResponse;
import com.zalvanex.mydoctor.api.response.SpecialistsResponse;
import com.zalvanex.mydoctor.api.response.TestResponse;
import com.zalvanex.mydoctor.api.response.TownshipsResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so they resolve beneath the base URL of whichever Retrofit instance
 * creates this interface; RetrofitWPClient and RetrofitAPIClient each supply a base ending in a
 * slash.
 */
public interface ApiInterface {

    @GET("posts?_embed")
    Call<ArrayList<HealthPostModel>> getHealtPosts(@Query("page") int page, @Query("categories") int categories);

    /**
     * orderby and order are Strings, so Retrofit drops either one from the URL when it is null and
     * the server's default ordering applies.
     */
    @GET("categories")
    Call<ArrayList<HealthCategoryModel>> getHealthCategories(@Query("per_page") int per_page, @Query("parent") int parent, @Query("orderby") String orderby, @Query("order") String order);

    /**
     * This overload and the next differ only by the optional sort parameters and hit the same
     * route.
     */
    @GET("listing_category")
    Call<ArrayList<HospitalCategoryModel>> getHospitalCategories(@Query("parent") int parent);

    @GET("listing_category")
    Call<ArrayList<HospitalCategoryModel>> getHospitalCategories(@Query("parent") int parent, @Query("orderby") String orderby, @Query("order") String order);

    /**
     * search is omitted from the URL when null, while listing_category, an int, is always sent,
     * including 0.
     */
    @GET("directory_listings?_embed")
    Call<ArrayList<HospitalListByCategoryModel>> getHospitalListByFilter(@Query("page") int page, @Query("search") String search, @Query("listing_category") int listing_category);

    @GET("directory_listings?_embed")
    Call<ArrayList<HospitalListByCategoryModel>> getHospitalListByFilter(@Query("page") int page, @Query("search") String search, @Query("listing_category") int listing_category, @Query("orderby") String orderby, @Query("order") String order);

    /**
     * per_page=100 is fixed in the path, so each call asks for up to 100 entries per page; the
     * overload below adds only the sort order.
     */
    @GET("listing_category?per_page=100")
    Call<ArrayList<TownshipModel>> getTownship(@Query("parent") int parent);

    @GET("listing_category?per_page=100")
    Call<ArrayList<TownshipModel>> getTownship(@Query("parent") int parent, @Query("orderby") String orderby, @Query("order") String order);

    /**
     * Ambulance, hospital, pharmacy and township categories all read the listing_category route;
     * which subtree comes back depends on the parent id, and Gson maps the JSON onto a different
     * model type for each.
     */
    @GET("listing_category")
    Call<ArrayList<AmbulanceCategoryModel>> getAmbulanceCategories(@Query("parent") int parent, @Query("per_page") int per_page);

    @GET("listing_category")
    Call<ArrayList<AmbulanceCategoryModel>> getAmbulanceCategories(@Query("parent") int parent, @Query("per_page") int per_page, @Query("orderby") String orderby, @Query("order") String order);

    /**
     * Same directory_listings query as the hospital and pharmacy lists; only the model Gson fills
     * differs.
     */
    @GET("directory_listings?_embed")
    Call<ArrayList<AmbulanceListByStateModel>> getAmbulanceListByFilter(@Query("page") int page, @Query("search") String search, @Query("listing_category") int listing_category);

    @GET("directory_listings?_embed")
    Call<ArrayList<AmbulanceListByStateModel>> getAmbulanceListByFilter(@Query("page") int page, @Query("search") String search, @Query("listing_category") int listing_category, @Query("orderby") String orderby, @Query("order") String order);

    @GET("listing_category")
    Call<ArrayList<PharmacyCategoryModel>> getPharmacyCategories(@Query("parent") int parent, @Query("per_page") int per_page);

    @GET("listing_category")
    Call<ArrayList<PharmacyCategoryModel>> getPharmacyCategories(@Query("parent") int parent, @Query("per_page") int per_page, @Query("orderby") String orderby, @Query("order") String order);

    /**
     * With no page parameter, only the first page the server returns is fetched.
     */
    @GET("directory_listings?_embed")
    Call<ArrayList<PharmacyListByCategoryModel>> getPharmacyLists(@Query("search") String search, @Query("listing_category") int listing_category);

    @GET("directory_listings?_embed")
    Call<ArrayList<PharmacyListByCategoryModel>> getPharmacyListByFilter(@Query("page") int page, @Query("search") String search, @Query("listing_category") int listing_category);

    @GET("directory_listings?_embed")
    Call<ArrayList<PharmacyListByCategoryModel>> getPharmacyListByFilter(@Query("page") int page, @Query("search") String search, @Query("listing_category") int listing_category, @Query("orderby") String orderby, @Query("order") String order);

    /**
     * Takes no page or search, so it fetches the first page of the category alone.
     */
    @GET("directory_listings?_embed")
    Call<ArrayList<PharmacyListByCategoryModel>> getPharmacyListByCategory(@Query("listing_category") int listing_category);

    /**
     * dwkb_category and dwkb are separate routes from the listing ones; a category id from this
     * call feeds dwkb_category in getMedicineLists.
     */
    @GET("dwkb_category")
    Call<ArrayList<MedicineModel>> getMedicineCategories(@Query("parent") int parent, @Query("per_page") int per_page);

    @GET("dwkb")
    Call<ArrayList<MedicineListByCategoryModel>> getMedicineLists(@Query("dwkb_category") int dwkb_category);

    /**
     * In this group of Handler.php calls, view is the only value sent, so the response depends on
     * view alone.
     */
    @GET("Handler.php")
    Call<AboutUsResponse> getAboutUs(@Query("view") String view);

    @GET("Handler.php")
    Call<ServicesResponse> getServices(@Query("view") String view);

    @GET("Handler.php")
    Call<DoctorResponse> getDoctors(@Query("view") String view);

    @GET("Handler.php")
    Call<BannerResponse> getAdvertisement(@Query("view") String view);

    @GET("Handler.php")
    Call<PromotionHospitalResponse> getPromotionHospitals(@Query("view") String view);

    @GET("Handler.php")
    Call<PackageHospitalResponse> getPackageHospital(@Query("view") String view);

    /**
     * Unlike getPackageHospital, this parses into PromotionHospitalResponse, so the view sent must
     * produce that shape.
     */
    @GET("Handler.php")
    Call<PromotionHospitalResponse> getPackageHospitals(@Query("view") String view);

    /**
     * Returns a model rather than a response wrapper, so the handler's JSON for this view must be
     * the detail object itself.
     */
    @GET("Handler.php")
    Call<PromotionDetailModel> getPromotionDetail(@Query("view") String view, @Query("package_promotion_id") String package_promotion_id);

    @GET("Handler.php")
    Call<PackageHospitalDetailModel> getPackagesByHospitalIDListDetail(@Query("view") String view, @Query("package_promotion_id") String package_promotion_id);

    @GET("Handler.php")
    Call<PackageHospitalResponse> getPackagesByHospitalIDList(@Query("view") String view, @Query("hospital_id") String hospital_id);

    @GET("Handler.php")
    Call<TestResponse> getTest(@Query("view") String view, @Query("user_id") String user_id);

    @GET("Handler.php")
    Call<PromotionHospitalResponse> getPromotionHospitals(@Query("view") String view, @Query("hospital_id") String hospital_id);

    @GET("Handler.php")
    Call<SpecialistsResponse> getSpecialist(@Query("view") String view);

    /**
     * This String overload shares the name getTownship with the WordPress category calls but
     * targets Handler.php and yields TownshipsResponse; Java selects it by its single String
     * argument.
     */
    @GET("Handler.php")
    Call<TownshipsResponse> getTownship(@Query("view") String view);

    /**
     * user_id is an int and always sent; user_type is dropped from the URL when null.
     */
    @GET("Handler.php")
    Call<BookingListResponse> getBookingLists(@Query("view") String view, @Query("user_id") int user_id, @Query("user_type") String user_type);

    @GET("Handler.php")
    Call<BookingListNewResponse> getBookingListsNew(@Query("view") String view, @Query("user_id") int user_id, @Query("user_type") String user_type);

    @GET("Handler.php")
    Call<BookingDetailResponse> getBookingDetails(@Query("view") String view, @Query("booking_id") String booking_id);

    /**
     * Each filter is a String, so a null filter is left out of the URL instead of being sent
     * empty.
     */
    @GET("Handler.php")
    Call<HospitalListResponse> getHospitalByFilter(@Query("view") String view, @Query("specialist") String specialist, @Query("location") String location, @Query("date") String date, @Query("gender") String gender);

    @GET("Handler.php")
    Call<DoctorListResponse> getDoctorsList(@Query("view") String view, @Query("specialist") String specialist, @Query("hospital_id") String hospital_id, @Query("date") String date, @Query("gender") String gender);

    @GET("Handler.php")
    Call<DoctorAvailableDaysResponse> getDoctorDays(@Query("view") String view, @Query("user_id") int user_id);

    /**
     * The date goes in the query as the caller formats it; nothing here converts or checks it.
     */
    @GET("Handler.php")
    Call<DoctorAvailableTimeResponse> getDoctorTimes(@Query("view") String view, @Query("user_id") int user_id, @Query("date") String date);

    /**
     * Form-encoded POST: fields travel in the request body, not the URL, and a null String field
     * is omitted.
     */
    @FormUrlEncoded
    @POST("Handler.php")
    Call<ResultResponse> insertBooking(@Field("view") String view, @Field("doctor_id") int doctor_id, @Field("user_id") int user_id, @Field("available_id") int available_id, @Field("booking_date") String booking_date, @Field("booking_time") String booking_time, @Field("address") String address, @Field("phone") String phone, @Field("status") String status);

    /**
     * Posts to BookingHandler.php with no view field; hospital and doctor ids are Strings here,
     * whereas insertBooking takes ints.
     */
    @FormUrlEncoded
    @POST("BookingHandler.php")
    Call<ResultResponse> insertBookingNew(@Field("hospital_id") String hospital_id, @Field("doctor_id") String doctor_id, @Field("user_id") int user_id, @Field("booking_date") String booking_date, @Field("booking_time") String booking_time, @Field("status") String status, @Field("current_date") String current_date);

    @FormUrlEncoded
    @POST("Handler.php")
    Call<ResultResponse> cancelReason(@Field("booking_id") String booking_id, @Field("reason") String reason,@Field("remark") String remark, @Field("cancel_date") String cancel_date);

    @FormUrlEncoded
    @POST("Handler.php")
    Call<ResultResponse> updatBooking(@Field("view") String view, @Field("status") String status, @Field("booking_id") int booking_id);

    /**
     * The survey handler's JSON is parsed into BookingSurveyModel rather than a ResultResponse.
     */
    @FormUrlEncoded
    @POST("BookingSurveyHandler.php")
    Call<BookingSurveyModel> bookingSurvey(@Field("booking_id") String booking_id, @Field("survey_one") String survey_one, @Field("survey_two") String survey_two, @Field("survey_three") String survey_three, @Field("survey_four") String survey_four, @Field("rating") String rating, @Field("created_date") String created_date, @Field("created_by") String created_by);

    /**
     * Cancellation is a GET, so every value, including the free-text remark, travels URL-encoded
     * in the query string.
     */
    @GET("BookingCancelHandler.php")
    Call<ResultResponse> bookingCancel(@Query("status") String status, @Query("transaction_date") String transaction_date, @Query("booking_id") String booking_id, @Query("reason") String reason, @Query("remark") String remark, @Query("cancel_date") String cancel_date);

    @FormUrlEncoded
    @POST("Handler.php")
    Call<UserModel> checkUser(@Field("view") String view, @Field("user_no") String user_no, @Field("token") String token);

    /**
     * Email and password go in the form body instead of the URL.
     */
    @FormUrlEncoded
    @POST("Handler.php")
    Call<UserModel> login(@Field("view") String view, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("Handler.php")
    Call<UserModel> loginFB(@Field("view") String view, @Field("facebookProfileID") String facebookProfileID, @Field("facebookProfileName") String facebookProfileName, @Field("facebookImageUrl") String facebookImageUrl, @Field("currentTime") String currentTime);

    /**
     * Multipart: user_info is one named part holding a caller-built RequestBody, while each
     * MultipartBody.Part in data already carries its own name and headers and is sent as given; an
     * empty list adds no extra parts.
     */
    @Multipart
    @POST("UserInsertHandler.php")
    Call<ResultResponse> insertUser(@Part("user_info") RequestBody user, @Part List<MultipartBody.Part> data);

    /**
     * Same endpoint and part layout as insertUser.
     */
    @Multipart
    @POST("UserInsertHandler.php")
    Call<ResultResponse> updateUser(@Part("user_info") RequestBody user, @Part List<MultipartBody.Part> data);

    /**
     * Sends only the user_info part, with no file parts.
     */
    @Multipart
    @POST("UserInsertHandler.php")
    Call<ResultResponse> insertUserFB(@Part("user_info") RequestBody user);

    @FormUrlEncoded
    @POST("Handler.php")
    Call<UserModel> checkLoginFB(@Field("view") String view, @Field("facebookProfileID") String facebookProfileID);

    @GET("Handler.php")
    Call<NotiResponse> getNotiCount(@Query("view") String view, @Query("user_id") int user_id);
}
