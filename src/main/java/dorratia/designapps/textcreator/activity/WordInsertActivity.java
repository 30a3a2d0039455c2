/*
 * Lets the user assemble a list of words, shown as deletable tags, for a word-art design, then
 * opens DorraTiaActivity with that list. Words come from resource string arrays picked by language
 * and category index, from lists saved in SharedPreferences, or from text the user types. The word
 * picker (WordCategoryActivity) returns its choice through onActivityResult, which rebuilds the
 * tags from scratch. The working data lives in static fields of EditorState: tags mirrors the
 * order of the tag view, tagTexts holds the raw strings, categoryNames and categoryWordLists are
 * parallel lists built from savedWordMap, and wordCount decides whether confirming offers to save
 * the list. Every path to the editor runs inside a processDirectAd callback and then finishes this
 * screen.
 */
package dorratia.designapps.textcreator.activity;

import static android.widget.Toast.LENGTH_SHORT;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.common.AppConstants;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import androidx.core.content.ContextCompat;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.model.WordTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dorratia.designapps.textcreator.LocalBaseActivity;
import dorratia.designapps.textcreator.supporters.TagView;

/**
 * Screen where the user builds the word list for a word-art design, either from a built-in
 * category or from a saved list, adds or removes single words as tags, and then goes on to
 * DorraTiaActivity, optionally saving the list first. Its state lives in the static fields of
 * EditorState, so other screens see what is left here.
 */
public class WordInsertActivity extends LocalBaseActivity {
    /**
     * Single-word input; onAddTagClicked reads it trimmed and empties it after every attempt,
     * whether or not a tag was added.
     */
    private EditText wordEditText;
    /**
     * Shows one chip per word; its positions match EditorState.tags one for one because addTag
     * appends to both and removeTag removes the same index from both.
     */
    private TagView tagView;

    /**
     * The one dialog this screen keeps a handle to; every path that builds a new dialog calls
     * dismissDialog first, so an older dialog is closed and dropped before this field is replaced.
     */
    private AlertDialog dialog;

    /**
     * Indexes returned by WordCategoryActivity; both start at 0, so onCreate always loads language
     * 0, category 0. In saveMode categoryPosition instead indexes EditorState.categoryWordLists.
     */
    private int languagePosition = 0, categoryPosition = 0;
    /**
     * Taken from the "saved_words" extra; it picks the toolbar title, whether onActivityResult
     * fills words from resources or from saved lists, and which save dialog confirmWordCategory
     * shows.
     */
    private boolean saveMode = false;
    /**
     * Raw list of the strings currently loaded; loadWordsForCategory only appends, so each caller
     * must start from an empty list. confirmWordCategory declares a local of the same name that
     * hides this field.
     */
    private final ArrayList wordList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and host registration come first because the views and every getHostActivity call
        // below depend on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_insert);
        setHostActivity(this);

