/*
 * Collects a diaper's status (one of four) and color (one of six) through two single-choice button
 * groups, then passes the chosen codes to the activity-scoped view model and swaps in the size
 * page. onViewCreated binds the views and wires the listeners. setStatusButtons and
 * setStatusColorButtons each keep a group of boolean flags in which exactly one flag is true, and
 * they keep the visible state (a pressed background or a visible border) in step with those flags.
 * sendStatusData reads the flags only when the FAB is clicked, so the view model receives nothing
 * until then. The close button drops the choices and returns to the main screen.
 */
package com.example.alexi.babybee.UserInterface.DiaperPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

/*
 * DiaperStatusFragment manages the interface and interaction with the user to fill in the diaper status and color,
 * the FAB to go to the next page and the close button on the top of the interface
 *
 */

public class DiaperStatusFragment extends Fragment {
    /**
     * This comes from the activity's ViewModelProviders scope, so it is the same instance
     * DiaperTimeFragment writes the date and time into, and the status and color join that data.
     */
    DiaperActivityViewModel viewModel;

    // Buttons for diaper status
    Button btnStatusDry;
    /**
     * These four buttons act as one single-choice group; their listeners are attached in
     * setStatusButtons.
     */
    Button btnStatusPoppy;
    Button btnStatusWet;
    Button btnStatusWetAndPoppy;
    // booleans to verify which button is set
    boolean btnDryIsSet=true;
    /**
     * Together with btnDryIsSet, exactly one of the four status flags is true at any time. Dry
     * starts true, so if the user never taps a status the FAB sends status 0.
     */
    boolean btnPoppyIsSet=false;
    boolean btnWetIsSet=false;
    boolean btnWetAndPoppyIsSet=false;

    // Icons for colors
    ImageButton btnColorGreen;
    /**
     * These six image buttons form the color group; their listeners are attached in
     * setStatusColorButtons.
     */
    ImageButton btnColorYellow;
    ImageButton btnColorBrown;
    ImageButton btnColorBlack;
    ImageButton btnColorRed;
    ImageButton btnColorGrey;

    // borders for the current selected color
    ImageView imgGreenBorder;
    /**
     * The selected color is shown only by its border being VISIBLE. The other borders are
     * INVISIBLE rather than GONE, so they keep their layout space and the icons do not shift.
     */
    ImageView imgYellowBorder;
    ImageView imgBrownBorder;
    ImageView imgBlackBorder;
    ImageView imgRedBorder;
    ImageView imgGreyBorder;
    // boolean to verify which color button is set
    boolean btnGreenIsSet= true;
    /**
     * Together with btnGreenIsSet, exactly one of the six color flags is true. Their order, green
     * to grey, matches color codes 0 to 5 in sendStatusData.
     */
    boolean btnYellowIsSet= false;
    boolean btnBrownIsSet= false;
    boolean btnBlackIsSet= false;
    boolean btnRedIsSet= false;
    boolean btnGreyIsSet= false;

