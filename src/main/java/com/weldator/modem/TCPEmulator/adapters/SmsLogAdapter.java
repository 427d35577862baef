package com.weldator.modem.TCPEmulator.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldator.modem.TCPEmulator.R;
import com.weldator.modem.TCPEmulator.database.SmsRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Binds each SmsRecord to one row showing its number, time and report. The list is held by
 * reference, not copied.
 */
public class SmsLogAdapter extends RecyclerView.Adapter<SmsLogAdapter.SmsLogHolder> {

    private Context context;
    private List<SmsRecord> records;

    /**
     * This is the SMS Log Adapter constructor
     * requested parameters(Context context, List of SMS) are initialized here
     *
     * @param context is the context used to inflate the item views
     * @param logs    is the list of SMS logs that needs to be bound
     */
    public SmsLogAdapter(Context context, List<SmsRecord> logs) {
        this.context = context;
        records = logs;
    }

    /**
     * Label and escaped value are placed into the HTML, with the label and the value in different
     * font colours.
     */
    private Spanned formatLabel(String label, String value) {
        return Html.fromHtml("<font color=#" + "A3081E" + ">" + label +
                "</font> <font color=#" + "1A237E" + ">" + TextUtils.htmlEncode(value) + "</font>");
    }

    @Override
    public SmsLogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(SmsLogHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count follows the current size of the held list.
        return records.size();
    }

    public void bindHolder(SmsLogHolder holder, int position) {
        holder.bind(position);
    }

    public SmsLogHolder createHolder(ViewGroup parent, int viewType) {
        return new SmsLogHolder(LayoutInflater.from(context).inflate(R.layout.sms_log_holder, parent, false));
    }

    class SmsLogHolder extends RecyclerView.ViewHolder {
        private TextView numberView, timeView, reportView;
        /**
         * Each holder owns its own formatter and Date, so none is shared between rows. The pattern
         * gives a 12-hour clock with an AM/PM marker, two spaces before the time, and month text
         * in the default locale.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yy  " + "hh:mm:ss aaa", Locale.getDefault());
        private Date date = new Date();

        /**
         * Looks up the number, time and report views of the item layout
         *
         * @param itemView is the inflated item layout
         */
        SmsLogHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.number);
            timeView = itemView.findViewById(R.id.time);
            reportView = itemView.findViewById(R.id.report);
        }

        /**
         * Fills the views with the SMS log at the given position;
         * the divider is hidden for the last item
         *
         * @param position is the position of the SMS log in the list
         */
        void bind(int position) {
            numberView.setText(formatLabel("Number : ", records.get(position).getNumber()));
            // The stored time is passed to Date.setTime, so it must be in milliseconds since the
            // epoch. Reusing one Date avoids an allocation on each bind.
            date.setTime(records.get(position).getTime());
            timeView.setText(formatLabel("Time : ", dateFormat.format(date)));
            reportView.setText(formatLabel("Report : ", records.get(position).getReport()));
            // Only the last row hides its divider, so a one-item list shows none.
            itemView.findViewById(R.id.divider)
                    .setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
