/*
 * Adapter for the menu list that inflates one row layout per item and binds each row's label and
 * icon. Each row view's holder acts as its click listener and forwards clicks with the current
 * adapter position to a callback set during binding. That callback switches on the position to
 * start the matching page through the stored context.
 */
package com.example.alexi.babybee.UserInterface.ActivitiesPage;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.DiaperPage.DiaperActivity;
import com.example.alexi.babybee.UserInterface.EducationPage.EducationActivity;
import com.example.alexi.babybee.UserInterface.FeedPage.FeedActivity;
import com.example.alexi.babybee.UserInterface.NotesPage.NotesActivity;
import com.example.alexi.babybee.UserInterface.PumpingPage.PumpingActivity;
import com.example.alexi.babybee.UserInterface.SleepPage.SleepActivity;
import com.example.alexi.babybee.UserInterface.SymptomPage.SymptomActivity;
import com.example.alexi.babybee.UserInterface.TemperaturePage.TemperatureActivity;

import java.util.ArrayList;

/**
 * The adapter is declared without a holder type parameter, so onBindViewHolder receives a plain
 * ViewHolder and must cast it.
 */
public class ActivitiesRVAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start pages; the menu passes its own activity here.
     */
    private Context context;
    /**
     * The caller's list is kept by reference; getItemCount and binding read it directly.
     */
    ArrayList<ActivityViewItem> items;

    /**
     * These constants are compared against the clicked row's adapter position, not a view type. So
     * the items list must be ordered to match: index 0 Feed, 1 Diaper, 2 Pumping, 3 Sleep, 4
     * Symptom, 5 Temperature, 6 Notes, 8 Education. Index 7 does nothing, and indexes from 9 up
     * fall through, so those rows ignore clicks.
     */
    private static final int FEED_TYPE = 0;
    private static final int DIAPER_TYPE = 1;
    private static final int PUMPING_TYPE = 2;
    private static final int SLEEP_TYPE = 3;
    private static final int SYMPTOM_TYPE = 4;
    private static final int TEMPERATURE_TYPE = 5;
    private static final int NOTES_TYPE = 6;
    private static final int MEDICATION_TYPE = 7;
    private static final int EDUCATION_TYPE = 8;



    public ActivitiesRVAdapter(Context context, ArrayList<ActivityViewItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ActivityViewItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.activities_menu_view_item_layout, parent, false);
        return new ActivityViewItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ActivityViewItemViewHolder) holder).setData(items.get(position));

        ((ActivityViewItemViewHolder) holder).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Example: tapping the fifth row reports position 4, which matches SYMPTOM_TYPE
                // and opens SymptomActivity.
                switch (position) {
                    case FEED_TYPE:
                        // startActivity is called on the stored context; the application context
                        // only supplies the package for the intent.
                        context.startActivity(new Intent(context.getApplicationContext(), FeedActivity.class));
                        break;
                    case DIAPER_TYPE:
                        context.startActivity(new Intent(context.getApplicationContext(), DiaperActivity.class));

                        break;
                    case PUMPING_TYPE:
                        context.startActivity(new Intent(context.getApplicationContext(), PumpingActivity.class));

                        break;
                    case SLEEP_TYPE:
                        context.startActivity(new Intent(context.getApplicationContext(), SleepActivity.class));

                        break;
                    case SYMPTOM_TYPE:
                        context.startActivity(new Intent(context.getApplicationContext(), SymptomActivity.class));
                        break;
                    case MEDICATION_TYPE:
                        break;
                    case TEMPERATURE_TYPE:
                        context.startActivity(new Intent(context.getApplicationContext(), TemperatureActivity.class));

                        break;
                    case NOTES_TYPE:
                        context.startActivity(new Intent(context.getApplicationContext(), NotesActivity.class));
                        break;
                    case EDUCATION_TYPE:
                        context.startActivity(new Intent(context.getApplicationContext(), EducationActivity.class));
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per item, with no header or footer rows.
        return items.size();
    }


    /**
     * Inner, not static, so each holder also holds a reference to its adapter. The holder
     * registers itself as the click listener of the whole row view.
     */
    public class ActivityViewItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView name;
        private ImageView image;
        private OnItemClickListener listener;
        private ConstraintLayout constraintLayout;
        /**
         * Records the item last bound; nothing in this class reads it back.
         */
        private ActivityViewItem item;

        public ActivityViewItemViewHolder(View v) {
            super(v);
            // Registering on the root view makes a tap anywhere in the row count as a click.
            v.setOnClickListener(this);
            name = (TextView)v.findViewById(R.id.tvActivityName);
            image = (ImageView)v.findViewById(R.id.activityImage);
            // constraintLayout is looked up but never read.
            constraintLayout = (ConstraintLayout) v.findViewById(R.id.constraintLayout);

        }

        public void setData(ActivityViewItem item) {
            this.item = item;
            name.setText(item.name);
            // The item's drawable field is a resource id, so it is loaded here as a resource.
            image.setImageResource(item.drawable);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            listener = onItemClickListener;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the row is
            // being removed or relaid out. That value matches no case in the switch, so such a
            // click opens nothing.
            listener.onClick(view,getAdapterPosition());
        }
    }
}
