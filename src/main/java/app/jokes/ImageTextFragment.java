/*
 * Composes a card of text on a colored background and exports it as a PNG for sharing.
 * onCreateView connects each control to previewText or previewLayout: a size spinner, text and
 * background color popups, three alignment buttons, clipboard paste, a reset button, an edit
 * dialog on the text itself and a save button. Saving renders previewLayout's drawing cache and
 * passes the bitmap to saveBitmapToFile, which records the written file in imageFile. It then
 * calls shareSavedImage, which reads that field, so the two must run in that order. Saved files
 * land in the folder GalleryFragment lists.
 */
package app.jokes;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import colorpicker.ColorPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Lets the user style text over a colored background in previewLayout, then renders that layout to
 * a PNG and shares it.
 */
public class ImageTextFragment extends Fragment {
    private Context context;
    private String firstArg;
    private String secondArg;
    private TextView previewText;
    private LinearLayout previewLayout;
    Button textColorButton;
    /**
     * Holds the text sizes as strings, so the same list feeds the spinner and is parsed back to a
     * float when an item is selected.
     */
    ArrayList sizeOptions = new ArrayList();
    /**
     * Set by the most recent save, or null after a failed one.
     */
    private File imageFile;


    // Writes the bitmap as a timestamped PNG into the app's "images" folder.
    private void saveBitmapToFile(Bitmap bitmap) {
        // A fixed English locale keeps the digits in the timestamp ASCII whatever the device
        // language is.
        String timestamp = new SimpleDateFormat("yyyy_MM_dd_HH:mm:ss", Locale.ENGLISH).format(new Date());
        // File joins the child path onto getFilesDir(), giving files/images/<timestamp>.png,
        // inside the folder GalleryFragment lists.
        imageFile = new File(context.getFilesDir(), File.separator + "images" + File.separator + timestamp + ".png");
        try {
            // The gallery tab makes the folder too, but it may not be there yet.
            imageFile.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(imageFile);
            // PNG is lossless, and Bitmap.compress ignores the quality value for it. It tells of a
            // failed write by returning false.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The stream is flushed and closed before the result is checked, so it is closed even
            // when compress reports failure and the IOException below is thrown.
            out.flush();
            out.close();
            if (!written) {
                throw new IOException("PNG not written");
            }

        } catch (IOException e) {
            // A missing or partial file is not kept, and there is nothing to share.
            imageFile.delete();
            imageFile = null;
            // Reports the failure with a short toast and does not rethrow, so the save click still
            // goes on to shareSavedImage, which then returns early.
            Toast.makeText(context, "لم يتم حفظ الصورة", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * imageFile is only set by saveBitmapToFile, so this must run after a save. A failed save
     * leaves none, and then nothing is shared.
     */
    private void shareSavedImage() {
        if (imageFile == null) {
            return;
        }
        // FileProvider turns the private file into a content URI. The authority must match a
        // provider declared for the app and the file must sit under one of its configured paths,
        // or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.app.iraqijokes.fileprovider", imageFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "من تطبيق نكت عراقية مضحكة");
        share.putExtra(Intent.EXTRA_TEXT, "تم التصميم بواسطة برنامج نكت عراقية مضحكة");
        // EXTRA_STREAM carries the image itself, while the subject and text extras add a caption
        // for apps that use them.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Wrapping the intent in a chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(share, "مشاركة بواسطة"));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() returns null, both fields stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_image_text, container, false);
        previewText = fragmentLayout.findViewById(R.id.preview_text);
        // Kept in a field for the listeners and the save path, which run later and need a Context
        // for toasts, the adapter, the color pickers and the clipboard.
        context = getContext();

        Button pasteButton = fragmentLayout.findViewById(R.id.paste_but);
        Button resetButton = fragmentLayout.findViewById(R.id.reset_but);
        previewLayout = fragmentLayout.findViewById(R.id.image_preview);
        TextView saveButton = fragmentLayout.findViewById(R.id.save_but);
        // Produces the 15 sizes 10, 12, …, 38. The bound 40 is exclusive. The list outlives the
        // view, so a view made again starts it afresh.
        sizeOptions.clear();
        for (int sizeOp = 10; sizeOp < 40; sizeOp = sizeOp + 2) {
            sizeOptions.add(String.valueOf(sizeOp));
        }

        // Backed by sizeOptions, so spinner position i maps to sizeOptions.get(i).
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, sizeOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        textColorButton = fragmentLayout.findViewById(R.id.text_color_but);
        Button bgColorButton = fragmentLayout.findViewById(R.id.bg_color_but);
        Spinner sizeSelector = fragmentLayout.findViewById(R.id.textsize_spinner);
        sizeSelector.setAdapter(adapter);
        // Position 4 in 10, 12, 14, 16, 18 is "18", the starting text size; reset selects the same
        // position again.
        sizeSelector.setSelection(4);
        sizeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The string at position i is parsed back to a number, e.g. position 0 gives 10f.
                // TextView.setTextSize(float) treats the value as scaled pixels.
                previewText.setTextSize(Float.parseFloat((String) sizeOptions.get(i)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens on white, and the color picked in it is applied straight to the
                // preview text.
                ColorPopup.Builder builder = new ColorPopup.Builder(context)
                        .initialColor(Color.WHITE).enableBrightness(true)
                        .enableAlpha(true)
                        .okTitle(getString(android.R.string.ok))
                        .cancelTitle(getString(android.R.string.cancel))
                        .showIndicator(true)
                        .showValue(false);
                builder.build().show(view, new ColorPopup.ColorListener() {
                    @Override
                    public void onColorPicked(int color) {
                        previewText.setTextColor(color);
                    }
                });
            }
        });

        bgColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on gray; the picked color replaces previewLayout's background, including
                // the drawable that reset puts back.
                ColorPopup.Builder builder = new ColorPopup.Builder(context)
                        .initialColor(Color.GRAY).enableBrightness(true)
                        .enableAlpha(true)
                        .okTitle(getString(android.R.string.ok))
                        .cancelTitle(getString(android.R.string.cancel))
                        .showIndicator(true)
                        .showValue(false);
                builder.build().show(view, new ColorPopup.ColorListener() {
                    @Override
                    public void onColorPicked(int color) {
                        previewLayout.setBackgroundColor(color);
                    }
                });
            }
        });
        TextView alignLeftButton = fragmentLayout.findViewById(R.id.align_left_but);
        TextView alignRightButton = fragmentLayout.findViewById(R.id.align_right_but);
        TextView alignCenterButton = fragmentLayout.findViewById(R.id.align_center_but);

