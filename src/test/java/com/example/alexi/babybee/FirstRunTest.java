/*
 * Covers the first launch and the baby profile: the home page sends the user to baby creation on
 * the first launch only. A created baby is stored and shown on home with its birth date, and a
 * photo picked through another app's content provider shows on home. Gallery answers the photo
 * queries in three ways, by path: a file path, a cursor with only a display name, or no cursor at
 * all.
 */
package com.example.alexi.babybee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.alexi.babybee.Models.Baby;
import com.example.alexi.babybee.UserInterface.BabyCreationPage.CreatingBabyActivity;
import com.example.alexi.babybee.UserInterface.MainPage.MainActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest extends UserSteps {

    @Test
    public void firstRunOpensBabyCreationOnlyOnce() {
        // Started the way a launcher starts the app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The first launch starts baby creation; getNextStartedActivity returns the intent it
        // started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreatingBabyActivity.class.getName(), next.getComponent().getClassName());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The second launch starts nothing even though no baby was saved, so the choice does not
        // rest on a stored baby.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void createdBabyIsSavedAndShownOnHome() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity firstHome = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Follows the creation intent that the first home page started.
        CreatingBabyActivity creation = follow(firstHome);
        ((EditText) creation.findViewById(R.id.editBabyName)).setText("Mia");
        Calendar birth = daysAgo(40, 9, 0);
        pickDate(creation, R.id.btnCreateBabyPickDate, birth);
        click(creation, R.id.creatingBabyDefaultFab);
        // Saving finishes the creation page, and the next page followed is home.
        assertTrue(creation.isFinishing());

        MainActivity home = follow(creation);
        // The name can reach home after the page opens, so the checks wait for it.
        waitFor(() -> text(home, R.id.tvBabyName).equals("Mia"));
        // Calendar.MONTH counts from 0, so the +1 makes a March birth (index 2) read "3th month";
        // every part uses the th suffix.
        assertEquals(birth.get(Calendar.YEAR) + " year, " + (birth.get(Calendar.MONTH) + 1) + "th month, "
                + birth.get(Calendar.DAY_OF_MONTH) + "th day", text(home, R.id.tvBabyBornDate));

        List<Baby> babies = value(db().babyDao().getBabies());
        assertEquals(1, babies.size());
        Calendar saved = Calendar.getInstance();
        saved.setTime(babies.get(0).getDateOfBirth());
        // Only the day of the year is compared, so the time of day stored with the birth date
        // plays no part.
        assertEquals(birth.get(Calendar.DAY_OF_YEAR), saved.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void pickedPhotoShowsOnHome() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        Uri photo = Uri.parse("content://gallery/images/1");
        MainActivity home = home();
        click(home, R.id.imgBabyPhoto);
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        // The click starts a chooser for result, and the actual pick request travels inside it as
        // EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The pick is answered as the result of the chooser request, carrying the photo uri as its
        // data.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // The host decodes the picked image (Robolectric's MediaStore names it after its uri).
        Bitmap shown = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.imgBabyPhoto)).getDrawable()).getBitmap();
        assertEquals("Bitmap for " + photo, shadowOf(shown).getDescription());

        // A cloud image tells no file path, and a gone one gives no answer: each still shows.
        for (String other : new String[]{"cloud", "gone"}) {
            Uri picked = Uri.parse("content://gallery/" + other + "/2");
            shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
            shown = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.imgBabyPhoto)).getDrawable()).getBitmap();
            assertEquals("Bitmap for " + picked, shadowOf(shown).getDescription());
        }
    }

    /** The gallery, another app: it tells where an image lies, but not for cloud or gone ones. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No cursor at all for an image that is gone.
            if (uri.getPath().startsWith("/gone")) {
                return null;
            }
            if (uri.getPath().startsWith("/cloud")) {
                // A cloud image gets a cursor with a display name column but no data path and no
                // rows.
                return new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            }
            // Any other path gets one row with a file path in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/gallery/photo.png"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
