package com.lantevel.alchemy7;

import android.widget.ImageView;
import android.widget.TextView;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Holder for one list row's views; it holds no parsing logic.
 */
public class alchemy_ViewHolder extends DefaultHandler {
    TextView logo_name;
    TextView logo_info;
    ImageView logo;
}
