/*
 * Shows a mixed list of baby activity records in a RecyclerView, with a different row layout for
 * each kind of activity. getItemViewType turns each item's model type code, and for feeds its
 * subtype, into a view type. onCreateViewHolder inflates the matching layout and holder for that
 * view type. onBindViewHolder switches on the model type again, casts the holder and fills its
 * views with relative dates, m:ss durations, labels and colours. All these callbacks read the
 * shared items list, which swapData replaces: on the first call it refreshes everything, and after
 * that it diffs the old and new lists by id.
 */
package com.example.alexi.babybee.UserInterface.MainPage;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.alexi.babybee.Models.BabyActivity;
import com.example.alexi.babybee.Models.DiaperAct;
import com.example.alexi.babybee.Models.FeedAct;
import com.example.alexi.babybee.Models.MedicationAct;
import com.example.alexi.babybee.Models.NotesAct;
import com.example.alexi.babybee.Models.PumpingAct;
import com.example.alexi.babybee.Models.SleepAct;
import com.example.alexi.babybee.Models.SymptomAct;
import com.example.alexi.babybee.Models.TemperatureAct;
import com.example.alexi.babybee.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * MainHistoryRVAdapter is a RecyclerView adapter for displaying history activities
 */

public class MainHistoryRVAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     * DIAPER_TYPE to MEDICATION_TYPE are also compared against the model's getTYPE() in
     * getItemViewType and onBindViewHolder, so their values must stay equal to the model type
     * codes 2 to 8.
     */
    private static final int BREAST_FEED_TYPE = 0;
    /**
     * 9 and 10, like 0, lie outside the model codes 1 to 8, so the three feed view types never
     * equal any other view type.
     */
    private static final int BOTTLE_FEED_TYPE = 9;
    private static final int SOLID_FEED_TYPE = 10;
    /**
     * Not a view type: it only matches the model type code for feeds, which getItemViewType
     * splits into the three feed view types and onBindViewHolder receives as one.
     */
    private static final int FEED_TYPE = 1;
    private static final int MEDICATION_TYPE = 8;
    private static final int DIAPER_TYPE = 2;
    private static final int PUMPING_TYPE = 3;
    private static final int SLEEP_TYPE = 4;
    private static final int TEMPERATURE_TYPE = 6;
    private static final int SYMPTOM_TYPE = 5;
    private static final int NOTES_TYPE = 7;
    /**
     * Shared by every Log.d call in the adapter and in its static holder classes.
     */
    private static final String TAG = MainHistoryRVAdapter.class.getSimpleName();
    /**
     * May be null until the first swapData; getItemCount then reports 0. After any later swapData
     * it holds the adapter's own copy of the caller's list.
     */
    private List<BabyActivity> items;
    /**
     * Used to inflate the three feed layouts and to resolve the brown diaper colour resource.
     */
    private Context context;


    /**
     * The list is kept as passed, not copied, and may be null; in that case the first swapData
     * assigns its list directly.
     */
    public MainHistoryRVAdapter(Context context, List<BabyActivity> items) {
        Log.d(TAG, "MainHistoryRVAdapter: ");
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(TAG, "getItemViewType: ");
        // RecyclerView only asks for positions below getItemCount, so this get stays within the
        // list.
        BabyActivity item = items.get(position);

        int resultType;

        switch(item.getTYPE()) {
            case FEED_TYPE:
                // For example, a feed with subtype 1 gets view type 9, so onCreateViewHolder
                // builds a FeedBottleTypeViewHolder and onBindViewHolder takes the bottle branch.
                if (item.getSUBTYPE() == 0) //BREAST_TYPE
                    resultType = BREAST_FEED_TYPE;
                else if (item.getSUBTYPE() == 1) //BOTTLE_TYPE
                    resultType = BOTTLE_FEED_TYPE;
                else if (item.getSUBTYPE() == 2) //SOLIDS_TYPE
                    resultType = SOLID_FEED_TYPE;
                else
                    resultType = DIAPER_TYPE;
                break;
            // The remaining model codes pass through unchanged, because these view type constants
            // hold the same values as the model codes.
            case PUMPING_TYPE:
                resultType = PUMPING_TYPE;
                break;
            case DIAPER_TYPE:
                resultType = DIAPER_TYPE;
                break;
            case SLEEP_TYPE:
                resultType = SLEEP_TYPE;
                break;
            case SYMPTOM_TYPE:
                resultType = SYMPTOM_TYPE;
                break;
            case TEMPERATURE_TYPE:
                resultType = TEMPERATURE_TYPE;
                break;
            case NOTES_TYPE:
                resultType = NOTES_TYPE;
                break;
            case MEDICATION_TYPE:
                resultType = MEDICATION_TYPE;
                break;
            default:
                resultType = -1;
        }
        return resultType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch(viewType){
            case BREAST_FEED_TYPE:
                // attachToRoot is false because RecyclerView attaches the row itself; passing
                // parent still lets the layout's root params apply. The feed layouts are inflated
                // from the adapter's context, the other layouts from the parent's context.
                view = LayoutInflater.from(context).inflate(R.layout.feed_breast_history_rv_item_layout, parent, false);
                viewHolder = new FeedBreastTypeViewHolder(view);
                break;
            case BOTTLE_FEED_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.bottle_feed_history_rv_item_layout, parent, false);
                viewHolder = new FeedBottleTypeViewHolder(view);
                break;
            case SOLID_FEED_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.feed_solids_history_rv_item_layout, parent, false);
                viewHolder = new FeedSolidsTypeViewHolder(view);
                break;
            case DIAPER_TYPE: // item is DIAPER
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diaper_history_rv_item_layout, parent, false);
                viewHolder = new DiaperTypeViewHolder(view);
                break;
            case PUMPING_TYPE: // item is PUMPING
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pumping_main_history_rv_item_layout, parent, false);
                viewHolder = new PumpingTypeViewHolder(view);
                break;
            case SLEEP_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sleep_history_rv_item_layout, parent, false);
                viewHolder = new SleepTypeViewHolder(view);
                break;

            // Symptom, temperature, notes and medication items share one layout and one holder
            // class.
            case SYMPTOM_TYPE:
            case TEMPERATURE_TYPE:
            case NOTES_TYPE:
            case MEDICATION_TYPE:
                // One layout serves four view types, so all four of them draw from the same pool
                // of recycled holders.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_main_history_rv_item_layout, parent, false);
                viewHolder = new NotesTypeViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");

        // A null entry skips binding, and the holder keeps whatever it already shows.
        BabyActivity item = items.get(position);

        if(item != null){
            // There is no default case, so any type code not listed here leaves the holder as it
            // was.
            switch(item.getTYPE()){
                //bind feed activity
                case FEED_TYPE:
                    // The cast holds only while every item with the feed type code is a FeedAct.
                    FeedAct feedAct = (FeedAct)item;
                    // These subtype tests must mirror the ones in getItemViewType, or the cast to
                    // the holder class fails. In the solids branch the amount is rounded to a
                    // whole number, as the amount screen shows it.
                    if (feedAct.getSUBTYPE() == 0) { //BREAST

                        ((FeedBreastTypeViewHolder)holder).tvDate
                                .setText(DateUtils.getRelativeTimeSpanString(feedAct.getDate().getTime()));
                        ((FeedBreastTypeViewHolder)holder).tvSubType.setText(" \u2022 breast ");

                        // totalDuration sums both sides in milliseconds before splitting, so the
                        // seconds carry over. For example, left 40000 ms and right 30000 ms give
                        // 70000 ms, which shows as 1:10, not 0:70.
                        long duration;
                        long totalDuration = 0;
                        long minutes, seconds;

                        duration = feedAct.getLeftSideDuration();
                        totalDuration += duration;
                        // For example, 125000 ms gives 2 minutes and leaves 5000 ms, which shows
                        // as "2:05".
                        minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
                        duration -= TimeUnit.MINUTES.toMillis(minutes);
                        seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

                        ((FeedBreastTypeViewHolder)holder).tvLeftDuration.setText(String.format("%d:%02d", minutes, seconds));

                        // The right side is split the same way as the left. The left side's
                        // remainder was already used, so duration can be overwritten here.
                        duration = feedAct.getRightSideDuration();
                        totalDuration += duration;
                        minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
                        duration -= TimeUnit.MINUTES.toMillis(minutes);
                        seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

                        ((FeedBreastTypeViewHolder)holder).tvRightDuration.setText(String.format("%d:%02d", minutes, seconds));

                        // The summed total is split last. Both sides were already added in, so
                        // reducing totalDuration in place affects nothing else.
                        minutes = TimeUnit.MILLISECONDS.toMinutes(totalDuration);
                        totalDuration -= TimeUnit.MINUTES.toMillis(minutes);
                        seconds = TimeUnit.MILLISECONDS.toSeconds(totalDuration);

                        ((FeedBreastTypeViewHolder)holder).tvTotalDuration.setText(String.format("%d:%02d", minutes, seconds));

                    } else if (feedAct.getSUBTYPE() == 1) { //BOTTLE_TYPE
                        ((FeedBottleTypeViewHolder) holder).tvDate
                                .setText(DateUtils.getRelativeTimeSpanString(feedAct.getDate().getTime()));
                        ((FeedBottleTypeViewHolder)holder).tvSubType.setText(" \u2022 bottle ");

                        // Only 0 and 1 set a label; any other value leaves tvMilkSource unchanged.
                        int milkSource = feedAct.getMilkSource();
                        if(milkSource == 0){//Breast milk
                            ((FeedBottleTypeViewHolder) holder).tvMilkSource.setText("Breast milk");
                        }

                        if(milkSource == 1){//Formula
                            ((FeedBottleTypeViewHolder) holder).tvMilkSource.setText("Formula");
                        }

                        ((FeedBottleTypeViewHolder) holder).tvAmount.setText(String.valueOf(feedAct.getAmount()));

                    }else if (feedAct.getSUBTYPE() == 2) { //SOLIDS_TYPE
                        ((FeedSolidsTypeViewHolder) holder).tvDate
                                .setText(DateUtils.getRelativeTimeSpanString(feedAct.getDate().getTime()));
                        ((FeedSolidsTypeViewHolder)holder).tvSubType.setText(" \u2022 solids ");

                        ((FeedSolidsTypeViewHolder) holder).tvIngredients.setText(feedAct.getContains());
                        ((FeedSolidsTypeViewHolder) holder).tvAmount.setText(String.format("%.0f", feedAct.getAmount()));

                    }
                    break;

                //bind diaper activity
                case DIAPER_TYPE:
                    // DateUtils.getRelativeTimeSpanString renders the stored time relative to now,
                    // as in every branch of this method.
                    DiaperAct diaperAct = (DiaperAct)item;
                    ((DiaperTypeViewHolder)holder).tvDate.setText(DateUtils.getRelativeTimeSpanString(diaperAct.getDate().getTime()));

                    // Status codes 0 to 3 each pick one label. These are separate ifs, but status
                    // is a single value, so at most one of them applies.
                    if(diaperAct.getStatus() == 0){
                        ((DiaperTypeViewHolder)holder).tvStatus.setText("Dry");
                    }
                    if(diaperAct.getStatus() == 1){
                        ((DiaperTypeViewHolder)holder).tvStatus.setText("Poppy");
                    }
                    if(diaperAct.getStatus() == 2){
                        ((DiaperTypeViewHolder)holder).tvStatus.setText("Wet");
                    }
                    if(diaperAct.getStatus() == 3){
                        ((DiaperTypeViewHolder)holder).tvStatus.setText("Wet & Poppy");
                    }
                    // Colour codes 0 to 5 set the swatch background. Code 2 comes from an app
                    // colour resource, which needs the context field; the others are platform
                    // constants.
                    if(diaperAct.getColor() == 0){
                        ((DiaperTypeViewHolder)holder).imgStatusColor.setBackgroundColor(Color.GREEN);
                    }
                    if(diaperAct.getColor() == 1){
                        ((DiaperTypeViewHolder)holder).imgStatusColor.setBackgroundColor(Color.YELLOW);
                    }
                    if(diaperAct.getColor() == 2){
                        ((DiaperTypeViewHolder)holder).imgStatusColor.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBrown));
                    }
                    if(diaperAct.getColor() == 3){
                        ((DiaperTypeViewHolder)holder).imgStatusColor.setBackgroundColor(Color.BLACK);
                    }
                    if(diaperAct.getColor() == 4){
                        ((DiaperTypeViewHolder)holder).imgStatusColor.setBackgroundColor(Color.RED);
                    }
                    if(diaperAct.getColor() == 5){
                        ((DiaperTypeViewHolder)holder).imgStatusColor.setBackgroundColor(Color.GRAY);
                    }
                    ((DiaperTypeViewHolder)holder).tvSize.setText(String.valueOf(diaperAct.getSize()));
                    break;

                //bind pumping activity
                case PUMPING_TYPE:
                    // As with the feed branch, the cast depends on items with the pumping type
                    // code being PumpingAct instances.
                    PumpingAct pumpingAct = (PumpingAct)item;
                    ((PumpingTypeViewHolder)holder).tvDate.setText(DateUtils.getRelativeTimeSpanString(pumpingAct.getDate().getTime()));

                    // Each side's duration is held as a Date whose getTime() is read as a length
                    // in milliseconds. For example, 90000 ms shows as 1:30.
                    long l_duration = pumpingAct.getLeftDuration().getTime();
                    long l_minutes = TimeUnit.MILLISECONDS.toMinutes(l_duration);
                    l_duration -= TimeUnit.MINUTES.toMillis(l_minutes);
                    long l_seconds = TimeUnit.MILLISECONDS.toSeconds(l_duration);

                    ((PumpingTypeViewHolder)holder).tvLeftDuration.setText(String.format("%d:%02d", l_minutes, l_seconds));

                    long r_duration = pumpingAct.getRightDuration().getTime();
                    long r_minutes = TimeUnit.MILLISECONDS.toMinutes(r_duration);
                    r_duration -= TimeUnit.MINUTES.toMillis(r_minutes);
                    long r_seconds = TimeUnit.MILLISECONDS.toSeconds(r_duration);

                    ((PumpingTypeViewHolder)holder).tvRightDuration.setText(String.format("%d:%02d", r_minutes, r_seconds));

                    // The total adds the two raw millisecond values before splitting, so 50000 and
                    // 20000 ms show as 1:10. The total amount below is likewise the sum of the
                    // left and right amounts.
                    long t_duration = pumpingAct.getRightDuration().getTime() + pumpingAct.getLeftDuration().getTime();
                    long t_minutes = TimeUnit.MILLISECONDS.toMinutes(t_duration);
                    t_duration -= TimeUnit.MINUTES.toMillis(t_minutes);
                    long t_seconds = TimeUnit.MILLISECONDS.toSeconds(t_duration);

                    ((PumpingTypeViewHolder)holder).tvTotalDuration.setText(String.format("%d:%02d", t_minutes, t_seconds));

                    ((PumpingTypeViewHolder)holder).tvLeftAmount.setText(String.valueOf(pumpingAct.getLeftAmount()));

                    ((PumpingTypeViewHolder)holder).tvRightAmount.setText(String.valueOf(pumpingAct.getRightAmount()));

                    ((PumpingTypeViewHolder)holder).tvTotalAmount.setText(String.valueOf((pumpingAct.getRightAmount() + pumpingAct.getLeftAmount())));
                    break;

                //bind notes activity
                case NOTES_TYPE:
                    // Only note items show their own text field; the three kinds below reuse
                    // tvNoteContent for their single value.
                    NotesAct notesAct = (NotesAct)item;
                    ((NotesTypeViewHolder)holder).tvDate.setText(DateUtils.getRelativeTimeSpanString(notesAct.getDate().getTime()));
                    ((NotesTypeViewHolder)holder).tvNoteContent.setText(notesAct.getNote());
                    break;

                //bind symptom, temperature and medication activities in the notes layout
                case SYMPTOM_TYPE:
                    ((NotesTypeViewHolder)holder).tvDate.setText(DateUtils.getRelativeTimeSpanString(item.getDate().getTime()));
                    ((NotesTypeViewHolder)holder).tvNoteContent.setText(String.valueOf(((SymptomAct)item).getSymptom()));
                    break;
                case TEMPERATURE_TYPE:
                    ((NotesTypeViewHolder)holder).tvDate.setText(DateUtils.getRelativeTimeSpanString(item.getDate().getTime()));
                    ((NotesTypeViewHolder)holder).tvNoteContent.setText(String.valueOf(((TemperatureAct)item).getTemperature()));
                    break;
                // The medication value is set directly, while the symptom and temperature values
                // above go through String.valueOf.
                case MEDICATION_TYPE:
                    ((NotesTypeViewHolder)holder).tvDate.setText(DateUtils.getRelativeTimeSpanString(item.getDate().getTime()));
                    ((NotesTypeViewHolder)holder).tvNoteContent.setText(((MedicationAct)item).getMedication());
                    break;

                //bind sleep activity
                case SLEEP_TYPE:
                    // "H:mm" gives a 24-hour clock with no leading zero on the hour, such as 7:05
                    // or 19:05, in the device's default time zone. A new formatter is made on each
                    // bind.
                    SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
                    SleepAct sleepAct = (SleepAct)item;
                    ((SleepTypeViewHolder)holder).tvDate.setText(DateUtils.getRelativeTimeSpanString(sleepAct.getDate().getTime()));
                    ((SleepTypeViewHolder)holder).tvSleepStart.setText(sdf.format(sleepAct.getStart()));
                    ((SleepTypeViewHolder)holder).tvSleepEnd.setText(sdf.format(sleepAct.getEnd()));

                    // The duration runs from start to end and is shown as hours and minutes with
                    // the seconds dropped. For example, 9000000 ms is 2 hours with 1800000 ms
                    // left, which is 30 minutes, so it shows as 2:30.
                    long milliseconds = sleepAct.getEnd().getTime() - sleepAct.getStart().getTime();
                    long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
                    milliseconds -= TimeUnit.HOURS.toMillis(hours);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);

                    ((SleepTypeViewHolder)holder).tvSleepDuration.setText(String.format("%d:%02d", hours, minutes));
            }
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: ");
        // A null list counts as empty, so RecyclerView asks for no rows before the first data
        // arrives.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the shown list and tells RecyclerView what changed. It must be called on the main
     * thread, because it notifies the adapter directly.
     */
    public void swapData(final List<BabyActivity> data){
        Log.d(TAG, "swapData: ");
        // With no old list there is nothing to diff, so the new list is taken as it is and every
        // row is rebuilt.
        if(items == null){
            items = data;
            notifyDataSetChanged();
        }else{
            // calculateDiff runs on the calling thread while items still holds the old list, so
            // the callback compares the old list against data.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by id with ==, so an entry whose id is in both lists counts
                    // as the same row, which is moved or updated in place rather than removed and
                    // inserted.
                    return items.get(oldItemPosition).getId() == data.get(newItemPosition).getId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BabyActivity oldItem = items.get(oldItemPosition);
                    BabyActivity newItem = data.get(newItemPosition);

                    // Contents are the same only for the same object. Each read from the database
                    // gives new objects, so a row read again, such as an edited one, is rebound.
                    return oldItem == newItem;
                }
            });
            // A copy of the new list is kept and assigned before dispatching, so rebinds triggered
            // by the dispatch read from it, and the caller refilling its list in place leaves the
            // old list to diff against next time.
            items = new ArrayList<>(data);
            // Turns the diff into notifyItemInserted, removed, moved and changed calls on this
            // adapter. Any rebinds read the items set just above.
            result.dispatchUpdatesTo(this);
        }
    }

    //static class for Diaper type item
    public static class DiaperTypeViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are private, but onBindViewHolder can still set them, because an outer
         * class may reach the private members of its nested classes.
         */
        private TextView tvDate, tvStatus, tvSize;
        private ImageView imgStatusColor;

        /**
         * Each view is looked up once here and reused on every bind. An id missing from the diaper
         * layout would leave its field null and make binding throw.
         */
        public DiaperTypeViewHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "DiaperTypeViewHolder: ");
            tvDate = (TextView)itemView.findViewById(R.id.tvDiaperHistActDate);
            tvStatus = (TextView)itemView.findViewById(R.id.tvDiaperHistStatusValue);
            tvSize = (TextView)itemView.findViewById(R.id.tvDiaperHistSizeValue);
            imgStatusColor = (ImageView) itemView.findViewById(R.id.imgDiaperHistColorValue);
        }
    }

    //static class for Pumping type item
    public static class PumpingTypeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private fields, filled once in the constructor and written by onBindViewHolder
         * on each bind.
         */
        TextView tvDate, tvTotalDuration,  tvTotalAmount,
                tvLeftAmount, tvLeftDuration, tvRightAmount,
                tvRightDuration;

        public PumpingTypeViewHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "PumpingTypeViewHolder: ");
            tvDate = (TextView)itemView.findViewById(R.id.tvPumpingMainHistActDate);
            tvTotalDuration = (TextView)itemView.findViewById(R.id.tvPumpingMainHistTotalDurationValue);
            tvTotalAmount = (TextView)itemView.findViewById(R.id.tvPumpingMainHistTotalValue);
            tvLeftAmount = (TextView)itemView.findViewById(R.id.tvPumpingMainHistLeftAmountValue);
            tvLeftDuration = (TextView)itemView.findViewById(R.id.tvPumpingMainHistLeftDurationValue);
            tvRightAmount = (TextView)itemView.findViewById(R.id.tvPumpingMainHistRightAmountValue);
            tvRightDuration = (TextView)itemView.findViewById(R.id.tvPumpingMainHistRightDurationValue);
        }
    }

    //static class for Sleep type item
    public static class SleepTypeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The date, start, end and duration fields are filled in the sleep branch of
         * onBindViewHolder.
         */
        TextView tvDate, tvSleepDuration, tvSleepStart, tvSleepEnd;

        public SleepTypeViewHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "SleepTypeViewHolder: ");
            tvDate = (TextView)itemView.findViewById(R.id.tvSleepHistActDate);
            tvSleepDuration = (TextView)itemView.findViewById(R.id.tvSleepHistDurationValue);
            tvSleepStart = (TextView)itemView.findViewById(R.id.tvSleepHistStartedValue);
            tvSleepEnd = (TextView) itemView.findViewById(R.id.tvSleepHistEndedValue);
        }
    }

    /**
     * Holds the row for notes, symptom, temperature and medication items, each of which sets only
     * these two text fields.
     */
    public static class NotesTypeViewHolder extends RecyclerView.ViewHolder{
        private TextView tvDate, tvNoteContent;

        public NotesTypeViewHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "NotesTypeViewHolder: ");
            tvDate = (TextView)itemView.findViewById(R.id.tvNotesDateTime);
            tvNoteContent = (TextView)itemView.findViewById(R.id.tvNoteContent);
        }
    }

    /**
     * Built for view type 0. The three duration fields receive the m:ss strings computed in the
     * breast branch.
     */
    public static class FeedBreastTypeViewHolder extends RecyclerView.ViewHolder{
        private TextView tvDate, tvSubType, tvTotalDuration, tvLeftDuration, tvRightDuration;

        public FeedBreastTypeViewHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "FeedBreastTypeViewHolder: ");
            tvDate = (TextView)itemView.findViewById(R.id.tvFeedBreastHistActDate);
            tvSubType = (TextView)itemView.findViewById(R.id.tvFeedBreastHistActSubTypeLabel);
            tvTotalDuration = (TextView)itemView.findViewById(R.id.tvFeedBreastHistTotalDurationValue);
            tvLeftDuration = (TextView)itemView.findViewById(R.id.tvFeedBreastHistLeftDurationValue);
            tvRightDuration = (TextView)itemView.findViewById(R.id.tvFeedBreastHistRightDurationValue);
        }
    }

    /**
     * Built for view type 9. tvMilkSource is set only for milk source codes 0 and 1.
     */
    public static class FeedBottleTypeViewHolder extends RecyclerView.ViewHolder{
        private TextView tvDate, tvSubType, tvAmount, tvMilkSource;

        public FeedBottleTypeViewHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "FeedBottleTypeViewHolder: ");
            tvDate = (TextView)itemView.findViewById(R.id.tvFeedBottleHistActDate);
            tvSubType = (TextView)itemView.findViewById(R.id.tvFeedBottleHistActSubTypeLabel);
            tvAmount = (TextView)itemView.findViewById(R.id.tvFeedBottleHistAmountValue);
            tvMilkSource = (TextView)itemView.findViewById(R.id.tvFeedBottleHistMilkTypeValue);
        }
    }

    /**
     * Built for view type 10. tvAmount shows the amount rounded to a whole number by "%.0f".
     */
    public static class FeedSolidsTypeViewHolder extends RecyclerView.ViewHolder{
        private TextView tvDate, tvSubType, tvAmount, tvIngredients;

        public FeedSolidsTypeViewHolder(View itemView) {
            super(itemView);
            Log.d(TAG, "FeedSolidsTypeViewHolder: ");
            tvDate = (TextView)itemView.findViewById(R.id.tvFeedSolidsHistActDate);
            tvSubType = (TextView)itemView.findViewById(R.id.tvFeedSolidsHistActSubTypeLabel);
            tvAmount = (TextView)itemView.findViewById(R.id.tvFeedSolidsHistAmountValue);
            tvIngredients = (TextView)itemView.findViewById(R.id.tvFeedSolidsHistIngredientsValue);
        }
    }
}
