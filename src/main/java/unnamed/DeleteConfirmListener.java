package unnamed;

import android.content.DialogInterface;

import com.amazon.aws.gui.CommentListActivity;

/**
 * Confirmation-dialog handler that starts deleting the given comment in the background whichever
 * button was pressed.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final CommentListActivity activity;

    private final Comment comment;

    /**
     * Creates instance with specified parameters
     *
     * @param activity Activity that contains listview
     * @param comment  Comment for remove
     */
    public DeleteConfirmListener(CommentListActivity activity,
                                 Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new task is needed per click because an AsyncTask instance can only be executed once.
        new DeleteCommentTask(this.activity).execute(new Comment[]{this.comment});
    }

}
