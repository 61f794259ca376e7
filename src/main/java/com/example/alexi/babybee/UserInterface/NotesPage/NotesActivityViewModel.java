/*
 * Builds a note stamped with the current time and hands it to the repository to store. The last
 * note built stays in the field and is replaced on each save.
 */
package com.example.alexi.babybee.UserInterface.NotesPage;

import android.arch.lifecycle.ViewModel;

import com.example.alexi.babybee.Data.BabyBeeRepository;
import com.example.alexi.babybee.Models.NotesAct;

import java.util.Date;

public class NotesActivityViewModel extends ViewModel {
    private final BabyBeeRepository repository;
    private NotesAct note;

    public NotesActivityViewModel(BabyBeeRepository repository) {
        this.repository = repository;
    }

    public void saveNoteAct(String note) {
        final Date date = new Date();

        // the same timestamp serves as both insertion time and note date
        this.note = new NotesAct(date, date, note);

        repository.saveNotesData(this.note);
    }
}
