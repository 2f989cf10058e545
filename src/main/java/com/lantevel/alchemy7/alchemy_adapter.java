/*
 * List adapter that shows one row per alchemy_item, with the index and name as the header, the
 * category as the description and an icon image found from the item's symbol. Rows are inflated
 * once and reused through an alchemy_ViewHolder kept in the view's tag.
 */
package com.lantevel.alchemy7;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

public class alchemy_adapter extends BaseAdapter {

    private ArrayList<alchemy_item> listData;

    private LayoutInflater layoutInflater;
    /**
     * Stream and bitmap are shared fields overwritten by each getView call.
     */
    private InputStream istr = null;
    private Bitmap bitmap = null;
    public alchemy_adapter(Context context, ArrayList<alchemy_item> listData) {
        this.listData = listData;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id; hasStableIds reports false.
        return position;
    }

    /**
     * Observers passed here are not kept, so they receive no change notices from this adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            alchemy_ViewHolder viewHolder;

            // A recycled row already carries its holder in its tag, so the findViewById lookups
            // only run on first inflation.
            if(convertView==null)
            {
                convertView = layoutInflater.inflate(R.layout.listview_raw, null);
                viewHolder = new alchemy_ViewHolder();
                viewHolder.logo_name = convertView.findViewById(R.id.tabitem_header);
                viewHolder.logo_info = convertView.findViewById(R.id.tabitem_desc);
                viewHolder.logo = convertView.findViewById(R.id.tabitem_imgview);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (alchemy_ViewHolder) convertView.getTag();
            }

            viewHolder.logo_name.setText(listData.get(position).getIdx() + "- " + listData.get(position).getName());
            viewHolder.logo_info.setText(listData.get(position).getCategory());

            // The symbol is lower-cased into the file name, so symbol "Fe" loads
            // assets/alchemy/fe.png.
            String alchemy_location = "assets/alchemy/" + listData.get(position).getSymbol().toLowerCase()+ ".png";
            // assets are read through the class loader, which sees them under "assets/"
            istr = getClass().getClassLoader().getResourceAsStream(alchemy_location);
            bitmap = BitmapFactory.decodeStream(istr);
            viewHolder.logo.setImageBitmap(bitmap);
            istr.close();


            return convertView;
        } catch (Exception ignored){
        }
        // Reached only after an exception; the row is returned with whatever was set before the
        // failure.
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
