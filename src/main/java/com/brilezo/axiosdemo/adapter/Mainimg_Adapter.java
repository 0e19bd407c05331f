/*
 * Supplies product images as pages of a ViewPager, one page per Image in the list. instantiateItem
 * inflates a slider row and loads the image into it with Picasso. It then adds the page to the
 * container and returns the page view itself as the page key. isViewFromObject and destroyItem
 * rely on that key, and their casts assume the row layout's root is a LinearLayout. Tapping a page
 * opens ZoomImageViewActivity for that page's image.
 */
package com.brilezo.axiosdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.brilezo.axiosdemo.R;
import com.brilezo.axiosdemo.activity.ZoomImageViewActivity;
import com.brilezo.axiosdemo.model.productdetail.Image;

import java.util.ArrayList;

public class Mainimg_Adapter extends PagerAdapter {

    ArrayList<Image> images;
    Context mcontext;

    private LayoutInflater inflater;

    public Mainimg_Adapter(Context context, ArrayList<Image> images) {
        this.images = images;
        this.mcontext = context;

    }

    /**
     * The object is the view returned by instantiateItem, so removing it detaches exactly that
     * page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public int getCount() {
        return images.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when the key is that same view object.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is fetched from the stored context each time a page is built.
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_slider, container, false);

        ViewHolder holder = new ViewHolder();

        holder.imageview = view.findViewById(R.id.imageview);
        // Only a null image uses the place_holder drawable. Any other value is loaded as given,
        // with no placeholder or error image set.
        if (images.get(position).getImage() == null) {
            Picasso.with(mcontext).load(R.drawable.place_holder).into(holder.imageview);
        } else {
            Picasso.with(mcontext).load(images.get(position).getImage()).into(holder.imageview);
        }

        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ZoomImageViewActivity.class);
                intent.putExtra("image_url", images.get(position).getImage());
                intent.putExtra("type", "1");
                // FLAG_ACTIVITY_CLEAR_TOP makes Android clear the activities above an existing
                // zoom activity in the task instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mcontext.startActivity(intent);
            }
        });

        ((ViewPager) container).addView(view, 0);

        return view;
    }

    /**
     * Created per page and not kept; it only holds the image view while instantiateItem runs.
     */
    class ViewHolder {
        ImageView imageview;
    }
}
