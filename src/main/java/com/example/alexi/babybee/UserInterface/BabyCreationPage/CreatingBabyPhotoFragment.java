/*
 * Supplies the photo step's view by inflating its layout without attaching it to the container,
 * leaving attachment to the fragment manager. No listeners or view model are set up in this
 * fragment.
 */
package com.example.alexi.babybee.UserInterface.BabyCreationPage;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.alexi.babybee.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatingBabyPhotoFragment extends Fragment {

    FloatingActionButton fab;
    CircleImageView imgBaby;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_creating_baby_photo, container, false);
    }
}
