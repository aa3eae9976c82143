/*
 * Edits one IconSample passed in the arguments and shows a preview of it. onCreateView fills the
 * fields and style spinner from the sample, then wires Save and Download, and both first run
 * copyFieldsToSample. That method validates the inputs and writes them into the shared sample
 * field, so a rejected field leaves the sample unchanged. Save then inserts or updates the
 * database record, depending on the ICON_ACTIVITY argument, and pops the fragment back stack.
 * Download starts a BitmapWorkerTask on the sample.
 */
package mantra.kali.ari.com.matcon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.jalvovia.matcon.utils.BitmapWorkerTask;
import com.jalvovia.matcon.utils.DBUtils;
import com.jalvovia.matcon.utils.IconSample;
import com.jalvovia.matcon.utils.Stats;
import com.jalvovia.matcon.utils.Util;

/**
 * The icon editor of every shape. ICON_TYPE holds the IconSample to edit; ICON_ACTIVITY says
 * whether Save creates it ("NEW") or updates the stored record ("UPDATE").
 */
public class CircleFragment extends Fragment {
    /**
     * Shared by both click handlers and showPreview; copyFieldsToSample changes it in place, so
     * the preview, the export and the stored record all come from this one object.
     */
    private IconSample sample;
    private String iconActivity;
    /**
     * The style names offered for this shape; spinner positions index into this array, which
     * copyFieldsToSample relies on.
     */
    private String[] styles;
    private EditText projectNameEdit;
    private EditText foreTextEdit;
    private EditText backgroundColorEdit;
    private EditText textColorEdit;
    private Spinner styleSpinner;
    private ImageView iconPreview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        sample = (IconSample) getArguments().getSerializable("ICON_TYPE");
        // Any value other than "UPDATE", including null, makes Save insert a new record.
        iconActivity = (String) getArguments().getSerializable("ICON_ACTIVITY");

        projectNameEdit = view.findViewById(R.id.projectNameEdit);
        foreTextEdit = view.findViewById(R.id.foreTextEdit);
        backgroundColorEdit = view.findViewById(R.id.backgroundColorEdit);
        textColorEdit = view.findViewById(R.id.textColorEdit);
        styleSpinner = view.findViewById(R.id.styleSpinner);
        iconPreview = view.findViewById(R.id.iconPreview);

        styles = Stats.getStyleByIconType(sample.getIconType());
        styleSpinner.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, styles));
        // There is no break, so if several entries match ignoring case the last one is selected;
        // if none matches, the spinner keeps its first entry.
        for (int i = 0; i < styles.length; i++) {
            if (styles[i].equalsIgnoreCase(sample.getStyle())) {
                styleSpinner.setSelection(i);
            }
        }
        projectNameEdit.setText(sample.getProjectName());
        foreTextEdit.setText(sample.getForeText());
        // A colour of 0 shows as an empty field; see colorText.
        backgroundColorEdit.setText(colorText(sample.getBackgroundColor()));
        textColorEdit.setText(colorText(sample.getForeTextColor()));
        showPreview();

        view.findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when a field is invalid, leaving its error shown and the editor open.
                if (!copyFieldsToSample()) {
                    return;
                }
                if ("UPDATE".equals(iconActivity)) {
                    // Updates the row with the sample's own id rather than inserting, so the list
                    // keeps a single entry for this icon.
                    DBUtils.updateRecord(sample.getId(), sample);
                } else {
                    DBUtils.saveRecord(sample);
                }
                showPreview();
                getFragmentManager().popBackStack();
            }
        });
        view.findViewById(R.id.downloadButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (copyFieldsToSample()) {
                    showPreview();
                    // Exports the values just copied in without saving them to the database; only
                    // Save stores them.
                    new BitmapWorkerTask(sample, getContext()).execute();
                }
            }
        });
        return view;
    }

    private void showPreview() {
        // Draws at the sample's own density with the same drawIcon that the export files use.
        iconPreview.setImageBitmap(Util.drawIcon(sample, sample.getDensityType()));
    }

    /** 0 means "not set" and shows as an empty field. */
    private static String colorText(int color) {
        // Masks off alpha so six hex digits show: 0xFF3F51B5 gives "#3F51B5". Only an exact 0
        // prints empty; opaque black, 0xFF000000, prints "#000000".
        return color == 0 ? "" : String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * Returns the colour of the field, 0 for an empty one, or null after putting an error on a
     * field that Color.parseColor rejects.
     */
    private Integer readColor(EditText field) {
        // Trimmed so that surrounding spaces do not make parseColor fail.
        String text = field.getText().toString().trim();
        if (text.isEmpty()) {
            // An empty field stores 0, the value colorText shows as empty, so an unset colour
            // round-trips.
            return 0;
        }
        try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names, and throws
            // IllegalArgumentException for anything else.
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            field.setError(getString(R.string.error_color));
            // Null keeps a failure apart from 0, which means unset.
            return null;
        }
    }

    /** Copies the fields into the sample; false, with an error on the field, if one is invalid. */
    private boolean copyFieldsToSample() {
        String projectName = projectNameEdit.getText().toString().trim();
        // The name is required; it also becomes the folder that the export writes under.
        if (projectName.isEmpty()) {
            projectNameEdit.setError(getString(R.string.error_project_name));
            return false;
        }
        // Both colours are read before the check, so each invalid field gets its own error in one
        // pass.
        Integer backgroundColor = readColor(backgroundColorEdit);
        Integer textColor = readColor(textColorEdit);
        if (backgroundColor == null || textColor == null) {
            return false;
        }
        // Reached only when every check passed, so a failed save leaves the sample as it was.
        sample.setProjectName(projectName);
        // Not trimmed, and may be empty; drawIcon then draws no text.
        sample.setForeText(foreTextEdit.getText().toString());
        sample.setStyle(styles[styleSpinner.getSelectedItemPosition()]);
        sample.setBackgroundColor(backgroundColor);
        sample.setForeTextColor(textColor);
        return true;
    }
}
