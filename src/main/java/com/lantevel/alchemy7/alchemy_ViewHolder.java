package com.lantevel.alchemy7;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for one list row's views.
 */
public class alchemy_ViewHolder {
    TextView logo_name;
    TextView logo_info;
    ImageView logo;
}
