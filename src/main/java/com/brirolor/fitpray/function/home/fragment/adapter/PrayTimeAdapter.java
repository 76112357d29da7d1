/*
 * Fills an AdapterView with prayer-time rows from PrayTimeBean items and reports taps back through
 * onShockClickListener. getView reuses a row's ViewHolder through the view tag, then sets the
 * icon, name, offset and time, highlights the row whose index is held in select, and shows the
 * vibration icon from each bean's own flag. The setters for select and isHour redraw every row,
 * and isHour chooses whether times are shown as stored or passed through convert24To12. The
 * adapter keeps the list given to its constructor, so updateData works on that same list object.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.home.fragment.bean.PrayTimeBean;
import com.ys.module.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrayTimeAdapter extends BaseAdapter {

    static class ViewHolder {

        @BindView(R.id.pray_img)
        ImageView prayImg;
        @BindView(R.id.pray_name_tv)
        TextView  prayName;
        @BindView(R.id.pray_shock_tv)
        ImageView prayShock;
        @BindView(R.id.pray_time_tv)
        TextView  prayTime;
        @BindView(R.id.pray_offset_time_tv)
        TextView  offsetTime;
        @BindView(R.id.item_pray)
        RelativeLayout item_pray;
        @BindView(R.id.pray_offset_edit_iv)
        ImageView offsetEditImg;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, so the initial empty list is
     * discarded.
     */
    private List<PrayTimeBean> list         = new ArrayList<>();
    private Context        mContext;
    private boolean        isShock          = true;
    /**
     * Index of the highlighted row. The default 0 highlights the first row, and an index outside
     * the list highlights none.
     */
    private int            select           = 0;
    /**
     * True shows each bean's time as stored, and false shows it in 12-hour AM/PM form.
     */
    private boolean        isHour           = true;
    private onShockClickListener onShockClickListener;

    public PrayTimeAdapter(Context mContext, List<PrayTimeBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, and its holder is stored as the tag so
            // recycled rows skip the view lookups.
            holder = new ViewHolder(convertView = inflater.inflate(R.layout.item_prayer_time, null));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.prayImg.setImageResource(list.get(position).getPrayIcon());
        holder.prayName.setText(list.get(position).getTimeName());
        holder.offsetTime.setText(list.get(position).getOffsetTime());
        // An offset of exactly "0" shows the edit icon in place of the offset text and uses the
        // first time colour. Any other offset string shows the offset text and the second colour.
        if ((list.get(position).getOffsetTime()).equals("0")) {
            holder.offsetEditImg.setVisibility(View.VISIBLE);
            holder.offsetTime.setVisibility(View.GONE);
            holder.prayTime.setTextColor(Color.parseColor("#003100"));
        } else {
            holder.offsetEditImg.setVisibility(View.GONE);
            holder.offsetTime.setVisibility(View.VISIBLE);
            holder.prayTime.setTextColor(Color.parseColor("#0F1175"));
        }


        if (isHour) {
            holder.prayTime.setText(list.get(position).getTime());
        } else {
            holder.prayTime.setText(convert24To12(list.get(position).getTime()));
            LogUtils.e("最后一个时间的数据=====>adapter" + list.get(7).getTime());
        }
        // Only the row at select gets the green card. Every other row is set back to white,
        // because a recycled row keeps its previous background.
        if (position == select) {
            holder.item_pray.setBackground(mContext.getResources().getDrawable(R.drawable.card_green_bg));
        } else {
            holder.item_pray.setBackground(mContext.getResources().getDrawable(R.drawable.card_white_bg));
        }
        holder.prayShock.setImageResource(list.get(position).isShock() ? R.mipmap.icon_shock :
                R.mipmap.icon_not_vibrating);
        // The lambda captures this call's position, so a reused row gets a fresh listener on each
        // bind. After the callback the whole list is redrawn, so changes the listener made to the
        // beans appear at once.
        holder.prayShock.setOnClickListener(v -> {
            if (PrayTimeAdapter.this.onShockClickListener != null) {
                PrayTimeAdapter.this.onShockClickListener.onShockClick(position);
            }
            notifyDataSetChanged();
        });

        // Tapping anywhere on the row passes its index and its current offset string to
        // onSetTimeClick.
        holder.item_pray.setOnClickListener(v -> {
            if (PrayTimeAdapter.this.onShockClickListener != null) {
                PrayTimeAdapter.this.onShockClickListener.onSetTimeClick(position, list.get(position).getOffsetTime
                        ());
            }
            notifyDataSetChanged();
        });
        return convertView;
    }


    public boolean isShock() {
        return isShock;
    }

    public void setShock(boolean shock) {
        isShock = shock;
        notifyDataSetChanged();
    }


    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    private boolean isNext;


    public boolean isHour() {
        return isHour;
    }

    public void setHour(boolean hour) {
        isHour = hour;
        notifyDataSetChanged();
    }

    public PrayTimeAdapter.onShockClickListener getOnShockClickListener() {
        return onShockClickListener;
    }

    public void setOnShockClickListener(PrayTimeAdapter.onShockClickListener onShockClickListener) {
        this.onShockClickListener = onShockClickListener;
    }


   /**
    * Expects "HH:mm" text, taking hours from the first two characters and minutes from index 3 on.
    * For example, "13:05" gives hours 13 and minutes 5, and the result is "01:05 PM". "00:30"
    * gives "12:30 AM", and "12:00" gives "12:00 PM". Non-numeric parts throw
    * NumberFormatException.
    */
   public String convert24To12(String time24) {

       int hours = Integer.parseInt(time24.substring(0, 2));
       int minutes = Integer.parseInt(time24.substring(3));
       String result = "";
       if (hours == 0) {
           result = "12:" + (minutes < 10 ? "0" + minutes : minutes) + " AM";
       } else if (hours < 12) {
           result = (hours < 10 ? "0" + hours : hours) + ":"+(minutes < 10 ? "0" + minutes : minutes)+ " AM";
       } else if (hours == 12) {
           result = "12:" + (minutes < 10 ? "0" + minutes : minutes) + " PM";
       } else {
           result =  (hours - 12 < 10 ? "0" + (hours - 12)
                   : (hours - 12)) + ":" + (minutes < 10 ? "0" + minutes : minutes) + " PM";
       }
       return result;
   }

    /**
     * Parses "hh:mm a" with English AM/PM markers, so "01:05 PM" becomes "13:05". On any parse
     * failure it prints the stack trace and returns an empty string.
     */
    public String convert12To24(String time12) {
        String result ="";
        try {
            //Date/time pattern of input date
            SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            //Date/time pattern of desired output date
            SimpleDateFormat outputformat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date date = df.parse(time12);
            result = outputformat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 更新数据
     *
     * @param mList 数据
     */
    public void updateData(List<PrayTimeBean> mList) {
        // Clears and refills the list held by reference, so the list the caller passed to the
        // constructor changes too. If mList is that same list, the clear empties it before addAll
        // runs.
        this.list.clear();

        this.list.addAll(mList);

        this.notifyDataSetChanged();
    }

    /**
     * Callbacks for the vibration icon and for the row tap. Both receive the row's position in the
     * list.
     */
    public interface onShockClickListener {
        void onShockClick(int position);

        void onSetTimeClick(int position, String offsetTime);
    }
}
