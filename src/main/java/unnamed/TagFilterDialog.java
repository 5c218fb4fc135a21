/*
 * Lets the user build a custom filter from a caption substring and a set of tags, then hands the
 * result to a FilterCallback. Tag names come from a string array resource, and tagSelected holds
 * one checked flag per name. The chooser's listeners update tagSelected and echo the choice into
 * tagsView. applyFilter turns the caption and checked tags into a query condition, passes it to
 * the callback and dismisses the dialog; with no input, the condition is an empty string.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class TagFilterDialog extends Dialog {

    private final Context context;
    private final FilterCallback callback;

    /**
     * Parallel arrays: tagSelected[i] is the checked state of tagNames[i], and the chooser's
     * listener updates tagSelected in place.
     */
    String[] tagNames;
    boolean[] tagSelected;

    private EditText captionInput;
    TextView tagsView;

    public TagFilterDialog(Context context, FilterCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;

        Resources res = this.context.getResources();
        this.tagNames = res.getStringArray(ArrayIds.aws_tags);
        this.tagSelected = new boolean[this.tagNames.length];
    }

    private int countSelected() {
        int selectedCount = 0;
        for (int i = 0; i < this.tagSelected.length; i++) {
            if (this.tagSelected[i]) {
                selectedCount++;
            }
        }

        return selectedCount;
    }

    protected final void showTagChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(StringRes.aws_titleTags);
        builder.setMultiChoiceItems(this.tagNames, this.tagSelected,
                new FilterTagChoiceListener(this));
        builder.setPositiveButton(StringRes.btnOk, new TagConfirmListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    protected final void applyFilter() {
        StringBuilder query = new StringBuilder();

        // captionInput is assigned in onCreate, so applyFilter works only after the dialog has
        // been created.
        String caption = this.captionInput.getText().toString();
        if (!TextUtils.isEmpty(caption)) {
            // quotes in user input are doubled so they stay inside the literal
            query.append("caption_lowcase like '%")
                    .append(caption.trim().toLowerCase().replace("'", "''")).append("%'");
        }

        int selectedCount = countSelected();
        if (selectedCount > 0) {
            if (query.length() > 0) {
                query.append(" AND ");
            }

            // With caption "Cat" and tags a and b checked, the result is caption_lowcase like
            // '%cat%' AND every(tag) in('a','b'). With only a checked, it ends in tag in('a').
            if (selectedCount == 1) {
                query.append("tag in(");
            } else {
                query.append("every(tag) in(");
            }

            for (int i = 0; i < this.tagSelected.length; i++) {
                if (this.tagSelected[i]) {
                    query.append("'").append(this.tagNames[i]).append("',");
                }
            }

            // Removes the trailing comma left by the loop. The loop always adds at least one entry
            // here because selectedCount is positive.
            query.setLength(query.length() - 1);
            query.append(")");
        }

        this.callback.onFilterChosen(query.toString());
        this.dismiss();
    }

    protected final void discard() {
        this.dismiss();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        setTitle(StringRes.aws_title_customFilter);
        setContentView(LayoutRes.aws_dlg_cusom_filter);

        this.captionInput = (EditText) findViewById(IdRes.etCaption);

        this.tagsView = (TextView) findViewById(IdRes.tvTags);
        this.tagsView.setOnClickListener(new OpenTagsClickListener(this));

        ((Button) findViewById(IdRes.btnOk))
                .setOnClickListener(new ApplyFilterClickListener(this));
        ((Button) findViewById(IdRes.btnCancel))
                .setOnClickListener(new CancelFilterClickListener(this));
    }

}
