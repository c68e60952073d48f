package com.aldevan.livecricket.thoptv.views;

import android.content.Context;
import android.util.AttributeSet;

// The round player image: de.hdodenhof's CircleImageView under the app's own name
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
