/*
 * Tests the word entry screen and its round trips: typing and removing tags, picking a category in
 * WordCategoryActivity by way of LanguageActivity, saving a named list to shared preferences, and
 * handing the words to DorraTiaActivity. Results are passed between screens by hand: the test
 * takes the intent a screen started, builds that screen from it, reads its result and feeds it
 * back with receiveResult. The static EditorState carries tags, counts, category names and the
 * editor's words across screens and across tests. The helpers at the end read the shown words from
 * the TagView children and the editor's words from EditorState.tags.
 */
package dorratia.designapps.textcreator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.QueuedWork;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.model.WordTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dorratia.designapps.textcreator.supporters.TagView;

@RunWith(RobolectricTestRunner.class)
public class WordInsertActivityTest {

    @Before
    public void setUp() {
        // EditorState is static and outlives one test's activities.
        EditorState.wordCount = 0;
    }

    @Test
    public void opensWithTheFirstEnglishCategoryThenAddsDeletesAndClearsTags() {
        // A fresh screen starts with the first English category, good morning, before anything is
        // typed.
        WordInsertActivity activity = Robolectric.buildActivity(WordInsertActivity.class).setup().get();
        TagView tagView = activity.findViewById(R.id.tag_group);
        List<String> expected = words(activity, R.array.str_list_word_category_english_tags_good_morning);
        assertEquals(expected, shownWords(tagView));

        // Input of only spaces is rejected with the prompt toast and leaves the tags unchanged.
        addWord(activity, "   ");
        assertEquals(activity.getString(R.string.enter_your_word_here), ShadowToast.getTextOfLatestToast());
        assertEquals(expected, shownWords(tagView));

        // The word is stored trimmed, and wordCount counts only typed words, so it goes from 0 to
        // 1.
        addWord(activity, " Sun ");
        expected.add("Sun");
        assertEquals(expected, shownWords(tagView));
        assertEquals(1, EditorState.wordCount);

        // The "×" of the first tag removes it from the view and from the words the editor gets.
        ((ViewGroup) tagView.getChildAt(0)).getChildAt(1).performClick();
        expected.remove(0);
        assertEquals(expected, shownWords(tagView));
        assertEquals(expected, stateWords());

        // Clear all empties the view, the shared tag list and the typed-word count in one step.
        activity.findViewById(R.id.btn_clear_all).performClick();
        assertEquals(0, tagView.getChildCount());
        assertTrue(EditorState.tags.isEmpty());
        assertEquals(0, EditorState.wordCount);
    }

    @Test
    public void pickedCategoryReplacesTheTagsAndGoesStraightToTheEditor() {
        WordInsertActivity activity = Robolectric.buildActivity(WordInsertActivity.class).setup().get();
        addWord(activity, "Sun");
        // The picker is opened from the menu; its intent is kept so the result can later be
        // delivered to this request.
        shadowOf(activity).clickMenuItem(R.id.img_word_category);
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordCategoryActivity.class.getName(), pickerIntent.getComponent().getClassName());

