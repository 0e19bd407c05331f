/*
 * Full-screen image viewer: onCreate inflates the zoom layout and has Picasso load the URL string
 * from the launching intent's "image_url" extra into the layout's single ImageView.
 */
package com.brilezo.axiosdemo.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.brilezo.axiosdemo.R;

/**
 * Shows the product image passed under "image_url" over the whole screen.
 */
public class ZoomImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        ImageView ivZoomImage = findViewById(R.id.ivZoomImage);
        // The same placeholder drawable shows while the image loads and stays in place if the load
        // fails.
        Picasso.with(this).load(getIntent().getStringExtra("image_url")).placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder).into(ivZoomImage);
    }
}
