package com.example.alexi.babybee.Models;

import java.util.Date;

/**
 * One logged activity of any kind, as the home history lists and sorts them. Type codes: feed 1,
 * diaper 2, pumping 3, sleep 4, symptom 5, temperature 6, notes 7, medication 8.
 */
public interface BabyActivity {
    int getTYPE();

    int getSUBTYPE();

    Date getDate();

    int getId();
}
