/*
 * Builds each activity with setup and idles the main looper before showing it, so its views are
 * laid out and any posted work has run. Only the first started intent a screen leaves is followed.
 * The loop ends when a screen starts nothing. NATIVE graphics mode lets the decor view draw real
 * pixels into the bitmap.
 */
package com.example.alexi.babybee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: Robolectric is the app's host here. This opens MainActivity as the launcher
 * would, then each activity it starts, as Android would; for every screen it prints the texts
 * shown and saves a picture under target/screens. Surefire's patterns skip it; run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        while (activity != null) {
            shadowOf(Looper.getMainLooper()).idle();
            show(activity);
            // This call takes one recorded intent; any further intents that screen started are not
            // followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(root);
        // The bitmap matches the decor view's laid-out size after setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens the first time a picture is saved; the result of mkdirs is not
        // checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void printTexts(View view) {
        // A view that is not shown, and everything under it, is skipped, because isShown is false
        // for the children of a hidden parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty EditText prints its hint in brackets. A missing hint prints as "[null]" by
            // string concatenation.
            CharSequence text = textView.getText().length() == 0 && view instanceof EditText
                    ? "[" + textView.getHint() + "]" : textView.getText();
            // Empty TextViews print nothing.
            if (text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, in child order, so the texts print top to bottom
            // as the layout nests them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