        // Layout gravity places the TextView inside the preview box, while the TextView's own
        // gravity aligns its lines. Setting both keeps the box and the text aligned the same way,
        // centered vertically.
        alignRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                previewText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        });

        alignCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewLayout.setGravity(Gravity.CENTER);
                previewText.setGravity(Gravity.CENTER);
            }
        });

        alignLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                previewText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        });

        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager myClipboard
                        = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the clip only when it is plain text. requireNonNull throws
                // NullPointerException if the clipboard reports a clip but returns no description.
                if (myClipboard.hasPrimaryClip() && Objects.requireNonNull(myClipboard.getPrimaryClipDescription()).hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // Only the first item of the clip is pasted.
                    ClipData.Item item = Objects.requireNonNull(myClipboard.getPrimaryClip()).getItemAt(0);
                    String pasteData = item.getText().toString();

                    previewText.setText(pasteData);
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the starting state: size position 4 (18), white text, the background
                // drawable, centered alignment and the placeholder prompt.
                sizeSelector.setSelection(4);
                previewText.setTextColor(Color.WHITE);
                previewLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.image_background_style));
                previewLayout.setGravity(Gravity.CENTER);
                previewText.setGravity(Gravity.CENTER);
                previewText.setText("اضغط هنا لاضافة او لصق النص");
            }
        });

        // Renders the preview layout to a bitmap, saves it and opens the share chooser.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cache must be on before getDrawingCache builds a bitmap of the layout as it
                // is currently drawn. Disabling the cache releases that bitmap, so it stays on
                // until the PNG is written and sharing has started.
                previewLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = previewLayout.getDrawingCache();
                saveBitmapToFile(bitmap);
                shareSavedImage();
                previewLayout.setDrawingCacheEnabled(false);
            }
        });
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogAdd = new AlertDialog.Builder(context);
                // With attachToRoot false the dialog view is inflated without being added to a
                // parent; setView on the builder attaches it.
                View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_joke_edit, view.findViewById(android.R.id.content), false);
                EditText editText = dialogLayout.findViewById(R.id.joke_add);
                dialogAdd.setView(dialogLayout);
                // Prefills the editor with the current text, so the user edits it rather than
                // typing it again.
                editText.setText(previewText.getText());

                dialogAdd.setPositiveButton("موافق", (dialog, id) -> {
                    dialog.dismiss();
                    String joke = editText.getText().toString();
                    // Text that is empty or a lone period after trimming is refused. For example,
                    // "  . " trims to "." and is refused, while " hi " is accepted and stored
                    // untrimmed.
                    if (!joke.trim().equals("") && !joke.trim().equals(".")) {
                        Toast toastAddDialog = Toast.makeText(context, "تمت الاضافة بنجاح", Toast.LENGTH_SHORT);
                        toastAddDialog.setGravity(Gravity.CENTER, 0, 0);
                        toastAddDialog.show();
                        previewText.setText(joke);
                    } else {
                        Toast toastAddDialog = Toast.makeText(context, "لم تتم الاضافة", Toast.LENGTH_SHORT);
                        toastAddDialog.setGravity(Gravity.CENTER, 0, 0);
                        toastAddDialog.show();
                    }
                });

                // Cancel closes the dialog and leaves previewText unchanged.
                dialogAdd.setNegativeButton("الغاء", (dialog, id) -> dialog.cancel());

                dialogAdd.show();

            }
        });
        return fragmentLayout;
    }

}
