/*
 * Runs the word-art editor screen. A word view draws the words held by a WordStyleManager, and a
 * row of tabs opens bottom panels for fonts, shapes, size, shape color and background palettes.
 * Each panel's click handler writes the choice into wordStyle or into the static EditorState and
 * TextStyleState fields, then calls wordView.refresh() to redraw. onCreate depends on its order:
 * palettes and the style manager are built before the adapters and the size bar read them. Saving
 * draws the word view's frame into a PNG and opens the share screen, while back presses close the
 * shape, font or size panel before offering to exit.
 */
package dorratia.designapps.textcreator.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.dorratia.textart.designapps.textcreator.R;
import com.dorratia.textart.designapps.textcreator.adapter.ColorAdapter;
import com.dorratia.textart.designapps.textcreator.adapter.FontAdapter;
import com.dorratia.textart.designapps.textcreator.adapter.PaletteAdapter;
import com.dorratia.textart.designapps.textcreator.adapter.ShapeAdapter;
import com.dorratia.textart.designapps.textcreator.common.AppConstants;
import com.dorratia.textart.designapps.textcreator.common.AppLog;
import com.dorratia.textart.designapps.textcreator.common.AppUtils;
import androidx.core.content.ContextCompat;
import com.dorratia.textart.designapps.textcreator.drawable.SpinnerDrawable;
import com.dorratia.textart.designapps.textcreator.loader.ShapeLoader;
import com.dorratia.textart.designapps.textcreator.shapes.ShapeRegistry;
import com.dorratia.textart.designapps.textcreator.model.EditorState;
import com.dorratia.textart.designapps.textcreator.word.AssetLoader;
import com.dorratia.textart.designapps.textcreator.word.ColorItem;
import com.dorratia.textart.designapps.textcreator.word.FontListProvider;
import com.dorratia.textart.designapps.textcreator.word.FontItem;
import com.dorratia.textart.designapps.textcreator.word.TextStyleState;
import com.dorratia.textart.designapps.textcreator.word.WordStyleManager;

import java.util.ArrayList;
import java.util.Arrays;

import dorratia.designapps.textcreator.LocalBaseActivity;
import dorratia.designapps.textcreator.wordView.WordView;

/**
 * Owns every panel, list and adapter of the editor. Much of the state it edits lives in static
 * EditorState and TextStyleState fields, so that state outlives this instance unless it is
 * cleared, which onExitConfirmed and onDestroy do in part.
 */
public class DorraTiaActivity extends LocalBaseActivity {

    /**
     * Static flag that only onShapeSelected sets to true. Nothing in this class clears it, so it
     * stays true for later instances in the same process.
     */
    public static boolean shapeSelected;

    public WordView wordView;
    /**
     * Created in initWordView. Every style change is written here, and it only shows on screen
     * after wordView.refresh().
     */
    public WordStyleManager wordStyle;
    /**
     * The word view's own progress indicator. saveImage treats it being visible as the view still
     * generating, and refuses to save while it is.
     */
    public ProgressBar progressBar;

    /**
     * Parent frame of the word view. captureDorraTia draws this frame, not the word view alone,
     * into the saved bitmap.
     */
    private FrameLayout wordViewFrame;

    private RecyclerView shapeList, fontList;
    private LinearLayout shapePanel, fontPanel;
    public LinearLayout sizePanel;
    private LinearLayout colorPanel, palettePanel;
    private RecyclerView paletteList, colorList;

    private PaletteAdapter paletteAdapter;
    private ColorAdapter colorAdapter;
    private ShapeAdapter shapeAdapter;
    private FontAdapter fontAdapter;

    private ImageView fontIcon, shapeIcon, colorIcon, bgColorIcon, sizeIcon, fillIcon;

    private final String tag = getClass().getSimpleName();
    /**
     * Number of size units per seek bar step. progressToSize and sizeToProgress both use it to map
     * between bar positions and text sizes.
     */
    private final int sizeStep = 5;
    /**
     * Fill toggle state. onCreate flips it once to false without calling setFill, so it is false
     * by the time the user first taps the fill tab.
     */
    private boolean textFilled = true;
    private boolean outlineVisible = true;

    /**
     * Raw lists. shapeItems holds the names from ShapeRegistry, fontItems holds FontItem entries,
     * and colorItems holds Integer ARGB colors that onShapeColorSelected casts back by position.
     */
    private final ArrayList shapeItems = new ArrayList();
    private final ArrayList fontItems = new ArrayList();
    private final ArrayList colorItems = new ArrayList();
    private ShapeLoader shapeLoader;
    /**
     * The one exit prompt that is kept. onBackPressed dismisses any previous prompt before it
     * builds a new one, and onDestroy dismisses it too.
     */
    private AlertDialog exitDialog;
    /**
     * Color the picker opens with. Each confirmed pick replaces it, including picks made in
     * background mode, where the color is not drawn.
     */
    private int textColor = 0x80ffa86f;
    /**
     * Created on first use by setLoading(true) and reused on every later call.
     */
    private Dialog progressDialog;

