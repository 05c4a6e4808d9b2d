/*
 * Shows a grid of category cards plus a back button, and hands every tap to CategoryClickListener
 * with a per-view integer code. On creation it also switches to full screen, starts analytics
 * tracking, and on API 33 and above asks for the notification permission.
 */
package com.vellanex.video.cc3.Acivity;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.vellanex.video.cc3.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.listeners.CategoryClickListener;

import ui.FullScreen;

import config.AnalyticsTracker;

public class Category_Activity extends AppCompatActivity {
    /**
     * Fourteen cards, bound in onCreate to the cv1 to cv13 and cvx views.
     */
    public CardView cardCategory2, cardCategory3, cardCategory4, cardCategory5, cardCategory6, cardCategory7, cardCategory8, cardCategory9, cardCategory10, cardCategory11, cardCategory12, cardCategory13, cardCategory1, cardCategoryX;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_screen);
        cardCategory1 = findViewById(R.id.cv1);
        cardCategory2 = findViewById(R.id.cv2);
        cardCategory3 = findViewById(R.id.cv3);
        cardCategory4 = findViewById(R.id.cv4);
        cardCategory5 = findViewById(R.id.cv5);
        cardCategory6 = findViewById(R.id.cv6);
        cardCategory7 = findViewById(R.id.cv7);
        cardCategory8 = findViewById(R.id.cv8);
        cardCategory9 = findViewById(R.id.cv9);
        cardCategory10 = findViewById(R.id.cv10);
        cardCategory11 = findViewById(R.id.cv11);
        cardCategory12 = findViewById(R.id.cv12);
        cardCategory13 = findViewById(R.id.cv13);
        cardCategoryX = findViewById(R.id.cvx);
        backButton = findViewById(R.id.back);
        FullScreen.apply(this);
        new AnalyticsTracker(this);
        // The notification permission is requested at runtime only from API 33 on, with request
        // code 110. This class does not override the permission result callback.
        if (Build.VERSION.SDK_INT >= 33) requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 110);
        // The codes do not follow card order: back is 6, cv1 is 7, cvx is 8, cv2 to cv7 are 9 to
        // 14, and cv8 to cv13 are 0 to 5. Changing a number changes which action a view triggers.
        backButton.setOnClickListener(new CategoryClickListener(this, 6));

        cardCategory1.setOnClickListener(new CategoryClickListener(this, 7));


        cardCategoryX.setOnClickListener(new CategoryClickListener(this, 8));
        cardCategory2.setOnClickListener(new CategoryClickListener(this, 9));
        cardCategory3.setOnClickListener(new CategoryClickListener(this, 10));
        cardCategory4.setOnClickListener(new CategoryClickListener(this, 11));
        cardCategory5.setOnClickListener(new CategoryClickListener(this, 12));
        cardCategory6.setOnClickListener(new CategoryClickListener(this, 13));
        cardCategory7.setOnClickListener(new CategoryClickListener(this, 14));
        cardCategory8.setOnClickListener(new CategoryClickListener(this, 0));
        cardCategory9.setOnClickListener(new CategoryClickListener(this, 1));
        cardCategory10.setOnClickListener(new CategoryClickListener(this, 2));
        cardCategory11.setOnClickListener(new CategoryClickListener(this, 3));
        cardCategory12.setOnClickListener(new CategoryClickListener(this, 4));
        cardCategory13.setOnClickListener(new CategoryClickListener(this, 5));


    }

    @Override
    public AppCompatDelegate getDelegate() {
        return super.getDelegate();
    }
}
