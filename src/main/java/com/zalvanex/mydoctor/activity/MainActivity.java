/*
 * Home screen: a three-column grid of nine fixed feature tiles, with an advertisement banner and a
 * footer. It builds on MainNotiActivity, whose initAddlayout inflates this screen into the base
 * layout and also supplies apiInterface. checkUser reads the saved user again, and that user gates
 * the Booking tile. intendDetail maps tile taps by position. Banner data is fetched asynchronously
 * and pushed into BannerFragment. Back must be pressed twice within one second to leave.
 */
package com.zalvanex.mydoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.HomeGridAdapter;
import com.zalvanex.mydoctor.api.model.HomeGridModel;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.response.BannerResponse;
import com.zalvanex.mydoctor.fragment.BannerFragment;
import com.zalvanex.mydoctor.fragment.FooterFragment;
import com.zalvanex.mydoctor.services.MyFirebaseInstanceIdService;
import com.zalvanex.mydoctor.util.LoadingDialog;
import com.zalvanex.mydoctor.util.MessageBox;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;
import com.zalvanex.mydoctor.util.SpaceItemDecoration;

import io.paperdb.Paper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends MainNotiActivity {

    private static final String TAG = "MainActivity";
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;

    boolean doubleBackToExitPressedOnce = false;

    /**
     * The user stored under "user_info" by LoginV2Activity; only the Booking tile consults it.
     */
    private UserModel model;
    BannerFragment bannerFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before ButterKnife.bind so recylerView exists in the hierarchy, and before
        // getAdvertisement because it sets up apiInterface.
        initAddlayout(R.layout.activity_main);
        ButterKnife.bind(this);

        Paper.init(getApplicationContext());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        // Three columns, so the nine tiles built in checkUser fill exactly three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(5);
        recyclerView.setClipToPadding(true);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                intendDetail(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Either fragment may be absent from the layout, hence the null checks here and in
        // getAdvertisement.
        bannerFragment = (BannerFragment) getSupportFragmentManager().findFragmentById(R.id.banner_frame);
        FooterFragment footerFragment = (FooterFragment) getSupportFragmentManager().findFragmentById(R.id.footer_frame);
        // MedicineActivity passes 1 to its footer; this screen passes 0.
        if (footerFragment != null)
            footerFragment.setMODULE(0);

        MyFirebaseInstanceIdService.getFBToken();
        checkUser();
        getAdvertisement();
    }

    private void checkUser() {
        try {
            // Paper returns the supplied default when nothing is stored, so model is non-null even
            // before any login.
            model = Paper.book().read("user_info", new UserModel());

            // This order fixes the positions intendDetail switches on, from 0 for Booking to 8 for
            // About Us; adding or reordering a tile needs the switch changed to match.
            ArrayList<HomeGridModel> homeGridList = new ArrayList<>();
            homeGridList.add(new HomeGridModel(R.drawable.booking_icon, "Booking"));
            homeGridList.add(new HomeGridModel(R.drawable.book, "Health Knowledge"));
            homeGridList.add(new HomeGridModel(R.drawable.hospital, "Hospital"));
            homeGridList.add(new HomeGridModel(R.drawable.ambulance, "Ambulance"));
            homeGridList.add(new HomeGridModel(R.drawable.pharmacy, "Pharmacy"));
            homeGridList.add(new HomeGridModel(R.drawable.package_icon, "Package"));
            homeGridList.add(new HomeGridModel(R.drawable.promotion_icon, "Promotion"));
            homeGridList.add(new HomeGridModel(R.drawable.services, "MyDoctor Services"));
            homeGridList.add(new HomeGridModel(R.drawable.pharmacy, "About Us"));

            HomeGridAdapter adapter = new HomeGridAdapter(MainActivity.this, homeGridList);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            // If anything here throws, the grid stays without an adapter and any open loading
            // dialog is closed.
            e.printStackTrace();
            LoadingDialog.dismissDialog();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            this.finish();
            return;
        }

        // Example: a press at 0 ms sets the flag and shows the toast, and a second press at 600 ms
        // finishes. If the second press comes at 1200 ms, the flag was already cleared at 1000 ms,
        // so the toast shows again.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press one more time to exit!", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 1000);
    }

    private void intendDetail(int position) {

        Intent intendDetail = null;
        switch (position) {
            case 0:
                // Booking is the only tile that needs a login; the others open without checking.
                if (model.isLogin())
                    intendDetail = new Intent(this, BookingMainFilterActivity.class);
                else
                    MessageBox.showInfoDialog(MainActivity.this, "Please login!", null);
                break;
            case 1:
                intendDetail = new Intent(this, HealthCategoryActivity.class);
                break;
            case 2:
                intendDetail = new Intent(this, HospitalStateActivity.class);
                break;
            case 3:
                intendDetail = new Intent(this, AmbulanceCategoryActivity.class);
                break;
            case 4:
                intendDetail = new Intent(this, PharmacyCategoryActivity.class);
                break;
            case 5:
                intendDetail = new Intent(this, PackageHospitalActivity.class);
                break;
            case 6:
                intendDetail = new Intent(this, PromotionHospitalActivity.class);
                break;
            case 7:
                intendDetail = new Intent(this, ServicesActivity.class);
                break;
            case 8:
                intendDetail = new Intent(this, AboutUsActivity.class);
                break;
            default:
                break;
        }

        // Stays null when Booking is refused or the position falls outside 0 to 8, so nothing
        // starts.
        if (intendDetail != null) {
            startActivity(intendDetail);
        }
    }

    private void getAdvertisement() {
        // Uses the apiInterface inherited from MainNotiActivity and set in initAddlayout.
        Call<BannerResponse> call = apiInterface.getAdvertisement("getAdvertisement");
        call.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                if (response.isSuccessful()) {
                    BannerResponse res = response.body();
                    if (res != null) {
                        // The banner gets the list only if its fragment was found in onCreate; a
                        // null body is ignored with no message.
                        if (bannerFragment != null)
                            bannerFragment.setParamList(res.getAdvertisementList());
                    }
                } else {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
