/*
 * Plain pair of the label text and the icon resource id that one menu row shows.
 */
package com.example.alexi.babybee.UserInterface.ActivitiesPage;

public class ActivityViewItem {

    public String name;
    public int drawable;


    public ActivityViewItem(String name, int drawable) {

        this.name = name;
        this.drawable = drawable;



    }
}