        // In the picker: Hindi tapped on the language screen, then the fourth category (Love).
        WordCategoryActivity picker = Robolectric.buildActivity(WordCategoryActivity.class, pickerIntent).setup().get();
        picker.findViewById(R.id.txt_word_language).performClick();
        Intent languageIntent = shadowOf(picker).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, languageIntent).setup().get();
        ((RecyclerView) language.findViewById(R.id.list_language)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a language finishes LanguageActivity with a result. Activities built separately
        // here do not pass results to each other, so the next line hands that result to the
        // picker.
        assertTrue(language.isFinishing());
        shadowOf(picker).receiveResult(languageIntent, shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        // Position 3 is the fourth row; tapRow also checks that the picker set RESULT_OK.
        Intent result = tapRow(picker, 3);

        // The picked category replaces the tags: Sun, typed earlier, is gone and only the Hindi
        // love words remain.
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, result);
        List<String> hindiLove = words(activity, R.array.str_list_word_category_hindi_tags_love);
        assertEquals(hindiLove, shownWords(activity.findViewById(R.id.tag_group)));

        // Category words are not typed words, so Done opens the editor without a save prompt.
        shadowOf(activity).clickMenuItem(R.id.img_word_category_done);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(DorraTiaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // EditorState.wordArray is what the editor receives; it holds the category words in their
        // order.
        assertEquals(hindiLove, Arrays.asList(EditorState.wordArray));
    }

    @Test
    public void namedListIsSavedReadBackAfterARestartAndTheEditorGetsTheTags() throws Exception {
        WordInsertActivity activity = Robolectric.buildActivity(WordInsertActivity.class).setup().get();
        addWord(activity, "Sun");
        // Captured before saving: the good-morning words plus Sun, the list that must come through
        // both the save and the restart.
        List<String> expected = stateWords();
        // Presses Done, types the name and confirms, so the save and the start of the editor both
        // happen inside this call.
        AlertDialog dialog = confirmWithName(activity, "Mine");

        assertFalse(dialog.isShowing());
        Intent editorIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DorraTiaActivity.class.getName(), editorIntent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(expected, Arrays.asList(EditorState.wordArray));
        DorraTiaActivity editor = Robolectric.buildActivity(DorraTiaActivity.class, editorIntent).setup().get();
        // The editor built from the captured intent holds the same words in its word style.
        assertEquals(expected, editor.wordStyle.getWords());

        // A restart: pending writes reach the file and the cached preferences are dropped, so the
        // new screen reads the list from the stored file.
        QueuedWork.waitToFinish();
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        WordInsertActivity reopened = Robolectric.buildActivity(WordInsertActivity.class).setup().get();
        // On creation the reopened screen loads the saved list names into
        // EditorState.categoryNames, and Mine is the only one.
        assertEquals(Collections.singletonList("Mine"), EditorState.categoryNames);

        reopened.findViewById(R.id.btn_saved_word).performClick();
        Intent pickerIntent = shadowOf(reopened).getNextStartedActivity();
        // The saved-words button opens the same picker with the saved_words flag set, so its rows
        // are stored lists and row 0 is Mine.
        assertTrue(pickerIntent.getBooleanExtra("saved_words", false));
        WordCategoryActivity picker = Robolectric.buildActivity(WordCategoryActivity.class, pickerIntent).setup().get();
        shadowOf(reopened).receiveResult(pickerIntent, Activity.RESULT_OK, tapRow(picker, 0));
        assertEquals(expected, shownWords(reopened.findViewById(R.id.tag_group)));
    }

    @Test
    public void emptyListNameShowsAToastAndSavesNothing() {
        WordInsertActivity activity = Robolectric.buildActivity(WordInsertActivity.class).setup().get();
        addWord(activity, "Sun");
        confirmWithName(activity, "  ");

        // A blank name only gets a toast: no editor starts, the screen stays open, and
        // MY_SAVED_WORDS is never written to the preferences named after the package.
        assertEquals(activity.getString(R.string.enter_add_word_art_name_here), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).contains("MY_SAVED_WORDS"));
    }

    /**
     * Types into the word field and presses add, as a user would. The text is passed untrimmed so
     * the tests can check the trimming and the rejection of blank input.
     */
    private static void addWord(WordInsertActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.edt_word_tag)).setText(word);
        activity.findViewById(R.id.btn_add_tag).performClick();
    }

    /**
     * Presses Done, fills the name field of the dialog it shows and presses the positive button.
     * The looper is then idled so posted work, such as starting the editor, has run before the
     * caller looks. Returns the dialog so a caller can check whether it closed.
     */
    private static AlertDialog confirmWithName(WordInsertActivity activity, String name) {
        shadowOf(activity).clickMenuItem(R.id.img_word_category_done);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Clicks the row at this adapter position, checks RESULT_OK and returns the picker's result
     * intent. The row must already be laid out, or findViewHolderForAdapterPosition gives null.
     */
    private static Intent tapRow(WordCategoryActivity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.list_word_category);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /**
     * Copies the string array into an ArrayList so tests can add to and remove from the expected
     * list; the list from Arrays.asList alone has a fixed size.
     */
    private static List<String> words(Activity activity, int arrayId) {
        return new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(arrayId)));
    }

    /**
     * Each TagView child is a ViewGroup whose first child is the word's TextView and whose second
     * is the remove button clicked in the first test.
     */
    private static List<String> shownWords(TagView tagView) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tagView.getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) tagView.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    /**
     * The words of EditorState.tags in order, for comparison with what the view shows.
     */
    private static List<String> stateWords() {
        List<String> texts = new ArrayList<>();
        for (WordTag tag : EditorState.tags) texts.add(tag.text);
        return texts;
    }
}
