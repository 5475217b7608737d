/*
 * Builds a CustomDialog the way the app does, shows it in a Robolectric activity and checks both
 * what is displayed and what a tap does. The builder takes a style, literal title and message
 * strings, and string resource ids for the buttons. The test registers a listener, shows the
 * dialog through the activity's fragment manager and drains the main looper so the fragment's view
 * exists before it is inspected. Tapping a button must report it to the listener and remove the
 * fragment stored under the tag CUSTOM_DIALOG.
 */
package com.zenvafen.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    @Test
    public void showsTitleMessageAndButtonsAndCallsTheTappedButtonsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built as the app builds its dialogs: string resources for the buttons
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .title("Translate Easy")
                .message("You reached today's translation limit")
                .positive(R.string.ok)
                .negative(R.string.close)
                .build(activity);
        // Collects every button the listener reports, so the assertion checks both which button
        // was tapped and how many times.
        List<CustomDialog.CustomDialogButton> tapped = new ArrayList<>();
        dialog.setButtonListener(tapped::add);

        dialog.show(activity.getSupportFragmentManager());
        // Showing a dialog fragment is posted to the main looper; without idling, getView would
        // still be null.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertShown(root, R.id.dialog_custom_textView_title, "Translate Easy");
        assertShown(root, R.id.dialog_custom_textView_message, "You reached today's translation limit");
        assertShown(root, R.id.dialog_custom_textView_positive, "OK");
        assertShown(root, R.id.dialog_custom_textView_negative, "Close");
        // With only positive and negative buttons set, the bottom button row and the progress bar
        // are expected to stay hidden.
        assertEquals(View.GONE, root.findViewById(R.id.dialog_custom_linearLayout_bottomButtons).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_custom_progressBar).getVisibility());

        // The click is performed on dialog_custom_view_negative, which is a different id from the
        // label checked above.
        root.findViewById(R.id.dialog_custom_view_negative).performClick();
        // Dismissal goes through the fragment manager, so the looper is drained again before
        // checking that the fragment is gone.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(CustomDialog.CustomDialogButton.NEGATIVE), tapped);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG"));
    }

    /**
     * Requires the view to be visible and to show exactly the given text. If the id is not in
     * root, findViewById returns null and the check fails with a NullPointerException.
     */
    private static void assertShown(View root, int id, String text) {
        TextView view = root.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(text, view.getText().toString());
    }
}
