/*
 * Shows a paged banner carousel that moves to the next page by itself and opens a promotion screen
 * when a remote banner is tapped. onCreate makes the Handler and the API client, onCreateView
 * fills the pager with four local banners, and a caller then replaces the pages with setParam or
 * setParamList; both setters need the views from onCreateView. The index field is written by page
 * swipes and by the timer Runnable, so automatic paging goes on from whatever page is on screen.
 * The timer stops in onPause and onDestroy and starts again in onResume and after each setter
 * call.
 */
package com.zalvanex.mydoctor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.activity.PromotionDetailActivity;
import com.zalvanex.mydoctor.adapter.BannerAdapter;
import com.zalvanex.mydoctor.api.model.BannerModel;
import com.zalvanex.mydoctor.api.rest.ApiInterface;
import com.zalvanex.mydoctor.api.rest.RetrofitAPIClient;
import com.zalvanex.mydoctor.util.CustomViewPager;
import com.zalvanex.mydoctor.util.pageindicator.CirclePageIndicator;
import com.zalvanex.mydoctor.util.pageindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends Fragment {

    BannerAdapter adapter;
    private CustomViewPager mViewPager;
    private PageIndicator mIndicator;
    Context context;
    BannerModel bannerModel;
    List<BannerModel> bannerList;

    ApiInterface apiInterface = null;
    /**
     * Current page of the carousel, set by onPageSelected on each page change and moved forward by
     * runnable.
     */
    int index = 0;

    private Handler handler;
    /**
     * Wait between automatic page moves, and also the first wait after a setter or onResume.
     */
    private int delay = 5000; //milliseconds

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        handler = new Handler();
        apiInterface = RetrofitAPIClient.getClient(getActivity()).create(ApiInterface.class);
    }

    /**
     * Shows one remote banner made from the model's image, or four local banners when the model is
     * local. It does not touch bannerList, so taps still act on the list from the last
     * setParamList call.
     */
    public void setParam(BannerModel _bannerModel){
        bannerModel = _bannerModel;
        List<BannerModel> list = new ArrayList<>();
        if(!bannerModel.isLocal()) {
            list.add(new BannerModel(bannerModel.getImage(), false));
        } else {
            list.add(new BannerModel("banner1",true));
            list.add(new BannerModel("banner2",true));
            list.add(new BannerModel("banner3",true));
            list.add(new BannerModel("banner4",true));
        }
        mViewPager.setAdapter(null);
        mViewPager.setAdapter(new BannerAdapter(getActivity(),list,false));
        mIndicator.setViewPager(mViewPager);

        // Removing before posting leaves only one pending tick and restarts the full wait, so
        // paging does not speed up when the setter is called again.
        if(handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Pads a list of one to four banners with local banners until it holds five; for example two
     * remote banners get banner1, banner2 and banner3 added, making five pages. An empty list, or
     * one of five or more, is shown as given. The entries are added to the caller's own list,
     * which is also kept in bannerList for tap handling.
     */
    public void setParamList(List<BannerModel> _bannerList){
        bannerList = _bannerList;
        mViewPager.setAdapter(null);
        if(bannerList.size() == 1){
            bannerList.add(new BannerModel("banner1",true));
            bannerList.add(new BannerModel("banner2",true));
            bannerList.add(new BannerModel("banner3",true));
            bannerList.add(new BannerModel("banner4",true));
        } else
        if(bannerList.size() == 2){
            bannerList.add(new BannerModel("banner1",true));
            bannerList.add(new BannerModel("banner2",true));
            bannerList.add(new BannerModel("banner3",true));
        } else
        if(bannerList.size() == 3){
            bannerList.add(new BannerModel("banner1",true));
            bannerList.add(new BannerModel("banner2",true));
        } else
        if(bannerList.size() == 4){
            bannerList.add(new BannerModel("banner1",true));
        }
        mViewPager.setAdapter(new BannerAdapter(getActivity(),bannerList));
        mIndicator.setViewPager(mViewPager);
        if(handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        mViewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);

            // Local placeholder pages shown until a setter supplies data.
            List<BannerModel> list = new ArrayList<>();
            list.add(new BannerModel("banner1",true));
            list.add(new BannerModel("banner2",true));
            list.add(new BannerModel("banner3",true));
            list.add(new BannerModel("banner4",true));
            adapter = new BannerAdapter(getActivity(),list);
            mViewPager.setAdapter(adapter);
            mIndicator.setViewPager(mViewPager);

        mViewPager.setOnItemClickListener(new CustomViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Only remote entries of the list from setParamList open details; before that
                // call, and on local padding banners, a tap does nothing. The size check skips
                // positions past the end of bannerList, such as pages shown by setParam.
                if(bannerList != null && bannerList.size() > 0){
                    if(bannerList.size() > position){
                        BannerModel model = bannerList.get(position);
                        if(!model.isLocal()){
                            // PromotionDetailActivity gets the promotion id and name under these
                            // extra keys.
                            Intent intent = new Intent(getActivity(), PromotionDetailActivity.class);
                            intent.putExtra("package_promotion_id",model.getPackage_promotion_id());
                            intent.putExtra("promotion_name",model.getName());
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with swipes, so the next tick moves on from the page the
                // user chose.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(handler != null) {
            // Starts paging again after onPause stopped it.
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(handler != null) {
            // No ticks run while the screen is paused, so the pager only moves while it is shown.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * Reposts itself, so it runs until removeCallbacks. Each tick moves index one page forward,
     * and index resets to 0 after the last page of the adapter shown now. With four pages it runs
     * 1, 2, 3, 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mViewPager.getAdapter().getCount() <= index + 1)
                index = 0;
            else
                index++;

            mViewPager.setCurrentItem(index,true);
            handler.postDelayed(this, delay);
        }
    };
}
