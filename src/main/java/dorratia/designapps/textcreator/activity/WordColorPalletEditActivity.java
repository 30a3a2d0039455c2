/*
 * Loads one palette list from EditorState, by the "position" extra or else the selected palette,
 * and shows its colours in a horizontal list. A tap stores the index, and the picker's OK callback
 * writes the picked colour into the ColorItem that EditorState itself holds. No data travels back
 * in the result; RESULT_OK only signals that something changed. The tap must come before the OK
 * callback, because the stored index links the two.
 */
package dorratia.designapps.textcreator.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.adapter.ColorAdapter;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.word.ColorItem;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.ArrayList;

import dorratia.designapps.textcreator.LocalBaseActivity;

/**
 * Edits the colours of the text palette EditorState.palettes.get(position) in place: a tap on a
 * colour opens the colour wheel, and its OK button replaces that colour. The editor redraws with
 * the palette when this screen returns.
 */
public class WordColorPalletEditActivity extends LocalBaseActivity {

    /**
     * This is the same list object as in EditorState.palettes, so writing a colour here changes
     * the editor's palette directly.
     */
    private ArrayList<ColorItem> palette;
    private ColorAdapter colorAdapter;
    /**
     * Set when a colour is tapped and read when the picker's OK is pressed.
     */
    private int editedIndex;

    /**
     * Rebuilds the whole int list from the palette on every call; the adapter gets plain colours,
     * not the ColorItems.
     */
    private void showColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        for (ColorItem item : palette) {
            colors.add(item.color);
        }
        colorAdapter.setItems(colors);
    }

    private void onColorClick(int index, View view) {
        editedIndex = index;
        // The wheel starts at the current colour. Cancel only dismisses, so the palette and the
        // result stay as they were.
        ColorPickerDialogBuilder.with(getHostActivity())
                .setTitle(R.string.title_choose_color).initialColor(palette.get(index).color)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(8)
                .setPositiveButton(R.string.btn_ok, this::onColorSet)
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    private void onColorSet(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        dialog.dismiss();
        palette.get(editedIndex).color = selectedColor;
        showColors();
        // Set only after a real change; backing out without picking keeps Android's default
        // RESULT_CANCELED.
        setResult(RESULT_OK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palette_edit);
        setHostActivity(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_edit_palette);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // With no "position" extra the selected palette is edited. An index outside the list makes
        // ArrayList.get throw here.
        palette = EditorState.palettes.get(getIntent().getIntExtra("position", EditorState.selectedPalleteID));
        RecyclerView colorList = findViewById(R.id.list_palette_colors);
        colorList.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        colorList.setItemAnimator(new DefaultItemAnimator());
        colorAdapter = new ColorAdapter();
        colorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this::onColorClick);
        showColors();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like Back, so the result set in onColorSet reaches the caller
            // the same way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
