package com.zalvanex.mydoctor;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvanex.mydoctor.activity.HealthCategoryActivity;
import com.zalvanex.mydoctor.activity.HealthPostActivity;
import com.zalvanex.mydoctor.activity.HealthPostDetailActivity;
import com.zalvanex.mydoctor.activity.HealthVideoDetailActivity;
import com.zalvanex.mydoctor.activity.MainActivity;
import com.zalvanex.mydoctor.activity.MedicineActivity;
import com.zalvanex.mydoctor.activity.MedicineDetailActivity;
import com.zalvanex.mydoctor.activity.MedicineListByCategoryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HealthTest extends AppTest {

    @Test
    public void explore() {
        MainActivity home = start(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.recylerView);
        waitForItems(grid, 9);
        tapRow(grid, 1);
        HealthCategoryActivity cats = follow(home, HealthCategoryActivity.class);
        RecyclerView list = cats.findViewById(R.id.recylerView);
        waitForItems(list, 4);
        System.out.println("CATS " + texts(list));
        tapRow(list, 1);
        HealthPostActivity posts = follow(cats, HealthPostActivity.class);
        RecyclerView pl = posts.findViewById(R.id.recyclerView);
        waitForItems(pl, 10);
        System.out.println("POSTS " + pl.getAdapter().getItemCount() + " " + texts(pl));
        pl.scrollToPosition(pl.getAdapter().getItemCount() - 1);
        idle();
        waitFor("12", () -> pl.getAdapter().getItemCount() >= 12);
        System.out.println("POSTS " + pl.getAdapter().getItemCount() + " " + server);
    }
}
