/*
 * Second step of a solids feed entry: shows a text field for the food's ingredients and, when the
 * button is pressed, stores the text in the activity-wide FeedActivityViewModel and swaps itself
 * for FeedSolidsAmountFragment in the same container.
 */
package com.example.alexi.babybee.UserInterface.FeedPage;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.alexi.babybee.R;

public class FeedSolidsIngredientsFragment extends Fragment {

    EditText ingredients;
    FloatingActionButton fab;
    FeedActivityViewModel viewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_feed_solids_ingredients, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ingredients=(EditText)getView().findViewById(R.id.editFoodSolidsIngredientContains);
        fab=(FloatingActionButton)getView().findViewById(R.id.feedSolidsIngredientsFab);
        // Scoped to the activity, so this fragment and the other feed steps share one view model
        // instance and see each other's values.
        viewModel = ViewModelProviders.of(getActivity()).get(FeedActivityViewModel.class);


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewModel.setContainsIngredients(ingredients.getText().toString());

                FeedSolidsAmountFragment feedSolidsAmountFragment = new FeedSolidsAmountFragment();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Replace rather than add leaves one step in the container, and the transaction
                // isn't put on the back stack.
                fm.beginTransaction().replace(R.id.feedFragmentsContainer,feedSolidsAmountFragment).commit();
            }
        });



    }


}
