// Stand-in for ScaleRatingBar (com.willy.ratingbar): a plain View holding a rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends View {
    private float rating;

    public ScaleRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getRating() { return rating; }

    public void setRating(float rating) { this.rating = rating; }
}
