/*
 * Shows a text field and a floating button. A click hands the typed text to the view model, which
 * saves it through the repository, then opens the main screen and ends this activity. The view
 * model is made in onCreate before the listener is attached, so it always exists when a click
 * arrives.
 */
package com.example.alexi.babybee.UserInterface.NotesPage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.example.alexi.babybee.R;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;
import com.example.alexi.babybee.Utils.Injector;

public class NotesActivity extends AppCompatActivity {
    private EditText editNotesText;
    private FloatingActionButton fab;
    private NotesActivityViewModel notesActivityViewModel;
    private NotesViewModelFactory factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);

        editNotesText = findViewById(R.id.editTextNotes);
        fab = findViewById(R.id.notesFab);

        // Must run before any click, since the listener reads notesActivityViewModel.
        initVM();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is read at click time, so an empty field passes an empty string.
                notesActivityViewModel.saveNoteAct(editNotesText.getText().toString());

                // Opens MainActivity, and finish() keeps Back from saving the same note again.
                Intent intent = new Intent(NotesActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void initVM() {
        factory = Injector.provideNotesViewModelFactory(this);
        // ViewModelProviders ties the instance to this activity, so the factory runs only when no
        // instance is kept; after a rotation the existing view model is reused.
        notesActivityViewModel = ViewModelProviders.of(this, factory).get(NotesActivityViewModel.class);
    }
}
