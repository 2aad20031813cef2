/*
 * Base for screens that show a notification badge in the toolbar. onCreate installs a shared
 * layout holding the toolbar. Subclasses then call initAddlayout to inflate their own content into
 * the main_content_below frame, and that call also creates apiInterface and loads the saved
 * "user_info" UserModel. The options menu depends on that user: when logged in, it fetches the
 * unread count for the badge, and tapping the badge opens the user's booking list or asks them to
 * log in. It also offers a reusable blocking progress dialog and action bar title setters.
 */
package com.zalvanex.mydoctor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.model.UserModel;
import com.zalvanex.mydoctor.api.response.NotiResponse;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.util.MessageBox;

import io.paperdb.Paper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MainNotiActivity extends AppCompatActivity{

    private static final String TAG = MainNotiActivity.class.getSimpleName();

    private ProgressDialog progressDialog;
    private Menu menu;
    TextView txtNotiCount;
    protected ActionBar actionBar;
    Toolbar toolbar;
    Handler handler;
    /**
     * Loaded in initAddlayout and dereferenced by the menu methods, so subclasses must call
     * initAddlayout in onCreate before the menu is built.
     */
    UserModel userModel;

    ApiInterface apiInterface = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // Paper must be initialised before initAddlayout reads from it.
        Paper.init(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    protected void initAddlayout(int viewID){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater != null) {
            // With a null parent, the root's layout_ attributes are ignored and the FrameLayout's
            // default layout parameters apply on addView.
            View contentView = inflater.inflate(viewID, null);
            FrameLayout frameLayout = findViewById(R.id.main_content_below);
            frameLayout.addView(contentView);
        }
        apiInterface = RetrofitAPIClient.getClient(this).create(ApiInterface.class);
        userModel = Paper.book().read("user_info",new UserModel());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.noti_menu,menu);

        final MenuItem itemNoti = menu.findItem(R.id.action_noti);
        // The badge is a custom action view, so its clicks are forwarded below to
        // onOptionsItemSelected to act like the menu item.
        View notiActionView = MenuItemCompat.getActionView(itemNoti);
        txtNotiCount = (TextView) notiActionView.findViewById(R.id.noti_badge);
        // No count is requested for a user who isn't logged in; the badge keeps the visibility set
        // in its layout.
        if (userModel.isLogin())
            getNotiCount();

        notiActionView.setOnClickListener(v -> MainNotiActivity.this.onOptionsItemSelected(itemNoti));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // up button in action bar clicked; go back
                onBackPressed();
                return true;
            case R.id.action_noti:
                if(userModel.isLogin())
                {
                    Intent intent = new Intent(this, UserBookingListActivity.class);
                    // UserBookingListActivity receives the user's id and type under "user_id" and
                    // "user_type".
                    intent.putExtra("user_id",userModel.getUser_id());
                    intent.putExtra("user_type",userModel.getUser_type());
                    startActivity(intent);
                } else
                    MessageBox.showInfoDialog(MainNotiActivity.this, "Please login!", null);
                return true;
            default:
                break;
        }

        // Every item is reported as handled, unknown ids included, so none are passed on to the
        // superclass.
        return true;
    }

    private void getNotiCount()
    {
        ApiInterface apiInterface = RetrofitAPIClient.getClient(MainNotiActivity.this).create(ApiInterface.class);
        // Builds its own client instead of using the apiInterface field; the first argument names
        // the backend action.
        Call<NotiResponse> call= apiInterface.getNotiCount("getNotiCount",userModel.getUser_id());
        call.enqueue(new Callback<NotiResponse>() {
            @Override
            public void onResponse(Call<NotiResponse> call, Response<NotiResponse> response) {
                if (response.isSuccessful()) {
                    NotiResponse res = response.body();
                    if(res != null)
                    {
                        // The count arrives as a string: "3" parses to 3 and the badge shows "3",
                        // while a value parsing to 0 hides the badge but keeps its space, since
                        // INVISIBLE is used rather than GONE.
                        if(CommonFunc.parseInt(res.getNoti_count()) > 0) {
                            txtNotiCount.setVisibility(View.VISIBLE);
                            txtNotiCount.setText(res.getNoti_count());
                        }
                        else
                            txtNotiCount.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toast.makeText(MainNotiActivity.this.getApplicationContext(), "Something wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotiResponse> call, Throwable t) {
                Toast.makeText(MainNotiActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* UI Utils */
    protected void showProgressDialog(int messageId) {
        // Created once and reused; later calls only change the message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Prevent dialog close on back press button
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            };
            progressDialog.setOnKeyListener(onKeyListener);
        }
        progressDialog.setMessage(getString(messageId));
        progressDialog.show();
    }

    protected void setActionBarTitle(int resId) {
        // Both title overloads do nothing while actionBar is null.
        if (actionBar != null) {
            actionBar.setTitle(resId);
        }
    }

    protected void setActionBarTitle(CharSequence title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    protected void hideProgressDialog() {
        // Does nothing if showProgressDialog was never called; a dismissed dialog is kept for the
        // next show.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