    /**
     * The FAB saves the choices and moves forward; btnClose leaves the flow without saving.
     */
    FloatingActionButton fab;
    ImageButton btnClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_diaper_status, container, false);    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Passing the activity instead of this fragment is what shares the instance across pages.
        // A fragment-scoped model would be a separate instance that does not hold the date and
        // time set earlier.
        viewModel = ViewModelProviders.of(getActivity()).get(DiaperActivityViewModel.class);

        // link to the XML
        fab=getView().findViewById(R.id.diaperStatusFab);
        // In onViewCreated, getView() returns the view built by onCreateView, so these lookups
        // succeed once the layout has been inflated.
        btnClose=getView().findViewById(R.id.imgBtnDiaperStatusClose);

        // set close button
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // close button is clicked and go back to Main Activity
                Intent i=new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP removes any activities stacked above an existing MainActivity and
                // brings it forward instead of piling a new copy on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                // finish() ends the diaper activity so Back from the main screen does not return
                // to this half-filled form.
                getActivity().finish();
            }
        });

        // set FAB
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fab is clicked and go to the next page
                sendStatusData();

                // GO TO next page
                Fragment fragment = new DiaperSizeFragment();
                // sendStatusData runs before this transaction, so the choices are stored in the
                // view model before this fragment and its flags are replaced.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // The replace is not added to the back stack, so Back does not return to this
                // page.
                fragmentManager.beginTransaction().replace(R.id.diaperFragmentsContainer, fragment).commit();
            }
        });

        // set status buttons
        btnStatusDry=getView().findViewById(R.id.btnDiaperStatusDry);
        btnStatusPoppy=getView().findViewById(R.id.btnDiaperStatusPoppy);
        btnStatusWet=getView().findViewById(R.id.btnDiaperStatusWet);
        btnStatusWetAndPoppy=getView().findViewById(R.id.btnDiaperStatusWetAndPoppy);
        // Must run after the four findViewById calls, since it calls setOnClickListener on each
        // button field and a null field would throw.
        setStatusButtons();

        // set color buttons
        btnColorGreen=getView().findViewById(R.id.imgBtnDiaperStatusGreen);
        btnColorYellow=getView().findViewById(R.id.imgBtnDiaperStatusYellow);
        btnColorBrown=getView().findViewById(R.id.imgBtnDiaperStatusBrown);
        btnColorBlack=getView().findViewById(R.id.imgBtnDiaperStatusBlack);
        btnColorRed=getView().findViewById(R.id.imgBtnDiaperStatusRed);
        btnColorGrey=getView().findViewById(R.id.imgBtnDiaperStatusGrey);
        imgGreenBorder=getView().findViewById(R.id.imgDiaperStatusGreenBorder);
        imgYellowBorder=getView().findViewById(R.id.imgDiaperStatusYellowBorder);
        imgBrownBorder=getView().findViewById(R.id.imgDiaperStatusBrownBorder);
        imgBlackBorder=getView().findViewById(R.id.imgDiaperStatusBlackBorder);
        imgRedBorder=getView().findViewById(R.id.imgDiaperStatusRedBorder);
        imgGreyBorder=getView().findViewById(R.id.imgDiaperStatusGreyBorder);
        // Sets the starting borders to match the default btnGreenIsSet flag before any listener
        // runs, so the screen and the flags agree from the start.
        imgGreenBorder.setVisibility(View.VISIBLE);
        imgYellowBorder.setVisibility(View.INVISIBLE);
        imgBrownBorder.setVisibility(View.INVISIBLE);
        imgBlackBorder.setVisibility(View.INVISIBLE);
        imgRedBorder.setVisibility(View.INVISIBLE);
        imgGreyBorder.setVisibility(View.INVISIBLE);
        // Called only after all twelve color views are bound, because its listeners use every
        // button and border field.
        setStatusColorButtons();
    }


    /**
     * Each of the four listeners sets its own flag true and the other three false, then restyles
     * all four buttons. Writing every flag and every background means the previous choice is
     * cleared whichever button it was.
     */
    private void setStatusButtons(){
        // Dry is default
        // add OnClickListeners to define the style when a button is clicked
        btnStatusDry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the button that is already selected does nothing, because nothing would
                // change.
                if (!btnDryIsSet) {
                    btnDryIsSet=true;
                    btnPoppyIsSet=false;
                    btnWetIsSet=false;
                    btnWetAndPoppyIsSet=false;
                    // The selected button gets the pressed drawable and the rest get the plain
                    // one. Example: with Wet selected, tapping Dry gives the flags true, false,
                    // false, false, and only Dry looks pressed.
                    btnStatusDry.setBackgroundResource(R.drawable.white_button_grey_border_pressed);
                    btnStatusPoppy.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusWet.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusWetAndPoppy.setBackgroundResource(R.drawable.white_button_grey_border);
                }
            }
        });
        btnStatusPoppy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for Poppy: it becomes the only true flag and the only pressed
                // background.
                if (!btnPoppyIsSet) {
                    btnDryIsSet=false;
                    btnPoppyIsSet=true;
                    btnWetIsSet=false;
                    btnWetAndPoppyIsSet=false;
                    btnStatusDry.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusPoppy.setBackgroundResource(R.drawable.white_button_grey_border_pressed);
                    btnStatusWet.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusWetAndPoppy.setBackgroundResource(R.drawable.white_button_grey_border);
                }
            }
        });
        btnStatusWet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for Wet.
                if (!btnWetIsSet) {
                    btnDryIsSet=false;
                    btnPoppyIsSet=false;
                    btnWetIsSet=true;
                    btnWetAndPoppyIsSet=false;
                    btnStatusDry.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusPoppy.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusWet.setBackgroundResource(R.drawable.white_button_grey_border_pressed);
                    btnStatusWetAndPoppy.setBackgroundResource(R.drawable.white_button_grey_border);
                }
            }
        });
        btnStatusWetAndPoppy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for WetAndPoppy, the fourth and last status.
                if (!btnWetAndPoppyIsSet) {
                    btnDryIsSet=false;
                    btnPoppyIsSet=false;
                    btnWetIsSet=false;
                    btnWetAndPoppyIsSet=true;
                    btnStatusDry.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusPoppy.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusWet.setBackgroundResource(R.drawable.white_button_grey_border);
                    btnStatusWetAndPoppy.setBackgroundResource(R.drawable.white_button_grey_border_pressed);
                }
            }
        });
    }

    /**
     * Mirrors setStatusButtons for the six colors, but marks the choice by showing one border
     * image and hiding the other five, not by changing the button's background.
     */
    private void setStatusColorButtons(){
        // Green is default
        // add OnClickListeners to define the style when an image button is clicked
        btnColorGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in the status group, tapping the color that is already selected changes
                // nothing.
                if (!btnGreenIsSet) {
                    btnGreenIsSet=true;
                    btnYellowIsSet=false;
                    btnBrownIsSet=false;
                    btnBlackIsSet=false;
                    btnRedIsSet=false;
                    btnGreyIsSet=false;
                    // Example: with Red selected, tapping Green sets only btnGreenIsSet to true,
                    // shows the green border and hides the red one along with the other four.
                    imgGreenBorder.setVisibility(View.VISIBLE);
                    imgYellowBorder.setVisibility(View.INVISIBLE);
                    imgBrownBorder.setVisibility(View.INVISIBLE);
                    imgBlackBorder.setVisibility(View.INVISIBLE);
                    imgRedBorder.setVisibility(View.INVISIBLE);
                    imgGreyBorder.setVisibility(View.INVISIBLE);
                }
            }
        });
        btnColorYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for Yellow.
                if (!btnYellowIsSet) {
                    btnGreenIsSet=false;
                    btnYellowIsSet=true;
                    btnBrownIsSet=false;
                    btnBlackIsSet=false;
                    btnRedIsSet=false;
                    btnGreyIsSet=false;
                    imgGreenBorder.setVisibility(View.INVISIBLE);
                    imgYellowBorder.setVisibility(View.VISIBLE);
                    imgBrownBorder.setVisibility(View.INVISIBLE);
                    imgBlackBorder.setVisibility(View.INVISIBLE);
                    imgRedBorder.setVisibility(View.INVISIBLE);
                    imgGreyBorder.setVisibility(View.INVISIBLE);
                }
            }
        });
        btnColorBrown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for Brown.
                if (!btnBrownIsSet) {
                    btnGreenIsSet=false;
                    btnYellowIsSet=false;
                    btnBrownIsSet=true;
                    btnBlackIsSet=false;
                    btnRedIsSet=false;
                    btnGreyIsSet=false;
                    imgGreenBorder.setVisibility(View.INVISIBLE);
                    imgYellowBorder.setVisibility(View.INVISIBLE);
                    imgBrownBorder.setVisibility(View.VISIBLE);
                    imgBlackBorder.setVisibility(View.INVISIBLE);
                    imgRedBorder.setVisibility(View.INVISIBLE);
                    imgGreyBorder.setVisibility(View.INVISIBLE);
                }
            }
        });
        btnColorBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for Black.
                if (!btnBlackIsSet) {
                    btnGreenIsSet=false;
                    btnYellowIsSet=false;
                    btnBrownIsSet=false;
                    btnBlackIsSet=true;
                    btnRedIsSet=false;
                    btnGreyIsSet=false;
                    imgGreenBorder.setVisibility(View.INVISIBLE);
                    imgYellowBorder.setVisibility(View.INVISIBLE);
                    imgBrownBorder.setVisibility(View.INVISIBLE);
                    imgBlackBorder.setVisibility(View.VISIBLE);
                    imgRedBorder.setVisibility(View.INVISIBLE);
                    imgGreyBorder.setVisibility(View.INVISIBLE);
                }
            }
        });
        btnColorRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for Red.
                if (!btnRedIsSet) {
                    btnGreenIsSet=false;
                    btnYellowIsSet=false;
                    btnBrownIsSet=false;
                    btnBlackIsSet=false;
                    btnRedIsSet=true;
                    btnGreyIsSet=false;
                    imgGreenBorder.setVisibility(View.INVISIBLE);
                    imgYellowBorder.setVisibility(View.INVISIBLE);
                    imgBrownBorder.setVisibility(View.INVISIBLE);
                    imgBlackBorder.setVisibility(View.INVISIBLE);
                    imgRedBorder.setVisibility(View.VISIBLE);
                    imgGreyBorder.setVisibility(View.INVISIBLE);
                }
            }
        });
        btnColorGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for Grey, the last color.
                if (!btnGreyIsSet) {
                    btnGreenIsSet=false;
                    btnYellowIsSet=false;
                    btnBrownIsSet=false;
                    btnBlackIsSet=false;
                    btnRedIsSet=false;
                    btnGreyIsSet=true;
                    imgGreenBorder.setVisibility(View.INVISIBLE);
                    imgYellowBorder.setVisibility(View.INVISIBLE);
                    imgBrownBorder.setVisibility(View.INVISIBLE);
                    imgBlackBorder.setVisibility(View.INVISIBLE);
                    imgRedBorder.setVisibility(View.INVISIBLE);
                    imgGreyBorder.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    // retrieve the value of diaper status and color from the interface and send to ViewModel
    private void sendStatusData() {
        // Retrieve the type status of diaper - int @ViewModel
        if(btnDryIsSet){
            // Status codes are Dry 0, Poppy 1, Wet 2 and WetAndPoppy 3. Because exactly one flag
            // is true, exactly one setStatus call runs.
            viewModel.setStatus(0);
        }else if(btnPoppyIsSet){
            viewModel.setStatus(1);
        }else if (btnWetIsSet){
            viewModel.setStatus(2);
        }else if(btnWetAndPoppyIsSet){
            viewModel.setStatus(3);
        }

        // Retrieve the color of diaper - int @ViewModel
        if(btnGreenIsSet){
            // Color codes follow the button order: Green 0, Yellow 1, Brown 2, Black 3, Red 4 and
            // Grey 5. Example: after tapping Brown, only btnBrownIsSet is true, so setColor(2) is
            // sent.
            viewModel.setColor(0);
        }else if(btnYellowIsSet){
            viewModel.setColor(1);
        }else if(btnBrownIsSet){
            viewModel.setColor(2);
        }else if(btnBlackIsSet){
            viewModel.setColor(3);
        }else if(btnRedIsSet){
            viewModel.setColor(4);
        }else if(btnGreyIsSet){
            viewModel.setColor(5);
        }
    }


}
