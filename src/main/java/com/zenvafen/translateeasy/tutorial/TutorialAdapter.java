package com.zenvafen.translateeasy.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvafen.translateeasy.R;

import java.util.List;

/**
 * Pager adapter that shows one colored slide per entry; both lists are indexed by position and
 * must have the same length.
 */
public class TutorialAdapter extends PagerAdapter {

    // Context object
    private Context context;

    // Background colors and their names
    private List<Integer> colors;
    private List<String> colorsName;

    public TutorialAdapter(Context context, List<Integer> colors, List<String> colorNames) {
        this.context = context;
        this.colors = colors;
        this.colorsName = colorNames;
    }

    @Override
    public int getCount() {
        // The page count comes from the colors list alone, so a shorter names list fails when that
        // page is built.
        return colors.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_slider, null);

        // Locate the ImageView in item_slider.xml
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        // Locate the TextView in item_slider.xml
        TextView textView = (TextView) itemView.findViewById(R.id.textView);

        // Capture position and set to the TextView
        textView.setText(colorsName.get(position));

        // Capture position and set to the ImageView
        imageView.setBackgroundColor(colors.get(position));

        // Add item_slider.xml to ViewPager
        ((ViewPager) container).addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove item_slider.xml from ViewPager
        ((ViewPager) container).removeView((View) object);
    }
}
