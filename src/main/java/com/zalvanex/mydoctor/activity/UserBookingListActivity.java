/*
 * Shows a user's bookings as a vertical list loaded from the server, and opens the detail screen
 * for a booking that is tapped. onCreate binds the views and builds the API client, then init
 * reads user_id and user_type from the launching intent and installs the pull-to-refresh and
 * item-click listeners. onResume calls refresh, which drops the current adapter and starts
 * getBookingListsNew. That request's callback builds a new adapter and switches between the list
 * and the empty view. bookingListAdapter is shared between that callback and the click listener,
 * so a tap always reads the adapter from the latest response.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.BookingListAdapter;
import com.zalvanex.mydoctor.api.model.BookingListModel;
import com.zalvanex.mydoctor.api.response.BookingListNewResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBookingListActivity extends BaseActivity {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;

    /**
     * Created in onCreate from the client for this context and used for every list request.
     */
    ApiInterface apiInterface=null;
    /**
     * Falls back to 0 when the launching intent carries no user_id extra.
     */
    int user_id;
    /**
     * Passed unchanged to the list request and to the detail screen, so a missing extra leaves it
     * null in both places.
     */
    String user_type;
    /**
     * Replaced on every successful response and nulled at the start of each refresh.
     */
    BookingListAdapter bookingListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddlayout(R.layout.activity_user_booking_list);
        ButterKnife.bind(this);
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // init has to run after ButterKnife.bind because it uses the bound views.
        init();

        FooterFragment frg = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        if (frg != null) {
            // Only applied when a FooterFragment is present in footer_frame.
            frg.setMODULE(1);
        }


    }

    private void init() {


        // The spinner is stopped as soon as the request has been queued, not when it completes;
        // the loading dialog covers the wait instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            refresh();
            swipeRefreshLayout.setRefreshing(false);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(linearLayoutManager);
        user_id = getIntent().getIntExtra("user_id",0);
        user_type = getIntent().getStringExtra("user_type");

        recylerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recylerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Position indexes the adapter built from the last response, so rows and models
                // stay in step.
                BookingListModel model = bookingListAdapter.getInfo(position);
                Intent intent=new Intent(UserBookingListActivity.this,UserBookingDetailActivity.class);

                // Each extra copies one field of the tapped booking. The exception is user_type,
                // which comes from this screen's own intent.
                intent.putExtra("booking_id",model.getBooking_id());
                intent.putExtra("hospital_id",model.getHospital_id());
                intent.putExtra("doctor_id",model.getDoctor_id());
                intent.putExtra("user_id",model.getUser_id());
                intent.putExtra("hospital_token",model.getHospital_token());
                intent.putExtra("booking_date",model.getBooking_date());
                intent.putExtra("booking_time",model.getBooking_time());
                intent.putExtra("status",model.getStatus());
                intent.putExtra("transaction_date",model.getTransaction_date());
                intent.putExtra("user_type",user_type);
                intent.putExtra("user_name",model.getUser_name());
                intent.putExtra("user_photo",model.getUser_photo());
                intent.putExtra("doctor_name",model.getDoctor_name());
                intent.putExtra("doctor_photo",model.getDoctor_photo());

                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Detaching the old adapter empties the list while the new request runs, so old rows are not
     * shown during the wait.
     */
    private void refresh() {
        bookingListAdapter = null;
        recylerView.setAdapter(null);

        getBookingListsNew();
    }

    private void getBookingListsNew(){
       // The dialog is shown before the call is queued and is dismissed in both callbacks.
       LoadingDialog.showDialog(this);

        // The first argument is a fixed action name, and the user id and type select whose
        // bookings are returned.
        apiInterface.getBookingListsNew("getBookingListsNew",user_id,user_type).enqueue(new Callback<BookingListNewResponse>() {
            @Override
            public void onResponse(Call<BookingListNewResponse> call, Response<BookingListNewResponse> response) {

                // Any non-2xx status falls through to the generic toast.
                if (response.isSuccessful()) {

                    BookingListNewResponse bookingResponse = response.body();

                    // A 2xx response with no body changes nothing on screen, apart from dismissing
                    // the dialog below.
                    if (bookingResponse != null) {

                        bookingListAdapter = new BookingListAdapter(UserBookingListActivity.this, bookingResponse.getBookingModel());
                        // When result is false, the empty view replaces the list, and a later result
                        // brings the list back. The adapter is still set with whatever the body held.
                        if(!bookingResponse.isResult()){
                            recylerView.setVisibility(View.GONE);
                            linear_empty.setVisibility(View.VISIBLE);
                        }else{
                            recylerView.setVisibility(View.VISIBLE);
                            linear_empty.setVisibility(View.GONE);
                        }
                        recylerView.setAdapter(bookingListAdapter);
                    }


                } else {
                    Toast.makeText(getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
                // This runs on every path through onResponse, whether or not a list was shown.
                LoadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Call<BookingListNewResponse> call, Throwable t) {
                LoadingDialog.dismissDialog();
                // The toast shows the failure's own message.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });
    }

    @Override
    public void onResume()  {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load; returning from the
        // detail screen reloads the list in the same way.
        refresh();
    }
}