        Intent intent = getIntent();
        // Any missing piece (no intent, no extras, no key) leaves saveMode at its default of
        // false.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("saved_words")) {
            saveMode = intent.getExtras().getBoolean("saved_words");
        }

        //region Toolbar
        if (getSupportActionBar() != null) {
            // The title is set here only; a later change of saveMode in onActivityResult does not
            // update it.
            if (saveMode) {
                getSupportActionBar().setTitle(R.string.title_saved_word_category);
            } else {
                getSupportActionBar().setTitle(R.string.title_word_category);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //endregion

        //region Buttons
        AppCompatButton btnClearAll = findViewById(R.id.btn_clear_all);
        // Clears every tag at once, and also resets wordArray and wordCount through clearAllWords.
        btnClearAll.setOnClickListener(v -> onClearAllClicked(v));

        AppCompatButton btnSavedWord = findViewById(R.id.btn_saved_word);
        // Opens the picker in saved-list mode, so its result is read from categoryWordLists rather
        // than from resource arrays.
        btnSavedWord.setOnClickListener(v -> onSavedWordClicked(v));
        //endregion

        //region 添加edittext
        wordEditText = findViewById(R.id.edt_word_tag);
        // Gives the input the app's shared typeface from AppUtils.
        wordEditText.setTypeface(AppUtils.getTypeface(getHostActivity()));

        ImageView imgAdd = findViewById(R.id.btn_add_tag);
        // Adding a word goes through onAddTagClicked, which rejects blank input with a toast.
        imgAdd.setOnClickListener(v -> onAddTagClicked(v));
        //endregion

        tagView = findViewById(R.id.tag_group);
        // Starts the view empty so the tags added below are the only ones shown.
        tagView.removeAll();
        // The listener hands over the position i of the deleted chip, which removeTag uses on both
        // the view and EditorState.tags.
        tagView.setOnTagDeleteListener((view, tag, i) -> removeTag(view, tag, i));

        //region Saved words
        EditorState.categoryNames.clear();
        EditorState.categoryWordLists.clear();
        // Replaces the shared map with what is stored in preferences, or with an empty map when
        // nothing has been stored.
        EditorState.savedWordMap = loadSavedWordMap(getHostActivity());
        for (String key : EditorState.savedWordMap.keySet()) {
            EditorState.categoryNames.add(key);
            EditorState.categoryWordLists.add(EditorState.savedWordMap.get(key));
        }
        //endregion

        loadWordsForCategory(languagePosition, categoryPosition);

        // tagTexts is replaced, not appended to, so it holds exactly the words loaded for this
        // screen.
        EditorState.tagTexts.clear();
        EditorState.tagTexts.addAll(wordList);
        // A fresh list must be in place before addTag runs, because addTag appends each new
        // WordTag to it.
        EditorState.tags = new ArrayList<>();

        // wordList is a raw list; the cast holds because only resource string arrays have been
        // added to it.
        for (String s : (ArrayList<String>) wordList) {
            addTag(s);
        }

        loadBannerAd();
        checkProcessAd(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the picker and done items that onOptionsItemSelected dispatches on.
        getMenuInflater().inflate(R.menu.menu_word_category_insert, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, so leaving by the up arrow also asks for confirmation;
        // the three handled ids return true, and any other id falls through to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) onBackPressed();
        else if (id == R.id.img_word_category) openWordCategoryPicker();
        else if (id == R.id.img_word_category_done) confirmWordCategory();
        else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from WordCategoryActivity is handled; a cancelled picker leaves
        // the current tags untouched.
        if (requestCode == AppConstants.REQUEST_WORD_CATEGORY && resultCode == RESULT_OK) {
            // All three extras must be present; if any is missing, nothing is changed.
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("language_position") && data.getExtras().containsKey("word_category_position") && data.getExtras().containsKey("saved_words")) {
                saveMode = data.getExtras().getBoolean("saved_words");
                languagePosition = data.getExtras().getInt("language_position", 0);
                categoryPosition = data.getExtras().getInt("word_category_position", 0);
                // Emptied before refilling because loadWordsForCategory appends. For example,
                // language 3 and category 7 load the French music array; in saveMode with
                // categoryPosition 2 the third entry of categoryWordLists is copied.
                wordList.clear();
                if (!saveMode) {
                    loadWordsForCategory(languagePosition, categoryPosition);
                } else {
                    wordList.addAll(EditorState.categoryWordLists.get(categoryPosition));
                }

                // Removes the old chips and tags and sets wordCount to 0, so a freshly picked list
                // does not trigger the save prompt until the user types a word.
                clearAllWords();
                // clearAllWords only empties the old list; a new one is assigned before the loop
                // below appends to it.
                EditorState.tags = new ArrayList<>();
                for (int i = 0, len = wordList.size(); i < len; i++) {
                    addTag((String) wordList.get(i));
                }
                // tagTexts is made to match the new word list, dropping any words typed earlier.
                EditorState.tagTexts.clear();
                EditorState.tagTexts.addAll(wordList);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes the screen directly; only the
        // dialog's OK button finishes it.
        try {
            // Closes any save dialog that is still open so only one dialog is tracked.
            dismissDialog();

            final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
            builder.setMessage(R.string.msg_exit);
            // Touching outside or pressing back again closes the prompt without leaving.
            builder.setCancelable(true);

            builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> onExitConfirmed(dialog, which));
            builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> onDialogCancelled(dialog, which));/// do nothing

            // Stored in the field so a later dismissDialog can close it.
            this.dialog = builder.create();
            dialog.show();

            // The buttons are styled after show because AlertDialog only creates them when it is
            // shown; before that getButton returns null.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getHostActivity(), R.color.bg_theme_system));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getHostActivity(), R.color.txt_light_gray));
        } catch (Exception e) {
            // Any failure while building the dialog is logged and the screen stays open.
            AppLog.logError(e);
        }
    }

    //region EVENTS
    /// Dialog CLICK
    private void onExitConfirmed(final DialogInterface dialog, final int which) {
        // Closes the prompt before finish ends this screen.
        if (dialog != null) dialog.dismiss();

        finish();
    }

    /// Btn CLICK
    private void onClearAllClicked(View v) {
        // Does the same as the picker path's reset: chips, tags, wordArray and wordCount are
        // cleared, while tagTexts is left as it is.
        clearAllWords();
    }

    private void onSavedWordClicked(View v) {
        // The saved-list picker opens only through the callback that processDirectAd runs.
        processDirectAd(() -> launchSavedWordCategory(), 1);
    }
    //endregion

    private void openDorraTiaFromSaveDeclined() {
        // CLEAR_TOP brings an existing DorraTiaActivity to the front and drops any activities
        // above it in its task.
        Intent intent = new Intent(getHostActivity(), DorraTiaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, AppConstants.REQUEST_WORD_ART);
        // This screen is finished right after the launch, so the user does not come back to it
        // with back.
        finish();
    }

    /// Dismiss any dialog is visible.
    private void dismissDialog() {
        // Safe to call when nothing is open: a null field does nothing, and errors are only
        // logged.
        try {
            if (dialog != null) {
                // Dismissed only while showing; cancel still runs afterwards and the field is
                // cleared so the next dialog can take its place.
                if (dialog.isShowing()) dialog.dismiss();
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }
    //##############

    /*[TAGVIEW]*///##############
    private void addTag(String tag) {
        // Every chip is deletable, so each one can reach removeTag through the delete listener.
        WordTag myTag = new WordTag(tag);
        myTag.setDeletable(true);
        myTag.setTextColor(R.color.clr_white);
        myTag.setBackground(getResources().getDrawable(R.drawable.tag_background));
        tagView.addTag(myTag);
        //region 储存tag在EditorState中
        EditorState.tags.add(myTag);
        //endregion
    }

    /**
     * Static because it touches only the given view and the shared EditorState.tags. The same
     * index is removed from both so their order stays aligned; tagTexts is not changed here.
     */
    private static void removeTag(TagView tagView, WordTag tag, int i) {
        tagView.remove(i);
        //region 删除EditorState中的tag数据
        EditorState.tags.remove(i);
        //endregion
    }
    //##############

    private void onAddTagClicked(View v) {
        // Trimmed so that "  sun " becomes "sun" and input of only spaces is treated as empty.
        String etWord = wordEditText.getText().toString().trim();
        if (etWord.length() == 0 || etWord.trim().equals("")) {
            Toast.makeText(getHostActivity(), getString(R.string.enter_your_word_here), LENGTH_SHORT).show();
            // Clears the field so leftover spaces are not kept after the toast.
            wordEditText.setText("");
        } else {
            // Duplicates are not checked; entering the same word twice adds two chips.
            addTag(wordEditText.getText().toString().trim());
            //region 储存edittext数据
            EditorState.tagTexts.add(wordEditText.getText().toString().trim());
            // Counts typed words since the last clearAllWords; a negative value is left unchanged.
            // confirmWordCategory treats a zero count as nothing to save.
            if (EditorState.wordCount >= 0) EditorState.wordCount++;
            //endregion
            wordEditText.setText("");
        }
    }

    private void launchWordCategory() {
        // Both launchers use the same request code, and only the "saved_words" extra tells the
        // picker which lists to offer; the choice comes back through onActivityResult.
        Intent intent = new Intent(getHostActivity(), WordCategoryActivity.class);
        intent.putExtra("saved_words", false);
        startActivityForResult(intent, AppConstants.REQUEST_WORD_CATEGORY);
    }

    private void launchSavedWordCategory() {
        // Reached only through the callback passed to processDirectAd in onSavedWordClicked.
        Intent intent = new Intent(getHostActivity(), WordCategoryActivity.class);
        intent.putExtra("saved_words", true);
        startActivityForResult(intent, AppConstants.REQUEST_WORD_CATEGORY);
    }

    /**
     * Appends the resource array for the given language and category to wordList. Languages run 0
     * to 10 and categories 0 to 9; an index outside either range matches no case and adds nothing.
     */
    private void loadWordsForCategory(int language, int category) {
        // The outer switch picks the language and the inner one the category; each branch differs
        // only in which resource array it reads.
        switch (language) {
            case 0: ///ENGLISH
                switch (category) {
                    case 0:
                        // getStringArray returns the array from resources; Arrays.asList wraps it,
                        // and addAll copies its elements onto the end of wordList.
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_english_tags_architecture)));
                        break;
                }
                break;

            case 1: ///HINDI
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_hindi_tags_architecture)));
                        break;
                }
                break;

            // For example, language 2 with category 4 reads the Spanish birthday array.
            case 2: ///SPANISH
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_spanish_tags_architecture)));
                        break;
                }
                break;

            case 3: ///FRENCH
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_french_tags_architecture)));
                        break;
                }
                break;

            case 4: ///CHINESE
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_chinese_tags_architecture)));
                        break;
                }
                break;

            case 5: ///DEUTSCHE
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_deutsche_tags_architecture)));
                        break;
                }
                break;

            case 6: ///INDONESIAN
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_indonesian_tags_architecture)));
                        break;
                }
                break;

            case 7: ///JAPANESE
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_japanese_tags_architecture)));
                        break;
                }
                break;

            case 8: ///NEPALI
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_nepali_tags_architecture)));
                        break;
                }
                break;

            case 9: ///THAILAND
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_thailand_tags_architecture)));
                        break;
                }
                break;

            // This is the last language branch; any higher language index leaves wordList
            // unchanged.
            case 10: ///VIETNAMESE
                switch (category) {
                    case 0:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_good_morning)));
                        break;
                    case 1:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_good_night)));
                        break;
                    case 2:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_valentines_day)));
                        break;
                    case 3:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_love)));
                        break;
                    case 4:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_birthday)));
                        break;
                    case 5:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_food)));
                        break;
                    case 6:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_christmas)));
                        break;
                    case 7:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_music)));
                        break;
                    case 8:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_cars)));
                        break;
                    case 9:
                        wordList.addAll(Arrays.asList(getResources().getStringArray(R.array.str_list_word_category_vietnamese_tags_architecture)));
                        break;
                }
                break;
        }
    }

    /**
     * Reached after a named list has been saved in saveWordsWithName; it opens the editor the same
     * way as the other launch methods.
     */
    private void openDorraTiaFromNewDialog() {
        Intent intent = new Intent(getHostActivity(), DorraTiaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, AppConstants.REQUEST_WORD_ART);
        finish();
    }

    //region Saved Words
    private void persistSavedWords(HashMap wordMap) {
        // The whole map is wrapped in a one-element list, put into a HashSet and written under the
        // key MY_SAVED_WORDS.
        ArrayList arr = new ArrayList();
        arr.add(wordMap);
        // Preferences are private to the app and named after its package; loadSavedWordMap reads
        // the same file and key.
        SharedPreferences sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet("MY_SAVED_WORDS", new HashSet(arr));
        // apply writes in the background, so the call returns before the data is on disk.
        editor.apply();
    }

    /**
     * Returns the first element of the stored set as the saved-words map, or a new empty map when
     * the key has never been written.
     */
    public HashMap loadSavedWordMap(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        Set set = sp.getStringSet("MY_SAVED_WORDS", null);
        if (set != null) {
            // The set is copied into a list only so that its first element can be read by index.
            List entries = new ArrayList(set);
            return (HashMap) entries.get(0);
        }
        return new HashMap();
    }
    //endregion

    /*[CONFIRM WORD CATEGORY]*///##############
    /*[Toolbar]*/
    public void confirmWordCategory() {
        // At least one tag is required; an empty or missing tag list shows the toast in the else
        // branch.
        if (EditorState.tags != null && EditorState.tags.size() > 0) {
            // Built from the tags still on screen, in their display order, so words deleted
            // through the chips are left out.
            EditorState.wordArray = new String[EditorState.tags.size()];
            for (int i = 0; i < EditorState.tags.size(); i++) {
                EditorState.wordArray[i] = EditorState.tags.get(i).text;
            }
            // This local list, not the field, is the one handed to the save dialogs and stored
            // under the chosen name.
            ArrayList wordList = new ArrayList(Arrays.asList(EditorState.wordArray));
            if (wordList.size() == 0) {
                Toast.makeText(WordInsertActivity.this, getString(R.string.enter_add_word_here), LENGTH_SHORT).show();
            } else {
                if (EditorState.wordCount == 0) {/*[DO NOT SAVE]*/
                    processDirectAd(() -> openDorraTiaFromCategory(), 0);
                } else {
                    // In saveMode the list is saved under EditorState.defaultSaveName without
                    // asking for a name; otherwise the user is asked to type one.
                    if (saveMode) {
                        try {
                            dismissDialog();

                            final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                            builder.setTitle(R.string.title_save_words);
                            builder.setMessage(R.string.msg_save_words);
                            builder.setCancelable(true);

                            // The lambda captures the local wordList built above, so later changes
                            // to the tags do not change what is saved.
                            builder.setPositiveButton(R.string.btn_save, (dialog, which) -> {
                                confirmSaveWords(wordList, dialog, which);
                            });

                            // Declining still continues to the editor, just without saving.
                            builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                onWordsSaveDeclined(dialog, which);
                            });

                            // Kept in the field so dismissDialog or onBackPressed can close it
                            // later.
                            dialog = builder.create();
                            dialog.show();

                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getHostActivity(), R.color.bg_theme_system));
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getHostActivity(), R.color.txt_light_gray));
                        } catch (Exception e) {
                            AppLog.logError(e);
                        }
                    } else {
                        try {
                            dismissDialog();

                            final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                            builder.setTitle(R.string.title_save_words);
                            // Not cancelable, so the only ways out are Save or Cancel, and both
                            // lead on to the editor unless the name is blank.
                            builder.setCancelable(false);
                            final LayoutInflater inflater = getLayoutInflater();
                            // Inflated with no parent because the dialog adds the view itself
                            // through setView.
                            final View dialogLayout = inflater.inflate(R.layout.dialog_edit_comment, null);
                            builder.setView(dialogLayout);

                            // The name field is read only when Save is pressed, inside
                            // saveWordsWithName.
                            final EditText input = dialogLayout.findViewById(R.id.edt_comment);

                            builder.setPositiveButton(R.string.btn_save, (dialog, which) -> {
                                saveWordsWithName(input, wordList, dialog, which);
                            });

                            builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                ///Cancel button pressed
                                // Cancel opens the editor without saving the list.
                                onEditCommentCancelled(dialog, which);
                            });

                            dialog = builder.create();
                            dialog.show();

                            // The buttons are colored after show for the same reason as in
                            // onBackPressed: they do not exist before the dialog is shown.
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_theme_system));
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));
                        } catch (Exception e) {
                            AppLog.logError(e);
                        }
                    }
                }
            }
        } else {
            // Shown when there is no tag list or it is empty.
            Toast.makeText(getHostActivity(), this.getString(R.string.enter_add_word_here), LENGTH_SHORT).show();
        }
    }
    //##############

    /*[ALERT DIALOGUE]*///##############
    private void confirmSaveWords(ArrayList wordList, final DialogInterface dialog, final int which) {
        try {
            // The dialog is closed first so that the editor launch below does not leave it
            // showing.
            if (dialog != null) dialog.dismiss();

            EditorState.categoryNames.clear();
            EditorState.categoryWordLists.clear();
            // The stored map is loaded again before adding, so lists saved earlier are kept; put
            // then replaces any list already stored under defaultSaveName.
            EditorState.savedWordMap = loadSavedWordMap(getHostActivity());
            EditorState.savedWordMap.put(EditorState.defaultSaveName, wordList);
            persistSavedWords(EditorState.savedWordMap);
            // The parallel name and list indexes are rebuilt from the updated map so the
            // saved-list picker shows the new entry.
            for (String key : EditorState.savedWordMap.keySet()) {
                EditorState.categoryNames.add(key);
                EditorState.categoryWordLists.add(EditorState.savedWordMap.get(key));
            }

            // The editor opens only through this callback, after the list has been saved.
            processDirectAd(() -> openDorraTiaFromSave(), 0);
        } catch (Exception ce) {
            AppLog.logError(ce);
        }
    }

    private void saveWordsWithName(EditText input, ArrayList wordList, final DialogInterface dialog, final int which) {
        try {
            // The dialog is dismissed before the name is checked, so a blank name closes it
            // without saving or opening the editor.
            if (dialog != null) dialog.dismiss();

            try {
                // A name made only of spaces is rejected with a toast, and the user stays on this
                // screen.
                if (input.getText().toString().trim().length() == 0) {
                    Toast.makeText(getHostActivity(), this.getString(R.string.enter_add_word_art_name_here), LENGTH_SHORT).show();
                } else {
                    EditorState.categoryNames.clear();
                    EditorState.categoryWordLists.clear();
                    EditorState.savedWordMap = loadSavedWordMap(getHostActivity());
                    // The key is the untrimmed text, so " trip " and "trip" are stored as two
                    // entries; a name already in the map has its list replaced.
                    if (!input.getText().toString().equals("")) {
                        EditorState.savedWordMap.put(input.getText().toString(), wordList);
                        // Written right after the put, so the new entry is in preferences before
                        // categoryNames and categoryWordLists are rebuilt.
                        persistSavedWords(EditorState.savedWordMap);
                        for (String key : EditorState.savedWordMap.keySet()) {
                            EditorState.categoryNames.add(key);
                            EditorState.categoryWordLists.add(EditorState.savedWordMap.get(key));
                        }

                        // The editor opens only after a successful save; every other path through
                        // this method stays on this screen.
                        processDirectAd(() -> openDorraTiaFromNewDialog(), 0);
                    }
                }
            } catch (Exception ce) {
                AppLog.logError(ce);
            }
        } catch (Exception e1) {
            AppLog.logError(e1);
        }
    }
    //##############

    /*[ALERT DIALOGUE ACTION]*/
    private void openDorraTiaFromCategory() {
        // Used when confirming without typed words (wordCount is 0), so nothing is saved before
        // the editor opens.
        Intent intent = new Intent(getHostActivity(), DorraTiaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, AppConstants.REQUEST_WORD_ART);
        finish();
    }

    /**
     * Runs after the list has been saved under defaultSaveName in confirmSaveWords.
     */
    private void openDorraTiaFromSave() {
        Intent intent = new Intent(getHostActivity(), DorraTiaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, AppConstants.REQUEST_WORD_ART);
        finish();
    }

    /// Dialog CLICK
    private void onEditCommentCancelled(final DialogInterface dialog, final int which) {
        try {
            // The name dialog's Cancel still continues to the editor, only skipping the save.
            if (dialog != null) dialog.dismiss();

            processDirectAd(() -> openDorraTiaFromEditCancel(), 0);
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Started inside the processDirectAd callback from onEditCommentCancelled.
     */
    private void openDorraTiaFromEditCancel() {
        Intent intent = new Intent(getHostActivity(), DorraTiaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, AppConstants.REQUEST_WORD_ART);
        finish();
    }

    private void onWordsSaveDeclined(final DialogInterface dialog, final int which) {
        try {
            // Closes the saveMode prompt before going on to the editor without saving.
            if (dialog != null) dialog.dismiss();

            processDirectAd(() -> openDorraTiaFromSaveDeclined(), 0);
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /// Dialog CLICK
    private static void onDialogCancelled(final DialogInterface dialog, final int which) {
        // Static because it only closes the dialog it is given; the user stays on this screen.
        if (dialog != null) dialog.dismiss();
    }
    //##############

    /*[Toolbar Click]*/
    public void openWordCategoryPicker() {
        // Opens the built-in category picker only through the callback passed to processDirectAd;
        // its choice returns through onActivityResult.
        processDirectAd(() -> launchWordCategory(), 1);
    }

    public void clearAllWords() {
        // wordArray is set to null, so it has to be rebuilt by confirmWordCategory before the
        // editor can use it again.
        EditorState.wordArray = null;
        // The shared list is emptied in place rather than replaced, so callers such as
        // onActivityResult assign a new one before adding tags.
        EditorState.tags.clear();
        // A zero count makes confirmWordCategory skip the save dialog until the user types another
        // word.
        EditorState.wordCount = 0;
        tagView.removeAll();
    }
}
