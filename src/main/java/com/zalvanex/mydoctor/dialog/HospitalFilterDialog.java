/*
 * Shows a list of TownshipModel items fetched through Retrofit for the given id, then reports the
 * tapped item to a listener and closes. onCreate binds the RecyclerView, builds the API client,
 * starts the asynchronous fetch and attaches a touch listener. The adapter is installed only when
 * a successful response with a body arrives. filter_type selects getTownship when it is 0 and
 * getType otherwise, and both send the same getTownship request with the parsed id, "name" and
 * "asc".
 */
package com.zalvanex.mydoctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.adapter.TownshipAdapter;
import com.zalvanex.mydoctor.api.model.TownshipModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitWPClient;
import com.zalvanex.mydoctor.common.CommonFunc;
import com.zalvanex.mydoctor.common.InputStatus;
import com.zalvanex.mydoctor.util.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalFilterDialog extends Dialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context mContext;
    private OnTownshipSelectListener mListener;
    /**
     * This is kept as a string and turned into an int by CommonFunc.parseInt at request time.
     */
    private String id;
    private ApiInterface apiInterface = null;
    /**
     * This stays null until a successful response arrives, and each response replaces it with a
     * new adapter.
     */
    private TownshipAdapter adapter;
    /**
     * 0 selects getTownship and any other value selects getType.
     */
    private int filter_type;

    public HospitalFilterDialog(Context context, String id, int filter_type, OnTownshipSelectListener mListener) {
        super(context);
        this.mContext = context;
        this.id = id;
        this.mListener = mListener;
        this.filter_type = filter_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_township);
        ButterKnife.bind(this);
        // The client must exist before the fetch below, because both fetch methods call through
        // apiInterface.
        apiInterface = RetrofitWPClient.getClient(mContext).create(ApiInterface.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // For example, filter_type 0 runs getTownship, while 1 or -1 both run getType.
        if (filter_type == 0) {
            getTownship();
        } else {
            getType();
        }

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes the adapter's current list; the chosen item is passed on
                // and the dialog closes.
                TownshipModel info = adapter.getInfo(position);

                if (mListener != null) {
                    mListener.onSelected(info);
                }
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void getTownship() {
        // enqueue returns immediately, so the list stays empty until onResponse installs an
        // adapter.
        apiInterface.getTownship(CommonFunc.parseInt(id), "name", "asc").enqueue(new Callback<ArrayList<TownshipModel>>() {
            @Override
            public void onResponse(Call<ArrayList<TownshipModel>> call, Response<ArrayList<TownshipModel>> response) {
                if (response.isSuccessful()) {
                    ArrayList<TownshipModel> townships = response.body();
                    // A successful response with no body leaves the list empty and shows no
                    // message.
                    if (townships != null) {
                        adapter = new TownshipAdapter(mContext, townships);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // A non-successful HTTP status shows the generic failure text, not the
                    // server's message.
                    Toast.makeText(mContext, InputStatus._FAILED_MESSAGE, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TownshipModel>> call, Throwable t) {
                // Network or conversion errors reach this point and show the throwable's own
                // message.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getType() {
        // The request and handling are the same as in getTownship, including the empty list on a
        // null body and the same toasts.
        apiInterface.getTownship(CommonFunc.parseInt(id), "name", "asc").enqueue(new Callback<ArrayList<TownshipModel>>() {
            @Override
            public void onResponse(Call<ArrayList<TownshipModel>> call, Response<ArrayList<TownshipModel>> response) {
                if (response.isSuccessful()) {
                    ArrayList<TownshipModel> types = response.body();
                    if (types != null) {
                        adapter = new TownshipAdapter(mContext, types);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    Toast.makeText(mContext, InputStatus._FAILED_MESSAGE, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TownshipModel>> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Resizing happens after show(), so the list dialog fills the screen width and wraps its
     * height.
     */
    public void showDialog() {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public interface OnTownshipSelectListener {

        /**
         * The item passed here is the one the adapter holds at the tapped position.
         */
        void onSelected(TownshipModel township);
    }
}