    /**
     * Each tab shows its own panel. The font, size and color tabs hide every other panel; the
     * background color tab shows the palettes and the color grid and hides the rest; the shape tab
     * only hides the palette and color panels and leaves the font and size panels as they are.
     */
    View.OnClickListener panelClickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_font:
                highlightFontTab();
                bgColorIcon.setImageResource(R.drawable.editor_bg_color3_unselect);
                colorIcon.setImageResource(R.drawable.ic_color_fill_unselect);
                if (palettePanel.getVisibility() == View.VISIBLE) {
                    palettePanel.setVisibility(View.GONE);
                }
                if (fontPanel.getVisibility() == View.GONE) {
                    fontPanel.setVisibility(View.VISIBLE);
                }
                if (shapePanel.getVisibility() == View.VISIBLE) {
                    shapePanel.setVisibility(View.GONE);
                }
                if (colorPanel.getVisibility() == View.VISIBLE) {
                    colorPanel.setVisibility(View.GONE);
                }
                if (sizePanel.getVisibility() == View.VISIBLE) {
                    sizePanel.setVisibility(View.GONE);
                }
                resetTabIcons();
                break;
            // The value passed to setFill is the one from before the flip. Because textFilled is
            // false after onCreate, the first tap calls setFill(false) and sets the selected icon,
            // the second calls setFill(true) and sets the unselected icon, and the pattern repeats
            // from there.
            case R.id.ll_fill:
                if (textFilled) {
                    fillIcon.setImageResource(R.drawable.ic_editor_fill_unselect);
                    wordStyle.setFill(textFilled);
                    wordView.refresh();
                    textFilled = false;
                } else {
                    fillIcon.setImageResource(R.drawable.ic_editor_fill_select);
                    wordStyle.setFill(textFilled);
                    wordView.refresh();
                    textFilled = true;
                }
                break;
            case R.id.ll_shape:
                highlightShapeTab();
                bgColorIcon.setImageResource(R.drawable.editor_bg_color3_unselect);
                colorIcon.setImageResource(R.drawable.ic_color_fill_unselect);
                if (palettePanel.getVisibility() == View.VISIBLE) {
                    palettePanel.setVisibility(View.GONE);
                }
                if (colorPanel.getVisibility() == View.VISIBLE) {
                    colorPanel.setVisibility(View.GONE);
                }
                if (shapePanel.getVisibility() == View.GONE) {
                    shapePanel.setVisibility(View.VISIBLE);
                }
                resetTabIcons();
                break;
            case R.id.ll_size:
                bgColorIcon.setImageResource(R.drawable.editor_bg_color3_unselect);
                colorIcon.setImageResource(R.drawable.ic_color_fill_unselect);
                highlightSizeTab();
                if (palettePanel.getVisibility() == View.VISIBLE) {
                    palettePanel.setVisibility(View.GONE);
                }
                if (colorPanel.getVisibility() == View.VISIBLE) {
                    colorPanel.setVisibility(View.GONE);
                }
                if (sizePanel.getVisibility() == View.GONE) {
                    sizePanel.setVisibility(View.VISIBLE);
                }
                if (shapePanel.getVisibility() == View.VISIBLE) {
                    shapePanel.setVisibility(View.GONE);
                }
                if (fontPanel.getVisibility() == View.VISIBLE) {
                    fontPanel.setVisibility(View.GONE);
                }
                resetTabIcons();
                break;
            case R.id.ll_color:
                if (palettePanel.getVisibility() == View.VISIBLE) {
                    palettePanel.setVisibility(View.GONE);
                }
                if (fontPanel.getVisibility() == View.VISIBLE) {
                    fontPanel.setVisibility(View.GONE);
                }
                if (sizePanel.getVisibility() == View.VISIBLE) {
                    sizePanel.setVisibility(View.GONE);
                }
                if (shapePanel.getVisibility() == View.VISIBLE) {
                    shapePanel.setVisibility(View.GONE);
                }
                if (colorPanel.getVisibility() == View.GONE) {
                    colorPanel.setVisibility(View.VISIBLE);
                }
                // The two mode flags are set as a pair, so grid taps in onShapeColorSelected and
                // picker results in onTextColorSet go to the shape color and not to the
                // background.
                EditorState.bgColorMode = false;
                EditorState.shapeColorMode = true;
                bgColorIcon.setImageResource(R.drawable.editor_bg_color3_unselect);
                colorIcon.setImageResource(R.drawable.edit_font_color_selected);
                resetTabIcons();
                break;
            case R.id.ll_img_bg_color:
                bgColorIcon.setImageResource(R.drawable.editor_bg_color3_unselect);
                if (palettePanel.getVisibility() == View.GONE) {
                    palettePanel.setVisibility(View.VISIBLE);
                }
                if (fontPanel.getVisibility() == View.VISIBLE) {
                    fontPanel.setVisibility(View.GONE);
                }
                if (sizePanel.getVisibility() == View.VISIBLE) {
                    sizePanel.setVisibility(View.GONE);
                }
                if (shapePanel.getVisibility() == View.VISIBLE) {
                    shapePanel.setVisibility(View.GONE);
                }
                if (colorPanel.getVisibility() == View.GONE) {
                    colorPanel.setVisibility(View.VISIBLE);
                }
                // Reverses the pair. Grid taps now set EditorState.bgColor, and a picker result
                // only updates textColor.
                EditorState.shapeColorMode = false;
                EditorState.bgColorMode = true;
                bgColorIcon.setImageResource(R.drawable.editor_bg_color3_selected);
                colorIcon.setImageResource(R.drawable.ic_color_fill_unselect);
                resetTabIcons();
                break;
            default:
                break;
        }
    };

    /**
     * Dismisses the exit prompt if it is showing, then cancels it and drops the reference so the
     * next prompt starts fresh. Exceptions are only logged.
     */
    private void dismissExitDialog() {
        try {
            if (exitDialog != null) {
                if (exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                exitDialog.cancel();
                exitDialog = null;
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    private void initShapeLoader() {
        try {
            shapeLoader = ShapeLoader.getInstance();
        } catch (Exception e) {
            AppLog.logError(e);
        }
    }

    /**
     * Handler for the exit prompt's OK button. It finishes the activity, resets the shape to 0
     * (the value onShapeColorSelected reads as no shape chosen) and empties the shared
     * EditorState.cache.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
        finish();
        wordStyle.setShape(0);
        EditorState.cache.clear();
        finish();
    }

    /**
     * Close-button handler for the font panel. The View argument is not read, and the method can
     * only hide the panel, never show it. The other hide methods below follow the same pattern for
     * their own panels.
     */
    private void hideFontPanel(View v) {
        if (fontPanel.getVisibility() == View.VISIBLE) {
            fontPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Font list click. It takes the FontItem at the clicked position, applies it to wordStyle,
     * redraws, and then rebinds every row of the font list.
     */
    private void applyFontShape(int position, View view) {
        wordStyle.setFontShape((FontItem) fontItems.get(position));
        wordView.refresh();
        fontAdapter.notifyDataSetChanged();
    }

    /**
     * The first tap on a palette selects it and redraws; a second tap on the palette that is
     * already selected opens the palette editor through processDirectAd. For example, with palette
     * 2 selected, tapping 3 selects 3, and tapping 3 again opens the editor for 3. Selecting
     * position 0 also sets defaultPaletteSelected, and selecting any other position clears it.
     */
    private void onPaletteSelected(int position, View view) {
        AppLog.logDebug(tag, "position:" + position);
        AppLog.logDebug(tag, "WordUtils.selectedPalleteID:" + EditorState.selectedPalleteID);
        if (position == EditorState.selectedPalleteID) {
            processDirectAd(() ->
                            openPaletteEditor(position),
                    1
            );
        } else {
            EditorState.defaultPaletteSelected = (position == 0);
            EditorState.selectedPalleteID = position;
            wordView.refresh();
            paletteAdapter.notifyDataSetChanged();
        }
    }

    private void hideShapePanel(View v) {
        if (shapePanel.getVisibility() == View.VISIBLE) {
            shapePanel.setVisibility(View.GONE);
        }
    }

    /**
     * The list position is used directly as the shape index, so the first row of the shape list
     * maps to shape 0.
     */
    private void onShapeSelected(int position, View view) {
        shapeSelected = true;
        wordStyle.setShape(position);
        wordView.refresh();
    }

    private void hideShapeColorPanel(View v) {
        if (colorPanel.getVisibility() == View.VISIBLE) {
            colorPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Grid click. The position indexes both EditorState.gridColors and colorItems, which onCreate
     * fills with the same 216 colors in the same order. In background mode the color goes to
     * EditorState.bgColor. In shape mode it goes to TextStyleState.shapeColor, unless the shape is
     * 0; then a toast is shown and the method returns before the adapter's selected color changes.
     * If neither flag is set, the method only redraws and moves the selection.
     */
    private void onShapeColorSelected(int position, View view) {
        if (EditorState.bgColorMode) {
            EditorState.bgColor = EditorState.gridColors.get(position);
            wordView.refresh();
        }
        if (EditorState.shapeColorMode) {
            if (wordStyle.getShape() == 0) {
                Toast.makeText(getHostActivity(), R.string.msg_first_select_shape, Toast.LENGTH_SHORT).show();
                return;
            } else {
                TextStyleState.shapeColor = EditorState.gridColors.get(position);
            }
        }

        wordView.refresh();
        colorAdapter.setSelectedColor((Integer) colorItems.get(position));
    }

    private void hideSizePanel(View v) {
        if (sizePanel.getVisibility() == View.VISIBLE) {
            sizePanel.setVisibility(View.GONE);
        }
    }

    private void hidePalettePanel(View v) {
        if (palettePanel.getVisibility() == View.VISIBLE) {
            palettePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the palette as selected and sets lastColorIndex to that palette's last index before
     * starting the editor. For a six-color palette this is 5. The result comes back to
     * onActivityResult under REQUEST_PALETTE_EDIT.
     */
    private void openPaletteEditor(int position) {
        Intent intent = new Intent(getHostActivity(), WordColorPalletEditActivity.class);
        intent.putExtra("position", position);
        EditorState.selectedPalleteID = position;
        EditorState.lastColorIndex = EditorState.palettes.get(position).size() - 1;
        startActivityForResult(intent, AppConstants.REQUEST_PALETTE_EDIT);
    }

    /**
     * OK handler for the color picker. The picked color always becomes textColor, which is also
     * the picker's next starting color. It reaches the shape only in shape-color mode with a shape
     * chosen; with shape 0 it shows the same toast as a grid tap. Exceptions are only printed.
     */
    private void onTextColorSet(DialogInterface dialog, int selectedColor, final Integer[] allColors) {
        dialog.dismiss();
        textColor = selectedColor;
        AppLog.logDebug("check", "in textcolor text" + textColor);
        try {
            if (EditorState.shapeColorMode) {
                if (wordStyle.getShape() == 0) {
                    Toast.makeText(getHostActivity(), R.string.msg_first_select_shape, Toast.LENGTH_SHORT).show();
                } else {
                    TextStyleState.shapeColor = textColor;
                    wordView.refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds five palettes of six ColorItem entries each and stores them in a new
     * EditorState.palettes list, replacing any earlier list. Palette index 0 is the one
     * onPaletteSelected flags as the default. EditorState.palette is reused as the list under
     * construction and ends up referring to the fifth palette.
     */
    private void initColorPalettes() {
        EditorState.palette = new ArrayList<>();
        EditorState.palettes = new ArrayList<>();
        EditorState.palette.add(new ColorItem(Color.parseColor("#FF0000")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#00FF00")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#0000FF")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#FFFF00")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#FFAA00")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#000000")));
        EditorState.palettes.add(EditorState.palette);

        EditorState.palette = new ArrayList<>();
        EditorState.palette.add(new ColorItem(Color.parseColor("#581a46")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#910e3f")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#c7023a")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ff5834")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ffc302")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ffffff")));
        EditorState.palettes.add(EditorState.palette);

        EditorState.palette = new ArrayList<>();
        EditorState.palette.add(new ColorItem(Color.parseColor("#97ceb4")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ffeeae")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ff706a")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ffcc5d")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#89d8b1")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#000000")));
        EditorState.palettes.add(EditorState.palette);

        EditorState.palette = new ArrayList<>();
        EditorState.palette.add(new ColorItem(Color.parseColor("#022d52")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#18617e")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#fff1ce")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ff9313")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#ffc302")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#65b5c1")));
        EditorState.palettes.add(EditorState.palette);

        EditorState.palette = new ArrayList<>();
        EditorState.palette.add(new ColorItem(Color.parseColor("#f56239")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#312a50")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#1b9c8b")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#e71f37")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#e7d451")));
        EditorState.palette.add(new ColorItem(Color.parseColor("#89d8b1")));
        EditorState.palettes.add(EditorState.palette);
    }

    /**
     * Appends 216 colors to colorItems: 36 outer steps, each with 6 inner steps. Each channel
     * moves through 00, 33, 66, 99, CC and FF. first_value goes up by one at every multiple of six
     * after zero, so it equals i / 6 and picks red, i % 6 picks green, and j picks blue. Red
     * changes slowest and blue fastest, so a color's index is 36 times its red step, plus 6 times
     * its green step, plus its blue step.
     */
    private void initColorGrid() {
        int first_value = 0, mod_value;
        for (int i = 0; i < 36; i++) {
            mod_value = i % 6;
            if (mod_value == 0 && i > 0) {
                first_value++;
            }
            Log.e(tag, "mod_value>> " + mod_value);
            Log.e(tag, "first_value>> " + first_value);


            // Worked example: for i = 7 and j = 2, first_value is 1 and mod_value is 1. This gives
            // red 33, green 33 and blue 66, so the string is #333366 and it lands at index 7 * 6 +
            // 2 = 44.
            String red = first_value == 0 ? "00" : first_value == 1 ? "33" : first_value == 2 ? "66" : first_value == 3 ? "99" : first_value == 4 ? "CC" : first_value == 5 ? "FF" : "00";
            String green = mod_value == 0 ? "00" : mod_value == 1 ? "33" : mod_value == 2 ? "66" : mod_value == 3 ? "99" : mod_value == 4 ? "CC" : mod_value == 5 ? "FF" : "00";

            for (int j = 0; j < 6; j++) {
                String blue = j == 0 ? "00" : j == 1 ? "33" : j == 2 ? "66" : j == 3 ? "99" : j == 4 ? "CC" : j == 5 ? "FF" : "00";

                String hex_color = "#" + red + green + blue;
                // Every string built here is '#' followed by six hex digits, which is seven
                // characters, so this check passes for every entry.
                if (hex_color.length() > 6) {
                    int deepColor = Color.parseColor(hex_color);
                    Log.e(tag, "hex_color>> " + hex_color);
                    Log.e(tag, "deepColor>> " + deepColor);
                    colorItems.add(deepColor);
                }
            }
        }
    }

    private static void onColorPicked(int color) {
    }

    private static void onColorPickCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onColorWheelClick(View view) {
        showColorPicker();
    }

    /**
     * Opens a circular color wheel that starts at textColor. Only the OK button applies a color,
     * through onTextColorSet. Live changes while picking go to onColorPicked, which does nothing,
     * and Cancel only closes the dialog. Exceptions are only printed.
     */
    private void showColorPicker() {
        try {
            ColorPickerDialogBuilder.with(getHostActivity())
                    .setTitle(R.string.title_choose_color).initialColor(textColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(8)
                    .setOnColorSelectedListener(DorraTiaActivity::onColorPicked)
                    .setPositiveButton(R.string.btn_ok, this::onTextColorSet)
                    .setNegativeButton(R.string.btn_cancel, DorraTiaActivity::onColorPickCancel)
                    .build()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true shows a non-cancelable dialog with a transparent window, a loading message and
     * a SpinnerDrawable indeterminate bar. The dialog is built on first use and reused after that.
     * Passing false cancels and hides it but keeps the instance. Errors on either path are only
     * logged.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            try {
                if (progressDialog == null) {
                    progressDialog = new Dialog(getHostActivity());
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    progressDialog.setContentView(R.layout.dialog_custom_progress);
                    progressDialog.setCancelable(false);
                    Window window = progressDialog.getWindow();
                    // Dialog.getWindow can return null. In that case the dialog is still shown,
                    // but without the transparent background, message text and spinner set here.
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView txt_message = window.findViewById(R.id.txt_message);
                        txt_message.setText(getString(R.string.loading));
                        ProgressBar progressBar = window.findViewById(R.id.custom_progress);
                        progressBar.setIndeterminateDrawable(new SpinnerDrawable());
                    }
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                AppLog.logError(e);
            }
        } else {
            try {
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.hide();
                }
            } catch (Exception e) {
                AppLog.logError(e);
            }
        }
    }

    /**
     * Builds the style manager from a resizable copy of EditorState.wordArray and the preferences file
     * named after the package, then binds it to the view. Exceptions are printed and swallowed, so
     * the view can be left without content.
     */
    public void initWordView() {
        try {
            AssetLoader assetLoader = new AssetLoader(getHostActivity().getAssets());
            wordStyle = new WordStyleManager(new ArrayList<>(Arrays.asList(EditorState.wordArray)), getSharedPreferences(getPackageName(), MODE_PRIVATE));
            wordStyle.setAssetLoader(assetLoader);
            wordView.setContent(wordStyle);
            wordView.setProgressBar(progressBar);
            wordView.refresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the font icon selected and the shape and size icons unselected. highlightShapeTab and
     * highlightSizeTab do the same for their own icon, and resetTabIcons marks all three
     * unselected.
     */
    public void highlightFontTab() {
        fontIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_font_selected));
        shapeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_shape_unselected));
        sizeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_size_unselected));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the palette editor, whatever its result code, rebinds the palette list
        // so the current contents of EditorState.palettes are shown.
        if (requestCode == AppConstants.REQUEST_PALETTE_EDIT) {
            if (paletteAdapter != null)
                paletteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes one open panel, checked in the order shape, font, size. The color and
        // palette panels are not checked, so if only those are open, back goes straight to the
        // exit prompt.
        if (shapePanel.getVisibility() == View.VISIBLE) {
            shapePanel.setVisibility(View.GONE);
            resetTabIcons();
        } else if (fontPanel.getVisibility() == View.VISIBLE) {
            fontPanel.setVisibility(View.GONE);
            resetTabIcons();
        } else if (sizePanel.getVisibility() == View.VISIBLE) {
            sizePanel.setVisibility(View.GONE);
            resetTabIcons();
        } else {
            try {
                // Drops any earlier prompt first, so exitDialog only ever refers to one dialog.
                dismissExitDialog();
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getHostActivity());
                alertBuilder.setMessage(R.string.msg_exit);
                alertBuilder.setCancelable(true);
                alertBuilder.setPositiveButton(R.string.btn_ok, this::onExitConfirmed);
                alertBuilder.setNegativeButton(R.string.btn_cancel, DorraTiaActivity::dismissDialog);
                exitDialog = alertBuilder.create();
                exitDialog.show();
                // Button colors are set after show(), because AlertDialog.getButton returns null
                // until the dialog has been created, and show() is what creates it.
                exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getHostActivity(), R.color.bg_theme_system));
                exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getHostActivity(), R.color.txt_light_gray));
            } catch (Exception e) {
                AppLog.logError(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_art);
        setHostActivity(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_dashboard);
        }
        // The saved_words extra is only read and logged; it does not change how the screen is
        // built.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("saved_words")) {
            boolean is_saved_word = getIntent().getExtras().getBoolean("saved_words");
            AppLog.logDebug(tag, "saved_words:" + is_saved_word);
        }
        // shapeLoader is handed to the shape adapter further down. If getInstance throws, the
        // error is only logged and the field stays unset.
        initShapeLoader();
        LinearLayout ll_font = findViewById(R.id.ll_font);
        ll_font.setOnClickListener(panelClickListener);
        fontIcon = findViewById(R.id.img_font);
        LinearLayout ll_shape = findViewById(R.id.ll_shape);
        ll_shape.setOnClickListener(panelClickListener);
        shapeIcon = findViewById(R.id.img_shape);
        LinearLayout ll_color = findViewById(R.id.ll_color);
        ll_color.setOnClickListener(panelClickListener);
        colorIcon = findViewById(R.id.img_color);
        LinearLayout ll_img_bg_color = findViewById(R.id.ll_img_bg_color);
        ll_img_bg_color.setOnClickListener(panelClickListener);
        bgColorIcon = findViewById(R.id.img_bg_color);
        LinearLayout ll_size = findViewById(R.id.ll_size);
        ll_size.setOnClickListener(panelClickListener);
        sizeIcon = findViewById(R.id.img_size);
        LinearLayout ll_fill = findViewById(R.id.ll_fill);
        ll_fill.setOnClickListener(panelClickListener);
        fillIcon = findViewById(R.id.img_fill);
        // Resets the shared word index and stores Resources in EditorState before the word view's
        // content is built below.
        EditorState.currentIndex = 0;
        EditorState.resources = getResources();
        wordView = findViewById(R.id.wordView);
        wordViewFrame = findViewById(R.id.flWordView);
        progressBar = findViewById(R.id.wordView_Progress);
        // Palettes must exist before the palette adapter takes EditorState.palettes further down.
        // initWordView needs wordView and progressBar, which are looked up just above.
        initColorPalettes();
        initWordView();
        fontPanel = findViewById(R.id.lay_word_fonts);
        ImageView img_close_word_fonts = findViewById(R.id.img_close_word_fonts);
        img_close_word_fonts.setOnClickListener(this::hideFontPanel);
        fontList = findViewById(R.id.list_word_shape_fonts);
        fontList.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        fontList.setItemAnimator(new DefaultItemAnimator());
        fontList.setHasFixedSize(true);
        // applyFontShape later casts these entries to FontItem by position.
        fontItems.addAll(Arrays.asList(FontListProvider.getFonts()));
        fontAdapter = new FontAdapter(this);
        fontList.setAdapter(fontAdapter);
        fontAdapter.setItems(fontItems);
        fontAdapter.setOnItemClickListener(this::applyFontShape);
        shapePanel = findViewById(R.id.lay_word_shape);
        ImageView img_close_word_shape = findViewById(R.id.img_close_word_shape);
        img_close_word_shape.setOnClickListener(this::hideShapePanel);
        shapeList = findViewById(R.id.list_word_shape);
        shapeList.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        shapeList.setItemAnimator(new DefaultItemAnimator());
        shapeList.setHasFixedSize(true);
        // Shape list setup is wrapped so that if it fails, the error is printed and the rest of
        // onCreate still runs.
        try {
            shapeItems.addAll(Arrays.asList(ShapeRegistry.getNames()));
            shapeAdapter = new ShapeAdapter(shapeLoader);
            shapeList.setAdapter(shapeAdapter);
            shapeAdapter.setItems(shapeItems);
            shapeAdapter.setOnItemClickListener(this::onShapeSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
        colorPanel = findViewById(R.id.lay_shape_colors);
        ImageView img_close_shape_colors = findViewById(R.id.img_close_shape_colors);
        img_close_shape_colors.setOnClickListener(this::hideShapeColorPanel);
        colorList = findViewById(R.id.list_shape_colors);
        colorList.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        colorList.setItemAnimator(new DefaultItemAnimator());
        colorList.setHasFixedSize(true);
        // initColorGrid fills colorItems with 216 colors. gridColors gets its own list with the
        // same order, so positions match in onShapeColorSelected, and clearing colorItems in
        // onDestroy leaves gridColors filled.
        initColorGrid();
        EditorState.gridColors = new ArrayList<>();
        EditorState.gridColors.addAll(colorItems);
        colorAdapter = new ColorAdapter();
        colorList.setAdapter(colorAdapter);
        colorAdapter.setItems(colorItems);
        colorAdapter.setOnItemClickListener(this::onShapeColorSelected);
        ImageView iv_shape_colors_wheel = findViewById(R.id.iv_shape_colors_wheel);
        iv_shape_colors_wheel.setOnClickListener(this::onColorWheelClick);
        sizePanel = findViewById(R.id.lay_word_size);
        ImageView img_close_word_size = findViewById(R.id.img_close_word_size);
        img_close_word_size.setOnClickListener(this::hideSizePanel);
        SeekBar sb_word_size = findViewById(R.id.sb_word_size);
        // A maximum of 40 gives sizes from 15 to 215 through progressToSize. The starting position
        // is read from size index 0, so wordStyle must already have been built by initWordView.
        sb_word_size.setMax(40);
        sb_word_size.setProgress(sizeToProgress(wordStyle.getSize(0)));
        sb_word_size.setOnSeekBarChangeListener(new WordSizeListener(0, wordStyle));
        palettePanel = findViewById(R.id.lay_color_pallete);
        ImageView img_color_pallete = findViewById(R.id.img_color_pallete);
        img_color_pallete.setOnClickListener(this::hidePalettePanel);
        paletteList = findViewById(R.id.list_color_pallete);
        paletteList.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.HORIZONTAL, false));
        paletteList.setItemAnimator(new DefaultItemAnimator());
        paletteList.setHasFixedSize(true);
        paletteAdapter = new PaletteAdapter(getHostActivity());
        paletteList.setAdapter(paletteAdapter);
        paletteAdapter.setItems(EditorState.palettes);
        paletteAdapter.setOnItemClickListener(this::onPaletteSelected);

        // Runs the fill toggle's icon and flag change once, without calling setFill. textFilled
        // starts true, so this always takes the first branch and leaves it false with the
        // unselected icon.
        if (textFilled) {
            fillIcon.setImageResource(R.drawable.ic_editor_fill_unselect);
            wordView.refresh();
            textFilled = false;
        } else {
            fillIcon.setImageResource(R.drawable.ic_editor_fill_select);
            wordView.refresh();
            textFilled = true;
        }

        // The screen opens with the background tab icon marked, the palette panel shown and the
        // default palette flagged as selected. selectedPalleteID itself is not changed here.
        bgColorIcon.setImageResource(R.drawable.editor_bg_color3_selected);
        palettePanel.setVisibility(View.VISIBLE);
        EditorState.defaultPaletteSelected = true;

        setupScreen();
        showHomeButton(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_word_category_art, menu);
        return true;
    }

    /**
     * Dismisses the exit prompt, clears the static palette list and empties every list and
     * adapter. Failures are only printed, so super.onDestroy always runs.
     */
    @Override
    public void onDestroy() {
        try {
            dismissExitDialog();
            EditorState.palettes.clear();
            paletteAdapter.clearItems();
            paletteList.removeAllViewsInLayout();
            paletteList.setAdapter(null);
            colorItems.clear();
            colorAdapter.clearItems();
            colorList.removeAllViewsInLayout();
            colorList.setAdapter(null);
            fontItems.clear();
            fontAdapter.clearItems();
            fontList.removeAllViewsInLayout();
            fontList.setAdapter(null);
            shapeItems.clear();
            shapeAdapter.clearItems();
            shapeList.removeAllViewsInLayout();
            shapeList.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The done item saves, the reset item toggles the outline, and the home arrow behaves like
        // back, so it also closes an open panel before prompting to exit.
        switch (menuItem.getItemId()) {
            case R.id.img_word_art_done:
                saveImage();
                return true;
            case R.id.img_word_art_reset:
                toggleOutline();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Refuses to save while the word view's progress bar is visible. The views are drawn and the
     * bitmap written on the UI thread, before the task runs. Afterwards the shape is reset to 0
     * whether or not saving worked, and the share screen opens only for a non-empty path.
     */
    public void saveImage() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            new AsyncTask<Void, Void, String>() {
                private String path;

                protected void onPreExecute() {
                    setLoading(true);
                    // The capture runs here on the UI thread because it draws views.
                    // doInBackground only passes the resulting path on to onPostExecute.
                    path = captureDorraTia();
                }

                protected String doInBackground(Void... voids) {
                    return path;
                }

                // Starts the share screen with the saved path and from_main set to true, under
                // request code 666, then finishes this editor.
                private void startShareActivity(String uri) {
                    Intent intent = new Intent(getHostActivity(), ShareActivity.class);
                    intent.putExtra("image_uri", uri);
                    intent.putExtra("from_main", true);
                    startActivityForResult(intent, 666);
                    finish();
                }

                protected void onPostExecute(String savedPath) {
                    try {
                        setLoading(false);
                        wordStyle.setShape(0);
                        // A null path comes from a failed capture or from saveBitmap; an empty
                        // path is treated the same way, with a failure toast.
                        if (savedPath != null && savedPath.length() != 0) {
                            processDirectAd(() -> startShareActivity(savedPath), 1);
                        } else {
                            Toast.makeText(getHostActivity(), R.string.msg_failed_to_save_image, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getHostActivity(), R.string.msg_failed_to_save_image, Toast.LENGTH_SHORT).show();
                        AppLog.logError(ex);
                    }
                }
            }.execute();
        } else {
            Toast.makeText(getHostActivity(), R.string.msg_word_art_generate_process, Toast.LENGTH_SHORT).show();
        }
    }

    public void toggleOutline() {
        if (colorPanel.getVisibility() == View.VISIBLE) {
            colorPanel.setVisibility(View.GONE);
        }
        // Toggles the outline. As with the fill toggle, setOutline gets the value from before the
        // flip, so the first toggle calls setOutline(true).
        if (outlineVisible) {
            this.wordStyle.setOutline(outlineVisible);
            this.wordView.refresh();
            this.outlineVisible = false;
        } else {
            this.wordStyle.setOutline(outlineVisible);
            this.wordView.refresh();
            this.outlineVisible = true;
        }
    }

    /**
     * Draws wordViewFrame into a new ARGB_8888 bitmap sized from wordView, not from the frame. It
     * saves the bitmap as a PNG at quality 100, named with the current Unix time in seconds; for
     * example, 1234 seconds gives Word Art Design_1234. It returns whatever saveBitmap returns, or
     * null if anything throws, including createBitmap when the view has zero width or height.
     */
    public String captureDorraTia() {
        String path = null;
        try {
            wordViewFrame.setDrawingCacheEnabled(true);
            wordViewFrame.refreshDrawableState();
            wordViewFrame.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(wordView.getWidth(), wordView.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            wordViewFrame.draw(canvas);

            String filename = "Word Art Design" + "_" + (System.currentTimeMillis() / 1000);
            path = AppUtils.saveBitmap(getHostActivity(), bitmap, filename, 100, "png");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public void resetTabIcons() {
        fontIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_font_unselected));
        shapeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_shape_unselected));
        sizeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_size_unselected));
    }

    public void highlightShapeTab() {
        fontIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_font_unselected));
        shapeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_shape_selected));
        sizeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_size_unselected));
    }

    public void highlightSizeTab() {
        fontIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_font_unselected));
        shapeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_shape_unselected));
        sizeIcon.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_edit_size_selected));
    }

    /**
     * Maps a seek bar position to a text size as (progress + 1) * 5 + 10. So 0 gives 15, 1 gives
     * 20 and 40 gives 215.
     */
    private int progressToSize(int progress) {
        return (progress + 1) * sizeStep + 10;
    }

    /**
     * Inverse of progressToSize, using integer division. 15 gives 0 and 60 gives 9. Sizes between
     * steps round down, so 62 gives (52 / 5) - 1 = 9. A size of 10 gives -1, which
     * SeekBar.setProgress clamps to 0.
     */
    private int sizeToProgress(int size) {
        return ((size - 10) / sizeStep) - 1;
    }

    /**
     * Cancel handler for the exit prompt; it only closes the dialog and leaves the activity
     * running.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Applies a size only when the user lets go of the bar, not while dragging, and delays the
     * redraw by 100 ms.
     */
    private class WordSizeListener implements SeekBar.OnSeekBarChangeListener {
        private final int sizeIndex;
        private final WordStyleManager settings;
        /**
         * A Handler with no argument binds to the looper of the thread that creates it. The
         * listener is built in onCreate, so refreshTask runs on the UI thread.
         */
        private final Handler handler = new Handler();
        private final Runnable refreshTask;

        private WordSizeListener(int sizeIndex, WordStyleManager settings) {
            this.sizeIndex = sizeIndex;
            this.settings = settings;
            // One Runnable instance is kept so that removeCallbacks can find and drop a refresh
            // that is still pending.
            refreshTask = this::refreshWordView;
        }

        private void refreshWordView() {
            wordView.refresh();
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // sizeIndex is 0 for the only bar, which is set up in onCreate.
            settings.setSize(sizeIndex, progressToSize(seekBar.getProgress()));
            // Dropping any pending refresh first means that several releases within 100 ms of each
            // other produce a single redraw.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 100);
        }
    }

    /**
     * Returns the manager built by initWordView. It is null if initWordView has not run or the
     * WordStyleManager constructor threw.
     */
    public WordStyleManager getWordStyle() {
        return wordStyle;
    }
}
