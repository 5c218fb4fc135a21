/*
 * Collects the details for uploading one video chosen by URI and starts the upload service.
 * onCreate resolves the URI to a file path, shows the file size, fills the caption with the file
 * name and shows the first video frame. show then closes the dialog at once if no path was found.
 * The tag chooser updates tagSelected and tagsView through its listeners. submitUpload checks the
 * caption, gathers tags, score and comment into upload params, and checks the session's upload
 * count and file size limits. It then passes the params to the upload service as intent extras and
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.aws.gui.VideoFrame;
import com.amazon.aws.tasks.ServiceUploadVideo;

import java.io.File;

import org.mitarex.avesha.media.MediaHelper;

public final class UploadDialog extends Dialog {

    private final Uri uri;
    private final Context context;

    /**
     * Parallel arrays filled in the constructor: tagSelected[i] is the checked state of
     * tagNames[i], and the chooser listeners share them.
     */
    String[] tagNames;
    boolean[] tagSelected;

    private VideoFrame frame;
    private TextView fileSizeView;
    private EditText nameInput;
    private EditText commentInput;
    private RatingBar ratingBar;
    TextView tagsView;

    private String filePath;
    /**
     * Both are set only in onCreate when the URI resolves; submitUpload reads them.
     */
    private long fileSize;

    public UploadDialog(Context context, Uri uri) {
        super(context);
        this.context = context;
        this.uri = uri;

        Resources res = this.context.getResources();
        this.tagNames = res.getStringArray(ArrayIds.aws_tags);
        this.tagSelected = new boolean[this.tagNames.length];
    }

    protected final void showTagChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(StringRes.aws_titleTags);
        builder.setMultiChoiceItems(this.tagNames, this.tagSelected,
                new UploadTagChoiceListener(this));
        builder.setPositiveButton(StringRes.btnOk,
                new UploadTagConfirmListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    protected final void submitUpload() {
        boolean inputOk = true;

        // An empty caption shows a short toast and leaves the dialog open, with nothing sent.
        if (TextUtils.isEmpty(this.nameInput.getText().toString())) {
            Toast.makeText(this.context, StringRes.aws_msg_NoInputNameVideo,
                    Toast.LENGTH_SHORT).show();
            inputOk = false;
        }

        if (inputOk) {
            // UploadRequest gathers the fields, and build produces the UploadParams that the limit
            // checks and the extras read.
            UploadRequest builder = new UploadRequest(
                    this.nameInput.getText().toString(), this.filePath,
                    this.fileSize);

            boolean hasTag = false;
            for (int i = 0; i < this.tagSelected.length; i++) {
                if (this.tagSelected[i]) {
                    hasTag = true;
                    break;
                }
            }

            // Tags are read back from the tagsView text rather than from tagSelected, so they rely
            // on UploadTagConfirmListener having written the comma list. The array is used only to
            // check whether any tag is selected.
            if (hasTag) {
                String[] tags = this.tagsView.getText().toString().split(","); //$NON-NLS-1$
                builder.tags = tags;
            }

            // The rating is truncated to an int, so 3.5 stars becomes 3. A zero rating sends
            // neither a score nor the comment, so comment text entered without a rating is not
            // sent.
            final int rating = (int) this.ratingBar.getRating();
            if (rating != 0) {
                builder.score = rating;
                builder.setComment(this.commentInput.getText().toString());
            }

            final UploadParams params = builder.build();

            // validate limits
            boolean dataValid = true;
            final UserSession session = UserSession.getInstance();

            final int pendingCount = ServiceUploadVideo.getRunningCount();
            // Rejects when the uploads made plus pending uploads reach the upload limit; for
            // example 3 plus 2 against 5 fails.
            if (session.getUploadCount() + pendingCount >= session
                    .getUploadLimit()) {
                dataValid = false;
            }
            // A file larger than the session's size limit is rejected; a file exactly at the limit
            // passes.
            if (params.fileSize > session.getFileSizeLimit()) {
                dataValid = false;
            }

            // On either limit failure a limits toast is shown and the dialog stays open. The
            // context must be an Activity for this cast.
            if (!dataValid) {
                LimitsDialogHelper.showLimitsToast((Activity) this.context);

                return;
            }

            // upload data
            if (!ServiceUploadVideo.isBusy()) {
                // Starts a new service run unless the queue is full; otherwise only a toast is
                // shown.
                ServiceUploadVideo.incrementRunning();
                Intent i = new Intent(this.context, ServiceUploadVideo.class);

                // Optional extras are added only when set: tags when non-null, score when
                // non-zero, and comment when non-empty. The service reads them by these keys.
                Bundle args = new Bundle();
                args.putString("nameVideo", params.caption); //$NON-NLS-1$
                args.putString("filePath", params.filePath); //$NON-NLS-1$
                args.putLong("fSize", params.fileSize); //$NON-NLS-1$
                if (params.tags != null) {
                    args.putStringArray("tags", params.tags); //$NON-NLS-1$
                }
                if (params.score != 0) {
                    args.putInt("score", params.score); //$NON-NLS-1$
                }
                if (!TextUtils.isEmpty(params.comment)) {
                    args.putString("comment", params.comment); //$NON-NLS-1$
                }
                i.putExtras(args);
                this.context.startService(i);
            } else {
                // video queue full
                Toast.makeText(context, StringRes.aws_msg_QueueFyll,
                        Toast.LENGTH_LONG).show();
            }

            // Reached both after a started upload and after the full-queue toast, so the dialog
            // closes either way.
            this.dismiss();
        }
    }

    protected final void discard() {
        this.dismiss();
    }

    @Override
    public final void show() {
        super.show();
        // onCreate runs inside show, before the dialog is showing, so it cannot dismiss it there.
        if (this.filePath == null) {
            this.dismiss();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        setTitle(StringRes.aws_titleUploadVideo);
        setContentView(LayoutRes.aws_dlg_upload);

        this.tagsView = (TextView) findViewById(IdRes.tvTags);
        this.tagsView.setOnClickListener(new OpenUploadTagsClickListener(this));

        this.frame = (VideoFrame) findViewById(IdRes.photoFrame);

        this.fileSizeView = (TextView) findViewById(IdRes.tvFileSize);
        this.nameInput = (EditText) findViewById(IdRes.etCaption);
        this.commentInput = (EditText) findViewById(IdRes.etComment);
        this.ratingBar = (RatingBar) findViewById(IdRes.rbScore);
        ((Button) findViewById(IdRes.btnUpload))
                .setOnClickListener(new UploadClickListener(this));
        ((Button) findViewById(IdRes.btnCancel))
                .setOnClickListener(new UploadCancelClickListener(this));

        // extract file path
        this.filePath = MediaHelper.getRealPathFromURI(this.context, this.uri);
        // With no resolvable path the dialog closes at once (see show) and filePath and fileSize
        // stay unset.
        if (this.filePath == null) {
            Toast.makeText(this.context, StringRes.msg_notExtractFilePath,
                    Toast.LENGTH_LONG).show();
        } else {
            // get size and name of file
            File file = new File(this.filePath);
            // This byte count is used both for the size shown and for the size limit check in
            // submitUpload.
            this.fileSize = FileUtils.length(file);
            this.fileSizeView.setText(this.context.getString(
                    StringRes.aws_uploadFileSize,
                    DataFormats.formatBytes(this.fileSize)));

            this.nameInput.setText(file.getName());

            // set frame
            Bitmap firstFrame = MediaHelper.getFirstVideoFrame(this.context,
                    Uri.parse(this.filePath));
            // No frame is shown if the first frame cannot be read.
            if (firstFrame != null) {
                this.frame.setImageBitmap(firstFrame);
            }
        }
    }

}
