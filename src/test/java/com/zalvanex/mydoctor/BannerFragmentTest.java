package com.zalvanex.mydoctor;

import androidx.viewpager.widget.ViewPager;

import com.zalvanex.mydoctor.activity.MainActivity;
import com.zalvanex.mydoctor.api.model.BannerModel;
import com.zalvanex.mydoctor.fragment.BannerFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BannerFragmentTest extends AppTest {

    @Test
    public void aShortAdvertListIsPaddedToFiveWithTheBuiltInBanners() {
        MainActivity home = start(MainActivity.class);
        BannerFragment banner = (BannerFragment) home.getSupportFragmentManager().findFragmentById(R.id.banner_frame);
        ViewPager pager = home.findViewById(R.id.viewPager);
        for (int adverts = 1; adverts <= 6; adverts++) {
            List<BannerModel> list = new ArrayList<>();
            for (int i = 0; i < adverts; i++) list.add(new BannerModel("ad" + i + ".png", false));
            banner.setParamList(list);
            assertEquals(Math.max(5, adverts), pager.getAdapter().getCount());
            for (int i = 0; i < list.size(); i++) assertEquals(i >= adverts, list.get(i).isLocal());
        }
    }
}
