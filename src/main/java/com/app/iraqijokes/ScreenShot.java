/*
 * Hosts two tabbed pages, one for creating an image and one for browsing saved images, in a
 * ViewPager linked to a TabLayout. onCreate sets the right-to-left layout and the action bar,
 * fills a TabPagerAdapter, and then links the tabs. Back finishes this screen and opens Start.
 */
package com.app.iraqijokes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.jokes.GalleryFragment;
import app.jokes.ImageTextFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScreenShot extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Keeps the pages and their tab titles in two parallel lists that addFragment extends
     * together, so index i in both describes the same page. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the others stay
     * at started.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {


        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // An index outside 0 to getCount minus one throws IndexOutOfBoundsException from the
            // list.
            return (Fragment) fragments.get(position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ImageTextFragment(), "انشاء صورة");
        adapter.addFragment(new GalleryFragment(), "مخزن الصور");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity before the new Start activity is launched.
        super.onBackPressed();
        Intent intent;
        intent = new Intent(this, Start.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_picture);
        setTitle("مشاركة صورة");

        Window window = this.getWindow();
        View decorView = window.getDecorView();
        //** support to Arabic RTL **
        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setElevation(0.0F);
        }
        // Unlike the null check above, this throws NullPointerException when the theme provides no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        setupPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        // Tab labels come from getPageTitle, so the adapter must already be on the pager, which
        // setupPager does just above.
        tabLayout.setupWithViewPager(viewPager);


    }
}
