/*
 * Fragment that only inflates the symptom entry layout, which SymptomActivity places into its
 * container.
 */
package com.example.alexi.babybee.UserInterface.SymptomPage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.alexi.babybee.R;

public class SymptomSymptomFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself, while
        // passing container still lets the root read its layout params.
        return inflater.inflate(R.layout.fragment_symptom_symptom, container, false);
    }
}
